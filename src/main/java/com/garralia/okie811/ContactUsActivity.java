/*
 * Runs a contact form with name, email and comments fields and sends the entries as query
 * parameters of a web request. Both the submit button and the keyboard's done action on the
 * comments field call submit, which validates first and only then builds the request.
 * handleEmailResponse shows the response string to the user in a dialog.
 */
package com.garralia.okie811;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garralia.okie811.validator.Field;
import com.garralia.okie811.validator.Form;
import com.garralia.okie811.validator.FormUtils;
import com.garralia.okie811.validator.validations.IsEmail;
import com.garralia.okie811.validator.validations.NotEmpty;

import java.net.MalformedURLException;
import java.net.URL;

public class ContactUsActivity extends KorActivity {

	private EditText edittextName;
	private EditText edittextEmail;
	private EditText edittextComments;

	private Button buttonSubmit;

	private Form form;

	@Override
	//-----------------------------------------------------------
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);

		//make phone number a link
		String str = getString(R.string.contact_okie_okie_phone);
		SpannableString content = new SpannableString(str);
		content.setSpan(new UnderlineSpan(), 0, str.length(), 0);
		TextView mTextView = findViewById(R.id.textHeader2);
		mTextView.setTextColor(mTextView.getLinkTextColors().getDefaultColor());
		mTextView.setText(content);

		// Order matters: initValidationForm and initCallbacks use the fields that initFields
		// assigns, so they would hit nulls if run first.
		initFields();
		initValidationForm();
		initCallbacks();
	}

	//------------------------------------------------------------------------
	private void initFields() {
		edittextName = findViewById(R.id.edittextName);
		edittextEmail = findViewById(R.id.edittextEmail);
		edittextComments = findViewById(R.id.edittextComments);

		buttonSubmit = findViewById(R.id.buttonSubmit);
	}

	//------------------------------------------------------------------------
	private void initValidationForm() {

		form = new Form(this);

		form.addField(Field.using(edittextName).validate(NotEmpty.build(this)));
		// The email field has two validators chained on one Field, so it must be non-empty and
		// also pass IsEmail.
		form.addField(Field.using(edittextEmail).validate(NotEmpty.build(this)).validate(IsEmail.build(this)));
		form.addField(Field.using(edittextComments).validate(NotEmpty.build(this)));
	}

	//------------------------------------------------------------------------
	private void initCallbacks() {

		edittextComments.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Only the done action submits and reports the event as handled; other actions
				// return false so the default editor handling still runs.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					submit();
					handled = true;
					}
			    return handled;
			}
		});

		buttonSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				submit();
			}
		});
	}

	//------------------------------------------------------------------------
	private void submit() {
		// The keyboard is hidden before validating, whether or not the form turns out valid.
		FormUtils.hideKeyboard(this,edittextComments);
		//validate the form and act accordingly
		if (form.isValid()) {
			sendEmail(edittextName.getText().toString(), edittextEmail.getText().toString(), edittextComments.getText().toString());
		}
	}

	//------------------------------------------------------------------------
	public void sendEmail(String name, String email, String message) {
		try {
			// Values passed to appendQueryParameter are encoded, so an ampersand in the message
			// does not split the query; for example name Al and message a&b become
			// name=Al&message=a%26b.
			Uri.Builder b = Uri.parse(getString(R.string.okie_contact_email_url)).buildUpon();

			b.appendQueryParameter("name", name);
			b.appendQueryParameter("from", email);
			b.appendQueryParameter("message", message);

			// The built Uri is converted to java.net.URL for SendEmailTask, which also receives
			// this activity.
			URL url = new URL(b.build().toString());

			new SendEmailTask(this).execute(url);
		}
		catch (MalformedURLException e) {
			Log.e("OKIE811","exception",e);
		}
		catch (Exception e) {
			Log.e("OKIE811","exception",e);
		}

	}

	//show the result of sending the email
	@Override
	//-----------------------------------------------------------
	  public void handleEmailResponse(String response) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();

		// Only the exact string (success) counts as success; any other response, even one with
		// extra whitespace, shows the failure dialog.
		if (response.equals("(success)")) {
			alertDialog.setTitle("Success");
			alertDialog.setMessage("Email successfully sent");
		}
		else {
			alertDialog.setTitle("Failure");
			alertDialog.setMessage("Error encountered sending email");
		}
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,"OK",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.show();
  	}

	public void clickPhone(View v) {
		// Dials a separate numeric resource rather than the underlined header text.
		String telephoneNumber = getString(R.string.contact_okie_okie_phone_numeric);

		Intent intent =new Intent(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + telephoneNumber));
		startActivity(intent);
	}
}

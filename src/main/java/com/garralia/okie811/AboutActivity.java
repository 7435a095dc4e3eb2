/*
 * Fills in the about screen: it sets a fixed version label, turns web addresses in one text view
 * into links, and styles a phone-number string to look like a link. Tapping the phone view goes
 * through clickPhone, which dials the same string resource that is displayed.
 */
package com.garralia.okie811;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

public class AboutActivity extends KorActivity {

	@Override
	//-----------------------------------------------------------
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		// show the version of the software
		final TextView versionname = findViewById(R.id.versionname);
		versionname.setText("Version: 1.0.1.7");

		// make the web address a link
		TextView garralia_url = findViewById(R.id.garralia_url);
		Linkify.addLinks(garralia_url,Linkify.WEB_URLS);

		// underline the phone number and show it in the link color
		String str = getString(R.string.about_garralia_garralia_phone);
		SpannableString content = new SpannableString(str);
		// The span runs from index 0 to the string's length, so the whole number is underlined.
		content.setSpan(new UnderlineSpan(), 0, str.length(), 0);
		TextView mTextView = findViewById(R.id.garralia_phone);
		// Uses the view's default link color because the number is not linkified; it only looks
		// like a link.
		mTextView.setTextColor(mTextView.getLinkTextColors().getDefaultColor());
		mTextView.setText(content);


	}

	public void clickPhone(View v) {
		String telephoneNumber = getString(R.string.about_garralia_garralia_phone);

		Intent intent =new Intent(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + telephoneNumber));
		startActivity(intent);
	}

}

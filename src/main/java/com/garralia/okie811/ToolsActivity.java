package com.garralia.okie811;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

/**
 * The home screen: web ticket entry, ticket search and KorWeb open in the web view. A pushed
 * message that started the screen is shown in a dialog.
 */
public class ToolsActivity extends KorActivity {

	@Override
	//-----------------------------------------------------------
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tools);

		// OKIE811MessagingService puts a pushed notification's body under "message".
		String message = getIntent().getStringExtra("message");
		if (message != null) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.okie811notification)
					.setMessage(message)
					.setNeutralButton("OK", null)
					.show();
		}
	}

	//-----------------------------------------------------------
	public void clickWebTicket(View view) {
		loadWebView(getString(R.string.okie_ticketentry_url), getString(R.string.webticket_title));
	}

	//-----------------------------------------------------------
	public void clickTicketSearch(View view) {
		loadWebView(getString(R.string.okie_ticketsearch_url), getString(R.string.ticketsearch_title));
	}

	//-----------------------------------------------------------
	public void clickKorWeb(View view) {
		loadWebView(getString(R.string.okie_korweb_url), getString(R.string.korweb_title));
	}
}

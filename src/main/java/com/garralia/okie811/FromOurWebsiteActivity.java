/*
 * Shows a screen of links to website pages, with an up arrow in the action bar. Each click handler
 * reads a URL string resource and opens it in WebViewActivity through loadWebView with no title.
 */
package com.garralia.okie811;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;

public class FromOurWebsiteActivity extends KorActivity {

	@Override
	//-----------------------------------------------------------
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_from_our_website);

		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	//-----------------------------------------------------------
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Returns to the parent activity; returning true marks the home item as handled,
				// so the base menu handling is skipped.
				NavUtils.navigateUpFromSameTask(this);

				overridePendingTransition(0, 0);
				return true;
		}
		// Menu items other than home reach KorActivity, which opens tools, resources, contact or
		// about.
		return super.onOptionsItemSelected(item);
	}

	//-----------------------------------------------------------
	public void clickOklahomaLaw(View view) {
		String url = getString(R.string.okie_oklahomalaw_url);
		loadWebView(url);
	}

	//-----------------------------------------------------------
	public void clickHoursOfOperation(View view) {
		String url = getString(R.string.okie_callcenterhours_url);
		loadWebView(url);
	}

	//-----------------------------------------------------------
	public void clickHowToContactUs(View view) {
		String url = getString(R.string.okie_howtocontact_url);
		loadWebView(url);
	}

	//-----------------------------------------------------------
	public void clickCareerOpportunities(View view) {
		String url = getString(R.string.okie_careeropportunities_url);
		loadWebView(url);
	}
}

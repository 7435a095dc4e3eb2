/*
 * Shows the events-and-training screen with an up arrow in the action bar. Each click handler
 * reads a URL string resource and opens it through KorActivity.loadWebView with no title. Up
 * navigation returns to the parent activity without a transition animation, and any other menu
 * item falls through to the shared menu handling in KorActivity.
 */
package com.garralia.okie811;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;

public class EventsAndTrainingActivity extends KorActivity {

	@Override
	//-----------------------------------------------------------
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_events_and_training);

		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	//-----------------------------------------------------------
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				NavUtils.navigateUpFromSameTask(this);

				// Passing 0 for both animations suppresses the transition, so the screen swaps
				// instantly.
				overridePendingTransition(0, 0);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	//-----------------------------------------------------------
	public void clickEvents(View view) {
		String url = getString(R.string.okie_events_url);
		super.loadWebView(url);
	}
	//-----------------------------------------------------------
	public void clickTraining(View view) {
		String url = getString(R.string.okie_training_url);
		super.loadWebView(url);
	}

	//-----------------------------------------------------------
	public void clickRequestTraining(View view) {
		String url = getString(R.string.okie_requesttraining_url);
		super.loadWebView(url);
	}

	//-----------------------------------------------------------
	public void clickRegistration(View view) {
		String url = getString(R.string.okie_registration_url);
		super.loadWebView(url);
	}
}

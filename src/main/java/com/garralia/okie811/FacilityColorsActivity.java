/*
 * Displays a static facility-colors layout with an up arrow; up returns to the parent activity
 * with no animation, and other menu items go to KorActivity's shared menu.
 */
package com.garralia.okie811;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

public class FacilityColorsActivity extends KorActivity {

	@Override
	//-----------------------------------------------------------
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_facility_colors);

		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	//-----------------------------------------------------------
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				NavUtils.navigateUpFromSameTask(this);
				overridePendingTransition(0, 0);
				return true;
		}
		// Falls through to KorActivity so the shared menu entries still work.
		return super.onOptionsItemSelected(item);
	}

}

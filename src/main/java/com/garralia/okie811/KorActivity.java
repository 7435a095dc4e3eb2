/*
 * Base activity shared by the app's screens: it inflates a common options menu, routes four of its
 * items to their activities, and gives subclasses helpers that open another activity, a web page
 * in WebViewActivity, or a PDF viewer. Every helper suppresses the transition animation after
 * starting its target.
 */
package com.garralia.okie811;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

public class KorActivity extends Activity {

	@Override
	//-----------------------------------------------------------
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_base, menu);
		// Returning true makes the inflated menu show.
		return true;
	}


	@Override
	//-----------------------------------------------------------
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case R.id.action_tools: {
				return loadActivity(this,ToolsActivity.class);
			}
			case R.id.action_resources: {
				return loadActivity(this,ResourcesActivity.class);
			}
			case R.id.action_contactus: {
				return loadActivity(this,ContactUsActivity.class);
			}
			case R.id.action_about: {
				return loadActivity(this,AboutActivity.class);
			}
		}
		// Ids not listed here, such as ones a subclass did not handle, go to the framework
		// default.
		return super.onOptionsItemSelected(item);
	}


	//-----------------------------------------------------------
	protected boolean loadActivity(Context context,Class activity) {
		Intent intent = new Intent(this, activity);
		startActivity(intent);
		overridePendingTransition(0, 0);
		// Always returns true, so the menu cases can return its result directly as handled.
		return true;
	}

	//-----------------------------------------------------------
	protected void loadWebView(String url) {
		loadWebView(url,"");
	}

	//-----------------------------------------------------------
	protected void loadWebView(String url,String title) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra(WebViewActivity.URL_TO_LOAD, url);
		intent.putExtra("COM.GARRALIA.OKIE811.WebViewActivity_title",title);

		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	//------------------------------------------------------------------------
	public void loadShowPdf(Uri theUri) {
		Intent theIntent = new Intent(Intent.ACTION_VIEW);
		// Setting the PDF MIME type together with the URI lets the system pick an app that can
		// display PDFs.
		theIntent.setDataAndType(theUri, "application/pdf");
		startActivity(theIntent);
		overridePendingTransition(0, 0);
	}

	//called with the result of sending an email; subclasses override it
	//-----------------------------------------------------------
	public void handleEmailResponse(String response) {

	}
}

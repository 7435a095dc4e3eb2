package com.garralia.okie811;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page that KorActivity.loadWebView asks for, under the title it gives.
 */
public class WebViewActivity extends KorActivity {

	public static final String URL_TO_LOAD = "COM.GARRALIA.OKIE811.WebViewActivity_url";

	@Override
	//-----------------------------------------------------------
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);

		String title = getIntent().getStringExtra("COM.GARRALIA.OKIE811.WebViewActivity_title");
		if (title != null && !title.isEmpty()) {
			setTitle(title);
		}

		WebView webView = findViewById(R.id.webView1);
		// Pages that the loaded one links to open in this view, not in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra(URL_TO_LOAD));
	}
}

/*
 * Shows a static HTML page from the app's assets in a full-screen WebView, with JavaScript on and
 * the built-in zoom controls off.
 */
package com.syrelin.educationalgamesforkids;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class About_Activity extends Activity {

	WebView webView;

	//Webview client
	private class WebViewClient extends android.webkit.WebViewClient {

		/**
		 * Returning the default result, false, lets this WebView load each clicked link itself
		 * instead of passing it to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);


		// initialize and set webview client
		webView = findViewById(R.id.webView1);
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(false);
		// enable java script
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		// load product page from assets
		webView.loadUrl("file:///android_asset/product.html");

	}

}

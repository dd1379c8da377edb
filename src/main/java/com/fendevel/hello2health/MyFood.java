/*
 * Shows one of five food pages in a WebView, picked by the "ListNo" string extra that MyFoodBlock
 * puts on the launching intent. onCreate sets up the action bar, the WebView and four footer
 * buttons, then asks ConnectionDetector whether a network is present before loading anything. With
 * no connection it opens NoInternet_Message and closes itself. The footer buttons share one
 * onClick handler, and both the Up arrow and the device back key rebuild MyFoodBlock instead of
 * stepping back through web history.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class MyFood extends Activity implements View.OnClickListener{

	private WebView webview;
	private Button btnHome, btnFeedback, btnEmail, btnSettings;
	private ConnectionDetector cd;
	/**
	 * Menu choice as a string from "0" to "4", read once in onCreate and used only there to pick
	 * the page.
	 */
	String getListNo;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		ActionBar ab = getActionBar();
		ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		ab.setDisplayHomeAsUpEnabled(true);
		
		setTitle("My Food");

		// getExtras() is used without a null check, so this activity has to be started with an
		// extras bundle that carries "ListNo".
		getListNo = getIntent().getExtras().getString("ListNo");

		webview = (WebView) findViewById(R.id.webView);
		WebSettings webSetting = webview.getSettings();
		// JavaScript is enabled for the loaded pages, and a plain WebViewClient keeps link
		// navigation inside this WebView rather than passing it to a browser.
		webSetting.setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient());


		//btnHome, btnFeedback, btnEmail, btnSettings
		btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		btnFeedback = (Button) findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		btnEmail = (Button) findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);
		btnSettings = (Button) findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);


		cd = new ConnectionDetector(getApplicationContext());
		// To check InternetConnection Status
		Boolean isInternetPresent = cd.isConnectingToInternet();

		// When offline the page is never requested, and finish() drops this screen so leaving the
		// message does not come back to an empty WebView.
		if (isInternetPresent == false)
		{
			Intent intent = new Intent(MyFood.this, NoInternet_Message.class);
			startActivity(intent);
			finish();
		}
		else
		{  
			// The checks are separate ifs, but the values are distinct, so at most one matches;
			// any value outside "0"–"4" leaves the WebView blank.
			if (getListNo.equals("0")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyFood_Health.php");
			}            
			if (getListNo.equals("1")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyFood_Nutritional.php");
			}           
			if (getListNo.equals("2")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyFood_Diseases.php");
			}           
			if (getListNo.equals("3")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyFood_Cooking.php");
			}           
			if (getListNo.equals("4")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyFood_Safety.php");
			}
		}
	}

	// btnHome, btnFeedback, btnEmail, btnSettings
		@Override
		public void onClick(View v) {
			// finish() only marks the activity to close, so the startActivity call after it still
			// runs; HomeScreen opens with this screen removed from the stack.
			if (v == btnHome) 
			{
				finish();
				Intent intent = new Intent(MyFood.this, HomeScreen.class);
				startActivity(intent);
			}
			// Online, Feedback opens on top and back returns here; offline, this screen is closed
			// behind the no-internet message.
			if(v == btnFeedback)
			{
				cd = new ConnectionDetector(getApplicationContext());
				// To check InternetConnection Status
				Boolean isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent == false)  
				{
					Intent intent = new Intent(MyFood.this, NoInternet_Message.class);
					startActivity(intent);
					finish();
				}
				else
				{
					Intent intent = new Intent(MyFood.this, Feedback.class);
					startActivity(intent);
				}
			}
			// The mail chooser is only offered when a connection is present.
			if(v == btnEmail)
			{
				cd = new ConnectionDetector(getApplicationContext());
				// To check InternetConnection Status
				Boolean isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent == false) 
				{
					Intent intent = new Intent(MyFood.this, NoInternet_Message.class);
					startActivity(intent);
					finish();
				}
				else
				{
					sendEmail();
				}
			}
			// Settings opens on top without finishing, so back returns to the same loaded page.
			if(v == btnSettings)
			{
				Intent intent = new Intent(MyFood.this, Settings.class);
				startActivity(intent);
			}
		}		

		/**
		 * Builds a plain-text ACTION_SEND with one fixed recipient and an empty subject and body,
		 * wrapped in a chooser with an empty title so the user picks the mail app each time.
		 */
		private void sendEmail()
		{
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] 
			{"info@healthinfo.example"});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
			startActivity(Intent.createChooser(emailIntent,""));
		}

	// Back Button of Navigation Bar
	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// MyFoodBlock finished itself when it launched this screen, so Up starts a new copy of it
		// rather than relying on the back stack.
		switch (item.getItemId()) {
		case android.R.id.home:
		{
			Intent intent = new Intent(MyFood.this, MyFoodBlock.class);
			startActivity(intent);
			finish();
			return true;
		}
		}
		return super.onOptionsItemSelected(item);
	}

	// Back Button of Keypad
	@Override
	public void onBackPressed() {
		// Both branches do the same thing, so the back key always leaves the page for a new
		// MyFoodBlock, whether or not the WebView has history.
		if (webview.canGoBack())
		{
			Intent intent = new Intent(MyFood.this, MyFoodBlock.class);
			startActivity(intent);
			finish();
		}
		else 
		{
			Intent i = new Intent(MyFood.this, MyFoodBlock.class);
			startActivity(i);
			finish();
		}
	}

}

/*
 * Shows one of twenty-two lifestyle-condition pages in a WebView, chosen by the "ListNo" string
 * extra, and uses the "Title" extra as the action-bar title. onCreate sets up the action bar, the
 * WebView and the four footer buttons. It then checks connectivity through ConnectionDetector and
 * either loads the chosen page or opens NoInternet_Message and finishes. The footer buttons share
 * one onClick handler, and both Up and the back key start MyLifestyleBlock and close this screen.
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

public class MyLifestyle extends Activity implements View.OnClickListener{

	private WebView webview;
	private Button btnHome, btnFeedback, btnEmail, btnSettings;
	private ConnectionDetector cd;
	/**
	 * Both values are read from the launching intent's extras in onCreate: the title is shown as
	 * given, and the list number picks the page.
	 */
	String getListNo, getTitle;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		ActionBar ab = getActionBar();
		ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		ab.setDisplayHomeAsUpEnabled(true);
		
		//Get Headers 
		getTitle = getIntent().getExtras().getString("Title");
		// The action-bar title is whatever string the caller sent; nothing here maps the number to
		// a title.
		setTitle(getTitle);

		// The equals calls below need a non-null value, so the launching intent must carry
		// "ListNo" as well as "Title".
		getListNo = getIntent().getExtras().getString("ListNo");

		webview = (WebView) findViewById(R.id.webView);
		WebSettings webSetting = webview.getSettings();
		// Pages run with JavaScript on, and the plain WebViewClient keeps clicked links inside
		// this view.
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

		// Offline, no page is requested, and finish() keeps the empty WebView from being reached
		// again with the back key.
		if (isInternetPresent == false)
		{
			Intent intent = new Intent(MyLifestyle.this, NoInternet_Message.class);
			startActivity(intent);
			finish();
		}
		else
		{  
			// Values are compared as exact strings from "0" to "21", so "07" or " 7" match nothing
			// and leave the view blank; adding a page means adding another value check here.
			if (getListNo.equals("0")) {
				webview
				.loadUrl("http://healthinfo.example/app/getMyLyf_Diabetes.php");
			}            
			if (getListNo.equals("1")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Obesity.php");
			}           
			if (getListNo.equals("2")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_HeartAttack.php");
			}           
			if (getListNo.equals("3")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Hypertension.php");
			}           
			if (getListNo.equals("4")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Asthama.php");
			}   
			if (getListNo.equals("5")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_COPD.php");
			}  
			if (getListNo.equals("6")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Osteoporosis.php");
			}
			if (getListNo.equals("7")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Alzheimer.php");
			}  
			if (getListNo.equals("8")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Liver.php");
			}   
			if (getListNo.equals("9")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Chronic.php");
			}   
			// From here the values have two digits; equals is exact, so "1" never matches "10" and
			// each string selects one page only.
			if (getListNo.equals("10")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Cancer.php");
			}   
			if (getListNo.equals("11")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_ED.php");
			}   
			if (getListNo.equals("12")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_CronicF.php");
			}   
			if (getListNo.equals("13")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Irritation.php");
			}   
			if (getListNo.equals("14")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Ageging.php");
			}   
			if (getListNo.equals("15")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_HungerCrab.php");
			}   
			if (getListNo.equals("16")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Thyroid.php");
			}   
			if (getListNo.equals("17")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Metabolic.php");
			}   
			if (getListNo.equals("18")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Parkinson.php");
			}   
			if (getListNo.equals("19")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Sclerosis.php");
			}   
			if (getListNo.equals("20")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Dipression.php");
			}   
			if (getListNo.equals("21")) {
				webview
						.loadUrl("http://healthinfo.example/app/getMyLyf_Childhood.php");
			}
		}
	}

	// btnHome, btnFeedback, btnEmail, btnSettings
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		if (v == btnHome) 
		{
			// finish() only schedules the close, so HomeScreen is still started from this method
			// and this page is left off the stack.
			finish();
			Intent intent = new Intent(MyLifestyle.this, HomeScreen.class);
			startActivity(intent);
		}
		// Online, Feedback is stacked on top and back returns to this page; offline, this screen
		// closes behind the no-internet message.
		if(v == btnFeedback)
		{
			cd = new ConnectionDetector(getApplicationContext());
			// To check InternetConnection Status
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent == false)  
			{
				Intent intent = new Intent(MyLifestyle.this, NoInternet_Message.class);
				startActivity(intent);
				finish();
			}
			else
			{
				Intent intent = new Intent(MyLifestyle.this, Feedback.class);
				startActivity(intent);
			}
		}
		// The mail chooser appears only when a connection is present; otherwise this screen is
		// replaced by the no-internet message.
		if(v == btnEmail)
		{
			cd = new ConnectionDetector(getApplicationContext());
			// To check InternetConnection Status
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent == false) 
			{
				Intent intent = new Intent(MyLifestyle.this, NoInternet_Message.class);
				startActivity(intent);
				finish();
			}
			else
			{
				sendEmail();
			}
		}
		// Settings opens on top without closing this page.
		if(v == btnSettings)
		{
			Intent intent = new Intent(MyLifestyle.this, Settings.class);
			startActivity(intent);
		}
	}

	/**
	 * Creates a plain-text ACTION_SEND for a single fixed recipient with an empty subject and
	 * body, shown through an untitled chooser.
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
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Up starts a new MyLifestyleBlock and finishes this page rather than returning
			// through the back stack.
			switch (item.getItemId()) {
			case android.R.id.home:
			{
				Intent intent = new Intent(MyLifestyle.this, MyLifestyleBlock.class);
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
			// Both branches do the same thing, so the back key never steps through WebView
			// history; it always reopens MyLifestyleBlock and closes this page.
			if (webview.canGoBack())
			{
				Intent intent = new Intent(MyLifestyle.this, MyLifestyleBlock.class);
				startActivity(intent);
				finish();
			}
			else 
			{
				Intent i = new Intent(MyLifestyle.this, MyLifestyleBlock.class);
				startActivity(i);
				finish();
			}
		}
}

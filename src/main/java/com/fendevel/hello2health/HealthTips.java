/*
 * Shows one category of health tips as a web page inside a WebView, picking the page from the
 * "ListNo" string extra and titling the screen with the "Title" extra. onCreate builds the view
 * and wires the four bottom buttons to the shared onClick. It loads the page only when the
 * connection check passes; otherwise it opens the no-internet screen and closes itself. The up
 * arrow and the back key both go to HealthTipsBlock, so the list screen and this screen replace
 * each other instead of stacking. Feedback and email run the connection check again on every tap
 * before leaving.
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

public class HealthTips extends Activity implements View.OnClickListener{

	/**
	 * getListNo keeps the category key and title keeps the screen title; both are read once from
	 * the launching intent's extras in onCreate.
	 */
	String getListNo, title;
	private WebView webview;
	private Button btnHome, btnFeedback, btnEmail, btnSettings;
	/**
	 * Created in onCreate and replaced by a new detector on every feedback or email tap, so each
	 * check uses its own instance.
	 */
	private ConnectionDetector cd;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		//Action Bar
		ActionBar actionbar = getActionBar();
		actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		// Shows the up arrow; its taps arrive in onOptionsItemSelected as android.R.id.home.
		actionbar.setDisplayHomeAsUpEnabled(true);
		//ActionBar End

		title = getIntent().getExtras().getString("Title");
		setTitle(title);
		
		// The extra must be present, because the if chain below calls equals on it directly.
		getListNo = getIntent().getExtras().getString("ListNo");

		webview = (WebView)findViewById(R.id.webView);
		WebSettings webSetting = webview.getSettings();
		// Lets page scripts run; the lint warning for this is suppressed on onCreate.
		webSetting.setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links followed from the loaded page inside this WebView
		// instead of handing them to another app.
		webview.setWebViewClient(new WebViewClient());

		btnHome = (Button)findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		btnFeedback = (Button)findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		btnEmail = (Button)findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);
		btnSettings = (Button)findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);

		cd = new ConnectionDetector(getApplicationContext());

		/****** iF ELSE CONDITION FOR INTERNET CONNECTION *******/
		Boolean isInternetPresent = cd.isConnectingToInternet(); 
		if (isInternetPresent) 
		{	
			// The tests are separate ifs on exact strings, so "0" through "11" each load one page;
			// any other key matches none and the WebView stays empty. For example, ListNo "3"
			// passes only the "3" test and loads the Child page.
			if(getListNo.equals("0"))
				webview.loadUrl("http://content.example/app/getHealthTips_General.php");
			if(getListNo.equals("1"))
				webview.loadUrl("http://content.example/app/getHealthTips_Men.php");	
			if(getListNo.equals("2"))
				webview.loadUrl("http://content.example/app/getHealthTips_Women.php");
			if(getListNo.equals("3"))
				webview.loadUrl("http://content.example/app/getHealthTips_Child.php");
			if(getListNo.equals("4"))
				webview.loadUrl("http://content.example/app/getHealthTips_Simple.php");
			if(getListNo.equals("5"))
				webview.loadUrl("http://content.example/app/getHealthTips_Exercise.php");
			if(getListNo.equals("6"))
				webview.loadUrl("http://content.example/app/getHealthTips_Yogatips.php");
			if(getListNo.equals("7"))
				webview.loadUrl("http://content.example/app/getHealthTips_Diabetes.php");
			if(getListNo.equals("8"))
				webview.loadUrl("http://content.example/app/getHealthTips_Hearttips.php");
			if(getListNo.equals("9"))
				webview.loadUrl("http://content.example/app/getHealthTips_Health_Stress.php");
			if(getListNo.equals("10"))
				webview.loadUrl("http://content.example/app/getHealthTips_IT.php");
			if(getListNo.equals("11"))
				webview.loadUrl("http://content.example/app/getHealthTips_Winter_Summer.php");
		}

		else
		{
			//NETWORK CONNECTION IS NOT AVAILABLE
			Intent intentNoInternet = new Intent(HealthTips.this, NoInternet_Message.class);
			startActivity(intentNoInternet);
			// Finishing here means backing out of the no-internet message does not return to an
			// empty WebView.
			finish();
		}
		/***** END OF INTERNET ****/

	}
	
	/****** WHEN CLICK ON THE BUTTON *****/
	@Override
	public void onClick(View v) 
	{
		// Each check compares the clicked view by identity with a button stored in onCreate, so a
		// given tap matches at most one block.
		if(v == btnHome)
		{
			// finish only schedules the close, so the HomeScreen start that follows still runs.
			finish();
			Intent intent = new Intent(HealthTips.this, HomeScreen.class);
			startActivity(intent);
		}
		
		if(v == btnFeedback)
		{
			/****** CHECKING INTERNET CONNECTION ******/
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent)
			{
				//NETWORK CONNECTION IS NOT AVAILABLE
				Intent intentNoInternet = new Intent(HealthTips.this, NoInternet_Message.class);
				startActivity(intentNoInternet);
				// Unlike the feedback path below, the no-internet path also closes this screen, so
				// it is not left on the back stack.
				finish();
			}
			else
			{
				//NETWORK CONNECTION IS AVAILABLE
				Intent intentFeedback = new Intent(HealthTips.this, Feedback.class);
				startActivity(intentFeedback);
			}
		}
		
		if(v == btnEmail)
		{
			/****** CHECKING INTERNET CONNECTION ******/
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent)
			{
				//NETWORK CONNECTION IS NOT AVAILABLE
				Intent intentNoInternet = new Intent(HealthTips.this, NoInternet_Message.class);
				startActivity(intentNoInternet);
				finish();
			}
			else
			{
				//NETWORK CONNECTION IS AVAILABLE
				//sending mail
				sendEmail();
			}
		}
		
		if(v == btnSettings)
		{
			Intent intentSettings = new Intent(HealthTips.this, Settings.class);
			startActivity(intentSettings);
		}
	}

	/****** SEND EMAIL FUNCTION *****/
	private void sendEmail()
	{
		// Builds a plain-text send intent addressed to one fixed recipient and wraps it in a
		// chooser, so the user picks which app sends it.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"info@mail.example"});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		//STARTING A NEW ACTIVITY FOR SENDING EMAIL
		startActivity(Intent.createChooser(emailIntent, ""));
	}

	/****** WHEN CHOOSE ONE OPTION IN ACTION BAR *******/
	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Only the up arrow is handled here; every other item falls through to the default
		// handling.
		switch (item.getItemId()) 
		{
		//in action bar, home button
		case android.R.id.home:
			Intent intentBackBlock = new Intent(HealthTips.this, HealthTipsBlock.class);
			startActivity(intentBackBlock);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onBackPressed() 
	{
		// Whatever the WebView's page history, back starts HealthTipsBlock and closes this screen,
		// so earlier pages in the WebView are not stepped back through.
		if(webview.canGoBack())
		{
			Intent intentWebViewBack = new Intent(HealthTips.this, HealthTipsBlock.class);
			startActivity(intentWebViewBack);
			finish();
		}
		else
		{
			Intent intentWebViewBack = new Intent(HealthTips.this, HealthTipsBlock.class);
			startActivity(intentWebViewBack);
			finish();
		}
	}
	/****** END OF BACK BUTTON CLICK *******/


}

/*
 * Loads one fixed remote page into a JavaScript-enabled WebView above the shared four-button
 * footer. onCreate configures the web view and footer, then checks connectivity once. Offline, it
 * opens NoInternet_Message and finishes; online, it loads the page. Back steps through the web
 * view's history before leaving for HomeScreen, and the up arrow goes straight to HomeScreen.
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

public class DiseaseBlock extends Activity implements View.OnClickListener {
	private WebView webview;
	private Button  btnHome,btnFeedback, btnEmail, btnSettings;
	private ConnectionDetector cd;
	
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		
ActionBar actionBar = getActionBar();
actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));			// For changing Action Bar color
actionBar.setDisplayHomeAsUpEnabled(true);
webview=(WebView)findViewById(R.id.webView);
WebSettings webSetting=webview.getSettings();
// Lets scripts in the loaded page run; without this setting, pages that depend on JavaScript would
// render incompletely.
webSetting.setJavaScriptEnabled(true);

WebViewClient client = new WebViewClient();
// With a WebViewClient set, links tapped in the page load inside this WebView rather than in a
// separate browser app. That in-view navigation builds the history that onBackPressed walks.
webview.setWebViewClient(client);

/*************************  FOOTER CODE START  ****************************/
btnHome=(Button)findViewById(R.id.btnHome);
btnHome.setOnClickListener(this);		
btnFeedback=(Button)findViewById(R.id.btnFeedback);
btnFeedback.setOnClickListener(this);		
btnEmail=(Button)findViewById(R.id.btnEmail);
btnEmail.setOnClickListener(this);		
btnSettings=(Button)findViewById(R.id.btnSettings);
btnSettings.setOnClickListener(this);
/*************************  FOOTER CODE ENDS  *****************************/

		/************************  CONNECTIVITY DETECTED CODE  ********************/
	cd = new ConnectionDetector(getApplicationContext());
	// Checked only once at creation, so losing the network later shows no message here.
	Boolean isInternetPresent = cd.isConnectingToInternet();
	 if (!isInternetPresent) {

		 Intent i= new Intent(this,NoInternet_Message.class);
			startActivity(i);
			// Finishing inside onCreate closes this screen before it appears, leaving the
			// no-internet message in its place.
			finish();
	 } else{	
			// loadUrl returns at once and the page loads in the background.
			webview.loadUrl("https://health-portal.example/app/getDisease.php");
	 }
	/**********************  CONNECTIVITY DETECTED CODE ENDS  ******************/		
	}
	
	@Override
	public void onClick(View v) {
		if(v==btnHome){	
			// finish() takes effect after this handler returns, so HomeScreen is still started.
			finish();
			Intent i= new Intent(this, HomeScreen.class);
			startActivity(i);
		}
		if(v==btnFeedback){								        //CONNECTIVITY DETECTED FOR FEEDBACK//
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			 // Offline, the web page is abandoned and the message replaces it. Online, Feedback
			 // opens over the page.
			 if (!isInternetPresent) {
				 Intent i= new Intent(this,NoInternet_Message.class);
				 startActivity(i);
				 finish();
			 } else{
			    	 Intent i= new Intent(this,Feedback.class);
						startActivity(i);
					}
		}
		if(v==btnEmail){                                    	 //CONNECTIVITY DETECTED FOR Email SERVER//
			cd = new ConnectionDetector(getApplicationContext());
			Boolean isInternetPresent = cd.isConnectingToInternet();
			 if (!isInternetPresent) {
				 Intent i= new Intent(this,NoInternet_Message.class);
				 startActivity(i);
				 finish();
			 } else{
				 sendEmail();
				}
		}	
		 if(v==btnSettings){								
			 Intent i= new Intent(this,Settings.class);
				startActivity(i);
			}
		
	}
	/**
	 * Sends plain text to one fixed recipient with an empty subject and body through an untitled
	 * chooser.
	 */
	private void sendEmail()
    {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"info@support-mail.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, ""));
    }
	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		// Unlike the child-care screens, the up arrow here leads to HomeScreen.
		case android.R.id.home:{
		Intent i= new Intent(this,HomeScreen.class);
		startActivity(i);
		finish();}
		return true;

		default:
		break;
		}
		return super.onOptionsItemSelected(item);	
		}
	@Override
	public void onBackPressed() {
		
		// Example: after the user follows one link in the page, the first Back returns to the
		// starting page and the second Back opens HomeScreen.
		if (webview.canGoBack()  )
		{
			webview.goBack();					
		}
		else
		{		
			Intent i= new Intent(this,HomeScreen.class);
			startActivity(i);
			finish();
		}		
		
		
	}

}

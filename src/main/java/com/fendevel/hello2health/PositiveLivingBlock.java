/*
 * Shows a web page in an embedded WebView above a row of Home, Feedback, Email and Settings
 * buttons. The address comes from pageUrl, which subclasses can override. The page loads in
 * onResume, so it reloads each time the screen returns to the foreground while ConnectionDetector
 * reports a connection. Without a connection only a toast appears, and the WebView keeps whatever
 * it showed before.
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
import android.widget.Toast;

public class PositiveLivingBlock extends Activity implements View.OnClickListener 
{
	private ConnectionDetector cd;
	
	private WebView webview;
	private Button btnHome,btnEmail,btnSettings,btnFeedback;
	
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_webview);
        
        ActionBar action_Bar = getActionBar();
		action_Bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		action_Bar.setDisplayHomeAsUpEnabled(true);
		
	    webview = (WebView) findViewById(R.id.webView);
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed in the page load inside this WebView instead of
        // being handed to an outside browser.
        webview.setWebViewClient(new WebViewClient());
        
        btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		
		btnFeedback = (Button) findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		
		btnEmail = (Button) findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);
		
		btnSettings = (Button) findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);
    }
	
	@Override
    protected void onResume()
    {
    	super.onResume();
    	
    	// A new ConnectionDetector is built on each resume, so the check reflects the network at
    	// that moment.
    	cd = new ConnectionDetector(getApplicationContext());
		Boolean isInternetPresent = cd.isConnectingToInternet();
	
		if (!isInternetPresent) 
		{
			Toast.makeText(getApplicationContext(), "No Internet Connection !", Toast.LENGTH_SHORT).show();
		} 
		else 
		{
			webview.loadUrl(pageUrl()); //load the contents from that URL
		}
    }

	/** The page this screen shows; HealthStoreBlock and FullDescription show theirs. */
	protected String pageUrl()
	{
		return "https://content-site.example/app/getPositiveLiving.php";
	}
	
	@Override
	public void onClick(View v) 
	{
		// Home and Settings finish this screen before starting the next one, which drops it from
		// the back stack. Feedback leaves it underneath, so back returns here.
		if (v == btnHome) 
		{
			this.finish();
			Intent i = new Intent(PositiveLivingBlock.this, HomeScreen.class);
			startActivity(i);
		}
		
		if (v == btnFeedback) 
		{
			Intent i = new Intent(PositiveLivingBlock.this,Feedback.class);
			startActivity(i);
		}
		
		if (v == btnEmail) 
		{
			sendEmail();
		}
		
		if (v == btnSettings) 
		{
			this.finish();
			Intent i = new Intent(PositiveLivingBlock.this,Settings.class);
			startActivity(i);
		}
	}
	
	/**
	 * Opens a chooser for a plain-text send with the support address filled in, an empty subject
	 * and body, and an empty chooser title.
	 */
	private void sendEmail() 
	{
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { "info@support-desk.example" });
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
		// The up arrow starts HomeScreen and then finishes, with the same result as the Home
		// button.
		case android.R.id.home:
			// app icon in action bar clicked; go home
			Intent i = new Intent(PositiveLivingBlock.this, HomeScreen.class);
			startActivity(i);
			this.finish();
			return true;
	    default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onBackPressed()
	{
		if(webview.canGoBack()) //if pressed back key and webview can go back, still return to home screen
		{
			Intent i = new Intent(PositiveLivingBlock.this,HomeScreen.class);
			startActivity(i);
			this.finish();
		}
		else //if pressed back key and webview cannot go back, return to home screen
		{
			Intent i = new Intent(PositiveLivingBlock.this, HomeScreen.class);
			startActivity(i);
			this.finish();
		}
	}
}

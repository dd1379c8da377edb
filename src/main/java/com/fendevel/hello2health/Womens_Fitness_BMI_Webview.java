/*
 * Loads a fitness article into an embedded WebView chosen by the "Title" extra, with a tappable
 * BMI strip that opens BmiCalculator. On create it checks connectivity. Offline, it opens
 * NoInternet_Message and finishes; online, it loads one of two pages matched by exact title text.
 * The same title decides where Up and back go: the young-age title returns to Wfitness_Youngage
 * and the housewife title to Wfitness_Housewife, each finishing this screen.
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
import android.widget.LinearLayout;

public class Womens_Fitness_BMI_Webview extends Activity implements View.OnClickListener
{
	private WebView webview;
	String getTitle;
	// connection detector class
	private ConnectionDetector cd;
	private LinearLayout layoutBMI;
	
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wfitness_bmi_webview);
		 		
		// customizing the action bar
		ActionBar actionBar = getActionBar();
		// Setting the background color of the ActionBar to #1D2951
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		// Enabling the Up Button
		actionBar.setDisplayHomeAsUpEnabled(true);

		// get title
		Bundle extras = getIntent().getExtras();
		// The title is also shown as the screen title and selects the page, so the launching
		// intent must supply it.
		getTitle = extras.getString("Title");
		
		// set title 
		setTitle(getTitle);
		
		webview = (WebView)findViewById(R.id.webView);
		
		WebSettings webSetting = webview.getSettings();
		// JavaScript is enabled so that scripts in the loaded pages can run.
		webSetting.setJavaScriptEnabled(true);
	
		// A plain WebViewClient keeps link navigation inside this WebView instead of passing URLs
		// to another app.
		webview.setWebViewClient(new WebViewClient());
		
		layoutBMI = (LinearLayout) findViewById(R.id.layoutBMI);
		layoutBMI.setOnClickListener(this);
		 	
		cd = new ConnectionDetector(getApplicationContext());
    	Boolean isInternetPresent = cd.isConnectingToInternet();
    	if (!isInternetPresent)
		{
    		Intent noInternetIntent = new Intent(this,NoInternet_Message.class);
        	this.startActivity(noInternetIntent);
        	finish();
		}
    	else {
    		// The match is exact and case-sensitive, so a title that matches neither string leaves
    		// the WebView empty.
    		if(getTitle.equals("Women's Fitness - Young Age"))
    		{
    		  webview.loadUrl("http://wellness.example/portal/getWF_YoungAge1.php");
    		}
    		
    		if(getTitle.equals("Women's Fitness - HouseWife"))
    		{
    		  webview.loadUrl("http://wellness.example/portal/getWF_Housewife1.php");
    		}
    		
    	}
	 		
	}
	@Override
	public void onClick(View v) {
		if(v == layoutBMI) {
			Intent i = new Intent(this,BmiCalculator.class);
			startActivity(i);
		}
		
	}
	
@SuppressLint("NewApi")
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	switch (item.getItemId()) {
	
	// Up button in the action bar was selected

	case android.R.id.home:
	
		// Up uses the same title test as onBackPressed, so both lead to the same screen.
		if(getTitle.equals("Women's Fitness - Young Age"))
		{
		Intent i = new Intent(this,Wfitness_Youngage.class);
		this.startActivity(i);
		finish();
		}
		
		if(getTitle.equals("Women's Fitness - HouseWife"))
		{
		Intent i = new Intent(this,Wfitness_Housewife.class);
		this.startActivity(i);
		finish();
		}
		
		return true;

	default:
		return super.onOptionsItemSelected(item);
	}
}


@Override
public void onBackPressed() {
	
	// Super is not called, so with an unmatched title the back key does nothing.
	if(getTitle.equals("Women's Fitness - Young Age"))
	{
	Intent i = new Intent(this,Wfitness_Youngage.class);
	this.startActivity(i);
	finish();
	}
	
	if(getTitle.equals("Women's Fitness - HouseWife"))
	{
	Intent i = new Intent(this,Wfitness_Housewife.class);
	this.startActivity(i);
	finish();
	}
	
}

}

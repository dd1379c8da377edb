/*
 * Shows a notification's web page in a WebView and picks where Back leads from a category fetched
 * from the server. onCreate wires the views and dismisses notification 0, the id
 * NotificationIntentService posts under. Each onResume with a connection loads the page and starts
 * GetNotificationBlock, which posts to a second endpoint in the background and stores the parsed
 * category in the shared block field. onBackPressed reads block to open the matching category
 * screen, so its routing depends on that fetch having finished first.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationDetails extends Activity implements View.OnClickListener{
	/**
	 * Category name from the last fetch. It stays empty until GetNotificationBlock parses a reply,
	 * is written on the background thread and is read on the UI thread in onBackPressed.
	 */
	String block = "";
	private WebView webview;
	private ConnectionDetector cd;
	GetNotificationBlock getNotificationBlock;
	private Button btnHome,btnSettings,btnFeedback,btnEmail;
	Intent intent;
	InputStream is = null;
	String result = null;
	String line = null;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		
		// The up button enabled below reaches onOptionsItemSelected as android.R.id.home.
		final ActionBar ab = getActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
        // Show the app icon as an up button in the ActionBar
        getActionBar().setDisplayHomeAsUpEnabled(true);

		webview = (WebView) findViewById(R.id.webView);
		WebSettings webSetting = webview.getSettings();
		webSetting.setJavaScriptEnabled(true);
		// Force links and redirects to open in the WebView instead of in a browser
	    webview.setWebViewClient(new WebViewClient());
		
	    btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		btnFeedback = (Button) findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		btnEmail = (Button) findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);
		btnSettings = (Button) findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);
		
		// Id 0 is the id NotificationIntentService posts under. cancel does nothing if that
		// notification is already gone, for example after auto-cancel on tap.
		NotificationManager mNotificationManager;
		mNotificationManager =
		        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Dismiss the notification that opened this screen
		mNotificationManager.cancel(0);
	}
	
	/**
	 * Runs on every return to the foreground, not only the first start, so the page reloads and a
	 * new fetch starts each time. Offline, only a toast is shown and block keeps its previous
	 * value.
	 */
	protected void onResume()
	{
		super.onResume();
		cd = new ConnectionDetector(getApplicationContext());
		Boolean isInternetPresent = cd.isConnectingToInternet();
        if (!isInternetPresent)
        {
        	Toast.makeText(getApplicationContext(),"No Internet Connection !",Toast.LENGTH_SHORT).show();
        }
        else
        {
        	webview.loadUrl("http://portal.example/api/getNotification.php");
        	// An AsyncTask instance can execute only once, so a fresh one is made for every
        	// resume.
        	getNotificationBlock = new GetNotificationBlock();
	    	getNotificationBlock.execute();
        }
	}
	
	@Override
	public void onClick(View v) 
	{
		// Home finishes this screen before starting HomeScreen, so it does not stay on the stack.
		// The other buttons push their screen on top of this one.
		if(v == btnHome)
		{
			finish();
			Intent intent = new Intent(NotificationDetails.this, HomeScreen.class);
			startActivity(intent);
		}
		
		if(v == btnFeedback)
		{
			Intent intent = new Intent(NotificationDetails.this, Feedback.class);
			startActivity(intent);
		}
		
		if(v == btnEmail)
		{
			sendEmail();
		}
		
		if(v == btnSettings)
		{
			Intent intent = new Intent(NotificationDetails.this, Settings.class);
			startActivity(intent);
		}
	}		
	
	private void sendEmail()
	{
		// EXTRA_EMAIL must be a String array, hence the one-element array. Subject and body start
		// empty.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		String emailStrs[] = {"info@support.example"};
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emailStrs);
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
	        case android.R.id.home:
	                Intent intent = new Intent(NotificationDetails.this, HomeScreen.class);
	    			startActivity(intent);
	    			finish();
	                return true;
	        default:
	                return super.onOptionsItemSelected(item);
	    }
	}
	
	/**
	 * Both branches test the same eight names and act the same way, so the WebView's history never
	 * changes the outcome and the page is never stepped back here. A match starts that category's
	 * screen and finishes this one; for example "My Food" opens MyFoodBlock. Matching is exact and
	 * case-sensitive, so "My Lifestyle" matches nothing.
	 */
	public void onBackPressed()
	{
		if(webview.canGoBack())
		{
			if(block.equals("Health Today"))
			{
				Intent intent = new Intent(NotificationDetails.this, HealthTodayBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("My LifeStyle"))
			{
				Intent intent = new Intent(NotificationDetails.this, MyLifestyleBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("My Food"))
			{
				Intent intent = new Intent(NotificationDetails.this, MyFoodBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("Health Tips"))
			{
				Intent intent = new Intent(NotificationDetails.this, HealthTipsBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("Positive Living"))
			{
				Intent intent = new Intent(NotificationDetails.this, PositiveLivingBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("Disease"))
			{
				Intent intent = new Intent(NotificationDetails.this, DiseaseBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("Women's Care"))
			{
				Intent intent = new Intent(NotificationDetails.this, WomensCareBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("Child Care"))
			{
				Intent intent = new Intent(NotificationDetails.this, ChildCareBlock.class);
				startActivity(intent);
				finish();
			}
		}
		else
		{
			if(block.equals("Health Today"))
			{
				Intent intent = new Intent(NotificationDetails.this, HealthTodayBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("My LifeStyle"))
			{
				Intent intent = new Intent(NotificationDetails.this, MyLifestyleBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("My Food"))
			{
				Intent intent = new Intent(NotificationDetails.this, MyFoodBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("Health Tips"))
			{
				Intent intent = new Intent(NotificationDetails.this, HealthTipsBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("Positive Living"))
			{
				Intent intent = new Intent(NotificationDetails.this, PositiveLivingBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("Disease"))
			{
				Intent intent = new Intent(NotificationDetails.this, DiseaseBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("Women's Care"))
			{
				Intent intent = new Intent(NotificationDetails.this, WomensCareBlock.class);
				startActivity(intent);
				finish();
			}
			
			if(block.equals("Child Care"))
			{
				Intent intent = new Intent(NotificationDetails.this, ChildCareBlock.class);
				startActivity(intent);
				finish();
			}
		}
		// Offline, before the fetch ends or for a block none of the above names: plain Back.
		if(!isFinishing())
		{
			super.onBackPressed();
		}
	}
	
	/**
	 * Posts an empty request, reads the whole reply as ISO-8859-1 text and parses it as a JSON
	 * array of objects with a "block" field. Each stage has its own catch. A failed request leaves
	 * is null, the read then throws and leaves result null, and new JSONArray(null) throws, so
	 * block keeps its old value.
	 */
	class GetNotificationBlock extends AsyncTask<String, Void, String> 
	{
		private static final String url = "http://portal.example/api/getNotiificationBlock.php";
		InputStream is = null;
		String line = null;
		String result = null;
		
		@Override
		protected String doInBackground(String... params){	       
	        try
	        {
				HttpClient httpClient = new DefaultHttpClient();
		        HttpPost httpPost    = new HttpPost(url);
		        HttpResponse response = httpClient.execute(httpPost);	
		        HttpEntity entity = response.getEntity();
	            is = entity.getContent();
	        }
	        catch(Exception e){
	            Log.e("Webservice Error 1", e.toString());
	        }
	        
	        try {
				// readLine drops line terminators, so each line is re-appended with "\n". The 8 is
				// the reader's buffer size in characters.
				BufferedReader myReader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				while ((line = myReader.readLine()) != null) 
				{
					sb.append(line + "\n");
				}
				is.close();
				
				result = sb.toString();
	        }
	        catch(Exception e){
	            Log.e("Webservice Error 2", e.toString());
	        }
	        
	        try
	        {
	        	JSONArray ja = new JSONArray(result);         
	            // block is overwritten per element, so the last element's value wins and an empty
	            // array changes nothing. For example, [{"block":"Disease"}] sets it to "Disease".
	            // A missing key throws, which ends the loop and keeps earlier values.
	            for(int i=0;i<ja.length();i++)
	            {				            	
	            	JSONObject jo = ja.getJSONObject(i);
	            	block = jo.getString("block");
	            	
	            	runOnUiThread(new Runnable(){
		            	public void run(){
		            	}
	            	});
				}
			}
	        catch(Exception e){
			
	            Log.e("No Record Found..", e.toString());	           
	        }
			return null;
		}
				
		@Override
	    protected void onPostExecute(final String page) {

		}
	}
}

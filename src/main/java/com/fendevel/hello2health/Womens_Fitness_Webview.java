/*
 * Shows a single web page in a WebView, chosen from two intent extras: a category label
 * ("Activity") and a list position ("ListNo"). onCreate stores both extras in fields and checks
 * connectivity through ConnectionDetector. It then either sends the user to a no-internet screen
 * or loads the page that matches the pair. The up button and the back key later reuse the stored
 * category to reopen that category's list screen, so both rely on onCreate having set it. Four
 * bottom buttons share one click handler; the feedback and email actions recheck connectivity
 * before they act.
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

/**
 * Acts as its own click listener for all four buttons, so onClick tells them apart by comparing
 * view references.
 */
public class Womens_Fitness_Webview extends Activity implements View.OnClickListener{
	private WebView webview;
	/**
	 * Category label from the launching intent. onCreate, onOptionsItemSelected and onBackPressed
	 * compare it by exact string, so it must match one of the six labels character for character.
	 */
	String getActivity;
	/**
	 * List position held as a string, for example "3". Only onCreate reads it, to choose the page
	 * within the category.
	 */
	String getListNo;
	private Button btnHome, btnFeedback, btnEmail, btnSettings;
	/**
	 * Replaced with a new detector on each connectivity check rather than reused.
	 */
	private ConnectionDetector cd;
	
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		
		// The activity's theme must provide an action bar, because bar is dereferenced without a
		// null check.
		ActionBar bar = getActionBar();		
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		// Shows the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
		bar.setDisplayHomeAsUpEnabled(true);  
				
		// The launching intent must carry extras, and the "Activity" and "ListNo" values must be
		// non-null, because getExtras() and the later equals calls are used unguarded.
		getActivity = getIntent().getExtras().getString("Activity");	
		getListNo = getIntent().getExtras().getString("ListNo");
		String title = getIntent().getExtras().getString("Title");	       
		setTitle(title);
		
		webview = (WebView) findViewById(R.id.webView);
		WebSettings webSetting = webview.getSettings();
		// Lets scripts on the loaded pages run; the lint suppression above covers this setting.
		webSetting.setJavaScriptEnabled(true);

		// A plain WebViewClient keeps links the user follows inside this WebView instead of
		// handing them to an outside browser.
		webview.setWebViewClient(new WebViewClient());
				
		btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		btnFeedback = (Button) findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		btnEmail = (Button) findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);
		btnSettings = (Button) findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);
		
		cd = new ConnectionDetector(getApplicationContext());
		// Connectivity is checked once here, before any page loads; no page is requested when the
		// check fails.
		Boolean isInternetPresent = cd.isConnectingToInternet();
		
		if (!isInternetPresent) {
			Intent intent = new Intent(this, NoInternet_Message.class);
			startActivity(intent);
			// Finishing removes this screen from the back stack, so pressing back on the
			// no-internet screen does not return to an empty page.
			finish();

		} 
		else
		{
			// The category tests are separate ifs rather than else-if, but the labels differ, so
			// at most one branch loads a page. Within every branch, the page number is the list
			// number plus one. For example, "Young Age" with "1" loads getWF_YoungAge2.php, and
			// "8" loads getWF_YoungAge9.php. An unmatched pair loads nothing and leaves the
			// WebView blank.
			if (getActivity.equals("Young Age"))
			{
				if (getListNo.equals("1"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_YoungAge2.php");
				}
				if (getListNo.equals("2"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_YoungAge3.php");
				}
				if (getListNo.equals("3"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_YoungAge4.php");
				}
				if (getListNo.equals("4"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_YoungAge5.php");
				}
				if (getListNo.equals("5"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_YoungAge6.php");
				}
				if (getListNo.equals("6"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_YoungAge7.php");
				}
				if (getListNo.equals("7"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_YoungAge8.php");
				}
				if (getListNo.equals("8"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_YoungAge9.php");
				}
			}
			// Matches list numbers "2" through "10" and loads Housewife pages 3 through 11.
			if (getActivity.equals("Housewife"))
			{
				if (getListNo.equals("2"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Housewife3.php");
				}
				if (getListNo.equals("3"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Housewife4.php");
				}
				if (getListNo.equals("4"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Housewife5.php");
				}
				if (getListNo.equals("5"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Housewife6.php");
				}
				if (getListNo.equals("6"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Housewife7.php");
				}
				if (getListNo.equals("7"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Housewife8.php");
				}
				if (getListNo.equals("8"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Housewife9.php");
				}
				if (getListNo.equals("9"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Housewife10.php");
				}
				if (getListNo.equals("10"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Housewife11.php");
				}
			}
			// Matches "0" through "6" and loads Pregnancy pages 1 through 7.
			if (getActivity.equals("Pregnancy"))
			{
				if (getListNo.equals("0"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Pregnancy1.php");
				}
				if (getListNo.equals("1"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Pregnancy2.php");
				}
				if (getListNo.equals("2"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Pregnancy3.php");
				}
				if (getListNo.equals("3"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Pregnancy4.php");
				}
				if (getListNo.equals("4"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Pregnancy5.php");
				}
				if (getListNo.equals("5"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Pregnancy6.php");
				}
				if (getListNo.equals("6"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Pregnancy7.php");
				}
			}
			// Matches "0" through "11" and loads pages 1 through 12.
			if (getActivity.equals("Working Women"))
			{
				if (getListNo.equals("0"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen1.php");
				}
				if (getListNo.equals("1"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen2.php");
				}
				if (getListNo.equals("2"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen3.php");
				}
				if (getListNo.equals("3"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen4.php");
				}
				if (getListNo.equals("4"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen5.php");
				}
				if (getListNo.equals("5"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen6.php");
				}
				if (getListNo.equals("6"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen7.php");
				}
				if (getListNo.equals("7"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen8.php");
				}
				if (getListNo.equals("8"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen9.php");
				}
				if (getListNo.equals("9"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen10.php");
				}
				if (getListNo.equals("10"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen11.php");
				}
				if (getListNo.equals("11"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_WorkingWomen12.php");
				}
			}
			// Matches "0" through "4" and "6" through "10"; each match loads the page numbered one
			// higher.
			if (getActivity.equals("Menopausal Period"))
			{
				if (getListNo.equals("0"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Menopuse1.php");
				}
				if (getListNo.equals("1"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Menopuse2.php");
				}
				if (getListNo.equals("2"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Menopuse3.php");
				}
				if (getListNo.equals("3"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Menopuse4.php");
				}
				if (getListNo.equals("4"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Menopuse5.php");
				}
				if (getListNo.equals("6"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Menopuse7.php");
				}
				if (getListNo.equals("7"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Menopuse8.php");
				}
				if (getListNo.equals("8"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Menopuse9.php");
				}
				if (getListNo.equals("9"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Menopuse10.php");
				}
				if (getListNo.equals("10"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_Menopuse11.php");
				}
			}
			// Matches "0" through "6" and loads pages 1 through 7.
			if (getActivity.equals("Old Age"))
			{
				if (getListNo.equals("0"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_OldAge1.php");
				}
				if (getListNo.equals("1"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_OldAge2.php");
				}
				if (getListNo.equals("2"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_OldAge3.php");
				}
				if (getListNo.equals("3"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_OldAge4.php");
				}
				if (getListNo.equals("4"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_OldAge5.php");
				}
				if (getListNo.equals("5"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_OldAge6.php");
				}
				if (getListNo.equals("6"))
				{
					webview.loadUrl("http://fitness.example/site/getWF_OldAge7.php");
				}
			}
		}
	}

	/**
	 * Runs every button check in turn rather than returning early; the references are distinct, so
	 * only one branch acts per tap.
	 */
	@Override
	public void onClick(View v) {
		if (v == btnHome) {
			// Calling finish first does not stop the method. It only marks this activity to close,
			// and the home screen still starts on the next line.
			finish();
			Intent intent = new Intent(this, HomeScreen.class);
			startActivity(intent);
		}
		if (v == btnFeedback) {
			// Connectivity is rechecked at tap time because it may have changed since onCreate.
			cd = new ConnectionDetector(getApplicationContext());			
			Boolean isInternetPresent = cd.isConnectingToInternet();
			
			if (!isInternetPresent) {
	            Intent intent = new Intent(this, NoInternet_Message.class);
				startActivity(intent);
				// On failure this screen closes after the message screen starts, the same as in
				// onCreate.
				finish();

	        } 
			else
			{
				Intent intent = new Intent(this, Feedback.class);
				startActivity(intent);
			}

		}
		if (v == btnEmail)
		{
			// Same recheck as the feedback branch; email is only offered when the detector reports
			// a connection.
			cd = new ConnectionDetector(getApplicationContext());			
			Boolean isInternetPresent = cd.isConnectingToInternet();
			
			if (!isInternetPresent) {
	            Intent intent = new Intent(this, NoInternet_Message.class);
				startActivity(intent);
				finish();

	        } 
			else
			{
				sendEmail();
			}
		}
		if (v == btnSettings)
		{
			// Settings opens on top without finishing this screen, so returning from settings
			// shows the same loaded page.
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
		}
	}
	
	/**
	 * Builds a plain-text ACTION_SEND intent addressed to one fixed recipient, with an empty
	 * subject and body for the user to fill in.
	 */
	private void sendEmail() {
	      //Getting content for email
	      Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	      emailIntent.setType("text/plain");
	      emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"contact@mail.example"});
	      emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
	      emailIntent.putExtra(Intent.EXTRA_TEXT, "");
	             
	      // Wrapping the intent in a chooser lets the user pick a sending app each time. The
	      // chooser title is empty.
	      this.startActivity(Intent.createChooser(emailIntent, ""));
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	  // Defaults to true so the up-arrow case reports the event as handled, even when no category
	  // matches and nothing happens.
	  boolean result = true;
	  switch (item.getItemId()){
	  // Maps each category label to its list screen. It starts that screen and then finishes this
	  // one, so going up does not stack a second copy.
	  case android.R.id.home:
		    	
		if (getActivity.equals("Young Age"))
		{
			Intent intent = new Intent (this, Wfitness_Youngage.class);
			startActivity(intent);
			finish();
		}
		
		if (getActivity.equals("Housewife"))
		{
			Intent intent = new Intent (this, Wfitness_Housewife.class);
			startActivity(intent);
			finish();
		}
		
		if (getActivity.equals("Pregnancy"))
		{
			Intent intent = new Intent (this, Wfitness_Pregnancy.class);
			startActivity(intent);
			finish();
		}
		
		if (getActivity.equals("Working Women"))
		{
			Intent intent = new Intent (this, Wfitness_Workingwomen.class);
			startActivity(intent);
			finish();
		}
		
		if (getActivity.equals("Menopausal Period"))
		{
			Intent intent = new Intent (this, Wfitness_Menopause.class);
			startActivity(intent);
			finish();
		}
		
		if (getActivity.equals("Old Age"))
		{
			Intent intent = new Intent (this, Wfitness_Oldage.class);
			startActivity(intent);
			finish();
		}
		
		    break;
		  default:
		    // Any other menu item goes to the framework's default handling, and its result is
		    // returned.
		    result = super.onOptionsItemSelected(item);
		  }
		  return result;
		}
	
	/**
	 * Does not call super, so back only leaves this screen when the category matches one of the
	 * six labels; for any other value the key press has no effect. Each match starts the list
	 * screen and then finishes this activity, just as the up button does.
	 */
	@Override
	public void onBackPressed() 
	{
		if (getActivity.equals("Young Age"))
		{
			Intent intent = new Intent (this, Wfitness_Youngage.class);
			startActivity(intent);
			finish();
		}
		
		if (getActivity.equals("Housewife"))
		{
			Intent intent = new Intent (this, Wfitness_Housewife.class);
			startActivity(intent);
			finish();
		}
		
		if (getActivity.equals("Pregnancy"))
		{
			Intent intent = new Intent (this, Wfitness_Pregnancy.class);
			startActivity(intent);
			finish();
		}
		
		if (getActivity.equals("Working Women"))
		{
			Intent intent = new Intent (this, Wfitness_Workingwomen.class);
			startActivity(intent);
			finish();
		}
		
		if (getActivity.equals("Menopausal Period"))
		{
			Intent intent = new Intent (this, Wfitness_Menopause.class);
			startActivity(intent);
			finish();
		}
		
		if (getActivity.equals("Old Age"))
		{
			Intent intent = new Intent (this, Wfitness_Oldage.class);
			startActivity(intent);
			finish();
		}
	}
	
}

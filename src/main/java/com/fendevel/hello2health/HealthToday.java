/*
 * Shows health advice for one body part or topic in a WebView, choosing among forty-five pages by
 * the "ListNo" string extra ("0" to "44") and titling the screen with the "Title" extra. onCreate
 * sets up the action bar, the WebView and the four bottom buttons. It loads the page only when the
 * connection check passes; otherwise it opens the no-internet screen and closes. The up arrow and
 * the back key both replace this screen with HealthTodayBlock. Feedback and email each run a fresh
 * connection check before leaving, and email opens a chooser for a plain-text message to a fixed
 * recipient.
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

public class HealthToday extends Activity implements View.OnClickListener{

	/**
	 * Key taken from the launching intent; it is read only by the if chain in onCreate.
	 */
	String getListNo;
	private WebView webview;
	private Button btnHome, btnFeedback, btnEmail, btnSettings;
	/**
	 * Created in onCreate, then replaced by a new detector on each feedback or email tap.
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
		// Shows the up arrow; onOptionsItemSelected handles it as android.R.id.home.
		actionbar.setDisplayHomeAsUpEnabled(true);
		//ActionBar End

		getListNo = getIntent().getExtras().getString("ListNo");

		// Unlike HealthTips, the title is only used here and is not kept in a field.
		String title = getIntent().getExtras().getString("Title");
		setTitle(title);

		webview = (WebView)findViewById(R.id.webView);
		WebSettings webSetting = webview.getSettings();
		// Lets scripts in the loaded pages run; the lint warning is suppressed on onCreate.
		webSetting.setJavaScriptEnabled(true);
		// A plain WebViewClient makes links followed from the page load inside this WebView rather
		// than being handed to another app.
		webview.setWebViewClient(new WebViewClient());

		btnHome = (Button)findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);
		btnFeedback = (Button)findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		btnEmail = (Button)findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);
		btnSettings = (Button)findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);

		// Built before the check below so the first load decision has a detector to use.
		cd = new ConnectionDetector(getApplicationContext());

		/****** iF ELSE CONDITION FOR INTERNET CONNECTION *******/
		Boolean isInternetPresent = cd.isConnectingToInternet(); 
		// Only a true result loads a page; a false one goes to the no-internet screen in the else
		// branch.
		if (isInternetPresent) 
		{	
			// Each key is tested by an exact string match in its own if, so ListNo "12" passes
			// only the "12" test and loads the Throat page. A key such as "45" or "012" passes
			// none and leaves the WebView empty.
			if(getListNo.equals("0"))
				webview.loadUrl("http://content.example/app/getHT_Head.php");
			if(getListNo.equals("1"))
				webview.loadUrl("http://content.example/app/getHT_Hair.php");	
			if(getListNo.equals("2"))
				webview.loadUrl("http://content.example/app/getHT_Ear.php");
			if(getListNo.equals("3"))
				webview.loadUrl("http://content.example/app/getHT_Eyes.php");
			if(getListNo.equals("4"))
				webview.loadUrl("http://content.example/app/getHT_Nose.php");
			if(getListNo.equals("5"))
				webview.loadUrl("http://content.example/app/getHT_Mouth.php");
			if(getListNo.equals("6"))
				webview.loadUrl("http://content.example/app/getHT_Tongue.php");
			if(getListNo.equals("7"))
				webview.loadUrl("http://content.example/app/getHT_Teeth.php");
			if(getListNo.equals("8"))
				webview.loadUrl("http://content.example/app/getHT_Lips.php");
			if(getListNo.equals("9"))
				webview.loadUrl("http://content.example/app/getHT_Cheeks.php");
			if(getListNo.equals("10"))
				webview.loadUrl("http://content.example/app/getHT_Chin.php");
			if(getListNo.equals("11"))
				webview.loadUrl("http://content.example/app/getHT_Neck.php");
			if(getListNo.equals("12"))
				webview.loadUrl("http://content.example/app/getHT_Throat.php");
			if(getListNo.equals("13"))
				webview.loadUrl("http://content.example/app/getHT_Shoulders.php");
			if(getListNo.equals("14"))
				webview.loadUrl("http://content.example/app/getHT_Chest.php");
			if(getListNo.equals("15"))
				webview.loadUrl("http://content.example/app/getHT_Back.php");
			if(getListNo.equals("16"))
				webview.loadUrl("http://content.example/app/getHT_Arms.php");
			if(getListNo.equals("17"))
				webview.loadUrl("http://content.example/app/getHT_Forearms.php");
			if(getListNo.equals("18"))
				webview.loadUrl("http://content.example/app/getHT_Elbows.php");
			if(getListNo.equals("19"))
				webview.loadUrl("http://content.example/app/getHT_Wrists.php");
			if(getListNo.equals("20"))
				webview.loadUrl("http://content.example/app/getHT_Palms.php");
			if(getListNo.equals("21"))
				webview.loadUrl("http://content.example/app/getHT_Fingers.php");
			if(getListNo.equals("22"))
				webview.loadUrl("http://content.example/app/getHT_Nails.php");
			if(getListNo.equals("23"))
				webview.loadUrl("http://content.example/app/getHT_Abdomen.php");
			if(getListNo.equals("24"))
				webview.loadUrl("http://content.example/app/getHT_LowerAbdomen.php");
			if(getListNo.equals("25"))
				webview.loadUrl("http://content.example/app/getHT_FemaleGenitalia.php");
			if(getListNo.equals("26"))
				webview.loadUrl("http://content.example/app/getHT_MaleGenitalia.php");
			if(getListNo.equals("27"))
				webview.loadUrl("http://content.example/app/getHT_Rectum.php");
			if(getListNo.equals("28"))
				webview.loadUrl("http://content.example/app/getHT_Anus.php");
			if(getListNo.equals("29"))
				webview.loadUrl("http://content.example/app/getHT_Stool.php");
			if(getListNo.equals("30"))
				webview.loadUrl("http://content.example/app/getHT_Bladder.php");
			if(getListNo.equals("31"))
				webview.loadUrl("http://content.example/app/getHT_Kidney.php");
			if(getListNo.equals("32"))
				webview.loadUrl("http://content.example/app/getHT_Urine.php");
			if(getListNo.equals("33"))
				webview.loadUrl("http://content.example/app/getHT_Urethra.php");
			if(getListNo.equals("34"))
				webview.loadUrl("http://content.example/app/getHT_Thighs.php");
			if(getListNo.equals("35"))
				webview.loadUrl("http://content.example/app/getHT_Knees.php");
			if(getListNo.equals("36"))
				webview.loadUrl("http://content.example/app/getHT_Calves.php");
			if(getListNo.equals("37"))
				webview.loadUrl("http://content.example/app/getHT_Ankel.php");
			if(getListNo.equals("38"))
				webview.loadUrl("http://content.example/app/getHT_Foot.php");
			if(getListNo.equals("39"))
				webview.loadUrl("http://content.example/app/getHT_ToeNails.php");
			if(getListNo.equals("40"))
				webview.loadUrl("http://content.example/app/getHT_Toes.php");
			// Keys 41 to 44 load the mind, fever, skin and sleep pages. "44" is the highest key,
			// so a new page needs a new test here and a matching ListNo from the screen that
			// launches this one.
			if(getListNo.equals("41"))
				webview.loadUrl("http://content.example/app/getHT_Mind.php");
			if(getListNo.equals("42"))
				webview.loadUrl("http://content.example/app/getHT_Fever.php");
			if(getListNo.equals("43"))
				webview.loadUrl("http://content.example/app/getHT_Skin.php");
			if(getListNo.equals("44"))
				webview.loadUrl("http://content.example/app/getHT_Sleep.php");
		}

		else
		{
			//NETWORK CONNECTION IS NOT AVAILABLE
			Intent intentNoInternet = new Intent(HealthToday.this, NoInternet_Message.class);
			startActivity(intentNoInternet);
			// Closing here keeps the empty WebView screen off the back stack behind the
			// no-internet message.
			finish();
		}
		/***** END OF INTERNET ****/

	}
	
	
	/****** WHEN CLICK ON THE BUTTON *****/
	@Override
	public void onClick(View v) 
	{
		// Each check compares the tapped view by identity with a button stored in onCreate, so at
		// most one block runs for a tap.
		if(v == btnHome)
		{
			// finish only schedules the close, so the HomeScreen start after it still happens.
			finish();
			Intent intent = new Intent(HealthToday.this, HomeScreen.class);
			startActivity(intent);
		}
		
		if(v == btnFeedback)
		{
			/****** CHECKING INTERNET CONNECTION ******/
			cd = new ConnectionDetector(getApplicationContext());
			// The connection is checked again at tap time, not taken from the result in onCreate.
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent)
			{
				//NETWORK CONNECTION IS NOT AVAILABLE
				Intent intentNoInternet = new Intent(HealthToday.this, NoInternet_Message.class);
				startActivity(intentNoInternet);
				// With no connection, this screen closes as the no-internet screen opens.
				finish();
			}
			else
			{
				//NETWORK CONNECTION IS AVAILABLE
				Intent intentFeedback = new Intent(HealthToday.this, Feedback.class);
				// Feedback opens without finishing, so back from it returns to this page screen.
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
				Intent intentNoInternet = new Intent(HealthToday.this, NoInternet_Message.class);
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
			// Settings also leaves this screen in place, so back returns here.
			Intent intentSettings = new Intent(HealthToday.this, Settings.class);
			startActivity(intentSettings);
		}
	}

	/****** SEND EMAIL FUNCTION *****/
	private void sendEmail()
	{
		// Builds a plain-text send intent addressed to one fixed recipient and shows a chooser so
		// the user picks the sending app.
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
		// Only the up arrow is handled here; any other item goes to the default handling.
		switch (item.getItemId()) 
		{
		//in action bar, home button
		case android.R.id.home:
			// Up returns to the list by starting HealthTodayBlock and closing this screen.
			Intent intentBackBlock = new Intent(HealthToday.this, HealthTodayBlock.class);
			startActivity(intentBackBlock);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onBackPressed() 
	{
		// Whatever the WebView's page history, back starts HealthTodayBlock and closes this
		// screen, so earlier pages in the WebView are not stepped back through.
		if(webview.canGoBack())
		{
			Intent intentWebViewBack = new Intent(HealthToday.this, HealthTodayBlock.class);
			startActivity(intentWebViewBack);
			finish();
		}
		else
		{
			Intent intentWebViewBack = new Intent(HealthToday.this, HealthTodayBlock.class);
			startActivity(intentWebViewBack);
			finish();
		}
	}
	/****** END OF BACK BUTTON CLICK *******/


}

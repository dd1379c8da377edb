/*
 * Verifies the user's mobile number with a one-time code generated on the device, and skips ahead
 * when a code was saved earlier. onStart checks the saved code. Otherwise a tap on the verify
 * image validates and confirms the number, then SendOTP posts the number and code and prompts for
 * the code. On a match, SaveOtpMobile posts the number, stores the code and opens the instruction
 * screen. The fields otp2, mobile and nameValuePairs carry state between these steps and the
 * background tasks.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class OTPScreen extends Activity implements View.OnClickListener,View.OnTouchListener
{
	String otp2, mobile;
	/**
	 * Inclusive bounds, so every generated code has exactly four digits.
	 */
	final int min = 1000;
	final int max = 9999;
	Random myRandom;
	/**
	 * Preference file and key holding the verified code. Any non-null value there makes onStart
	 * leave this screen at once.
	 */
	public static String PREFS_NAME_OTP2 = "otpprefs2";
	public static String PREF_OTP2 = "otp2";
	private EditText editOtpMobile;
	private ImageView verifyMobile;
	private TextView upMobile;
	private ConnectionDetector cd;
	SendOTP sendOTP;
	SaveOtpMobile saveOtpMobile;
	/**
	 * Form fields for the next request. Each generate or match step replaces the list before
	 * starting its task, and the task reads it on the background thread.
	 */
	private ArrayList<NameValuePair> nameValuePairs;
	private EditText inputOtp;
	private String getOtp;
	InputStream is = null;
	String result = null;
	String line = null;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_otpscreen);

		upMobile = (TextView) findViewById(R.id.upMobile);
		upMobile.setVisibility(View.INVISIBLE);
		editOtpMobile = (EditText) findViewById(R.id.otpMobile);
		// The field takes no focus until touched; onTouch then makes it focusable.
		editOtpMobile.setFocusable(false);
		editOtpMobile.setOnTouchListener(this);
		verifyMobile = (ImageView) findViewById(R.id.verifyMobile);
		verifyMobile.setOnClickListener(this);
	}
	
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) 
	{
		// Returning false lets the EditText handle this same touch, so it gains focus now that it
		// is focusable.
		editOtpMobile.setFocusableInTouchMode(true);
		upMobile.setVisibility(View.VISIBLE);
		editOtpMobile.setHint("");
		return false;
	}
	
	@Override
	public void onClick(View v) 
	{
		// Checks run in order: connectivity, then empty, then length. Only the character count is
		// tested: a 9-character entry is cleared and flagged, while 10 characters go on to the
		// confirm dialog.
		cd = new ConnectionDetector(getApplicationContext());
		Boolean isInternetPresent = cd.isConnectingToInternet();
		if (!isInternetPresent)
	    {
	    		Toast.makeText(getApplicationContext(),
	    			"No Internet Connection !", Toast.LENGTH_SHORT).show();
		}
		else
		{
			mobile = editOtpMobile.getText().toString();
			 if(mobile.equals(""))
			 {
				 	editOtpMobile.requestFocus();
				 	editOtpMobile.setError("Enter Mobile No.");
			 }
			 else if(mobile.length() != 10)
			 {
				 	editOtpMobile.requestFocus();
				 	editOtpMobile.setText("");
				 	editOtpMobile.setError("Enter Correct Mobile No.");
			 }
			 else
			 {
				  // Ask the user to confirm the number before generating the OTP
				 	confirmNumber();
			 }
		}
	}
	
	private void confirmNumber()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OTPScreen.this);

  		// set dialog message
  		alertDialogBuilder.setMessage("Please confirm your mobile number :\n\n"+mobile).setCancelable(true).setNegativeButton("EDIT",new DialogInterface.OnClickListener()
  		{
  			public void onClick(DialogInterface dialog,int id) 
  			{
  				dialog.cancel();
  				editOtpMobile.requestFocus();
  			}
  		})
  		.setPositiveButton("OK",new DialogInterface.OnClickListener()
  		{
  			public void onClick(DialogInterface dialog,int id) {

  				generateOTP();
  			}
  		});
  		// create alert dialog
  		AlertDialog alertDialog = alertDialogBuilder.create();
  		// show it
  		alertDialog.show();
	}
	
	private void generateOTP()
	{
		// Code to generate OTP on CLIENT
		myRandom = new SecureRandom();
		// nextInt(9000) returns 0 to 8999, and adding 1000 gives 1000 to 9999; a draw of 234 gives
		// 1234. Each call replaces otp2, so after a resend only the newest code matches.
		otp2 = String.valueOf(min + myRandom.nextInt((max - min) + 1));
		
		// Sending the OTP to Server
		nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("Mobile", mobile));
		nameValuePairs.add(new BasicNameValuePair("Otp", otp2));
		// The prompt for the code is shown by SendOTP, and only after the post succeeds.
		sendOTP = new SendOTP();
	    sendOTP.execute();
	}
	
	private void matchOTP()
	{
		// inputOtp is the EditText of the most recently shown prompt, created in SendOTP or in the
		// retry branch below.
		getOtp = inputOtp.getText().toString();
		
		// Plain string comparison, so an empty entry or one with extra characters never matches.
		if(getOtp.equals(otp2))
		{
			// Saving the Mobile No. to Server
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("Mobile", mobile));
			saveOtpMobile = new SaveOtpMobile();
		    saveOtpMobile.execute();
		}
		else
		{
			// On mismatch the prompt is rebuilt with a fresh EditText, the same buttons and no
			// cancel, so the user stays in this loop until a match or a resend.
			Toast.makeText(OTPScreen.this, "OTP doesnot match.", Toast.LENGTH_SHORT).show();
			AlertDialog.Builder alert = new AlertDialog.Builder(OTPScreen.this);

 	    	  alert.setTitle("OTP !");
 	    	  alert.setCancelable(false);

 	    	  // Set an EditText view to get user input 
 	    	  inputOtp = new EditText(OTPScreen.this);
 	    	  alert.setView(inputOtp);

 	    	  inputOtp.setHint("Enter 4 digit OTP code");
			
 	    	  inputOtp.setInputType(InputType.TYPE_CLASS_NUMBER);
 	    	  alert.setPositiveButton("OK", new DialogInterface.OnClickListener()
 	    	  {
 			  public void onClick(DialogInterface dialog, int whichButton) 
 			  {
 			  // Calling the Method to match OTP
				  matchOTP();
 			  }
 	    	  });

 	    	  alert.setNegativeButton("ReSend OTP", new DialogInterface.OnClickListener()
 	    	  {
 	    	  public void onClick(DialogInterface dialog, int whichButton)
 	    	  {
 	    	  resendOTP();
				
 	    	  }
 	    	  });
 	    	 AlertDialog alertDialog = alert.create();
 	    	 alertDialog.show();
		}
	}
	
	private void resendOTP()
	{
		generateOTP();
	}
	
	protected void onStart()
	{
		super.onStart();
		getSavedOTP();
	}
	
	public void getSavedOTP()
	{
		// Restore preferences
		SharedPreferences pref = getSharedPreferences(PREFS_NAME_OTP2, MODE_PRIVATE);
		// Only a null check is applied, so any stored string counts. In this class it is written
		// by rememberMe after a verified match.
		String savedOTP = pref.getString(PREF_OTP2, null);
		
		if(savedOTP != null)
		{
			showHomeScreen(savedOTP);
		}	
	}
	
	public void rememberMe(String otp)
	{
	    // Save preferences
	    SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME_OTP2, MODE_PRIVATE);
	    // commit writes synchronously, so the value is stored before showHomeScreen starts the
	    // next screen.
	    sharedPreferences.edit().putString(PREF_OTP2, otp).commit();
	}
		
	public void showHomeScreen(String otp)
	{
		// The code goes to the next screen as the "OTP" extra. finish removes this screen, so Back
		// from there does not return here.
		Intent intent = new Intent(OTPScreen.this, H2H_Instruction_Activity.class).putExtra("OTP", otp);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onBackPressed() {
	    // Only OK finishes the activity. The dialog is cancelable, so Back again or a tap outside
	    // just dismisses it.
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

  		// set title
  		alertDialogBuilder.setTitle("Alert").setMessage("Do you want to Exit !")
	      .setCancelable(true).setPositiveButton("OK",new DialogInterface.OnClickListener() 
	{
		public void onClick(DialogInterface dialog,int id) 
		{
			 finish();
		}
	});
  		// create alert dialog
  		AlertDialog alertDialog = alertDialogBuilder.create();
  		// show it
  		alertDialog.show();
	}
	
	class SendOTP extends AsyncTask<String, Void, String> 
	{
		public SendOTP() {
		}

		@Override
		protected String doInBackground(String... params) 
		{	       
	        try
	        {
	        HttpClient httpclient = new DefaultHttpClient();
	        HttpPost httppost = new HttpPost("http://portal.example/api/SendOTP.php");

	        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

	        //http post
	        HttpResponse response = httpclient.execute(httppost);
	        // Any status other than 200 becomes an exception and follows the network-error path: a
	        // toast, return null, and no prompt.
	        if(response.getStatusLine().getStatusCode() != 200) throw new IOException(response.getStatusLine().toString());
	        HttpEntity entity = response.getEntity();
            is = entity.getContent();
            Log.e("Pass 1", "Connection Success.");
        } 
        catch(Exception e)
        {
            Log.e("Fail 1", e.toString());
            OTPScreen.this.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    Toast.makeText(getApplicationContext(), "Invalid IP Address", Toast.LENGTH_LONG).show();
                }
            });
            return null;
        }
        
        // If reading the reply throws, only a log follows and the prompt below is still shown.
        try {
				BufferedReader myReader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				while ((line = myReader.readLine()) != null) 
				{
					sb.append(line + "\n");
				}
				is.close();

				result = sb.toString();
				Log.e("Pass 2", "Connection Success.");
        } 
        catch(Exception e)
        {
            Log.e("Fail 2", e.toString());
        }
        
        try
        {
			// Dialogs must be built on the UI thread, so the prompt is posted there. This catch
			// covers only the posting, because the Runnable runs later.
			OTPScreen.this.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					// Ask the user to enter the OTP
					AlertDialog.Builder alert = new AlertDialog.Builder(OTPScreen.this);

	 		  	    	  alert.setTitle("OTP !");
	 		  	    	  // Not cancelable, so the user must press OK to check the code or ReSend
	 		  	    	  // OTP to get a new one.
	 		  	    	  alert.setCancelable(false);
	
	 		  	    	  // Set an EditText view to get user input 
	 		  	    	  inputOtp = new EditText(OTPScreen.this);
	 		  	    	  alert.setView(inputOtp);

	 		  	    	  inputOtp.setHint("Enter 4 digit OTP code");
	 		  	    	  
	 		  	    	  inputOtp.setInputType(InputType.TYPE_CLASS_NUMBER);
	 		  	    	  alert.setPositiveButton("OK", new DialogInterface.OnClickListener()
	 		  	    	  {
	 		  			  public void onClick(DialogInterface dialog, int whichButton) 
	 		  			  {
	 		  			  // Calling the Method to match OTP
	 		  				  matchOTP();
	 		  			  }
	 		  	    	  });

	 		  	    	  alert.setNegativeButton("ReSend OTP", new DialogInterface.OnClickListener()
	 		  	    	  {
	 		  	    	  public void onClick(DialogInterface dialog, int whichButton)
	 		  	    	  {
	 		  	    	  resendOTP();
	 					
	 		  	    	  }
	 		  	    	  });
	 		  	    	 AlertDialog alertDialog = alert.create();
	 		  	    	 alertDialog.show();
				}
			});
        }
	    catch(Exception e)
	    {
	       Log.e("Fail 3", e.toString());	           
	    }
        return null;
      }
     
        @Override
        protected void onPostExecute(String page)
        {
        	
        }
	}
	
	/**
	 * Posts the verified number. On a 200 reply it confirms, saves the code and moves on. Any
	 * request failure leaves the user on this screen with a toast.
	 */
	class SaveOtpMobile extends AsyncTask<String, Void, String> 
	{
		public SaveOtpMobile() {
		}

		@Override
		protected String doInBackground(String... params) 
		{	       
	        try
	        {
	        HttpClient httpclient = new DefaultHttpClient();
	        HttpPost httppost = new HttpPost("http://portal.example/api/SaveOtpMobile.php");

	        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

	        //http post
	        HttpResponse response = httpclient.execute(httppost);
	        // As in SendOTP, a non-200 status takes the error path, so nothing is saved and the
	        // screen does not advance.
	        if(response.getStatusLine().getStatusCode() != 200) throw new IOException(response.getStatusLine().toString());
	        HttpEntity entity = response.getEntity();
            is = entity.getContent();
            Log.e("Pass 1", "Connection Success.");
        } 
        catch(Exception e)
        {
            Log.e("Fail 1", e.toString());
            OTPScreen.this.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    Toast.makeText(getApplicationContext(), "Invalid IP Address", Toast.LENGTH_LONG).show();
                }
            });
            return null;
        }
        
        try {
				BufferedReader myReader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				while ((line = myReader.readLine()) != null) 
				{
					sb.append(line + "\n");
				}
				is.close();

				result = sb.toString();
				Log.e("Pass 2", "Connection Success.");
        } 
        catch(Exception e)
        {
            Log.e("Fail 2", e.toString());
        }
        
        try
        {
			// Reached only after the request succeeded. Saving otp2 here makes later starts skip
			// verification, and showHomeScreen then finishes this screen.
			OTPScreen.this.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					        Toast.makeText(getBaseContext(), "Mobile number is successfully verified..", Toast.LENGTH_SHORT).show();
					        editOtpMobile.setText("");
					        
					        // Registration for a user stored
					        rememberMe(otp2);
					        
					        // Show Home Screen
					        showHomeScreen(otp2);
				}
			});
        }
	    catch(Exception e)
	    {
	       Log.e("Fail 3", e.toString());	           
	    }
        return null;
      }
     
        @Override
        protected void onPostExecute(String page)
        {
        	
        }
	}
}

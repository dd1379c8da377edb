package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

//Generic Class used for display About Us, Privacy Policy and Terms & Conditions
public class Settings_Contents extends Activity implements View.OnClickListener
{
	private TextView settings_title,settings_Content;
	private ImageView imgCancel;
	String title,customColorText;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_settings_contents);
		
		// Needs a "Title" extra. If the screen is launched without extras, getExtras() returns
		// null and this line throws.
		title = getIntent().getExtras().getString("Title");//getting the title 
		
		imgCancel = (ImageView) findViewById(R.id.imgCancel);
		imgCancel.setOnClickListener(this);
		
		settings_title = (TextView) findViewById(R.id.settings_title); //Settings_Contents page Title
		settings_title.setText(title); //Setting the title from the intent
		
		settings_Content = (TextView) findViewById(R.id.settings_Content); //Setting the content
		
		// The title must exactly match one of the three strings Settings sends. Any other value
		// leaves the content view as the layout defines it.
		if(title.equals("About Us")) //If user clicks Aboutus
		{
			customColorText = (getResources().getString(R.string.s_aboutus)); //getting string values from strings.xml
			// fromHtml renders the markup in the string resource instead of showing the tags as
			// raw text.
			settings_Content.setText(Html.fromHtml(customColorText)); //Converting String values as Html and assigning it as text.
		}
		else if(title.equals("Privacy Policy")) //If user clicks Privacy Policy
		{
			customColorText = (getResources().getString(R.string.s_privacy));
			settings_Content.setText(Html.fromHtml(customColorText));
		}
		else if(title.equals("Terms & Conditions")) // If user clicks Terms & Conditions
		{
			customColorText = getResources().getString(R.string.s_terms);
			settings_Content.setText(Html.fromHtml(customColorText));
		}
	}
	
	@Override
	public void onClick(View v) 
	{
		if(v == imgCancel)
		{
			finish();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
		case android.R.id.home:
			// app icon in action bar clicked; close this screen
			finish();
			return true;
	    default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onBackPressed()
	{
		finish();
	}
}

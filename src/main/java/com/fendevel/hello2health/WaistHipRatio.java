/*
 * Reads waist and hip as decimals and divides them when the calculate button is pressed. The
 * ratio, rounded to two decimals, becomes the text of a second button that serves only as the
 * display.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Calculates the waist to hip ratio from both measures in inches.
 */
public class WaistHipRatio extends Activity implements View.OnClickListener
{
	private EditText ratioWaist, ratioHip;
	private Button btnRatioCalculate, btnRatioResult;
	/**
	 * These hold the inputs and result of the last calculation, and each valid tap overwrites
	 * them.
	 */
	double waist,hip,ratio;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_waist_hip_ratio);

		//Changing the Background Color of ActionBar
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));

		//Home Button Clickable Enabled
		actionBar.setDisplayHomeAsUpEnabled(true);

		ratioWaist=(EditText)findViewById(R.id.ratioWaist);
		ratioHip=(EditText)findViewById(R.id.ratioHip);

		btnRatioCalculate=(Button)findViewById(R.id.btnRatioCalculate);
		btnRatioCalculate.setOnClickListener(this);
		// This button gets no click listener, so it only shows the result; onClick ignores every
		// view except the calculate button.
		btnRatioResult=(Button)findViewById(R.id.btnRatioResult);
	}

	@Override
	public void onClick(View v)
	{
		if(v==btnRatioCalculate)
		{
			// Waist is checked before hip, so when both are empty only the waist field gets the
			// error.
			if(ratioWaist.getText().toString().equals(""))
			{
				ratioWaist.requestFocus();
				ratioWaist.setError("Enter Waist.");
			}
			else if(ratioHip.getText().toString().equals(""))
			{
				ratioHip.requestFocus();
				ratioHip.setError("Enter Hip.");
			}
			else
			{
				waist=Double.parseDouble(ratioWaist.getText().toString());
				hip=Double.parseDouble(ratioHip.getText().toString());
				// For waist 30 and hip 40 this gives 0.75, shown as "Waist Hip Ratio : 0.75".
				// String.format uses the default locale, so the decimal mark follows the device.
				ratio=waist/hip;
				btnRatioResult.setText(String.format("Waist Hip Ratio : %.2f", ratio));
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    switch (item.getItemId())
	    {
	        case android.R.id.home:
	          // Up and Back both just finish, returning to whatever screen started this one.
	          finish();
	            return true;

	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

	//Calling Finish Function while Pressed Back Button
	public void onBackPressed()
	{
		finish();
	}
}

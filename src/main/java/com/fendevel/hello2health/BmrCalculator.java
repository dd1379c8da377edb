/*
 * Estimates basal metabolic rate from gender, age, weight and height. The radio group's listener
 * records the gender as a string. The calculate click validates the inputs in order and applies
 * one of two linear formulas that differ only in their constant term. It then rounds the value to
 * a whole number and shows it on a button used as a display.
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
import android.widget.RadioGroup;
import android.widget.Toast;

import java.text.DecimalFormat;

public class BmrCalculator extends Activity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener
{
	private RadioGroup bmr_Gender;
	/**
	 * gender stays empty until a radio button is checked, and the click handler treats empty as no
	 * selection.
	 */
	String gender="", age, weight, height;
	private EditText bmr_Age, bmr_Weight, bmr_Height;
	private Button btnBmrCalculate, btnBmrResult;
	double wt, ht;
	int ag;
	DecimalFormat df;
	double bmr_result;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bmr_calculator);
		
		//Changing the Background Color of ActionBar
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		
		//Home Button Clickable Enabled
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		//Getting ID values from XML Layout File
		bmr_Gender=(RadioGroup)findViewById(R.id.bmr_Gender);
		bmr_Gender.setOnCheckedChangeListener(this);
		bmr_Age=(EditText)findViewById(R.id.bmr_Age);
		bmr_Weight=(EditText)findViewById(R.id.bmr_Weight);
		bmr_Height=(EditText)findViewById(R.id.bmr_Height);
		btnBmrCalculate=(Button)findViewById(R.id.btnBmrCalculate);
		btnBmrCalculate.setOnClickListener(this);
		btnBmrResult=(Button)findViewById(R.id.btnBmrResult);
		
		df = new DecimalFormat("#"); 
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Any checked id other than g_Male counts as Female.
		if (checkedId == R.id.g_Male)
		{
			gender="Male";
		}
		else
		{
			gender="Female";
		}
	}

	@Override
	public void onClick(View v)
	{
		age=bmr_Age.getText().toString();
		weight=bmr_Weight.getText().toString();
		height=bmr_Height.getText().toString();
		
		// Only the first missing input is reported: gender by a toast, then age, weight and height
		// by field errors.
		if(gender.equals(""))
		{
			Toast.makeText(BmrCalculator.this, "Select Gender.", Toast.LENGTH_SHORT).show();
		}
		else if (age.equals(""))
		{
			bmr_Age.requestFocus();
			bmr_Age.setError("Enter Age.");
		}
		else if (weight.equals(""))
		{
			bmr_Weight.requestFocus();
			bmr_Weight.setError("Enter Weight.");
		}
		else if (height.equals(""))
		{
			bmr_Height.requestFocus();
			bmr_Height.setError("Enter Height.");
		}
		else
		{
			// Age goes through Integer.parseInt, so a decimal age throws NumberFormatException;
			// weight and height accept decimals.
			ag=Integer.parseInt(age);
			wt=Double.parseDouble(weight);
			ht=Double.parseDouble(height);
			if(gender.equals("Male"))
			{
				// Example: weight 70, height 175, age 30 gives 700 + 1093.75 - 150 + 5 = 1648.75;
				// the female formula uses -161 instead of +5 and gives 1482.75.
				bmr_result=10*(wt)+6.25*(ht)-5*(ag)+5;
				// The "#" pattern formats to a whole-number string, which is parsed back into a
				// double, so 1648.75 is shown as 1649.0.
				bmr_result = Double.valueOf(df.format(bmr_result));
				btnBmrResult.setText("BMR Result : "+bmr_result+" Calories/day");
			}
			else
			{
				bmr_result=10*(wt)+6.25*(ht)-5*(ag)-161;
				bmr_result = Double.valueOf(df.format(bmr_result));
				btnBmrResult.setText("BMR Result : "+bmr_result+" Calories/day");
			}
			
		}
	}
	
	//Home Button Clickable Enabled
		@Override
		public boolean onOptionsItemSelected(MenuItem item) 
		{
		    switch (item.getItemId()) 
		    {
		        case android.R.id.home:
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

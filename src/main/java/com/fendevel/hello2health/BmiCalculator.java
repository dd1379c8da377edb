/*
 * Computes body mass index from a weight in kilograms or pounds and a height in feet-plus-inches
 * or centimetres. The four unit buttons form two toggle pairs. The chosen unit is recorded only as
 * text colour: onClick makes the picked button white text on style2 and its partner black text on
 * style1. The calculate branch then reads those colours back to choose a formula, and writes the
 * result onto a button used only as a display.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class BmiCalculator extends Activity implements View.OnClickListener
{
	private EditText bmiWeight, bmiHeight1, bmiHeight2;
	private Button wtKg, wtLbs, htFt, htCm;
	private Button btnBmiCalculate, btnBmiResult;
	double wt,ht1,ht2,cm,meter,inch,kg,bmi;
	
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bmi_calculator);
		
		//Changing the Background Color of ActionBar
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		
		//Home Button Clickable Enabled
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		//Getting ID values from XML Layout File
		bmiWeight=(EditText)findViewById(R.id.bmiWeight);
		bmiHeight1=(EditText)findViewById(R.id.bmiHeight1);
		bmiHeight2=(EditText)findViewById(R.id.bmiHeight2);
		
		wtKg=(Button)findViewById(R.id.wtKg);
		wtKg.setOnClickListener(this);
		wtLbs=(Button)findViewById(R.id.wtLbs);
		wtLbs.setOnClickListener(this);
		
		htFt=(Button)findViewById(R.id.htFt);
		htFt.setOnClickListener(this);
		htCm=(Button)findViewById(R.id.htCm);
		htCm.setOnClickListener(this);
		
		btnBmiCalculate=(Button)findViewById(R.id.btnBmiCalculate);
		btnBmiCalculate.setOnClickListener(this);
		// No listener is attached: this button only shows the formatted result.
		btnBmiResult=(Button)findViewById(R.id.btnBmiResult);
				
	}
	
	@Override
	public void onClick(View v)
	{
		// Each unit button clears its own input and moves focus there, so a number typed under the
		// old unit is not read under the new one.
		if(v==wtKg)
		{
			wtKg.setBackgroundDrawable(getResources().getDrawable(R.drawable.togglebutton_style2));
			wtLbs.setBackgroundDrawable(getResources().getDrawable(R.drawable.togglebutton_style1));
			wtKg.setTextColor(Color.parseColor("#ffffff"));
			wtLbs.setTextColor(Color.parseColor("#000000"));
			bmiWeight.setText("");
			bmiWeight.requestFocus();
		}
		if(v==wtLbs)
		{
			wtKg.setBackgroundDrawable(getResources().getDrawable(R.drawable.togglebutton_style1));
			wtLbs.setBackgroundDrawable(getResources().getDrawable(R.drawable.togglebutton_style2));
			wtKg.setTextColor(Color.parseColor("#000000"));
			wtLbs.setTextColor(Color.parseColor("#ffffff"));
			bmiWeight.setText("");
			bmiWeight.requestFocus();
		}
		
		if(v==htFt)
		{
			htFt.setBackgroundDrawable(getResources().getDrawable(R.drawable.togglebutton_style2));
			htCm.setBackgroundDrawable(getResources().getDrawable(R.drawable.togglebutton_style1));
			htFt.setTextColor(Color.parseColor("#ffffff"));
			htCm.setTextColor(Color.parseColor("#000000"));
			bmiHeight1.setHint("ft");
			bmiHeight2.setHint("inch");
			// Centimetre mode turns focus off for the inch field; both flags are restored here so
			// the field can be tapped and typed into again.
			bmiHeight2.setFocusable(true);
			bmiHeight2.setFocusableInTouchMode(true);
			bmiHeight1.setText("");
			bmiHeight2.setText("");
			bmiHeight1.requestFocus();
			bmiHeight1.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		if(v==htCm)
		{
			htFt.setBackgroundDrawable(getResources().getDrawable(R.drawable.togglebutton_style1));
			htCm.setBackgroundDrawable(getResources().getDrawable(R.drawable.togglebutton_style2));
			htFt.setTextColor(Color.parseColor("#000000"));
			htCm.setTextColor(Color.parseColor("#ffffff"));
			// In centimetre mode the whole height goes into the first field, and the inch field is
			// emptied and made unfocusable, so it is read as 0 when calculating.
			bmiHeight1.setHint("");
			bmiHeight2.setHint("");
			bmiHeight2.setFocusable(false);
			bmiHeight1.setText("");
			bmiHeight2.setText("");
			bmiHeight1.requestFocus();
		}
		
		if(v==btnBmiCalculate)
		{
			if(bmiWeight.getText().toString().equals(""))
			{
				bmiWeight.requestFocus();
				bmiWeight.setError("Enter Weight.");
			}
			else if(bmiHeight1.getText().toString().equals(""))
			{
				bmiHeight1.requestFocus();
				bmiHeight1.setError("Enter Height.");
			}
			else
			{
				if(bmiHeight2.getText().toString().equals(""))
				{
					// An empty inch field is filled with 0 so parseDouble gets a number;
					// parseDouble still throws NumberFormatException on other non-numeric text in
					// any of the three fields.
					bmiHeight2.setText("0");
				}
				wt=Double.parseDouble(bmiWeight.getText().toString());
				ht1=Double.parseDouble(bmiHeight1.getText().toString());
				ht2=Double.parseDouble(bmiHeight2.getText().toString());
				// Only the upper bound is checked, and 12 itself passes; on failure the inch field
				// is cleared and flagged, and the previous result stays.
				if(ht2>12)
				{
					bmiHeight2.setText("");
					bmiHeight2.requestFocus();
					bmiHeight2.setError("Inch can only between 0 to 12.");
				}
				else if(wtKg.getCurrentTextColor() == Color.WHITE && htFt.getCurrentTextColor() == Color.WHITE)
				{
					// Example: 5 ft 10 in gives 60 + 10 = 70 inches, and 70 / 39.37 = 1.778 m; at
					// 70 kg, BMI = 70 / 3.161 = 22.14.
					inch=(ht1*12);
					inch=inch+ht2;
					meter=inch/39.37;
					bmi=(wt/(meter*meter));
					btnBmiResult.setText(String.format("BMI Result : %.2f", bmi));
				}
				else if(wtKg.getCurrentTextColor() == Color.WHITE && htCm.getCurrentTextColor() == Color.WHITE)
				{
					// Centimetres become metres: 175 cm is 1.75 m, so 70 kg gives 70 / 3.0625 =
					// 22.86.
					meter=ht1/100;
					bmi=(wt/(meter*meter));
					btnBmiResult.setText(String.format("BMI Result : %.2f", bmi));
				}
				else if(wtLbs.getCurrentTextColor() == Color.WHITE && htFt.getCurrentTextColor() == Color.WHITE)
				{
					// Pounds become kilograms by dividing by 2.2046, so 154 lb is about 69.85 kg;
					// the same feet-and-inches conversion follows.
					kg=(wt/2.2046);
					inch=(ht1*12);
					inch=inch+ht2;
					meter=(inch/39.37);
					bmi=(kg/(meter*meter));
					btnBmiResult.setText(String.format("BMI Result : %.2f", bmi));
				}
				else if(wtLbs.getCurrentTextColor() == Color.WHITE && htCm.getCurrentTextColor() == Color.WHITE)
				{
					kg=(wt/2.2046);
					meter=ht1/100;
					bmi=(kg/(meter*meter));
					btnBmiResult.setText(String.format("BMI Result : %.2f", bmi));
				}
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

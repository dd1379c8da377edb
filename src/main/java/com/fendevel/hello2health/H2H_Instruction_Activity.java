/*
 * Full-screen page with no title bar; its single button opens HomeScreen and closes this screen.
 */
package com.fendevel.hello2health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * Instructions shown once the mobile number is verified. Got it opens the home screen.
 */
public class H2H_Instruction_Activity extends Activity implements View.OnClickListener
{
	private Button btnGotIt;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_h2h_instruction);

		btnGotIt = (Button) findViewById(R.id.btnGotIt);
		btnGotIt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Finishing after the start keeps Back on the home screen from returning here.
		Intent intent = new Intent(H2H_Instruction_Activity.this, HomeScreen.class);
		startActivity(intent);
		finish();
	}
}

/*
 * Checks the three form fields in order and stops at the first empty one. Only when all are filled
 * does it build a plain-text ACTION_SEND intent and show it through a chooser. onCreate must run
 * first, because onClick reads the EditText fields that onCreate binds. Up finishes the screen.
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
import android.widget.Button;
import android.widget.EditText;

/**
 * Feedback form. Name, e-mail and message are all required; they are sent through the e-mail
 * chooser to the support address that Settings uses.
 */
public class Feedback extends Activity implements View.OnClickListener
{
	/**
	 * These are bound once in onCreate and read on every tap, so they are null until onCreate has
	 * run.
	 */
	private EditText feedbackName, feedbackEmail, feedbackMessage;
	private Button btnSendFeedback;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		actionBar.setDisplayHomeAsUpEnabled(true);

		feedbackName = (EditText) findViewById(R.id.feedbackName);
		feedbackEmail = (EditText) findViewById(R.id.feedbackEmail);
		feedbackMessage = (EditText) findViewById(R.id.feedbackMessage);
		btnSendFeedback = (Button) findViewById(R.id.btnSendFeedback);
		btnSendFeedback.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		String name = feedbackName.getText().toString();
		String email = feedbackEmail.getText().toString();
		String message = feedbackMessage.getText().toString();
		// The checks stop at the first empty field, so only that field gets focus and an error.
		// Text made only of spaces is not equal to "" and passes.
		if(name.equals(""))
		{
			feedbackName.requestFocus();
			feedbackName.setError("Enter Name.");
		}
		else if(email.equals(""))
		{
			feedbackEmail.requestFocus();
			feedbackEmail.setError("Enter Email.");
		}
		else if(message.equals(""))
		{
			feedbackMessage.requestFocus();
			feedbackMessage.setError("Enter Message.");
		}
		else
		{
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			// EXTRA_EMAIL takes an array of recipients, not a single string.
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { "info@support-desk.example" });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback from " + name);
			// For name X, e-mail Y and message Z, the subject is "Feedback from X". The body is
			// "Name : X", then "Email : Y", a blank line, and then Z.
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Name : " + name + "\nEmail : " + email + "\n\n" + message);
			// Finishing right after starting the chooser takes the form off the back stack, so the
			// typed text is gone when the user comes back.
			startActivity(Intent.createChooser(emailIntent, ""));
			finish();
		}
	}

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
}

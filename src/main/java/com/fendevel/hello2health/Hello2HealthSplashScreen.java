/*
 * Shows a full-screen splash layout, then after a fixed delay replaces itself with the intro
 * screens.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class Hello2HealthSplashScreen extends Activity {

	/**
	 * Delay in milliseconds before the intro screens open; 1500 means one and a half seconds.
	 */
	private static int SPLASH_TIME_OUT = 1500;

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or the call fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_hello2health_splash_screen);

		// Show the splash briefly, then move on to the intro screens
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent i = new Intent(Hello2HealthSplashScreen.this,
						SwipeScreens.class);
				startActivity(i);
				// Finishing means back from SwipeScreens does not show the splash again.
				finish();
			}
		}, SPLASH_TIME_OUT);

	}

}

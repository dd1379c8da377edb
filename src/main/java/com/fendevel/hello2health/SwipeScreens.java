package com.fendevel.hello2health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * Six intro pages in a ViewFlipper, swiped as in PeriodTracker_Forecast. The pages are declared
 * in the order 1, 6, 5, 4, 3, 2, so a right-to-left swipe (showPrevious) moves forward from page 1
 * to page 6. Skip, or a tap on the last page's dots, opens the mobile check.
 */
public class SwipeScreens extends Activity implements View.OnClickListener
{
	private ViewFlipper viewFlipper;
	private float lastX;
	private TextView textSkip1, textSkip2, textSkip3, textSkip4, textSkip5;
	private ImageView sd6;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_swipe_screens);

		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

		textSkip1 = (TextView) findViewById(R.id.textSkip1);
		textSkip1.setOnClickListener(this);
		textSkip2 = (TextView) findViewById(R.id.textSkip2);
		textSkip2.setOnClickListener(this);
		textSkip3 = (TextView) findViewById(R.id.textSkip3);
		textSkip3.setOnClickListener(this);
		textSkip4 = (TextView) findViewById(R.id.textSkip4);
		textSkip4.setOnClickListener(this);
		textSkip5 = (TextView) findViewById(R.id.textSkip5);
		textSkip5.setOnClickListener(this);
		sd6 = (ImageView) findViewById(R.id.sd6);
		sd6.setOnClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {

		switch (touchevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = touchevent.getX();
			break;
		case MotionEvent.ACTION_UP:
			float currentX = touchevent.getX();

			// Handling left to right screen swipe: back a page, none before page 1 (child 0)
			if (lastX < currentX) {
				if (viewFlipper.getDisplayedChild() == 0)
					break;
				viewFlipper.setInAnimation(this, R.anim.slide_in_from_left);
				viewFlipper.setOutAnimation(this, R.anim.slide_out_to_right);
				viewFlipper.showNext();
			}

			// Handling right to left screen swipe: on a page, none after page 6 (child 1)
			if (lastX > currentX) {
				if (viewFlipper.getDisplayedChild() == 1)
					break;
				viewFlipper.setInAnimation(this, R.anim.slide_in_from_right);
				viewFlipper.setOutAnimation(this, R.anim.slide_out_to_left);
				viewFlipper.showPrevious();
			}
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(SwipeScreens.this, OTPScreen.class);
		startActivity(intent);
		finish();
	}
}

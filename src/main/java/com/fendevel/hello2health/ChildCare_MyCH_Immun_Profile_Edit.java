/*
 * Offers two navigation targets: the edit button opens ChildCare_MyCH_Immun_Profile_EditSave, and
 * the chart layout opens ChildCare_MyCH_Immun_Chart. Neither call finishes this screen, so back
 * returns here.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ChildCare_MyCH_Immun_Profile_Edit extends Activity implements
		View.OnClickListener {
	private Button immun_EditProfile;
	private LinearLayout layoutImmun_Chart;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch__mych_immun_profile_edit);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#1D2951")));
		getActionBar().setDisplayHomeAsUpEnabled(true);
		immun_EditProfile = (Button) findViewById(R.id.immun_EditProfile);
		immun_EditProfile.setOnClickListener(this);
		layoutImmun_Chart = (LinearLayout) findViewById(R.id.layoutImmun_Chart);
		// The whole layout is the tap target for opening the chart.
		layoutImmun_Chart.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Both checks are separate ifs, but a view matches at most one of the two.
		if (v == immun_EditProfile) {
			Intent intent = new Intent(this,
					ChildCare_MyCH_Immun_Profile_EditSave.class);
			startActivity(intent);
		}

		if (v == layoutImmun_Chart) {
			Intent intent = new Intent(this, ChildCare_MyCH_Immun_Chart.class);
			startActivity(intent);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal = true;
		switch (item.getItemId()) {
		// The action bar home arrow behaves exactly like the back button.
		case android.R.id.home:
			super.onBackPressed();
			retVal = true;
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
		}
		return retVal;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}

/*
 * Collects a child's gender, birth date, weight, arm circumference, height and head circumference,
 * then checks the entries against fixed limits for each age and gender and shows either a healthy
 * or an undernourished result in a dialog. Picking the birth date opens a date picker. Its
 * callback fills the birth-date and age labels and, through getAge, stores the age as whole years
 * and months in fields. Pressing Check first makes sure each input is present, then
 * checkChildResult parses the numbers and walks a gender branch and an age band that read those
 * age fields. The age fields are written by getAge, which in this class runs only from the picker
 * callback, so a date must have been picked before the check means anything.
 */
package com.fendevel.hello2health;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Acts as its own listener for the gender group and for clicks on both the birth-date label and
 * the Check button, so onClick tells the two click sources apart by view identity.
 */
public class ChildCare_MyCH_HealthParameter extends Activity implements
		OnCheckedChangeListener, OnClickListener {
	private RadioGroup radio_ch_Gender;
	private TextView ch_Dob, ch_Age;
	private EditText ch_Weight, ch_ArmCircum, ch_Height, ch_HeadCircum;
	private Button btn_Check;
	/**
	 * Request code passed to showDialog and matched in onCreateDialog; any other id yields no
	 * dialog.
	 */
	static final int DATE_DIALOG_ID = 1111;
	/**
	 * Last date shown or chosen in the picker, shared by onCreateDialog and the picker callback;
	 * month is zero-based as in Calendar, so January is 0.
	 */
	private int year, month, day;
	Calendar calendar;
	/**
	 * An empty gender means no radio button has been checked yet, and onClick refuses to go on
	 * while it stays empty.
	 */
	String gender = "", dob, age, weight, arm_cicum, height, head_circum;
	GregorianCalendar cal;
	/**
	 * Age as whole years plus the remaining months, 0 to 11, written by getAge and read by
	 * checkChildResult; both stay 0 until a date is picked.
	 */
	int age_yr = 0, age_mnth = 0;
	/**
	 * Uses the default locale, so the month abbreviation follows the device language.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
	double f_weight;
	DecimalFormat df;
	/**
	 * Arm and head circumference each become two values, the entry plus and minus a fixed margin,
	 * and a range check passes if either value falls inside the band.
	 */
	double f_height, f_armC_1, f_armC_2, f_headC_1, f_headC_2;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ch__mych_healthparameter);
		ActionBar bar = getActionBar();
		// Colours the action bar and shows the up arrow that onOptionsItemSelected handles.
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1D2951")));
		bar.setDisplayHomeAsUpEnabled(true);
		radio_ch_Gender = (RadioGroup) findViewById(R.id.radio_ch_Gender);
		// gender is filled only from this callback, so it changes only when the checked button
		// changes after registration.
		radio_ch_Gender.setOnCheckedChangeListener(this);
		ch_Dob = (TextView) findViewById(R.id.ch_Dob);
		// The birth-date label opens the picker on tap instead of accepting typed text.
		ch_Dob.setOnClickListener(this);
		ch_Age = (TextView) findViewById(R.id.ch_Age);
		ch_Weight = (EditText) findViewById(R.id.ch_Weight);
		ch_ArmCircum = (EditText) findViewById(R.id.ch_ArmCircum);
		ch_Height = (EditText) findViewById(R.id.ch_Height);
		ch_HeadCircum = (EditText) findViewById(R.id.ch_HeadCircum);
		btn_Check = (Button) findViewById(R.id.btn_Check);
		btn_Check.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than g_Boy counts as Girl.
		if (checkedId == R.id.g_Boy) {
			gender = "Boy";
		} else {
			gender = "Girl";
		}
	}

	@Override
	public void onClick(View v) {

		// Two separate tests rather than else-if, but a view can match at most one of them.
		if (v == ch_Dob) {
			showDialog(DATE_DIALOG_ID);
		}
		if (v == btn_Check) {
			// All six texts are copied into fields first because checkChildResult parses these
			// fields, not the views.
			dob = ch_Dob.getText().toString();
			age = ch_Age.getText().toString();
			weight = ch_Weight.getText().toString();
			arm_cicum = ch_ArmCircum.getText().toString();
			height = ch_Height.getText().toString();
			head_circum = ch_HeadCircum.getText().toString();

			// Checking stops at the first empty entry, so only one message shows per press. Age is
			// not checked, so a birth date that getAge rejected still reaches checkChildResult
			// with a negative age_yr and ends in the age-limit toast.
			if (gender.equals("")) {
				Toast.makeText(ChildCare_MyCH_HealthParameter.this,
						"Select Child Gender.", Toast.LENGTH_SHORT).show();
			} else if (dob.equals("")) {
				Toast.makeText(ChildCare_MyCH_HealthParameter.this,
						"Enter Date of Birth.", Toast.LENGTH_SHORT).show();
				ch_Dob.requestFocus();
			} else if (weight.equals("")) {
				// setError marks the field itself instead of showing a toast, and requestFocus
				// moves the cursor there.
				ch_Weight.setError("Enter Weight.");
				ch_Weight.requestFocus();
			} else if (arm_cicum.equals("")) {
				ch_ArmCircum.setError("Enter Arm Circum.");
				ch_ArmCircum.requestFocus();
			} else if (height.equals("")) {
				ch_Height.setError("Enter Height.");
				ch_Height.requestFocus();
			} else if (head_circum.equals("")) {
				ch_HeadCircum.setError("Enter Head Circum.");
				ch_HeadCircum.requestFocus();
			} else {
				checkChildResult();
			}
		}
	}

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {

		// Activity calls this only the first time showDialog runs for an id and reuses the dialog
		// afterwards, so calendar is created once and the picker keeps its last date when opened
		// again.
		switch (id) {
		case DATE_DIALOG_ID:
			// calendar must exist before onDateSet runs, and the picker can only fire after this
			// method has built it.
			calendar = Calendar.getInstance();
			day = calendar.get(Calendar.DAY_OF_MONTH);
			month = calendar.get(Calendar.MONTH);
			year = calendar.get(Calendar.YEAR);
			// set date picker as current date
			return new DatePickerDialog(this, datePickerListener, year, month,
					day);
		}
		return null;
	}

	/**
	 * Runs when the user confirms a date in the picker.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			// Reuses the calendar from onCreateDialog; set keeps its time-of-day fields, which the
			// dd-MMM-yyyy format ignores.
			calendar.set(year, month, day);
			Date date = calendar.getTime();
			String selectedDate = dateFormat.format(date);
			ch_Dob.setText(selectedDate);
			// getAge also stores age_yr and age_mnth as a side effect, which the Check button
			// relies on.
			ch_Age.setText(getAge(year, month, day));
		}
	};

	/**
	 * Computes whole years and months between the given date (month zero-based) and now, leaves
	 * them in age_yr and age_mnth, and returns a label for ch_Age; a future date shows a toast and
	 * returns an empty string.
	 */
	public String getAge(int _year, int _month, int _day) {

		// Starts at the current moment and overwrites only the date fields; the time of day does
		// not matter because only year, month and day are compared.
		cal = new GregorianCalendar();
		cal.set(Calendar.YEAR, _year);
		cal.set(Calendar.MONTH, _month);
		cal.set(Calendar.DAY_OF_MONTH, _day);

		long currentTime = System.currentTimeMillis();
		GregorianCalendar currentDay = (GregorianCalendar) GregorianCalendar
				.getInstance();
		currentDay.setTimeInMillis(currentTime);

		// Raw year difference, corrected below when this year's birthday has not yet come.
		age_yr = currentDay.get(Calendar.YEAR) - cal.get(Calendar.YEAR);

		// Both months are shifted to 1–12; only their difference is used, so the shift cancels
		// out.
		int currMonth = currentDay.get(Calendar.MONTH) + 1;
		int birthMonth = cal.get(Calendar.MONTH) + 1;

		age_mnth = currMonth - birthMonth;

		// Birth month still ahead this year. Example: born in month 10 on day 20, today is month 3
		// day 15, so age_mnth = 3 - 10 = -7, one year is dropped, age_mnth = 12 - 10 + 3 = 5, and
		// because 15 < 20 it becomes 4.
		if (age_mnth < 0) {
			age_yr--;
			age_mnth = 12 - birthMonth + currMonth;

			// A day not yet reached takes away one month; this cannot go below 0 because age_mnth
			// is at least 1 at this point.
			if (currentDay.get(Calendar.DAY_OF_MONTH) < cal
					.get(Calendar.DAY_OF_MONTH)) {
				age_mnth--;
			}

		} else if (age_mnth == 0) {
			// Same month as the birthday: if the day is still ahead, the last year is not
			// complete, giving 11 months of the year before; otherwise the age is whole years with
			// 0 months.
			if (currentDay.get(Calendar.DAY_OF_MONTH) < cal
					.get(Calendar.DAY_OF_MONTH)) {
				age_yr--;
				age_mnth = 11;
			}
		} else if (currentDay.get(Calendar.DAY_OF_MONTH) < cal
				.get(Calendar.DAY_OF_MONTH)) {
			// Birth month passed this year but the birth day is still ahead: one month less.
			age_mnth--;
		}
		String age = "";
		// A birth date after today leaves age_yr below zero; for example, same month and a later
		// day gives 0 - 1 = -1.
		if (age_yr < 0) {
				Toast.makeText(this, "Enter Valid Date of Birth.", Toast.LENGTH_SHORT)
				.show();
		age = "";
		} else if (age_yr == 0 && age_mnth > 1) {
			// The branches only choose singular or plural wording for the year and month counts.
			age = age_mnth + " months";
			} else if (age_yr > 1 && age_mnth == 0) {
				age = age_yr + " years";
			} else if (age_yr == 0 && age_mnth == 1) {
				age = age_mnth + " month";
			} else if (age_yr == 1 && age_mnth == 0) {
				age = age_yr + " year";
			} else if (age_yr > 1 && age_mnth > 1) {
				age = age_yr + " years " + age_mnth + " months";
			} else if (age_yr == 1 && age_mnth == 1) {
				age = age_yr + " year " + age_mnth + " month";
			} else if (age_yr > 1 && age_mnth == 1) {
				age = age_yr + " years " + age_mnth + " month";
			} else if (age_yr == 1 && age_mnth > 1) {
				age = age_yr + " year " + age_mnth + " months";
			} else {
				// Since age_mnth is always 0 to 11 here, this is reached only when both counts are
				// 0, i.e. less than one full month old.
				age = "Newly Born";
				}
		return age;
	}

	/**
	 * Parses the saved entries, then picks a table by gender and a band by age. Within a band,
	 * nested minimum checks on weight, arm circumference, height and head circumference lead to
	 * one result dialog, or to the age-limit toast when no band matches.
	 */
	private void checkChildResult() {
		// A point as the decimal mark in every locale, so the rounded text parses back below.
		df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));

		// Each value is rounded to one decimal through text; for example 3.27 becomes 3.3. A
		// difference such as 5.3 - 1.8, which need not equal 3.5 exactly in binary floating point,
		// then compares as 3.5. Text that is not a number, such as ".", makes parseDouble throw
		// NumberFormatException.
		f_weight = Double.parseDouble(weight);
		f_weight = Double.valueOf(df.format(f_weight));

		f_height = Double.parseDouble(height);
		f_height = Double.valueOf(df.format(f_height));

		// Example: an entry of 5.5 gives 7.3 and 3.7, and 3.7 lies in the infant band 3.5–3.9, so
		// the arm check passes; an entry of 3.7 gives 5.5 and 1.9 and fails that band.
		f_armC_1 = Double.parseDouble(arm_cicum) + 1.8;
		f_armC_1 = Double.valueOf(df.format(f_armC_1));

		f_armC_2 = Double.parseDouble(arm_cicum) - 1.8;
		f_armC_2 = Double.valueOf(df.format(f_armC_2));

		// Head uses the same scheme with a 1.7 margin: 35.5 gives 37.2 and 33.8, and 33.8 is
		// inside the newborn band 33.5–34.0.
		f_headC_1 = Double.parseDouble(head_circum) + 1.7;
		f_headC_1 = Double.valueOf(df.format(f_headC_1));

		f_headC_2 = Double.parseDouble(head_circum) - 1.7;
		f_headC_2 = Double.valueOf(df.format(f_headC_2));

		// gender only ever holds the literals "Boy", "Girl" or "", so this reference comparison
		// matches the same interned literal; anything not identical to "Boy" goes to the girl
		// table.
		if (gender == "Boy") {

			// Under one year, bands are three months wide by age_mnth; from one year on, age_yr
			// alone picks the band and months are ignored. Checks nest weight, arm, height, head,
			// and the first failure shows the abnormal dialog.
			if (age_mnth >= 0 && age_mnth <= 2 && age_yr == 0) {

				if (f_weight >= 3.3) {
					if ((f_armC_1 >= 3.5 && f_armC_1 <= 3.9)
							|| (f_armC_2 >= 3.5 && f_armC_2 <= 3.9)) {
						if (f_height >= 50.5) {
							if ((f_headC_1 >= 33.5 && f_headC_1 <= 34.0)
									|| (f_headC_2 >= 33.5 && f_headC_2 <= 34.0)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_mnth >= 3 && age_mnth <= 5 && age_yr == 0) {

				if (f_weight >= 6.0) {
					if ((f_armC_1 >= 3.5 && f_armC_1 <= 3.9)
							|| (f_armC_2 >= 3.5 && f_armC_2 <= 3.9)) {
						if (f_height >= 61.1) {
							if ((f_headC_1 >= 37.0 && f_headC_1 <= 43.0)
									|| (f_headC_2 >= 37.0 && f_headC_2 <= 43.0)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_mnth >= 6 && age_mnth <= 8 && age_yr == 0) {

				if (f_weight >= 7.8) {
					if ((f_armC_1 >= 3.5 && f_armC_1 <= 3.9)
							|| (f_armC_2 >= 3.5 && f_armC_2 <= 3.9)) {
						if (f_height >= 67.8) {
							if ((f_headC_1 >= 39.5 && f_headC_1 <= 46.0)
									|| (f_headC_2 >= 39.5 && f_headC_2 <= 46.0)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_mnth >= 9 && age_mnth <= 11 && age_yr == 0) {

				if (f_weight >= 9.2) {
					if ((f_armC_1 >= 3.5 && f_armC_1 <= 3.9)
							|| (f_armC_2 >= 3.5 && f_armC_2 <= 3.9)) {
						if (f_height >= 72.3) {
							if ((f_headC_1 >= 41.5 && f_headC_1 <= 47.5)
									|| (f_headC_2 >= 41.5 && f_headC_2 <= 47.5)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 1) {

				if (f_weight >= 10.2) {
					// From one year the arm band becomes 16.0–16.9, still tested with the 1.8
					// margin: an entry of 17.8 or 14.8 passes, while 16.5 gives 18.3 and 14.7 and
					// fails.
					if ((f_armC_1 >= 16.0 && f_armC_1 <= 16.9)
							|| (f_armC_2 >= 16.0 && f_armC_2 <= 16.9)) {
						if (f_height >= 76.1) {
							if ((f_headC_1 >= 43.0 && f_headC_1 <= 49.5)
									|| (f_headC_2 >= 43.0 && f_headC_2 <= 49.5)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 2) {

				if (f_weight >= 12.2) {
					if ((f_armC_1 >= 16.0 && f_armC_1 <= 16.9)
							|| (f_armC_2 >= 16.0 && f_armC_2 <= 16.9)) {
						if (f_height >= 85.6) {
							if ((f_headC_1 >= 43.5 && f_headC_1 <= 51.5)
									|| (f_headC_2 >= 43.5 && f_headC_2 <= 51.5)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 3) {

				if (f_weight >= 14.6) {
					if ((f_armC_1 >= 16.0 && f_armC_1 <= 16.9)
							|| (f_armC_2 >= 16.0 && f_armC_2 <= 16.9)) {
						if (f_height >= 94.9) {
							if ((f_headC_1 >= 47.0 && f_headC_1 <= 52.0)
									|| (f_headC_2 >= 47.0 && f_headC_2 <= 52.0)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 4) {

				if (f_weight >= 16.7) {
					if ((f_armC_1 >= 16.0 && f_armC_1 <= 16.9)
							|| (f_armC_2 >= 16.0 && f_armC_2 <= 16.9)) {
						// From age four the head circumference is no longer checked for boys.
						if (f_height >= 102.9) {
							showPopUp_Normal();
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 5) {

				if (f_weight >= 18.7) {
					if ((f_armC_1 >= 16.0 && f_armC_1 <= 16.9)
							|| (f_armC_2 >= 16.0 && f_armC_2 <= 16.9)) {
						if (f_height >= 109.9) {
							showPopUp_Normal();
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 6) {

				// From age six only the weight and height minimums decide; both limits are
				// inclusive.
				if (f_weight >= 20.7) {
					if (f_height >= 116.1) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 7) {

				if (f_weight >= 22.9) {
					if (f_height >= 121.7) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 8) {

				if (f_weight >= 25.3) {
					if (f_height >= 127.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 9) {

				if (f_weight >= 28.1) {
					if (f_height >= 132.2) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 10) {

				if (f_weight >= 31.4) {
					if (f_height >= 137.5) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 11) {

				if (f_weight >= 32.2) {
					if (f_height >= 140.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 12) {

				if (f_weight >= 37.0) {
					if (f_height >= 147.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 13) {

				if (f_weight >= 40.9) {
					if (f_height >= 153.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 14) {

				if (f_weight >= 47.0) {
					if (f_height >= 160.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 15) {

				if (f_weight >= 52.6) {
					if (f_height >= 166.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 16) {

				if (f_weight >= 58.0) {
					if (f_height >= 171.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 17) {

				if (f_weight >= 62.7) {
					if (f_height >= 175.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 18) {

				if (f_weight >= 65.0) {
					if (f_height >= 177.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else {
				// Reached for age_yr above 18 and also for a negative age_yr from a future birth
				// date; no result dialog is shown.
				Toast.makeText(this,
						"Child should be 18 or below 18 years !",
						Toast.LENGTH_SHORT).show();
			}

		} else {

			// Girl table: the same band layout as the boy table, with its own minimums.
			if (age_mnth >= 0 && age_mnth <= 2 && age_yr == 0) {

				if (f_weight >= 3.2) {
					if ((f_armC_1 >= 3.5 && f_armC_1 <= 3.9)
							|| (f_armC_2 >= 3.5 && f_armC_2 <= 3.9)) {
						if (f_height >= 49.9) {
							if ((f_headC_1 >= 33.5 && f_headC_1 <= 34.0)
									|| (f_headC_2 >= 33.5 && f_headC_2 <= 34.0)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_mnth >= 3 && age_mnth <= 5 && age_yr == 0) {

				if (f_weight >= 5.4) {
					if ((f_armC_1 >= 3.5 && f_armC_1 <= 3.9)
							|| (f_armC_2 >= 3.5 && f_armC_2 <= 3.9)) {
						if (f_height >= 60.2) {
							if ((f_headC_1 >= 37.0 && f_headC_1 <= 43.0)
									|| (f_headC_2 >= 37.0 && f_headC_2 <= 43.0)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_mnth >= 6 && age_mnth <= 8 && age_yr == 0) {

				if (f_weight >= 7.2) {
					if ((f_armC_1 >= 3.5 && f_armC_1 <= 3.9)
							|| (f_armC_2 >= 3.5 && f_armC_2 <= 3.9)) {
						if (f_height >= 66.6) {
							if ((f_headC_1 >= 39.5 && f_headC_1 <= 46.0)
									|| (f_headC_2 >= 39.5 && f_headC_2 <= 46.0)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_mnth >= 9 && age_mnth <= 11 && age_yr == 0) {

				if (f_weight >= 8.6) {
					if ((f_armC_1 >= 3.5 && f_armC_1 <= 3.9)
							|| (f_armC_2 >= 3.5 && f_armC_2 <= 3.9)) {
						if (f_height >= 71.1) {
							if ((f_headC_1 >= 41.5 && f_headC_1 <= 47.5)
									|| (f_headC_2 >= 41.5 && f_headC_2 <= 47.5)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 1) {

				if (f_weight >= 9.5) {
					if ((f_armC_1 >= 16.0 && f_armC_1 <= 16.9)
							|| (f_armC_2 >= 16.0 && f_armC_2 <= 16.9)) {
						if (f_height >= 75.0) {
							if ((f_headC_1 >= 43.0 && f_headC_1 <= 49.5)
									|| (f_headC_2 >= 43.0 && f_headC_2 <= 49.5)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 2) {

				if (f_weight >= 11.8) {
					if ((f_armC_1 >= 16.0 && f_armC_1 <= 16.9)
							|| (f_armC_2 >= 16.0 && f_armC_2 <= 16.9)) {
						if (f_height >= 84.5) {
							if ((f_headC_1 >= 43.5 && f_headC_1 <= 51.5)
									|| (f_headC_2 >= 43.5 && f_headC_2 <= 51.5)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}
			} else if (age_yr == 3) {

				if (f_weight >= 14.1) {
					if ((f_armC_1 >= 16.0 && f_armC_1 <= 16.9)
							|| (f_armC_2 >= 16.0 && f_armC_2 <= 16.9)) {
						if (f_height >= 93.9) {
							if ((f_headC_1 >= 47.0 && f_headC_1 <= 52.0)
									|| (f_headC_2 >= 47.0 && f_headC_2 <= 52.0)) {
								showPopUp_Normal();
							} else {
								showPopUp_AbNormal();
							}
						} else {
							showPopUp_AbNormal();
						}
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 4) {

				// For girls both the arm and head checks end after age three, while boys keep the
				// arm check through age five.
				if (f_weight >= 16.0) {
					if (f_height >= 101.6) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 5) {

				if (f_weight >= 17.7) {
					if (f_height >= 108.4) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 6) {

				if (f_weight >= 19.5) {
					if (f_height >= 114.6) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 7) {

				if (f_weight >= 21.8) {
					if (f_height >= 120.6) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 8) {

				if (f_weight >= 24.8) {
					if (f_height >= 126.4) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 9) {

				if (f_weight >= 28.5) {
					if (f_height >= 132.2) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 10) {

				if (f_weight >= 32.5) {
					if (f_height >= 138.3) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 11) {

				if (f_weight >= 33.7) {
					if (f_height >= 142.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 12) {

				if (f_weight >= 38.7) {
					if (f_height >= 148.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 13) {

				if (f_weight >= 44.0) {
					if (f_height >= 150.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 14) {

				if (f_weight >= 48.0) {
					if (f_height >= 155.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 15) {

				if (f_weight >= 51.5) {
					if (f_height >= 161.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 16) {

				if (f_weight >= 53.0) {
					if (f_height >= 162.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 17) {

				if (f_weight >= 54.0) {
					if (f_height >= 163.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else if (age_yr == 18) {

				if (f_weight >= 54.4) {
					if (f_height >= 164.0) {
						showPopUp_Normal();
					} else {
						showPopUp_AbNormal();
					}
				} else {
					showPopUp_AbNormal();
				}

			} else {
				// Same fallback as in the boy table for ages above 18 or a negative age.
				Toast.makeText(this,
						"Child should be 18 or below 18 years !",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * The dialog cannot be cancelled, so back and outside taps leave it open and only the OK
	 * button dismisses it; each call builds a new Dialog.
	 */
	private void showPopUp_Normal() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.childcare_alertdialog);
		dialog.setCancelable(false);
		TextView text = (TextView) dialog.findViewById(R.id.textResult);
		text.setText("Interpretation : Healthy Child");
		Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
		// if button is clicked, close the custom dialog
		dialogButtonOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Same layout and dismissal as showPopUp_Normal, differing only in the result text.
	 */
	private void showPopUp_AbNormal() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.childcare_alertdialog);
		dialog.setCancelable(false);
		TextView text = (TextView) dialog.findViewById(R.id.textResult);
		text.setText("Interpretation : Undernourished or Malnourished");
		Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
		// if button is clicked, close the custom dialog
		dialogButtonOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action-bar home arrow enabled in onCreate behaves like the back key.
		switch (item.getItemId()) {
		case android.R.id.home:
			super.onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Only passes on to the default behaviour, which finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}

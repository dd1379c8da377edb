package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The health-parameter form: its checks in order, the age from the date of birth, the result. */
@RunWith(RobolectricTestRunner.class)
public class ChildHealthParameterTest {

    private final ChildCare_MyCH_HealthParameter a =
            Robolectric.buildActivity(ChildCare_MyCH_HealthParameter.class).setup().get();

    /** Picks the birth date years, months and days before today in the form's date picker. */
    static void pickDob(android.app.Activity act, int dobId, int years, int months, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.MONTH, -months);
        c.add(Calendar.DAY_OF_MONTH, -days);
        act.findViewById(dobId).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private CharSequence error(int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    private void set(int id, String v) {
        ((EditText) a.findViewById(id)).setText(v);
    }

    private void check() {
        a.findViewById(R.id.btn_Check).performClick();
    }

    @Test
    public void checksComeInOrder() {
        check();
        assertEquals("Select Child Gender.", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.g_Girl).performClick();
        check();
        assertEquals("Enter Date of Birth.", ShadowToast.getTextOfLatestToast());
        pickDob(a, R.id.ch_Dob, 3, 0, 0);
        int[] ids = { R.id.ch_Weight, R.id.ch_ArmCircum, R.id.ch_Height, R.id.ch_HeadCircum };
        String[] errs = { "Enter Weight.", "Enter Arm Circum.", "Enter Height.", "Enter Head Circum." };
        for (int i = 0; i < ids.length; i++) {
            check();
            assertEquals(errs[i], error(ids[i]).toString());
            for (int j = i + 1; j < ids.length; j++) assertNull(error(ids[j]));
            set(ids[i], "10");
        }
        check();
        assertEquals("Interpretation : Undernourished or Malnourished", result());
    }

    @Test
    public void ageComesFromTheDateOfBirth() {
        Object[][] cases = { { 0, 0, "Newly Born" }, { 0, 1, "1 month" }, { 0, 5, "5 months" }, { 1, 0, "1 year" },
            { 1, 1, "1 year 1 month" }, { 2, 0, "2 years" }, { 2, 1, "2 years 1 month" }, { 3, 9, "3 years 9 months" } };
        for (Object[] c : cases) {
            pickDob(a, R.id.ch_Dob, (Integer) c[0], (Integer) c[1], 0);
            assertEquals(c[2], text(R.id.ch_Age));
        }
        Calendar now = Calendar.getInstance();
        pickDob(a, R.id.ch_Dob, -1, 0, 0);
        assertEquals("Enter Valid Date of Birth.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.ch_Age));
        now.add(Calendar.YEAR, 1);
        assertEquals(new java.text.SimpleDateFormat("dd-MMM-yyyy").format(now.getTime()), text(R.id.ch_Dob));
    }

    /** Born nine months ago less a day, so the birth day is still ahead: 8 months, judged on the 6-8 band. */
    @Test
    public void aBirthDayStillAheadCountsOneMonthLess() {
        a.findViewById(R.id.g_Girl).performClick();
        pickDob(a, R.id.ch_Dob, 0, 9, -1);
        assertEquals("8 months", text(R.id.ch_Age));
        set(R.id.ch_Weight, "8.0");
        set(R.id.ch_ArmCircum, "2.0");
        set(R.id.ch_Height, "70");
        set(R.id.ch_HeadCircum, "44");
        check();
        assertEquals("Interpretation : Healthy Child", result());
    }

    /** Fills the form for a child of the given sex and age, then returns the dialog's text and closes it. */
    private static String measure(int sex, int years, int months, String weight, String arm, String height, String head) {
        ChildCare_MyCH_HealthParameter f = Robolectric.buildActivity(ChildCare_MyCH_HealthParameter.class).setup().get();
        f.findViewById(sex).performClick();
        pickDob(f, R.id.ch_Dob, years, months, 0);
        String[] v = { weight, arm, height, head };
        int[] ids = { R.id.ch_Weight, R.id.ch_ArmCircum, R.id.ch_Height, R.id.ch_HeadCircum };
        for (int i = 0; i < 4; i++) ((EditText) f.findViewById(ids[i])).setText(v[i]);
        f.findViewById(R.id.btn_Check).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        if (!d.isShowing()) return ShadowToast.getTextOfLatestToast();
        String r = ((TextView) d.findViewById(R.id.textResult)).getText().toString();
        d.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(d.isShowing());
        return r;
    }

    private String result() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.textResult)).getText().toString();
    }

    @Test
    public void interpretationFollowsSexAndAgeBand() {
        String ok = "Interpretation : Healthy Child", low = "Interpretation : Undernourished or Malnourished";
        int boy = R.id.g_Boy, girl = R.id.g_Girl;
        // Two-year-old boy: weight 12.2 kg is the least that passes, 12.1 kg fails.
        assertEquals(ok, measure(boy, 2, 0, "12.2", "14.5", "86", "47"));
        assertEquals(low, measure(boy, 2, 0, "12.1", "14.5", "86", "47"));
        // A device that writes a comma as its decimal mark judges the same.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(ok, measure(boy, 2, 0, "12.2", "14.5", "86", "47"));
        } finally {
            Locale.setDefault(before);
        }
        // The same girl passes at two (11.8 kg) but not at three (14.1 kg).
        assertEquals(ok, measure(girl, 2, 0, "12.1", "14.5", "86", "47"));
        assertEquals(low, measure(girl, 3, 0, "12.1", "14.5", "86", "47"));
        // Height: a boy of two needs 85.6 cm.
        assertEquals(low, measure(boy, 2, 0, "12.2", "14.5", "85.5", "47"));
        // Head circumference of a boy of two is a band: 43.5-51.5 cm after the 1.7 cm shift.
        assertEquals(low, measure(boy, 2, 0, "12.2", "14.5", "86", "55"));
        // Under a year the band is chosen by months: 3.3 kg passes at 1 month, not at 3 months.
        assertEquals(ok, measure(boy, 0, 1, "3.3", "2.0", "51", "32"));
        assertEquals(low, measure(boy, 0, 3, "3.3", "2.0", "62", "38"));
        // A girl of four is judged on weight and height alone; a boy of four also on the arm.
        assertEquals(ok, measure(girl, 4, 0, "16", "30", "102", "0"));
        assertEquals(low, measure(boy, 4, 0, "17", "30", "103", "0"));
        assertEquals("Child should be 18 or below 18 years !", measure(boy, 19, 0, "70", "20", "180", "55"));
    }
}

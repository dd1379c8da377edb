/*
 * Tests the period tracker screens through their forms and intents. The profile screen validates
 * its fields, keeps a single profile row, and passes Profile, AvgDays and AvgCycle to the entry
 * screen; entry() imitates that hand-off directly. The entry screen validates the date and its two
 * numbers, then computes three cycle starts with their ovulation dates. It stores them as the
 * single PeriodTrack_Details row and passes them as extras to the forecast screen, and Records
 * reopens that stored row. On the forecast screen, buttons switch every page between period and
 * ovulation dates, swipes move between months, and Delete removes the row.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Period tracker: profile, entry and its forecast, Records, the forecast's pages and Delete. */
@RunWith(RobolectricTestRunner.class)
public class PeriodTrackerTest {

    /**
     * Extra names in the same order as the columns after Duration in details(), so KEYS[k] pairs
     * with column k + 1. Only the first and fourth ovulation dates of each month are compared.
     */
    private static final String[] KEYS = {"Month1", "M1Ovu1", "M1Ovu4", "Month2", "M2Ovu1", "M2Ovu4",
            "Month3", "M3Ovu1", "M3Ovu4"};

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    private static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Builds the entry screen with the extras the profile screen passes, skipping the profile
     * form.
     */
    private static Activity entry(String days, String cycle) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PeriodTracker_Entry.class)
                .putExtra("Profile", "profile").putExtra("AvgDays", days).putExtra("AvgCycle", cycle);
        return Robolectric.buildActivity(PeriodTracker_Entry.class, i).setup().get();
    }

    /** Picks the date in the entry's date picker, as a user does. */
    private static void pick(Activity entry, int year, int month, int day) {
        // Clicking the date field opens the picker. updateDate takes a zero-based month, so
        // pick(e, 2024, 1, 10) gives 10-02-2024.
        entry.findViewById(R.id.editPDate).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmed date reach the field before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Cursor details() {
        return new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT Duration, Month1, Month1_Ovu1, Month1_Ovu4, Month2, Month2_Ovu1, Month2_Ovu4,"
                        + " Month3, Month3_Ovu1, Month3_Ovu4 FROM PeriodTrack_Details", null);
    }

    private static int count() {
        try (Cursor c = details()) {
            return c.getCount();
        }
    }

    /**
     * Selects Records without a real menu. Returns null when the screen started nothing, as
     * happens when no record exists.
     */
    private static Intent records(Activity entry) {
        entry.onOptionsItemSelected(new RoboMenuItem(R.id.action_records));
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void profileRefusesMissingOrOutOfRangeValues() {
        Activity p = Robolectric.setupActivity(PeriodTracker_Profile.class);
        p.findViewById(R.id.btnPSubmit).performClick();
        // Each submit reports the first missing or bad field: an empty name, then an age of 347,
        // then an empty weight.
        assertEquals("Enter Name.", error(p, R.id.editPName));
        type(p, R.id.editPName, "Asha");
        type(p, R.id.editPAge, "347");
        p.findViewById(R.id.btnPSubmit).performClick();
        assertEquals("Invalid Age.", error(p, R.id.editPAge));
        type(p, R.id.editPAge, "29");
        p.findViewById(R.id.btnPSubmit).performClick();
        assertEquals("Enter Weight.", error(p, R.id.editPWt));
        type(p, R.id.editPWt, "58");
        type(p, R.id.editPHt, "160");
        type(p, R.id.editPAverage, "5");
        type(p, R.id.editPCycle, "31");
        // A cycle of 31 is outside 1 to 30: nothing starts, the field shows the range error, and
        // its text is cleared.
        assertNull(tap(p, R.id.btnPSubmit));
        assertEquals("Enter in range only (1-30).", error(p, R.id.editPCycle));
        assertEquals("", ((EditText) p.findViewById(R.id.editPCycle)).getText().toString());
    }

    @Test
    public void profileSavesOnceThenUpdatesAndSkipOpensEmptyEntry() {
        Activity p = null;
        // Mira saves again on the same screen, as after Back from the entry screen.
        for (String name : new String[] {"Asha", "Mira", "Nila"}) {
            if (!name.equals("Mira")) p = Robolectric.setupActivity(PeriodTracker_Profile.class);
            type(p, R.id.editPName, name);
            type(p, R.id.editPAge, "29");
            type(p, R.id.editPWt, "58");
            type(p, R.id.editPHt, "160");
            type(p, R.id.editPAverage, "5");
            type(p, R.id.editPCycle, "28");
            Intent next = tap(p, R.id.btnPSubmit);
            assertEquals("Profile Saved Successfully..", ShadowToast.getTextOfLatestToast());
            assertEquals(PeriodTracker_Entry.class.getName(), next.getComponent().getClassName());
            assertEquals("profile", next.getStringExtra("Profile"));
            assertEquals("5", next.getStringExtra("AvgDays"));
            assertEquals("28", next.getStringExtra("AvgCycle"));
        }
        // Three saves leave one profile row holding the last name, so every save after the first
        // updates that row.
        try (Cursor c = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT Name FROM PeriodTrack_Profile", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Nila", c.getString(0));
        }

        // Skip passes skip as Profile and empty averages, and the entry screen then shows an empty
        // cycle field.
        Intent skip = tap(Robolectric.setupActivity(PeriodTracker_Profile.class), R.id.skipPProfile);
        assertEquals("skip", skip.getStringExtra("Profile"));
        assertEquals("", skip.getStringExtra("AvgCycle"));
        assertEquals("", ((EditText) entry("", "").findViewById(R.id.editPCycle)).getText().toString());
    }

    @Test
    public void entryRefusesMissingDateDaysOrCycleOutOfRange() {
        // Entry checks in this order: the date, reported by toast; then average days; then the
        // cycle, where 0 is out of range. Nothing is stored.
        Activity e = entry("", "0");
        assertNull(tap(e, R.id.btnPNext));
        assertEquals("Select Start Date of your Period.", ShadowToast.getTextOfLatestToast());
        pick(e, 2024, 1, 10);
        assertNull(tap(e, R.id.btnPNext));
        assertEquals("Enter Average Period Days.", error(e, R.id.editPAvgDays));
        type(e, R.id.editPAvgDays, "5");
        assertNull(tap(e, R.id.btnPNext));
        assertEquals("Enter in range only.", error(e, R.id.editPCycle));
        assertEquals(0, count());
    }

    /** From 10 Feb 2024 (a leap year) and a 30-day cycle: three starts 30 days apart, ovulation on days 11-14. */
    @Test
    public void entryForecastsThreeStartsAndOvulationDatesAndStoresThem() {
        Activity e = entry("5", "30");
        pick(e, 2024, 1, 10);
        assertEquals("10-02-2024", ((EditText) e.findViewById(R.id.editPDate)).getText().toString());
        Intent f = tap(e, R.id.btnPNext);
        assertEquals(PeriodTracker_Forecast.class.getName(), f.getComponent().getClassName());
        // Month1 is the next start, not the picked one. Feb 2024 has 29 days, so 10 Feb + 30 gives
        // 11 Mar, then 10 Apr and 10 May. Each month's ovulation dates count from the start before
        // it, so 10 Feb + 11 gives 21 Feb.
        String[] want = {"11-03-2024", "21-02-2024", "24-02-2024", "10-04-2024", "22-03-2024", "25-03-2024",
                "10-05-2024", "21-04-2024", "24-04-2024"};
        try (Cursor c = details()) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // Duration carries the cycle length, 30, not the period days, 5, both in the extra and
            // in the stored row.
            assertEquals("30", f.getStringExtra("Duration"));
            assertEquals("30", c.getString(0));
            for (int k = 0; k < KEYS.length; k++) {
                assertEquals(KEYS[k], want[k], f.getStringExtra(KEYS[k]));
                assertEquals(KEYS[k], want[k], c.getString(k + 1));
            }
        }
    }

    @Test
    public void recordsSaysNoneThenReopensTheLatestStoredForecast() {
        Activity first = entry("5", "28");
        // With no stored record, Records starts nothing and shows a toast.
        assertNull(records(first));
        assertEquals("No Record Found !", ShadowToast.getTextOfLatestToast());
        pick(first, 2024, 0, 1);
        tap(first, R.id.btnPNext);

        Activity second = entry("5", "28");
        pick(second, 2024, 2, 1);
        Intent saved = tap(second, R.id.btnPNext);
        // Two saves from two entry screens leave one row, so the second save replaced the first.
        assertEquals(1, count());

        Intent again = records(entry("5", "28"));
        assertEquals(PeriodTracker_Forecast.class.getName(), again.getComponent().getClassName());
        // 1 Mar 2024 + 28 days gives 29-03-2024, so Records shows the latest save.
        assertEquals("29-03-2024", again.getStringExtra("Month1"));
        for (String k : KEYS) {
            assertEquals(k, saved.getStringExtra(k), again.getStringExtra(k));
        }
    }

    /**
     * Builds the forecast screen from synthetic extras: Month m is 0m-0m-2024 and MmOvuo is
     * 1o-0m-2024, so M2Ovu4 is 14-02-2024. Every value differs, so each check can tell which extra
     * a view shows.
     */
    private static Activity forecast() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PeriodTracker_Forecast.class);
        i.putExtra("Duration", "28");
        for (int m = 1; m <= 3; m++) {
            i.putExtra("Month" + m, "0" + m + "-0" + m + "-2024");
            for (int o = 1; o <= 4; o++) {
                i.putExtra("M" + m + "Ovu" + o, "1" + o + "-0" + m + "-2024");
            }
        }
        return Robolectric.buildActivity(PeriodTracker_Forecast.class, i).setup().get();
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void periodAndOvulationButtonsSwitchEveryPage() {
        Activity f = forecast();
        assertEquals("28", text(f, R.id.duration).getText().toString());
        // Period mode shows each page's start date with a label and hides the later lines of that
        // page.
        assertEquals("Start Date : 03-03-2024", text(f, R.id.month3d1).getText().toString());
        assertEquals(View.INVISIBLE, text(f, R.id.month2d4).getVisibility());

        f.findViewById(R.id.BtnOvul1).performClick();
        // The first page's ovulation button switches every page, the third included, to show the
        // four ovulation dates.
        assertEquals("11-03-2024", text(f, R.id.month3d1).getText().toString());
        assertEquals("14-02-2024", text(f, R.id.month2d4).getText().toString());
        assertEquals(View.VISIBLE, text(f, R.id.month2d4).getVisibility());
        assertEquals(View.VISIBLE, text(f, R.id.month3d4).getVisibility());

        // The third page's period button switches all pages back and hides the extra lines again.
        f.findViewById(R.id.btnPeriod3).performClick();
        assertEquals("Start Date : 01-01-2024", text(f, R.id.month1d1).getText().toString());
        assertEquals("Start Date : 02-02-2024", text(f, R.id.month2d1).getText().toString());
        assertEquals(View.INVISIBLE, text(f, R.id.month1d2).getVisibility());
        assertEquals(View.INVISIBLE, text(f, R.id.month3d4).getVisibility());
    }

    /**
     * A press at one x and a release at another, on the same row and 10 ms apart. Moving right to
     * left, from 500 to 100, pages forward.
     */
    private static void swipe(Activity a, float from, float to) {
        a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 300, 0));
        a.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, to, 300, 0));
    }

    /** The page shown, by the start-date line it holds: 1, 2 or 3. */
    private static int month(Activity a) {
        View page = ((ViewFlipper) a.findViewById(R.id.viewflipper)).getCurrentView();
        // Each page holds only its own month's start-date line, so the line found tells which page
        // is shown.
        return page.findViewById(R.id.month1d1) != null ? 1 : page.findViewById(R.id.month2d1) != null ? 2 : 3;
    }

    @Test
    public void swipesMoveMonthOneToTwoToThreeAndBack() {
        Activity f = forecast();
        assertEquals(1, month(f));
        // Paging stops at both ends: a back swipe on page 1 and a forward swipe on page 3 leave
        // the page unchanged.
        swipe(f, 100, 500);
        assertEquals(1, month(f));
        int[] forward = {2, 3, 3};
        for (int m : forward) {
            swipe(f, 500, 100);
            assertEquals(m, month(f));
        }
        int[] back = {2, 1, 1};
        for (int m : back) {
            swipe(f, 100, 500);
            assertEquals(m, month(f));
        }
    }

    private static void delete(Intent shown) {
        // Builds the forecast screen with the intent Records started, as the user reaches it, then
        // selects Delete.
        Activity f = Robolectric.buildActivity(PeriodTracker_Forecast.class, shown).setup().get();
        f.onOptionsItemSelected(new RoboMenuItem(R.id.action_recordsDelete));
        assertEquals("Record Deleted..", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
    }

    /** Save, Back, save again; Delete, save, save from a new entry; Delete: one record, row 1, all along. */
    @Test
    public void savesAfterBackOrDeleteKeepOneRecordThatDeleteRemoves() {
        Activity e = entry("5", "28");
        pick(e, 2024, 0, 1);
        tap(e, R.id.btnPNext);
        // Saving again from the same entry screen, as after Back, replaces the January record with
        // the March one.
        pick(e, 2024, 2, 1);
        tap(e, R.id.btnPNext);
        Intent shown = records(e);
        assertEquals("29-03-2024", shown.getStringExtra("Month1"));
        delete(shown);
        assertEquals(0, count());
        // After a Delete, saving from the same screen and then from a new one leaves only the
        // latest, July, which the final Delete removes.
        pick(e, 2024, 4, 1);
        tap(e, R.id.btnPNext);
        Activity next = entry("5", "28");
        pick(next, 2024, 6, 1);
        tap(next, R.id.btnPNext);
        shown = records(next);
        assertEquals("29-07-2024", shown.getStringExtra("Month1"));
        delete(shown);
        assertNull(records(next));
        assertEquals("No Record Found !", ShadowToast.getTextOfLatestToast());
    }
}

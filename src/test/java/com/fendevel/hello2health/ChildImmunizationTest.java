/*
 * Drives the child immunization screens under Robolectric and checks what they store, show and
 * schedule. The start screen routes by whether Immunization_Profile holds a row: to the form when
 * the table is empty, to the profile page when it has a row. The form and the edit screen each
 * check their fields in turn, then write that table and schedule the daily alarm that
 * assertReminder inspects. The alarm's receiver starts a service, and remind() runs both by hand
 * to collect the notifications posted. Each test expects the table to start empty, since profile()
 * requires exactly one row.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** Immunization: the profile form, the profile page and its edit, the chart and the daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class ChildImmunizationTest {

    /**
     * DBHelper objects built on this context read the same table the screens write, and the checks
     * after each save depend on that.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Pops the next started intent from the activity's shadow, so repeated calls see successive
     * starts; when nothing was started, the chained calls throw a NullPointerException instead of
     * returning null.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void set(Activity a, int id, String v) {
        ((EditText) a.findViewById(id)).setText(v);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the seven leading columns of the single profile row; the count check makes a duplicate
     * insert from a save fail. Callers join the values with | and drop the first two characters.
     * That removes the first column and its separator only when the value is one character long,
     * so 1|x|... becomes x|....
     */
    private String[] profile() {
        Cursor c = new DBHelper(ctx).getReadableDatabase().query("Immunization_Profile", null, null, null, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        String[] row = new String[7];
        for (int i = 0; i < 7; i++) row[i] = c.getString(i);
        c.close();
        return row;
    }

    /** The reminder is a daily alarm at 9 AM, within the next day, that broadcasts to Immunization_Notification. */
    private void assertReminder() {
        ShadowAlarmManager am = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = am.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The trigger must lie after now and within a day, so 9:00 today is accepted only while it
        // is still ahead. At 10:30 the alarm must be tomorrow at 9:00, 22.5 hours away.
        long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's PendingIntent must carry an intent aimed at the receiver class that remind()
        // later drives.
        assertEquals(Immunization_Notification.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void withoutProfileYesOpensTheFormWhichRefusesThenSaves() {
        // With no profile row, the start screen starts nothing on its own and waits for the Yes or
        // No choice.
        Activity start = Robolectric.buildActivity(ChildCare_MyCH_Immunization.class).setup().get();
        assertNull(shadowOf(start).getNextStartedActivity());
        start.findViewById(R.id.immun_Yes).performClick();
        assertEquals(ChildCare_MyCH_Immun_Profile.class.getName(), next(start));
        // No only has to finish the start screen.
        start.findViewById(R.id.immun_No).performClick();
        assertTrue(start.isFinishing());

        Activity f = Robolectric.buildActivity(ChildCare_MyCH_Immun_Profile.class).setup().get();
        // Each step is a field, the error Submit must then show on it, and the value typed
        // afterwards. The order shows that each field's error appears once the earlier fields
        // pass. It also shows that a ten-digit mobile starting with 0, a five-digit one and an
        // address with no dot after @ are refused.
        Object[][] steps = {
            { R.id.chImmunY_Name, "Enter Your Name.", "Asha" },
            { R.id.chImmunY_Mobile, "Enter Mobile No.", "0987654321" },
            { R.id.chImmunY_Mobile, "Enter Valid Mobile No.", "98765" },
            { R.id.chImmunY_Mobile, "Enter Valid Mobile No.", "9876543210" },
            { R.id.chImmunY_Email, "Enter Email.", "asha@mail" },
            { R.id.chImmunY_Email, "Enter Valid Email.", "asha@mail.example" },
            { R.id.chImmunC_Name, "Enter Child Name.", "Ravi" } };
        for (Object[] s : steps) {
            f.findViewById(R.id.btnImmun_Submit).performClick();
            assertEquals(s[1], ((EditText) f.findViewById((Integer) s[0])).getError().toString());
            set(f, (Integer) s[0], (String) s[2]);
        }
        // With every text field valid, the missing birth date is reported by toast rather than as
        // a field error, and nothing is started.
        f.findViewById(R.id.btnImmun_Submit).performClick();
        assertEquals("Enter Child's Date of Birth.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(f).getNextStartedActivity());

        // Picking the date fills the age field at once, before any submit.
        ChildHealthParameterTest.pickDob(f, R.id.chImmunC_Dob, 1, 2, 0);
        assertEquals("1 year 2 months", text(f, R.id.chImmunC_Age));
        f.findViewById(R.id.btnImmun_Submit).performClick();
        // The stored row holds the typed values, the birth date in the text the field shows, and
        // the age text as displayed.
        String[] row = profile();
        assertEquals("Asha|9876543210|asha@mail.example|Ravi|" + text(f, R.id.chImmunC_Dob) + "|1 year 2 months",
                String.join("|", row).substring(2));
        assertEquals("Profile Created Successfully..", ShadowToast.getTextOfLatestToast());
        // A successful create schedules the reminder, then opens the chart and closes the form.
        assertReminder();
        assertEquals(ChildCare_MyCH_Immun_Chart.class.getName(), next(f));
        assertTrue(f.isFinishing());
    }

    /**
     * Inserts a profile row directly, bypassing the form, so a test can begin with a profile. The
     * age text stays 2 years whatever the birth date, and the edit screen shows it unchanged.
     */
    private void storeProfile(String dob) {
        ContentValues v = new ContentValues();
        String[] cols = { "Name", "Mobile", "Email", "Child_Name", "Child_DOB", "Child_Age" };
        String[] vals = { "Asha", "9876543210", "asha@mail.example", "Ravi", dob, "2 years" };
        for (int i = 0; i < cols.length; i++) v.put(cols[i], vals[i]);
        new DBHelper(ctx).getWritableDatabase().insert("Immunization_Profile", null, v);
    }

    @Test
    public void withProfileTheScreenOpensTheProfilePageWhoseEditLoadsAndSaves() {
        storeProfile("05-Mar-2024");
        Activity start = Robolectric.buildActivity(ChildCare_MyCH_Immunization.class).setup().get();
        // A stored row sends the start screen straight to the profile page, and it finishes
        // without asking.
        assertEquals(ChildCare_MyCH_Immun_Profile_Edit.class.getName(), next(start));
        assertTrue(start.isFinishing());

        Activity page = Robolectric.buildActivity(ChildCare_MyCH_Immun_Profile_Edit.class).setup().get();
        // The page's chart area and its edit control each start their own screen; next() pops each
        // intent in turn.
        page.findViewById(R.id.layoutImmun_Chart).performClick();
        assertEquals(ChildCare_MyCH_Immun_Chart.class.getName(), next(page));
        page.findViewById(R.id.immun_EditProfile).performClick();
        assertEquals(ChildCare_MyCH_Immun_Profile_EditSave.class.getName(), next(page));

        Activity e = Robolectric.buildActivity(ChildCare_MyCH_Immun_Profile_EditSave.class).setup().get();
        // Field ids in the column order storeProfile writes, so the joined text lines up with the
        // stored values.
        int[] ids = { R.id.chImmunY_Name, R.id.chImmunY_Mobile, R.id.chImmunY_Email, R.id.chImmunC_Name,
                R.id.chImmunC_Dob, R.id.chImmunC_Age };
        String[] shown = new String[6];
        for (int i = 0; i < 6; i++) shown[i] = text(e, ids[i]);
        assertEquals("Asha|9876543210|asha@mail.example|Ravi|05-Mar-2024|2 years", String.join("|", shown));

        set(e, R.id.chImmunY_Mobile, "012345678");
        // A nine-digit mobile is refused on the edit screen with the same message the form uses.
        e.findViewById(R.id.btnImmun_Submit).performClick();
        assertEquals("Enter Valid Mobile No.", ((EditText) e.findViewById(R.id.chImmunY_Mobile)).getError().toString());
        set(e, R.id.chImmunY_Mobile, "9123456780");
        set(e, R.id.chImmunY_Name, "Asha K");
        e.findViewById(R.id.btnImmun_Submit).performClick();
        assertEquals("Profile Updated Successfully..", ShadowToast.getTextOfLatestToast());
        // Only the changed name and mobile differ. profile()'s single-row check shows the edit
        // updated the row rather than adding a second one.
        assertEquals("Asha K|9123456780|asha@mail.example|Ravi|05-Mar-2024|2 years",
                String.join("|", profile()).substring(2));
        // Updating schedules the same daily reminder as creating.
        assertReminder();
    }

    /**
     * Collects, depth first, the text of every TextView under the view, counting buttons and edit
     * fields as TextView subclasses.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void chartShowsTheScheduleAndUpGoesBack() {
        Activity chart = Robolectric.buildActivity(ChildCare_MyCH_Immun_Chart.class).setup().get();
        List<String> shown = new ArrayList<>();
        // android.R.id.content is the frame holding the activity's layout, so every shown text is
        // gathered.
        texts(chart.findViewById(android.R.id.content), shown);
        int[] rows = { R.string.chart1_age, R.string.chart1_vacc, R.string.chart2_age, R.string.chart2_vacc,
                R.string.chart2_comm66, R.string.chart14_age, R.string.chart14_comm22, R.string.chart_imp };
        // Only presence is checked, not order or position in the chart.
        for (int r : rows) assertTrue(shown.contains(chart.getString(r)));
        // Up arrives through onOptionsItemSelected with the home id and must finish the chart.
        chart.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(chart.isFinishing());
    }

    /** Runs the daily broadcast and the service it starts; returns the notifications posted. */
    private List<Notification> remind(int daysSinceBirth) {
        // The birth date is today minus the given days, written in the dd-MMM-yyyy form of the
        // stored sample 05-Mar-2024; month names follow the default locale.
        Calendar dob = Calendar.getInstance();
        dob.add(Calendar.DAY_OF_YEAR, -daysSinceBirth);
        storeProfile(new SimpleDateFormat("dd-MMM-yyyy").format(dob.getTime()));
        // Calls the receiver directly with an empty intent instead of firing the alarm; the
        // receiver must start the notification service.
        new Immunization_Notification().onReceive(ctx, new Intent());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Immunization_IntentService.class.getName(), started.getComponent().getClassName());
        // onHandleIntent runs synchronously on the test thread, so any notification is posted by
        // the time it returns.
        Robolectric.buildService(Immunization_IntentService.class, started).create().get().onHandleIntent(started);
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void reminderOnADueDateOpensTheChart() {
        // A child 42 days old is on a due date and gets exactly one notification, whose tap opens
        // the chart.
        List<Notification> posted = remind(42);
        assertEquals(1, posted.size());
        assertEquals("Your Child Immunization Reminder", shadowOf(posted.get(0)).getContentText());
        assertEquals(ChildCare_MyCH_Immun_Chart.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderOnAnotherDayPostsNone() {
        // One day later, at 43 days, no notification is posted.
        assertEquals(0, remind(43).size());
    }
}

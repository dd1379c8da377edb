/*
 * Drives the medicine reminder screens. The add screen checks the name and then the repeat, saves,
 * shows a toast and returns to the list. The list shows reminders newest first, with a delete
 * control per row. Each saved reminder gets its own daily alarm, and firing an alarm starts a
 * service that logs once per stored row. add() performs the whole user path and is shared by the
 * tests, while list() builds a fresh list screen so each read reflects the stored rows.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Medicine reminder: add, the list, delete, and the alarm's service. */
@RunWith(RobolectricTestRunner.class)
public class MedicineReminderTest {

    static MedicineReminder_Add add(String name) {
        // A negative daysAhead skips the date and time pickers, leaving those fields as the screen
        // sets them.
        return add(name, -1, 0, 0);
    }

    /**
     * Adds a reminder through the add screen, the repeat set on the number picker's dialog; unless
     * daysAhead is negative, the date that many days from today and the time are picked in their dialogs.
     */
    static MedicineReminder_Add add(String name, int daysAhead, int hour, int minute) {
        MedicineReminder_Add add = Robolectric.buildActivity(MedicineReminder_Add.class).setup().get();
        ((TextView) add.findViewById(R.id.med_Name)).setText(name);
        if (daysAhead >= 0) {
            ChildHealthParameterTest.pickDob(add, R.id.med_Date, 0, 0, -daysAhead);
            add.findViewById(R.id.med_Time).performClick();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // Sets the time on the dialog, then confirms it so the screen's listener receives it.
            time.updateTime(hour, minute);
            time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Opens the repeat dialog and accepts its starting value, which the list later shows as
        // Repeat Every 1 day. Idling runs the posted dialog handling before the save.
        add.findViewById(R.id.med_RepeatDay).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.btnSetReminder).performClick();
        return add;
    }

    static ListView list() {
        MedicineReminder screen = Robolectric.buildActivity(MedicineReminder.class).setup().get();
        return screen.findViewById(R.id.list_MedicineRem);
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.medicine_Name)).getText().toString();
    }

    @Test
    public void addChecksNameAndRepeatThenSavesAndReturnsToTheList() {
        MedicineReminder screen = Robolectric.buildActivity(MedicineReminder.class).setup().get();
        screen.findViewById(R.id.addNew).performClick();
        assertEquals(MedicineReminder_Add.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        MedicineReminder_Add add = Robolectric.buildActivity(MedicineReminder_Add.class).setup().get();
        TextView name = add.findViewById(R.id.med_Name), repeat = add.findViewById(R.id.med_RepeatDay);
        add.findViewById(R.id.btnSetReminder).performClick();
        // String.valueOf turns a missing error into the text null, so the assertion fails with a
        // readable value.
        assertEquals("Enter Medicine Name.", String.valueOf(name.getError()));
        name.setText("Aspirin");
        add.findViewById(R.id.btnSetReminder).performClick();
        assertEquals("Set Reminder Repeation.", String.valueOf(repeat.getError()));

        add = add("Aspirin");
        assertEquals("Medicine Reminder Set Successfully..", ShadowToast.getTextOfLatestToast());
        assertEquals(MedicineReminder.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertTrue(add.isFinishing());
        // getView with no convertView and no parent builds row 0 without laying out the list.
        View row = list().getAdapter().getView(0, null, null);
        assertEquals("Aspirin", name(row));
        assertEquals("Repeat Every 1 day", ((TextView) row.findViewById(R.id.medicine_Repeat)).getText().toString());
    }

    @Test
    public void listShowsNewestFirstAndDeleteRemovesTheRow() {
        add("Aspirin");
        add("Iron");
        ListView list = list();
        // Idling lets the ListView lay out its rows, which getChildAt needs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Iron", name(list.getChildAt(0)));
        assertEquals("Aspirin", name(list.getChildAt(1)));

        list.getChildAt(0).findViewById(R.id.delReminder).performClick();
        assertEquals("Reminder Deleted..", ShadowToast.getTextOfLatestToast());
        // A new list screen reads the stored rows again, which shows the delete reached the
        // database.
        ListAdapter left = list().getAdapter();
        assertEquals(1, left.getCount());
        assertEquals("Aspirin", name(left.getView(0, null, null)));
    }

    @Test
    public void aRecycledRowDeletesTheReminderItNowShows() {
        add("Aspirin");
        add("Iron");
        ListView list = list();
        // Row 0 is Iron, the newest one. Passing that view back as convertView rebinds it to row
        // 1, Aspirin. Its delete control must then remove Aspirin, leaving Iron as the only row.
        View row = list.getAdapter().getView(0, null, list);
        list.getAdapter().getView(1, row, list);
        row.findViewById(R.id.delReminder).performClick();
        assertEquals("Iron", name(list().getAdapter().getView(0, null, null)));
    }

    @Test
    public void eachReminderGetsItsOwnDailyAlarmAtItsDateAndTimeOrTheNextDayWhenPast() {
        // Aspirin is due tomorrow at 8:00. Iron is set for today at 0:00, which has already
        // passed, so its alarm must move to tomorrow at 0:00.
        add("Aspirin", 1, 8, 0);
        add("Iron", 0, 0, 0);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<String> at = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
            assertEquals(AlarmManager.INTERVAL_DAY, a.getIntervalMs());
            at.add(f.format(new Date(a.getTriggerAtMs())));
        }
        // Sorted, because the order in which the alarms were scheduled is not part of the check.
        Collections.sort(at);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        // The first 11 characters keep yyyy-MM-dd and the following space, so tomorrow's date
        // joins each expected time.
        String tomorrow = f.format(next.getTime()).substring(0, 11);
        assertEquals(Arrays.asList(tomorrow + "00:00", tomorrow + "08:00"), at);
    }

    @Test
    public void theAlarmStartsTheServiceWhichReadsEveryRow() throws Exception {
        add("Aspirin");
        add("Iron");
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Sends the alarm's PendingIntent and idles, so the broadcast is delivered and its
        // receiver starts the service.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MedicineReminder_IntentService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        ShadowLog.clear();
        Robolectric.buildIntentService(MedicineReminder_IntentService.class).create().get().onHandleIntent(null);
        // Each log under the tag result, other than the success lines, counts as one row read, so
        // two stored reminders give two.
        long reads = ShadowLog.getLogsForTag("result").stream().filter(l -> !l.msg.equals("success")).count();
        assertEquals(2, reads);
    }
}

/*
 * Drives the mobile-number check and the daily notification through real app screens under
 * Robolectric, while a separate JVM runs stubs/Portal.java as the portal. That process writes its
 * output, including each code it sends by SMS, to target/portal.log, and records verified numbers
 * in target/portal-verified.txt. The tests read the code from that log and check the file
 * afterwards. The process handle and both files are static and shared. StartFlowTest reuses
 * startPortal, stopPortal, askForCode and await, so the portal must be running before any code is
 * requested.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ToggleButton;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The mobile check and the daily notification, through the portal stand-in stubs/Portal.java. */
@RunWith(RobolectricTestRunner.class)
public class PortalTest {
    /**
     * Receives both stdout and stderr of the portal process. startPortal polls it for the startup
     * banner, and the tests search it for the code sent to a number.
     */
    static final File LOG = new File("target/portal.log");
    /**
     * Deleted before every launch, so it only holds numbers verified since the portal last
     * started. The success test expects it to contain exactly the one number it verified.
     */
    static final File VERIFIED = new File("target/portal-verified.txt");
    /**
     * Process shared by every test in this class and in StartFlowTest. Only startPortal assigns
     * it, and stopPortal ends it.
     */
    static Process portal;

    @BeforeClass
    public static void startPortal() throws Exception {
        // Clearing the file before launch keeps numbers recorded by an earlier run out of the
        // assertions.
        VERIFIED.delete();
        // Runs the single-file source with the same JVM that runs the tests, passes the
        // verified-file path as its only argument, and merges stderr into the log.
        portal = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Portal.java", VERIFIED.getPath())
                .redirectErrorStream(true).redirectOutput(LOG).start();
        // Polls at most 300 times, 100 ms apart, which is about 30 seconds. The loop stops early
        // if the process exits before printing its banner.
        for (int i = 0; i < 300 && portal.isAlive(); i++) {
            if (read(LOG).contains("Portal stand-in on")) return;
            Thread.sleep(100);
        }
        // The message carries the whole log, so a portal that failed to start shows its own output
        // in the failure.
        throw new AssertionError("portal stand-in did not start: " + read(LOG));
    }

    @AfterClass
    public static void stopPortal() {
        // Only asks the process to end and does not wait for it. The failing-save test calls
        // waitFor itself.
        portal.destroy();
    }

    static String read(File f) throws Exception {
        // A missing file reads as an empty string, so polling before the first write neither
        // throws nor matches.
        return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
    }

    /** Idles the main looper while the app's background posts run, until the value shows. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // Allows up to 200 rounds with 50 ms of sleep each, about 10 seconds in all. Each round
        // first idles the main looper so results that background work posted there are delivered
        // before the check. Null means "not yet", so a condition is written as true-or-null.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static AlertDialog dialogAfter(AlertDialog previous) throws InterruptedException {
        // Compares by identity: it waits until the latest dialog is a different object from the
        // one passed in, then returns that new dialog.
        return await(() -> ShadowAlertDialog.getLatestAlertDialog() != previous ? ShadowAlertDialog.getLatestAlertDialog() : null);
    }

    /** Enters the mobile number, confirms it and returns the code prompt that follows the send. */
    static AlertDialog askForCode(OTPScreen screen, String mobile) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.otpMobile)).setText(mobile);
        screen.findViewById(R.id.verifyMobile).performClick();
        // The confirm dialog is read without waiting because it appears during the click. The code
        // prompt only follows the send, so dialogAfter waits for it.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialogAfter(confirm);
    }

    @Test
    public void mobileCheckSendsTheOtpAsksAgainWhenWrongAndRecordsTheVerifiedNumber() throws Exception {
        OTPScreen screen = Robolectric.buildActivity(OTPScreen.class).setup().get();
        AlertDialog ask = askForCode(screen, "9876543210");
        // Advancing the main clock by 11 seconds runs any delayed main-thread posts. The field
        // must still be empty afterwards, so nothing fills the code in for the user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("", ((EditText) shadowOf(ask).getView()).getText().toString());
        // Captures the four-digit code from the log line for this number. find scans the whole
        // log, so earlier lines for other numbers do not matter.
        Matcher sms = Pattern.compile("SMS to 9876543210: .* OTP is (\\d{4})").matcher(read(LOG));
        assertTrue(read(LOG), sms.find());

        ((EditText) shadowOf(ask).getView()).setText("0000");
        // A wrong code must bring up a new prompt, show the mismatch toast and leave the verified
        // file unwritten.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog again = dialogAfter(ask);
        assertEquals("OTP doesnot match.", ShadowToast.getTextOfLatestToast());
        assertFalse(VERIFIED.exists());

        ((EditText) shadowOf(again).getView()).setText(sms.group(1));
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The correct code is handled in the background, so the next screen is awaited rather than
        // read straight away.
        Intent next = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(H2H_Instruction_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(sms.group(1), next.getStringExtra("OTP"));
        // The portal writes one line per verified number, hence the trailing newline.
        assertEquals("9876543210\n", read(VERIFIED));
    }

    @Test
    public void aSaveThatFailsIsNotReportedAsVerified() throws Exception {
        OTPScreen screen = Robolectric.buildActivity(OTPScreen.class).setup().get();
        AlertDialog ask = askForCode(screen, "9876543211");
        // The portal is stopped only after the code has been sent, so only the save step meets a
        // portal that is gone. waitFor makes sure the process has exited before the code is
        // submitted.
        stopPortal();
        portal.waitFor();
        try {
            ((EditText) shadowOf(ask).getView()).setText(screen.otp2);
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Waits for the saveOtpMobile task to reach FINISHED, returning true or null in the
            // form await needs.
            await(() -> screen.saveOtpMobile.getStatus() == AsyncTask.Status.FINISHED ? true : null);
            assertEquals("Invalid IP Address", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
            // Nothing is stored under the OTP preference, so a later launch will not treat the
            // number as verified.
            assertNull(screen.getSharedPreferences(OTPScreen.PREFS_NAME_OTP2, 0).getString(OTPScreen.PREF_OTP2, null));
        } finally {
            // Restarting in finally keeps the portal available for later tests even when an
            // assertion here fails. It also clears the verified file again.
            startPortal();
        }
    }

    @Test
    public void dailyNotificationOpensDetailsWhoseBackOpensTheBlockFromThePortal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // The toggle starts on, and building Settings alone must schedule exactly one alarm.
        assertTrue(((ToggleButton) settings.findViewById(R.id.toggleNotification)).isChecked());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The alarm fires at hour 11 local time, at most one day ahead, and repeats once a day.
        assertEquals(11, at.get(Calendar.HOUR_OF_DAY));
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() <= AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // The alarm's PendingIntent is fired by hand, since no real alarm goes off under the test
        // clock.
        alarm.operation.send();
        Intent service = await(() -> shadowOf(app).getNextStartedService());
        assertEquals(NotificationIntentService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records the service start, so the service is built from that intent and
        // handleIntent is called directly to post the notification.
        Robolectric.buildIntentService(NotificationIntentService.class, service).create().handleIntent();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        // The saved intent of the content PendingIntent is what tapping the notification would
        // open.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();

        NotificationDetails details = Robolectric.buildActivity(NotificationDetails.class, open).setup().get();
        // Opening the details screen must clear the posted notification.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertEquals("http://portal.example/api/getNotification.php",
                shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());
        // The block name arrives from the portal in the background. An empty string means it has
        // not arrived yet, so await keeps idling.
        assertEquals("My Food", await(() -> details.block.isEmpty() ? null : details.block));
        details.onBackPressed();
        assertEquals(MyFoodBlock.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());

        // With no network, pressing back on a screen opened from the same intent only closes it.
        StartFlowTest.goOffline();
        NotificationDetails offline = Robolectric.buildActivity(NotificationDetails.class, open).setup().get();
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
    }
}

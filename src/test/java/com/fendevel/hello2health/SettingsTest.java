/*
 * Checks the rows of the Settings screen under Robolectric. These cover the notification toggle
 * and its repeating alarm, and the rate, like, share and email links, which start an outside
 * intent when online and the no-internet screen when offline. They also cover the three text
 * pages, which show HTML string resources rendered as text. Each test builds a fresh Settings
 * activity, and rows are clicked through the click helper, which returns whatever activity that
 * click started.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Settings rows: notification toggle, links that need a connection, and the three text pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Returns the next activity the click started, or null when nothing was started.
     */
    Intent click(Settings settings, int row) {
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * Counts the alarms the shadow AlarmManager holds, so each test can see scheduling and
     * cancelling done by Settings.
     */
    int alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size();
    }

    @Test
    public void toggleOffSaysSoCancelsTheAlarmAndIsKept() {
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        // Building Settings with the toggle on schedules one alarm, as the starting point for the
        // toggle-off check.
        assertEquals(1, alarms());
        controller.get().findViewById(R.id.toggleNotification).performClick();
        assertEquals("You will not get notificaion from Hello2Health", ShadowToast.getTextOfLatestToast());
        assertEquals(0, alarms());
        // The first activity is taken through its whole lifecycle before a second instance is
        // built. The off state must then come back from what the app stored, not from the old
        // view.
        controller.pause().stop().destroy();

        Settings again = Robolectric.buildActivity(Settings.class).setup().get();
        assertFalse(((ToggleButton) again.findViewById(R.id.toggleNotification)).isChecked());
        assertEquals(0, alarms());
    }

    @Test
    public void onlineLinksStartTheirIntents() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // When no activity can handle the view intent, the rate row starts nothing.
        assertNull(click(settings, R.id.textRate));
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.fendevel.hello2health"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "Store";
        // Registering a resolver for that exact intent makes it resolvable, after which the row
        // must start it with the same URI.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        assertEquals(market.getData(), click(settings, R.id.textRate).getData());
        assertEquals("http://facebook.com/example-page/", click(settings, R.id.textLike).getDataString());

        // The share row starts a chooser whose wrapped send intent carries the APK MIME type and a
        // file-scheme stream URI.
        Intent share = click(settings, R.id.textShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/vnd.android.package-archive", share.getType());
        assertEquals("file", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        Intent mail = click(settings, R.id.textEmail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("info@support-desk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Online links leave Settings open, unlike the offline path, which finishes it.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void offlineLinksOpenNoInternetMessage() {
        StartFlowTest.goOffline();
        for (int row : new int[] {R.id.textRate, R.id.textLike, R.id.textShare, R.id.textEmail}) {
            // A fresh Settings is built for each row because every offline click finishes the
            // activity.
            Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
            assertEquals(NoInternet_Message.class.getName(), click(settings, row).getComponent().getClassName());
            assertTrue(settings.isFinishing());
        }
    }

    @Test
    public void textRowsOpenTheirPagesWithHtmlKept() {
        // Each row holds the clicked view id, the expected page title and the string resource
        // whose HTML the page shows.
        Object[][] pages = {{R.id.textAboutUs, "About Us", R.string.s_aboutus},
                {R.id.textPrivacy, "Privacy Policy", R.string.s_privacy},
                {R.id.textTerms, "Terms & Conditions", R.string.s_terms}};
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        for (Object[] page : pages) {
            Intent open = click(settings, (Integer) page[0]);
            assertEquals(Settings_Contents.class.getName(), open.getComponent().getClassName());
            Settings_Contents contents = Robolectric.buildActivity(Settings_Contents.class, open).setup().get();
            assertEquals(page[1], ((TextView) contents.findViewById(R.id.settings_title)).getText().toString());
            String html = app.getString((Integer) page[2]);
            // The resource must contain a line-break tag, so the comparison below actually checks
            // HTML rendering and not plain text.
            assertTrue(html.contains("<br/>"));
            String shown = ((TextView) contents.findViewById(R.id.settings_Content)).getText().toString();
            // The shown text must equal the rendered HTML, with no tags or backslashes left over.
            assertEquals(Html.fromHtml(html).toString(), shown);
            assertFalse(shown.contains("<") || shown.contains("\\"));
            // The cancel image closes the page.
            contents.findViewById(R.id.imgCancel).performClick();
            assertTrue(contents.isFinishing());
        }
    }
}

/*
 * Exercises the home screen: the timed slideshow, the tiles, the rate, like and share buttons, the
 * Back confirmation and the drawer items. Each is checked by the intent it starts. opens() builds
 * a fresh screen per click, because a started intent is popped once read and offline clicks finish
 * the screen. shownRes() tells what a view shows by the drawable resource its background came
 * from.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Home: slideshow, tiles, bottom bar, Back; and the drawer items. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static HomeScreen home() {
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    /** Clicks the view on a fresh home screen and returns the class name of the screen started. */
    static String opens(int id) {
        HomeScreen h = home();
        h.findViewById(id).performClick();
        return shadowOf(h).getNextStartedActivity().getComponent().getClassName();
    }

    static int shownRes(android.view.View v) {
        // Returns the resource id the background drawable was loaded from, so slides and dot
        // images can be compared with R.drawable ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void slideshowChangesImageDotsAndCaptionTogetherAndOpensTheStory() {
        ActivityController<HomeScreen> screen = Robolectric.buildActivity(HomeScreen.class).setup();
        HomeScreen h = screen.get();
        TextView caption = h.findViewById(R.id.btnshowText);
        // One second in, the first slide still shows. Seven seconds later, the image, the dots and
        // the caption have all moved to the second slide, so the first change comes after one
        // second and by eight.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.homescreenimg1, shownRes(h.findViewById(R.id.layoutImage)));
        assertEquals(h.swipeTextArray[0], caption.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(R.drawable.homescreenimg2, shownRes(h.findViewById(R.id.layoutImage)));
        assertEquals(R.drawable.boxdots2, shownRes(h.findViewById(R.id.imgDots)));
        assertEquals(h.swipeTextArray[1], caption.getText().toString());

        // Tapping the slide opens the full story, with the caption currently shown passed as its
        // Header.
        h.findViewById(R.id.layoutImage).performClick();
        Intent story = shadowOf(h).getNextStartedActivity();
        assertEquals(FullDescription.class.getName(), story.getComponent().getClassName());
        assertEquals(h.swipeTextArray[1], story.getStringExtra("Header"));

        // Offline, the same tap goes to the no-internet screen and finishes home.
        StartFlowTest.goOffline();
        h.findViewById(R.id.layoutImage).performClick();
        assertEquals(NoInternet_Message.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        assertTrue(h.isFinishing());
        // After destroy the timer must stop: seven more seconds leave the caption on the second
        // slide.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(h.swipeTextArray[1], caption.getText().toString());
    }

    @Test
    public void eachTileOpensItsBlock() {
        int[] ids = {R.id.boxHealthToday, R.id.boxMyLifeStyle, R.id.boxMyFood, R.id.boxHealthtips,
                R.id.boxHealthStore, R.id.boxDisease, R.id.boxWomensCare, R.id.boxChildCare, R.id.btnSettings};
        Class<?>[] blocks = {HealthTodayBlock.class, MyLifestyleBlock.class, MyFoodBlock.class, HealthTipsBlock.class,
                HealthStoreBlock.class, DiseaseBlock.class, WomensCareBlock.class, ChildCareBlock.class, Settings.class};
        // Ids and screens are parallel arrays paired by index, and each click uses a fresh home
        // screen.
        for (int i = 0; i < ids.length; i++) assertEquals(blocks[i].getName(), opens(ids[i]));
        // Offline, only the store and disease tiles are redirected.
        StartFlowTest.goOffline();
        assertEquals(NoInternet_Message.class.getName(), opens(R.id.boxHealthStore));
        assertEquals(NoInternet_Message.class.getName(), opens(R.id.boxDisease));
    }

    @Test
    public void rateLikeAndShareStartTheirIntents() {
        HomeScreen h = home();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + h.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        // Registers a handler for the store details URI so that intent resolves; the intent the
        // rate button starts must carry that URI.
        shadowOf(h.getPackageManager()).addResolveInfoForIntent(market, store);
        h.findViewById(R.id.btnRate).performClick();
        assertEquals(market.getData(), shadowOf(h).getNextStartedActivity().getData());
        h.findViewById(R.id.btnLike).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(h).getNextStartedActivity().getAction());
        h.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser, which holds the real share intent in EXTRA_INTENT; that intent's
        // type is the APK MIME type.
        Intent share = shadowOf(h).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.android.package-archive", share.getType());
    }

    @Test
    public void backAsksBeforeExiting() {
        HomeScreen h = home();
        // Back only shows a confirmation dialog. The positive button finishes the screen once the
        // main looper idles.
        h.onBackPressed();
        assertFalse(h.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(h.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomeScreen h = home();
        int[] ids = {R.id.l_BMI, R.id.l_BMR, R.id.l_PeriodTrack, R.id.l_Immun, R.id.l_MedicineRem,
                R.id.l_Settings, R.id.l_AboutUs, R.id.l_Feedback, R.id.l_HealthStore};
        Class<?>[] screens = {BmiCalculator.class, BmrCalculator.class, WomensPeriodTrackerBlock.class,
                ChildCare_MyCH_Immunization.class, MedicineReminder.class, Settings.class, Settings_Contents.class,
                Feedback.class, HealthStoreBlock.class};
        // One screen serves every drawer item while online, since those clicks do not finish it.
        // The period tracker and About Us items must also pass their extras.
        for (int i = 0; i < ids.length; i++) {
            h.findViewById(ids[i]).performClick();
            Intent next = shadowOf(h).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (ids[i] == R.id.l_PeriodTrack) assertEquals("slideactivity", next.getStringExtra("block"));
            if (ids[i] == R.id.l_AboutUs) assertEquals("About Us", next.getStringExtra("Title"));
        }
        StartFlowTest.goOffline();
        // Offline, each item gets its own home screen, because the redirect finishes it.
        for (int id : new int[] {R.id.l_Feedback, R.id.l_HealthStore}) {
            Activity a = home();
            a.findViewById(id).performClick();
            assertEquals(NoInternet_Message.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }
}

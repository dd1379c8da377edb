/*
 * Robolectric tests that walk the women's care screens the way a user would. Each test starts a
 * screen, clicks a box or list row, and reads the Intent that click recorded. It then launches
 * that Intent's target with open, so extras and titles carry through, and checks the URL the
 * WebView last loaded. Finally it presses Up or Back and checks which screen is started next.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Women's care: each kind of box or row opens its screen, the page it loads, and Up/Back. */
@RunWith(RobolectricTestRunner.class)
public class WomensCareTest {

    /**
     * Looks up the activity class named in the intent's component and builds it with that same
     * intent, so its extras reach onCreate. setup() drives it to resumed. The intent must be
     * explicit, or getComponent() returns null.
     */
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Clicks the view and returns the screen it starts. */
    private static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue. So each
        // tap or row call consumes exactly one started screen.
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent row(Activity a, int pos) {
        ListView list = a.findViewById(R.id.listview);
        // getView with a null convertView builds a fresh row view. The position and item id are
        // passed so the click listener receives the same values a real tap would give.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getItemIdAtPosition(pos));
        return shadowOf(a).getNextStartedActivity();
    }

    private static String url(Activity a) {
        // Reads the URL recorded by the WebView shadow. Nothing is fetched over the network.
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void up(Activity a) {
        // A menu item with android.R.id.home stands for the action-bar Up arrow.
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    }

    @Test
    public void blockBoxOpensBlockWebviewPageAndUpReturnsToBlock() throws Exception {
        Activity care = Robolectric.setupActivity(WomensCareBlock.class);
        Intent beauty = tap(care, R.id.boxWBeauty);
        assertOpens(WomensBeautyBlock.class, beauty);
        // A box tap is expected to finish the care block as well as start the next screen.
        assertTrue(care.isFinishing());

        Intent page = tap(open(beauty), R.id.WBea_Makeup);
        assertEquals("Womens Beauty3", page.getStringExtra("Title"));
        Activity web = open(page);
        assertEquals("http://content.example/app/getWomen_Beauty3.php", url(web));
        up(web);
        assertOpens(WomensBeautyBlock.class, shadowOf(web).getNextStartedActivity());

        // A new care block is built because the first one has already finished.
        Activity pregnancy = open(tap(Robolectric.setupActivity(WomensCareBlock.class), R.id.boxWPregnancy));
        assertEquals("http://content.example/app/getWomen_Pregnancy.php", url(pregnancy));
        pregnancy.onBackPressed();
        assertOpens(WomensCareBlock.class, shadowOf(pregnancy).getNextStartedActivity());
    }

    @Test
    public void fitnessRowOpensItsPageAndUpReturnsToItsList() throws Exception {
        Intent fitness = tap(Robolectric.setupActivity(WomensCareBlock.class), R.id.boxWFitness);
        Intent list = tap(open(fitness), R.id.WFit_WorkingWomen);
        assertOpens(Wfitness_Workingwomen.class, list);

        // Row 11 is expected to carry ListNo "11" but load page 12, so the page number is the
        // position plus one.
        Intent page = row(open(list), 11);
        assertEquals("Working Women", page.getStringExtra("Activity"));
        assertEquals("11", page.getStringExtra("ListNo"));
        Activity web = open(page);
        assertEquals("Women's Fitness - Working Women", web.getTitle().toString());
        assertEquals("http://fitness.example/site/getWF_WorkingWomen12.php", url(web));
        up(web);
        assertOpens(Wfitness_Workingwomen.class, shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void bmiRowLoadsBmiPageWhoseStripOpensCalculator() throws Exception {
        Activity list = open(tap(Robolectric.setupActivity(WomensFitnessBlock.class), R.id.WFit_HouseWife));
        // Row 0 of the housewife list carries a Title and loads page 1, the BMI page.
        Intent bmi = row(list, 0);
        assertEquals("Women's Fitness - HouseWife", bmi.getStringExtra("Title"));
        Activity web = open(bmi);
        assertEquals("http://wellness.example/portal/getWF_Housewife1.php", url(web));
        assertOpens(BmiCalculator.class, tap(web, R.id.layoutBMI));
        // Unlike a box tap, opening the calculator from the BMI strip leaves the page running.
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertOpens(Wfitness_Housewife.class, shadowOf(web).getNextStartedActivity());

        // Reuses the BMI intent's extras but retargets it at the housewife list, which is built
        // again. Its row 1 is expected to open the waist-hip calculator instead of a web page.
        Activity again = open(new Intent(bmi).setClass(list, Wfitness_Housewife.class));
        assertOpens(WaistHipRatio.class, row(again, 1));
        assertFalse(again.isFinishing());
    }

    @Test
    public void gynocareThirdBoxListsPagesAndBackReturnsToList() throws Exception {
        Intent b3 = tap(Robolectric.setupActivity(WomensGynocareBlock.class), R.id.WGyno_B3);
        assertOpens(WomensGynoCare_B3List.class, b3);
        Activity web = open(tap(open(b3), R.id.l_Gyno_l6));
        assertEquals("http://content.example/app/getWomen_Gynocare3_6.php", url(web));
        web.onBackPressed();
        assertOpens(WomensGynoCare_B3List.class, shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void periodTrackerBoxOpensIntroWhoseNextOpensProfile() throws Exception {
        Intent intro = tap(Robolectric.setupActivity(WomensCareBlock.class), R.id.boxWPeriodTracker);
        // The "block" extra names the screen the intro came from. Back is expected to return
        // there.
        assertEquals("womensactivity", intro.getStringExtra("block"));
        Activity block = open(intro);
        assertOpens(PeriodTracker_Profile.class, tap(block, R.id.next));
        assertFalse(block.isFinishing());
        block.onBackPressed();
        assertOpens(WomensCareBlock.class, shadowOf(block).getNextStartedActivity());
    }
}

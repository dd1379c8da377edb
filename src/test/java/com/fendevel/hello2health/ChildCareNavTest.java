/*
 * Robolectric tests of the child care menus. Each clicks a box, row or list item on a fresh screen
 * and inspects the intent it starts: its target class, its Title extra, and whether the clicked
 * screen finishes. Intents that lead to Block_Webview are passed to page, which builds that screen
 * and checks its title and loaded address. It also checks that both Back and Up start the expected
 * parent menu. Titles, addresses and parents are built from parallel arrays and loop indexes.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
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

/** Child care menus: every box and row opens its screen with its Title, pages load, Up/Back. */
@RunWith(RobolectricTestRunner.class)
public class ChildCareNavTest {

    /**
     * Every web page address is this prefix plus a php name, so page callers pass only the name.
     */
    private static final String PAGE = "http://content.example/app/";

    /** Clicks view id on a fresh screen a, checks the screen started, its Title, and that a closed or not. */
    private static Intent click(Class<? extends Activity> a, int id, Class<?> to, String title, boolean closes) {
        Activity act = Robolectric.buildActivity(a).setup().get();
        act.findViewById(id).performClick();
        // This returns the intent and removes it from the shadow's queue, so a second read would
        // see a later start or null.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        // The title is null for screens started without a Title extra, such as the submenus.
        assertEquals(title, next.getStringExtra("Title"));
        // This is false for screens that stay open under the one they start, such as the
        // health-parameter and immunization forms.
        assertEquals(closes, act.isFinishing());
        return next;
    }

    /** Opens the page for intent in, checks its header and address, then where Back and Up go. */
    private static void page(Intent in, String title, String url, Class<?> back) {
        Block_Webview w = Robolectric.buildActivity(Block_Webview.class, in).setup().get();
        assertEquals(title, w.getTitle().toString());
        assertEquals(PAGE + url, shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        w.onBackPressed();
        assertEquals(back.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertTrue(w.isFinishing());
        // A second instance is needed because the first is already finishing and its started
        // intent has been consumed.
        Block_Webview up = Robolectric.buildActivity(Block_Webview.class, in).setup().get();
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(back.getName(), shadowOf(up).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void childCareBoxesOpenTheirScreensAndPages() {
        click(ChildCareBlock.class, R.id.boxCHealth, ChildCare_MyChildHealth_Block.class, null, true);
        click(ChildCareBlock.class, R.id.boxCCare, ChildCare_Tips_Block.class, null, true);
        // pages and ids are parallel arrays. For Psychology, the box must send Title
        // C_Psychology_Block, and the page must load getChild_Psychology.php under the header
        // Child Care, with Back going to ChildCareBlock.
        String[] pages = { "Psychology", "Nutrition", "Adolescent", "Behaviour" };
        int[] ids = { R.id.boxCPsychology, R.id.boxCNutrition, R.id.boxCAdolescent, R.id.boxCBehaviour };
        for (int i = 0; i < ids.length; i++) {
            String t = pages[i];
            Intent in = click(ChildCareBlock.class, ids[i], Block_Webview.class, "C_" + t + "_Block", true);
            page(in, "Child Care", "getChild_" + t + ".php", ChildCareBlock.class);
        }
    }

    @Test
    public void myChildHealthRowsOpenTheirScreensAndPages() {
        Class<ChildCare_MyChildHealth_Block> m = ChildCare_MyChildHealth_Block.class;
        click(m, R.id.l_ch_HealthParameter, ChildCare_MyCH_HealthParameter.class, null, false);
        click(m, R.id.l_ch_MileStones, ChildCare_MyCH_MileStones.class, null, true);
        click(m, R.id.l_ch_Immunization, ChildCare_MyCH_Immunization.class, null, false);
        // The php names here do not always repeat the Title: SocialBehaviour loads
        // getMyCH_SocialBehave.php.
        page(click(m, R.id.l_ch_Activity, Block_Webview.class, "MyCh_Activity", true),
                "My Child Health", "getMyCH_Activity.php", m);
        page(click(m, R.id.l_ch_SocialBehaviour, Block_Webview.class, "MyCh_SocialBehaviour", true),
                "My Child Health", "getMyCH_SocialBehave.php", m);
    }

    @Test
    public void milestoneRowsOpenTheirPagesInOrder() {
        // Row order fixes the number, so index 2, Teething, must send MyCh_MileStone3 and load
        // getMyCH_MileStone3.php.
        int[] ids = { R.id.l_MS_NeekHolding, R.id.l_MS_Tuning, R.id.l_MS_Teething, R.id.l_MS_Crawling,
                R.id.l_MS_Walking, R.id.l_MS_Talking };
        for (int i = 0; i < ids.length; i++) {
            Intent in = click(ChildCare_MyCH_MileStones.class, ids[i], Block_Webview.class, "MyCh_MileStone" + (i + 1), true);
            page(in, "My Child Health", "getMyCH_MileStone" + (i + 1) + ".php", ChildCare_MyCH_MileStones.class);
        }
    }

    @Test
    public void careTipsRowsOpenTheirAgeBandPages() {
        for (int i = 0; i < 8; i++) {
            // The screen is built anew on each pass because the clicked screen finishes.
            ChildCare_Tips_Block tips = Robolectric.buildActivity(ChildCare_Tips_Block.class).setup().get();
            ListView list = (ListView) tips.findViewById(R.id.listview);
            assertEquals(8, list.getAdapter().getCount());
            // No row view is needed, so null is passed. The id comes from the adapter and equals
            // the position, so row 0 sends Ch_Tips1 and loads getChild_CareTips1.php.
            list.performItemClick(null, i, list.getAdapter().getItemId(i));
            Intent in = shadowOf(tips).getNextStartedActivity();
            assertEquals("Ch_Tips" + (i + 1), in.getStringExtra("Title"));
            assertTrue(tips.isFinishing());
            page(in, "Child Care Tips", "getChild_CareTips" + (i + 1) + ".php", ChildCare_Tips_Block.class);
        }
    }

    /** Up and Back of the menus: the tips and My Child Health go to the child care menu, it goes home. */
    @Test
    public void menusUpAndBackGoWhereTheCodeSays() {
        // Each pair is a menu and the screen that both its Back and its Up must start.
        Object[][] cases = {
            { ChildCareBlock.class, HomeScreen.class },
            { ChildCare_MyChildHealth_Block.class, ChildCareBlock.class },
            { ChildCare_MyCH_MileStones.class, ChildCare_MyChildHealth_Block.class },
            { ChildCare_Tips_Block.class, ChildCareBlock.class } };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> a = (Class<? extends Activity>) c[0];
            // Back and Up use separate instances, since each finishes its screen and consumes the
            // started intent.
            Activity back = Robolectric.buildActivity(a).setup().get();
            back.onBackPressed();
            Activity up = Robolectric.buildActivity(a).setup().get();
            up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            for (Activity x : new Activity[] { back, up }) {
                assertEquals(((Class<?>) c[1]).getName(), shadowOf(x).getNextStartedActivity().getComponent().getClassName());
                assertTrue(x.isFinishing());
            }
        }
    }
}

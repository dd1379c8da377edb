/*
 * Checks the content screens by following the intents they start. tap() clicks a list row, which
 * must finish the block screen and start a page screen. open() then builds that page with the very
 * same intent, so its extras reach onCreate and decide the WebView's URL and title. Also covered
 * are the lifestyle popup, screens that load one page on create, the Up, Back and Home exits, and
 * behaviour after StartFlowTest.goOffline.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The content lists: a row's tap opens the page screen with the row's page, the lifestyle popup,
 * the single-page screens, and what they do offline.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {

	/**
	 * Expected URL prefixes; each check joins one with a page file name, so a page must load
	 * exactly the prefix plus that name.
	 */
	private static final String CONTENT = "http://content.example/app/";
	private static final String INFO = "http://healthinfo.example/app/";

	private static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Taps the row that shows the text and returns the intent the tap started. */
	private static Intent tap(Activity block, int listId, String row) {
		// Clicks the first row whose text contains the string, and idles the main looper so the
		// posted click handling runs before the started intent is read.
		shadowOf((ListView) block.findViewById(listId)).clickFirstItemContainingText(row);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(block.isFinishing());
		return shadowOf(block).getNextStartedActivity();
	}

	/** Builds the screen the intent names, as the system would start it. */
	private static Activity open(Intent intent) throws Exception {
		// Class.forName resolves the started component, and passing the intent keeps its extras
		// for the new screen.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	private static String url(Activity page) {
		// Null when the WebView loaded nothing, which the offline checks rely on.
		return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
	}

	/** The class name of the screen this one started last. */
	private static String started(Activity screen) {
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void healthTodayRowLoadsItsPageAndFeedbackOpensFeedback() throws Exception {
		Intent intent = tap(start(HealthTodayBlock.class), R.id.listview, "Sleep");
		// The row passes its page as the string extra ListNo; the sleep row sends 44.
		assertEquals("44", intent.getStringExtra("ListNo"));
		Activity page = open(intent);
		assertEquals("Health Today - Sleep", page.getTitle().toString());
		assertEquals(CONTENT + "getHT_Sleep.php", url(page));

		page.findViewById(R.id.btnFeedback).performClick();
		assertEquals(Feedback.class.getName(), started(page));
	}

	@Test
	public void myFoodRowsLoadTheirOwnPagesAndUpReturnsToTheList() throws Exception {
		String[] rows = { "Nutritional Requirements", "Food & Disease", "Cooking Method" };
		String[] pages = { "getMyFood_Nutritional.php", "getMyFood_Diseases.php", "getMyFood_Cooking.php" };
		Activity page = null;
		// A new block is built for every row, because each tap finishes the one before.
		for (int i = 0; i < rows.length; i++) {
			page = open(tap(start(MyFoodBlock.class), R.id.listMyFood, rows[i]));
			// The row name is the assertion message, so a failure names the row.
			assertEquals(rows[i], INFO + pages[i], url(page));
		}

		// Up from a page starts the list screen again as well as finishing the page.
		shadowOf(page).clickMenuItem(android.R.id.home);
		assertEquals(MyFoodBlock.class.getName(), started(page));
		assertTrue(page.isFinishing());
	}

	@Test
	public void healthTipsRowsOpenTheirOwnPageAndTitleAndBackReturnsToTheList() throws Exception {
		Activity block = start(HealthTipsBlock.class);
		assertEquals(12, ((ListView) block.findViewById(R.id.listview)).getCount());

		Activity page = open(tap(block, R.id.listview, "Yoga Tips"));
		assertEquals("Health Tips - Yoga Tips", page.getTitle().toString());
		assertEquals(CONTENT + "getHealthTips_Yogatips.php", url(page));
		page = open(tap(start(HealthTipsBlock.class), R.id.listview, "Healthy Exercise"));
		assertEquals(CONTENT + "getHealthTips_Exercise.php", url(page));

		// Back from a tips page likewise starts the list screen again.
		page.onBackPressed();
		assertEquals(HealthTipsBlock.class.getName(), started(page));
	}

	@Test
	public void myLifestyleShowsItsHtmlTextAndRowAndPopupItemOpenTheSamePage() throws Exception {
		Activity block = start(MyLifestyleBlock.class);
		CharSequence def = ((TextView) block.findViewById(R.id.textLifeStyle1)).getText();
		// A StyleSpan in the text shows it was parsed as HTML rather than set as plain text.
		assertTrue(((Spanned) def).getSpans(0, def.length(), StyleSpan.class).length > 0);
		String rowPage = url(open(tap(block, R.id.listMyLifeStyle, "Thyroid")));
		assertEquals(INFO + "getMyLyf_Thyroid.php", rowPage);

		block = start(MyLifestyleBlock.class);
		// Idling lets the options menu be built, so the search action view exists to anchor the
		// popup.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull("search action anchors the popup", block.findViewById(R.id.action_search));
		shadowOf(block).clickMenuItem(R.id.action_search);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		assertEquals(22, popup.getMenu().size());
		assertEquals("Thyroid", popup.getMenu().findItem(R.id.l17).getTitle().toString());
		// performIdentifierAction runs the item's click handling as a tap would. The started
		// intent's title and loaded URL must match those of the list row.
		popup.getMenu().performIdentifierAction(R.id.l17, 0);
		Intent intent = shadowOf(block).getNextStartedActivity();
		assertEquals("MyLifeStyle - Thyroid", intent.getStringExtra("Title"));
		assertEquals(rowPage, url(open(intent)));
	}

	@Test
	public void diseasePositiveLivingAndHealthStoreLoadTheirPagesAndHomeGoesHome() {
		Activity disease = start(DiseaseBlock.class);
		assertEquals("https://health-portal.example/app/getDisease.php", url(disease));
		assertEquals("https://content-site.example/app/getPositiveLiving.php",
				url(start(PositiveLivingBlock.class)));
		assertEquals(CONTENT + "getHealthStore.php", url(start(HealthStoreBlock.class)));

		disease.findViewById(R.id.btnHome).performClick();
		assertEquals(HomeScreen.class.getName(), started(disease));
		assertTrue(disease.isFinishing());
	}

	@Test
	public void offlineHealthStoreToastsAndDiseaseShowsNoInternetMessage() {
		// Offline, Health Store loads nothing and shows a toast, while Disease starts the
		// no-internet screen and finishes.
		StartFlowTest.goOffline();

		assertNull(url(start(HealthStoreBlock.class)));
		assertEquals("No Internet Connection !", ShadowToast.getTextOfLatestToast());

		Activity disease = start(DiseaseBlock.class);
		assertNull(url(disease));
		assertEquals(NoInternet_Message.class.getName(), started(disease));
		assertTrue(disease.isFinishing());
	}
}

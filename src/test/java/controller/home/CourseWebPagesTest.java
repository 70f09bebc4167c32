/*
 * Tests HomeWebViewActivity as the carousel opens it, with pageType 3 and the address passed under
 * pageTitle, and checks how its WebViewClient treats in-page links. setUp keeps the store, so a
 * test can mark the user as already booked before the page opens. A link with action=reserveSchool
 * either starts ReservationExpertActivity and finishes the page, or, for a booked user, only shows
 * a toast. Other links load in place.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;


import backend.Store;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The in-app web page the home carousel opens, and its link to book an expert. */
@RunWith(RobolectricTestRunner.class)
public class CourseWebPagesTest {
    /**
     * This address is handed in as pageTitle, and the web view must load exactly this string.
     */
    private static final String PAGE = "https://service.app.example/activity/1.html";
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = TestApp.prepare().store();
        TestApp.login("13800000001");
    }

    private static HomeWebViewActivity open() {
        return TestApp.start(HomeWebViewActivity.class, new Intent().putExtra("pageType", 3).putExtra("pageTitle", PAGE));
    }

    @Test
    public void carouselPageLoadsAndItsBookingLinkOpensTheBooking() throws Exception {
        HomeWebViewActivity web = open();
        assertEquals(PAGE, shadowOf(web.homeWebview).getLastLoadedUrl());
        assertEquals("LearnHub翻转课堂", web.titleText.getText().toString());
        // Gives the page's background work time to finish before its links are tried.
        TestApp.settle(500);
        WebViewClient client = shadowOf(web.homeWebview).getWebViewClient();
        // false means the WebView loads the link itself rather than the activity handling it.
        assertFalse(client.shouldOverrideUrlLoading(web.homeWebview, PAGE + "#/next"));
        client.shouldOverrideUrlLoading(web.homeWebview, PAGE + "?action=reserveSchool");
        assertEquals(ReservationExpertActivity.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    /** A user who has booked already is told so and stays on the page. */
    @Test
    public void bookedUserIsNotSentToBookAgain() throws Exception {
        // The flag is set before open, so the page's query already sees the booking.
        store.user("13800000001").addProperty("appointment", true);
        HomeWebViewActivity web = open();
        // reserved turns true once the page has learned of the booking; the link is only tried
        // after that.
        assertTrue(TestApp.await(() -> web.reserved));
        shadowOf(web.homeWebview).getWebViewClient().shouldOverrideUrlLoading(web.homeWebview, PAGE + "?action=reserveSchool");
        assertEquals("您已预约公开课，无需重复预约", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(web).getNextStartedActivity());
        assertFalse(web.isFinishing());
    }
}

/*
 * Tests the popup ad shown at the end of the app's startup queue. Each test stores an agreed user,
 * marks one of the stub server's popup_ads online, and launches, then closes the dialog or taps
 * its image. It then checks the destination, the ad's finished count on the server and the API
 * paths recorded. Server latency and settle steps make late responses arrive before the checks
 * that depend on them.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.torberia.ar.modules.base.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.loading.MmkvStore;

/** The popup ad that the startup queue's last step shows, and where a tap on it leads. */
@RunWith(RobolectricTestRunner.class)
public class PopupAdTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
        app.settle(100); // calls the app still had under way land before the next test's reset
    }

    /**
     * Package visible and static, so other tests can store a user the same way. An empty phone is
     * passed as is, to test the case with no popup.
     */
    static void agreedWithUser(String phone, String unionId) {
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone(phone);
        user.setUnionId(unionId);
        MmkvStore.saveUser(user);
    }

    private JsonObject popup(int id) {
        // There is no end condition: an id missing from popup_ads ends in an index error from
        // get(i).
        for (int i = 0; ; i++) {
            JsonObject ad = app.server.data.getAsJsonArray("popup_ads").get(i).getAsJsonObject();
            if (ad.get("id").getAsInt() == id) {
                return ad;
            }
        }
    }

    /** Starts the app with popup ad id online and waits until the dialog shows its image. */
    private void startWithPopup(int id) {
        agreedWithUser("13800000000", "union-1");
        popup(id).addProperty("online", true);
        app.launch();
        assertTrue("ad dialog", app.waitFor(() -> app.destination() == R.id.ad_dialog && app.dialog() != null, 10000));
        // The image loads after the dialog appears, so it has its own wait.
        assertTrue("ad image", app.waitFor(() -> ((ImageView) app.view(R.id.image)).getDrawable() != null, 10000));
    }

    @Test
    public void popupAdShowsAndCloses() {
        startWithPopup(11);
        app.click(R.id.close_button);
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        assertNull(app.dialog());
        // Closing records no click: finished stays 0.
        assertEquals(0, popup(11).get("finished").getAsInt());
    }

    @Test
    public void tappingAWebAdRecordsTheClickAndOpensItsPage() {
        startWithPopup(11);
        // the click's record comes back after the tap's own navigation, as over a real network
        app.server.latencyMillis = 200;
        app.click(R.id.image);
        // The finished count on the server turns 1 once the delayed click record arrives.
        assertTrue(app.waitFor(() -> popup(11).get("finished").getAsInt() == 1, 10000));
        // The extra settle lets anything still under way land, so the check below shows the
        // destination after the late response.
        app.settle(300);
        assertEquals(R.id.webView_fragment, app.destination());
        WebView web = (WebView) ((ViewGroup) app.view(R.id.web_container)).getChildAt(0);
        assertEquals("https://storefront.example/activity/11", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aProductListAdSelectsTheProductTab() {
        startWithPopup(12);
        app.click(R.id.image);
        // A product-list ad stays on the home pager and only changes the selected bottom tab, so
        // both checks run without a wait.
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        BottomNavigationView nav = app.current().findViewById(R.id.bottom_navigation);
        assertEquals(R.id.bottom_nav_product, nav.getSelectedItemId());
        assertTrue(app.waitFor(() -> popup(12).get("finished").getAsInt() == 1, 10000));
    }

    @Test
    public void aSelfTestAdOpensTheTestWithItsIdAndIsNotRecorded() {
        startWithPopup(13);
        app.click(R.id.image);
        assertEquals(R.id.know_test, app.destination());
        // The ad's own id, 13, is passed as ACTIVITY_ID.
        assertEquals(13, app.nav().getCurrentBackStackEntry().getArguments().getInt("ACTIVITY_ID"));
        // Waiting 400 ms gives any click record time to arrive; none is made, and the test page
        // stays open.
        app.settle(400);
        assertEquals(R.id.know_test, app.destination());
        assertFalse(app.server.calls.contains("/api/app/addActivityFinish"));
    }

    @Test
    public void noPopupWithoutAPhoneOrForAnAdWithoutId() {
        // With an empty phone the popup request is never made. The version-check request shows
        // that startup ran, and the settle gives a popup request time to appear.
        agreedWithUser("", "union-1");
        popup(11).addProperty("online", true);
        app.launch();
        app.waitFor(() -> app.server.calls.contains("/api/app/checkAppVersion"), 10000);
        app.settle(300);
        assertFalse(app.server.calls.contains("/api/app/getPopupActivity"));
        // Closed within the test so that the second launch starts fresh.
        app.close();

        agreedWithUser("13800000000", "union-1");
        // With the ad's id set to 0 the request is still made, but no dialog follows and the home
        // pager stays current.
        popup(11).addProperty("id", 0);
        app.launch();
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        app.settle(300);
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        assertNull(app.dialog());
    }
}

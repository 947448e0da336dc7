/*
 * Drives the app under Robolectric from launch to the home pager, through an AppDriver that holds
 * the running activity and a stub server whose JSON data and request log the tests edit and read.
 * Most tests first store a privacy agreement and a user so that launch lands on the home tab. They
 * then find views inside the HomeFragment page, tap or drag them, and check the navigation
 * destination, the selected bottom tab, the shown text or the number of getHomeInfo calls.
 * app.idle, settle and waitFor let the looper and the server replies finish before each assertion.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.home.HomeFragment;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.compose.SplashViewModel;
import app.loading.MmkvStore;

/** The home pager and its home tab, from the app's start against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit builds a new HomeTest for each test method, so each test gets its own driver and
     * server data.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        app.close();
    }

    /** Starts past the privacy and login steps and waits for the home tab's list. */
    private void startOnHomeTab() {
        // These values must be stored before launch so the start reads them; startFailing repeats
        // the same steps.
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000000");
        user.setUnionId("union-1");
        MmkvStore.saveUser(user);
        app.launch();
        // Polls for up to 10 seconds until a news title from the stub's home data is visible on
        // screen.
        assertTrue("home list", app.waitFor(() -> shows("春季养生：从舌象看体质"), 10000));
    }

    /** A view of the home tab's page (other tab pages of the pager may use the same ids). */
    private <T extends View> T home(int id) {
        // Walks from the nav host to the pager fragment and then to its page fragments. The first
        // HomeFragment whose view exists answers, and the unchecked cast to T falls on the caller.
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        for (Fragment pager : host.getChildFragmentManager().getFragments()) {
            for (Fragment page : pager.getChildFragmentManager().getFragments()) {
                if (page instanceof HomeFragment && page.getView() != null) {
                    return page.getView().findViewById(id);
                }
            }
        }
        // Null while no home page has a view yet, which is why waitFor conditions check home(...)
        // against null.
        return null;
    }

    private void tap(View v) {
        // Idling afterwards lets click handlers and any navigation finish before the caller
        // asserts.
        v.performClick();
        app.idle();
    }

    private boolean shows(String text) {
        // Searches the current activity's whole window, so text on any tab page that is shown
        // counts.
        return find(app.current().getWindow().getDecorView(), text) != null;
    }

    /**
     * Depth-first, parent before children, and returns the first match. isShown needs the view and
     * every ancestor to be visible, and contentEquals compares a CharSequence with spans by its
     * characters.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int homeInfoCalls() {
        // Counts every logged request to getHomeInfo; tests compare a count taken before an action
        // with the count after it.
        return (int) app.server.calls.stream().filter("/api/app/getHomeInfo"::equals).count();
    }

    private int selectedTab() {
        return ((BottomNavigationView) app.view(R.id.bottom_navigation)).getSelectedItemId();
    }

    /** A finger pulling the view's content down by dy pixels. */
    private void pullDown(View v, float dy) {
        // Builds one synthetic gesture: DOWN at y=10 in the horizontal centre, ten MOVEs 10 ms
        // apart, then UP at 120 ms. For dy=400 the MOVEs reach y=50, 90 and so on up to 410.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 10 + dy, 0));
        app.idle();
    }

    @Test
    public void homeTabShowsTheServersBannersAndNews() {
        startOnHomeTab();
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        assertEquals(R.id.bottom_nav_home, selectedTab());
        BannerViewPager<?, ?> banner = home(R.id.banner);
        // The stub's home data supplies two banners.
        assertEquals(2, banner.getData().size());
        assertTrue(shows("门店服务升级，预约更便捷"));
        assertTrue(shows("2026-03-02"));
        assertTrue(shows(app.current().getString(R.string.home_self_test_title)));
    }

    @Test
    public void pullingTheListDownReloadsIt() {
        startOnHomeTab();
        JsonObject news = new JsonObject();
        news.addProperty("title", "新店开业");
        news.addProperty("date", "2026-03-09");
        // Added after the first load, so this item can only appear through a reload.
        app.server.data.getAsJsonObject("home").getAsJsonArray("fresh").add(news);
        int calls = homeInfoCalls();

        pullDown(home(R.id.recycler_view), 20); // too short: no refresh
        // Waits long enough for any refresh request to be logged before the count is compared.
        app.settle(300);
        assertEquals(calls, homeInfoCalls());

        // The long pull is sent to the coordinator's parent, and it must cause exactly one more
        // getHomeInfo call.
        pullDown((View) home(R.id.coordinator).getParent(), 400);
        assertTrue(app.waitFor(() -> shows("新店开业"), 10000));
        assertEquals(calls + 1, homeInfoCalls());
    }

    /** While a pull-down reload waits for its reply, a banner tap does nothing; once the reply is in it opens the banner's page. */
    @Test
    public void aBannerTappedWhileTheListReloadsDoesNothingUntilTheReplyIsIn() {
        startOnHomeTab();
        JsonObject news = new JsonObject();
        news.addProperty("title", "新店开业");
        app.server.data.getAsJsonObject("home").getAsJsonArray("fresh").add(news);
        int calls = homeInfoCalls();
        app.server.latencyMillis = 2000;
        pullDown((View) home(R.id.coordinator).getParent(), 400);
        assertTrue(app.waitFor(() -> homeInfoCalls() == calls + 1, 5000));

        tap(home(R.id.image)); // the reply is not in yet
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        assertTrue(app.waitFor(() -> shows("新店开业"), 10000));
        // The same tap, once the new item is shown, navigates to the banner's web page.
        tap(home(R.id.image));
        assertEquals(R.id.webView_fragment, app.destination());
    }

    @Test
    public void failedLoadShowsTheNetworkStateAndRetryReloads() {
        // A deep copy of the home data is kept before startFailing removes it, so it can be put
        // back for the retry.
        JsonObject home = app.server.data.getAsJsonObject("home").deepCopy();
        startFailing();
        // Waits until ArActivity is current and the retry button of the home page is visible.
        assertTrue(app.waitFor(() -> app.current() instanceof ArActivity && home(R.id.retry) != null
                && home(R.id.retry).isShown(), 10000));
        // Kept so that after the retry it can be checked as hidden.
        View state = home(R.id.network_state);
        assertTrue(shows("服务器异常，请稍候再试"));
        assertEquals(View.GONE, home(R.id.recycler_view).getVisibility());

        // Putting the data back makes the next getHomeInfo succeed.
        app.server.data.add("home", home);
        tap(home(R.id.retry));
        assertTrue(app.waitFor(() -> shows("春季养生：从舌象看体质"), 10000));
        assertEquals(View.GONE, state.getVisibility());
    }

    /** Starts on the home tab with the server's home data gone, so getHomeInfo fails. */
    private void startFailing() {
        // Same setup as startOnHomeTab, but it does not wait for the list, which never loads here.
        app.server.data.remove("home");
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000000");
        user.setUnionId("union-1");
        MmkvStore.saveUser(user);
        app.launch();
    }

    @Test
    public void newsAndBannersOpenTheirWebPages() {
        startOnHomeTab();
        // The click goes to the parent of the title's TextView, which is the news row.
        tap((View) find(home(R.id.recycler_view), "春季养生：从舌象看体质").getParent());
        assertEquals(R.id.webView_fragment, app.destination());
        assertEquals("https://portal.example/news/1", app.nav().getCurrentBackStackEntry().getArguments().getString("URL"));

        app.nav().popBackStack();
        // After popping back, the banner image is waited for again before it is tapped.
        assertTrue(app.waitFor(() -> home(R.id.image) != null && home(R.id.image).isShown(), 10000));
        tap(home(R.id.image)); // the first banner, a web page (type 1)
        assertEquals(R.id.webView_fragment, app.destination());
        assertEquals("https://portal.example/activity/1", app.nav().getCurrentBackStackEntry().getArguments().getString("URL"));
    }

    @Test
    public void selfTestEntryOpensKnowTest() {
        startOnHomeTab();
        tap(home(R.id.self_test));
        assertEquals(R.id.know_test, app.destination());
    }

    @Test
    public void headShopCardSwitchesToTheShopTab() {
        startOnHomeTab();
        // The shop card changes only the bottom tab; the destination stays the same.
        tap(home(R.id.item_shop));
        assertEquals(R.id.bottom_nav_shop, selectedTab());
    }

    @Test
    public void pagerSwitchesTabsByTapTabIdAndTheSplashBundle() {
        startOnHomeTab();
        app.view(R.id.bottom_nav_my).performClick();
        app.idle();
        assertEquals(R.id.bottom_nav_my, selectedTab());

        Bundle args = new Bundle();
        args.putInt("TAB_ID", R.id.bottom_nav_shop);
        // Navigating to the pager with a TAB_ID argument selects that tab. The result of waitFor
        // is ignored, and the assertEquals below does the check.
        app.nav().navigate(R.id.home_view_pager_fragment, args);
        app.waitFor(() -> selectedTab() == R.id.bottom_nav_shop, 5000);
        assertEquals(R.id.bottom_nav_shop, selectedTab());

        Bundle tab = new Bundle();
        tab.putInt("UPDATE_HOME_TAB", 2);
        // The SplashViewModel is scoped to the activity, so the pager sees this bundle; the test
        // expects UPDATE_HOME_TAB 2 to select the product tab.
        new ViewModelProvider((FragmentActivity) app.current()).get(SplashViewModel.class).setBundleData(tab);
        app.idle();
        assertEquals(R.id.bottom_nav_product, selectedTab());
    }
}

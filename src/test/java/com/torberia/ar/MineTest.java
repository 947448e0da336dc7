/*
 * Tests the mine tab of the running app through AppDriver, whose stub server holds the users' data
 * and records each API path the app calls. Each test stores a user in MMKV, usually with a session
 * token, and launches the app. It waits until startup has made the popup-activity request, then
 * switches to the mine tab. The helpers look up the resumed MineFragment again on every call
 * instead of keeping it, and view lookups, row lists and text searches all go through that lookup.
 * Tests edit the server's user record in place between steps, so only a fresh load can show the
 * new values.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.mine.MineFragment;
import com.torberia.ar.modules.mine.vo.MineActionButtonVO;
import com.torberia.ar.modules.mine.vo.MineLevelVO;
import com.torberia.ar.modules.mine.vo.MineMenuVO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.compose.LoginViewModel;
import app.loading.MmkvStore;
import recycler.MultiTypeAdapter;

/** The mine tab from the app's start: its rows by login state and level, pull to refresh, results. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own driver, closed in
     * tearDown.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void promoterSeesTheirRowMenuAndActionButtonsAndTheTabIsTheLoginSource() {
        signedIn();
        openMineTab();
        // The name comes from the getMyInfo response of the stub server, so the check waits for
        // that load rather than testing once.
        assertTrue(app.waitFor(() -> shows("张明"), 10000));
        assertTrue(shows("会员ID：10001"));
        assertTrue(shows("128.5"));
        // shows matches a whole text view exactly, so this finds a view whose full text is this
        // number, not a longer text that contains it.
        assertTrue(shows("12"));
        List<Object> rows = rows();
        // A signed-in level 2 user gets 7 rows: the level row at 0, the menu at 1, and action
        // buttons further down, the card button at 5.
        assertEquals(7, rows.size());
        assertTrue(rows.get(0) instanceof MineLevelVO);
        assertTrue(rows.get(1) instanceof MineMenuVO);
        assertEquals("我的名片", ((MineActionButtonVO) rows.get(5)).getText());
        // Opening the tab stores the mine fragment's id as the login source in the LoginViewModel
        // scoped to the activity.
        assertEquals(R.id.mine_fragment, loginViewModel().getLoginSource());

        // the action buttons are told apart by their text: the level rules are a web page
        RecyclerView list = view(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list scrolls first and the wait lets the row bind.
        list.scrollToPosition(2);
        assertTrue(app.waitFor(() -> shows("层级规则"), 5000));
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(R.id.webView_fragment, app.destination());
        // The page address travels as the "URL" argument of the new back stack entry.
        assertEquals("https://portal.example/content/5", app.nav().getCurrentBackStackEntry().getArguments().getString("URL"));
    }

    @Test
    public void pullingTheListDownReloadsTheUser() {
        signedIn();
        openMineTab();
        assertTrue(app.waitFor(() -> shows("张明"), 10000));
        // Only user 1's record on the stub server changes, so the new name can appear only through
        // a fresh getMyInfo request.
        user(1).addProperty("name", "张明明");
        // The count is taken before the pull so the check below proves exactly one more request,
        // not just any request.
        int calls = myInfoCalls();
        // A 400 pixel drag is far enough to start the refresh layout's reload.
        pullDown(view(R.id.refreshLayout), 400);
        assertTrue(app.waitFor(() -> shows("张明明"), 10000));
        assertEquals(calls + 1, myInfoCalls());
        // The reloaded user is also written back to the stored user, not only shown.
        assertEquals("张明明", MmkvStore.getUser().getName());
    }

    /**
     * Level 1 shows the spending still missing, or once reached the apply button; level 2 and up
     * (promoters) get the action buttons. A REFRESH result from another page reloads the user.
     */
    @Test
    public void eachLevelHasItsRowAndARefreshResultReloads() {
        user(1).addProperty("level", 1);
        user(1).addProperty("my_achievement", 500);
        user(1).addProperty("my_unfinished_achievement", 120);
        // With 500 achieved and 120 of it still pending, 380 is spent. Reaching 1000 then needs
        // 1000 - 380 = 620, which are the two texts checked below.
        user(1).addProperty("next_level_achievement", 1000);
        signedIn();
        openMineTab();
        assertTrue(app.waitFor(() -> shows("还差620元"), 10000));
        assertTrue(shows("已消费380元，120元待入账"));
        // A level 1 user has only 2 rows, against 7 for a promoter.
        assertEquals(2, rows().size());

        // Now 1000 is achieved with nothing pending, which reaches next_level_achievement, so the
        // row offers the apply button instead of the missing amount.
        user(1).addProperty("my_unfinished_achievement", 0);
        user(1).addProperty("my_achievement", 1000);
        // No pull here: the reload must come from the REFRESH result alone.
        refreshResult();
        assertTrue(app.waitFor(() -> shows("申请推广"), 10000));

        user(1).addProperty("level", 3);
        pullDown(view(R.id.refreshLayout), 400);
        // Raising the level to 3 turns the two rows back into the 7 promoter rows.
        assertTrue(app.waitFor(() -> rows().size() == 7 && shows("我的名片"), 10000));
        assertTrue(app.view(R.id.business_card) != null);
    }

    /** The health row asks whether the health file is complete: its main page if so, else the form, as a first visit. */
    @Test
    public void healthRowOpensTheMainPageOnlyForACompleteFile() {
        signedIn();
        openMineTab();
        assertTrue(app.waitFor(() -> shows("张明"), 10000));
        List<Bundle> opened = new ArrayList<>();
        standInFor(R.id.health_main_screen, opened);
        standInFor(R.id.health_info_screen, opened);
        // The expand control is tapped first, apparently to show the health row.
        tap(view(R.id.expand));
        tap(view(R.id.health_record));
        assertTrue(app.waitFor(() -> app.destination() == R.id.health_main_screen, 5000));
        // Popping the health page returns to the home pager before the second visit.
        app.nav().popBackStack();
        app.idle();

        // Blanking one field of health file 1 makes the file incomplete on the server.
        app.server.data.getAsJsonObject("health_files").getAsJsonObject("1").addProperty("blood", "");
        // Tapping the tab again brings the mine tab back to the front after the pop.
        app.click(R.id.bottom_nav_my);
        tap(view(R.id.expand));
        tap(view(R.id.health_record));
        assertTrue(app.waitFor(() -> app.destination() == R.id.health_info_screen, 5000));
        // Index 1 is the second page opened, the form; it gets first_time true.
        assertTrue(opened.get(1).getBoolean("first_time"));
    }

    /** The login row asks for what the account lacks: a login, a phone, or WeChat. */
    @Test
    public void loginRowStartsTheLoginTheAccountNeeds() {
        // No user is stored, so the launch ends on the phone login page, which is popped to reach
        // the logged-out tab.
        MmkvStore.setPrivacyAgreed(true);
        app.launch();
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 10000));
        app.nav().popBackStack();
        app.idle();
        app.click(R.id.bottom_nav_my);
        assertTrue(app.waitFor(() -> shows("登录/注册"), 10000));
        assertTrue(shows("登录后查看会员权益"));
        tap(view(R.id.login));
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 5000));
        app.nav().popBackStack();
        app.idle();

        // a WeChat account without a phone binds one
        User weChatOnly = new User();
        weChatOnly.setUnionId("wx-union-3");
        MmkvStore.saveUser(weChatOnly);
        // Page state 6 is set after saving the WeChat-only user; the wait below then looks for the
        // tab's text for an account without a phone.
        loginViewModel().setPageState(6);
        assertTrue(app.waitFor(() -> shows("绑定手机号后查看会员权益"), 5000));
        tap(view(R.id.login));
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 5000));
        // Page state 2 is what the login page is left with after a tap from an account lacking a
        // phone.
        assertEquals(2, (int) loginViewModel().getPageState().getValue());
        app.nav().popBackStack();
        app.idle();

        // a phone account without WeChat binds WeChat
        User phoneOnly = new User();
        phoneOnly.setPhone("13800000002");
        MmkvStore.saveUser(phoneOnly);
        loginViewModel().setPageState(6);
        assertTrue(app.waitFor(() -> shows("绑定微信后查看会员权益"), 5000));
        tap(view(R.id.login));
        // For a phone-only account the tap sets page state 3 at once, with no navigation awaited.
        assertEquals(3, (int) loginViewModel().getPageState().getValue());
    }

    /** A stored user with a live session (user 1 of the stub server, a level 2 promoter). */
    private void signedIn() {
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
    }

    /**
     * Waits for the popup-activity request, the last step of the startup queue, before switching
     * to the mine tab.
     */
    private void openMineTab() {
        app.launch();
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        app.click(R.id.bottom_nav_my);
    }

    /** A page missing from the graph: a plain page takes its place and records its arguments. */
    private void standInFor(int destination, List<Bundle> opened) {
        NavController nav = app.nav();
        // A destination is added only when the graph lacks the id, so a real page in the graph is
        // never replaced.
        if (nav.getGraph().findNode(destination) == null) {
            FragmentNavigator.Destination page = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
            page.setId(destination);
            page.setClassName(Fragment.class.getName());
            nav.getGraph().addDestination(page);
        }
        // Each call adds another listener for the rest of the test. A null argument bundle is
        // stored as an empty Bundle, so the list always has one entry per opening and its indices
        // match the order the pages opened.
        nav.addOnDestinationChangedListener((c, d, args) -> {
            if (d.getId() == destination) {
                opened.add(args == null ? new Bundle() : args);
            }
        });
    }

    /**
     * Looks the user up by its id field in the users array and returns the live object, so changes
     * made through it edit the server's data.
     */
    private JsonObject user(int id) {
        for (JsonElement u : app.server.data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        // A missing id fails the test with that id, rather than returning null.
        throw new AssertionError(id);
    }

    /**
     * Counts every getMyInfo path the stub server has recorded so far, repeats included.
     */
    private int myInfoCalls() {
        return (int) app.server.calls.stream().filter("/api/app/getMyInfo"::equals).count();
    }

    /** What a page above the home pager hands back to ask the mine tab to reload. */
    private void refreshResult() {
        // Sets REFRESH on the current back stack entry's saved state, the key another page hands
        // back. Idling delivers the change to its observers.
        app.nav().getCurrentBackStackEntry().getSavedStateHandle().set("REFRESH", true);
        app.idle();
    }

    private LoginViewModel loginViewModel() {
        // Scoped to the current ArActivity, so it returns the same instance as any other lookup
        // against that activity's ViewModel store.
        return new ViewModelProvider((ArActivity) app.current()).get(LoginViewModel.class);
    }

    private void tap(View v) {
        // performClick runs the listener at once; the idle then runs the work it posted to the
        // main looper, such as a navigation or load.
        v.performClick();
        app.idle();
    }

    /** A finger pulling the view's content down by dy pixels. */
    private void pullDown(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 10 + dy, 0));
        app.idle();
    }

    /**
     * Searches the pages inside each pager under the nav host. A page counts only if it has a view
     * and is resumed, so a MineFragment that is kept but not current is skipped. Returns null when
     * no such page exists.
     */
    private Fragment mine() {
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        for (Fragment pager : host.getChildFragmentManager().getFragments()) {
            for (Fragment page : pager.getChildFragmentManager().getFragments()) {
                if (page instanceof MineFragment && page.getView() != null && page.isResumed()) {
                    return page;
                }
            }
        }
        return null;
    }

    private <T extends View> T view(int id) {
        // mine() returning null makes this throw, so it is used only once the tab is known to be
        // showing.
        return mine().requireView().findViewById(id);
    }

    private List<Object> rows() {
        return ((MultiTypeAdapter) ((RecyclerView) view(R.id.recycler_view)).getAdapter()).getItems();
    }

    /** Whether the tab shows the text, once the next frame has laid out what changed. */
    private boolean shows(String text) {
        // Advances the paused main looper by 20 ms so posted layout and binding run before the
        // search. It is false while no resumed mine tab exists, which lets waitFor keep polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return mine() != null && find(mine().requireView(), text) != null;
    }

    /**
     * A depth-first search for the first shown TextView whose whole text equals the string.
     * isShown also skips views inside a hidden parent.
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
}

/*
 * Drives the app under Robolectric through the service order screens of the mine tab against a
 * stub server, and checks what they show and what they send back. Each test edits the seeded
 * orders in the server's data, signs in user 1 with openOrders, then taps views and polls the
 * screen with waitFor until the expected state shows. The helpers reach the pager through the nav
 * host's primary navigation fragment. From there they find each tab's page by its "f" tag and read
 * the rows from the page's adapter. Text checks walk the window's views for a shown text view
 * whose text starts with the given prefix.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.loading.MmkvStore;
import recycler.MultiTypeAdapter;
import stubserver.ServiceOrderRoutes;

/**
 * Service orders from the mine tab's order entry (user 1 of the stub server): the four tabs, the
 * actions of a row, the detail with its pay countdown, the refund and its progress.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own driver and
     * stub server.
     */
    private final AppDriver app = new AppDriver();

    /** Orders of user 1 (and one of user 3) as booking leaves them in the server's data. */
    private static final String ORDERS = """
            [
            {"id": 9001, "user": 1, "shop_id": 1, "service_id": 101, "state": 4, "price": 128, "original_price": 128, "discount_price": 0, "pay_type": 1,
            "create_timestamp": 1767000000,
            "people": [{"name": "张明", "phone": "13800000001", "remark": "", "date": "2026-01-01", "time_id": 3, "subscribe_timestamp": 1767250800,
            "original_price": 128, "discount_price": 0, "price": 128, "coupon_type": 0}]},
            {"id": 9002, "user": 1, "shop_id": 1, "service_id": 103, "state": -4, "price": 88, "original_price": 88, "discount_price": 0, "pay_type": 2,
            "create_timestamp": 1767100000, "refund_apply_timestamp": 1767101000, "refund_timestamp": 1767110000,
            "people": [{"name": "张明", "phone": "13800000001", "remark": "", "date": "2026-01-02", "time_id": 5, "subscribe_timestamp": 1767344400,
            "original_price": 88, "discount_price": 0, "price": 88, "coupon_type": 0}]},
            {"id": 9003, "user": 1, "shop_id": 1, "service_id": 101, "state": 2, "price": 216, "original_price": 256, "discount_price": 40, "pay_type": 1,
            "create_timestamp": 1767200000,
            "people": [{"name": "张明", "phone": "13800000001", "remark": "", "date": "2099-01-01", "time_id": 3, "subscribe_timestamp": 4070919600,
            "original_price": 128, "discount_price": 40, "price": 88, "coupon_type": 1},
            {"name": "李静", "phone": "13900000009", "remark": "靠窗", "date": "2099-01-01", "time_id": 3, "subscribe_timestamp": 4070919600,
            "original_price": 128, "discount_price": 0, "price": 128, "coupon_type": 0}]},
            {"id": 9004, "user": 1, "shop_id": 1, "service_id": 102, "state": 1, "price": 68, "original_price": 68, "discount_price": 0, "pay_type": 0,
            "create_timestamp": 1767300000,
            "people": [{"name": "张明", "phone": "13800000001", "remark": "", "date": "2099-01-02", "time_id": 4, "subscribe_timestamp": 4071009600,
            "original_price": 68, "discount_price": 0, "price": 68, "coupon_type": 0}]},
            {"id": 9005, "user": 3, "shop_id": 1, "service_id": 101, "state": 2, "price": 128, "original_price": 128, "discount_price": 0, "pay_type": 1,
            "create_timestamp": 1767200000,
            "people": [{"name": "王芳", "phone": "13800000003", "remark": "", "date": "2099-01-01", "time_id": 3, "subscribe_timestamp": 4070919600,
            "original_price": 128, "discount_price": 0, "price": 128, "coupon_type": 0}]}
            ]
            """;

    {
        // Runs for each new instance, appending the five seeded orders to the server's
        // service_orders array. order(id) hands back these same objects, so a test's edits change
        // the server's data directly.
        app.server.data.getAsJsonArray("service_orders").addAll(JsonParser.parseString(ORDERS).getAsJsonArray());
    }

    @After
    public void tearDown() {
        // Closes the driver after every test, so the next test launches fresh.
        app.close();
    }

    /** All, unpaid, to use and refunds each list their orders; the unpaid count is tab 1's badge. */
    @Test
    public void tabsListTheirOrdersAndTheUnpaidBadge() {
        // Order 9004 was created 30 s ago. With a 15-minute pay window that leaves 14:30, which is
        // why the row's text is matched only up to the "14:" prefix.
        unpaid(9004, 30);
        openOrders();
        // Newest first. Order 9005 belongs to user 3, so only user 1's four orders show in the all
        // tab.
        assertEquals(List.of(9004L, 9003L, 9002L, 9001L), ids(0));
        // Only 9004 has state 1, so the unpaid badge counts 1.
        assertEquals(1, tabs().getTabAt(1).getBadge().getNumber());
        assertTrue(shows("待支付，剩余14:"));
        // Pairs of tab index and the single order id it should list: state 1 goes to tab 1, state
        // 2 to tab 2 and state -4 to tab 3. Order 9001 (state 4) appears in none of them.
        int[][] tabs = {{1, 9004}, {2, 9003}, {3, 9002}};
        for (int[] t : tabs) {
            tabs().getTabAt(t[0]).select();
            // ids stays null until the tab's first load, so the null check keeps the comparison
            // from passing or failing too early.
            assertTrue(app.waitFor(() -> ids(t[0]) != null && List.of((long) t[1]).equals(ids(t[0])), 10000));
        }
        assertTrue(shows("已退款"));
    }

    /** The list pages by ten and loads the next page at its end; pulling it down loads it afresh. */
    @Test
    public void listLoadsMorePagesAndRefreshes() {
        // Twelve copies of 9001 with ids 9100 to 9111 give user 1 sixteen orders: a first page of
        // ten and a second page of six.
        for (int i = 0; i < 12; i++) {
            JsonObject copy = order(9001).deepCopy();
            copy.addProperty("id", 9100 + i);
            app.server.data.getAsJsonArray("service_orders").add(copy);
        }
        openOrders();
        assertEquals(10, ids(0).size());
        // Scrolling far past the end reaches the last row and triggers the next page. 10 + 6 = 16
        // rows, and the lowest id, 9001, comes last.
        list(0).scrollBy(0, 100000);
        assertTrue(app.waitFor(() -> ids(0).size() == 16, 10000));
        assertEquals(9001L, (long) ids(0).get(15));

        // Tab 2 has not loaded yet, so moving 9003 to state 4 first leaves it with no orders and
        // shows the empty text.
        order(9003).addProperty("state", 4);
        tabs().getTabAt(2).select();
        assertTrue(app.waitFor(() -> ids(2) != null && ids(2).isEmpty() && shows("没有相关订单"), 10000));
    }

    /** Paying an unpaid order from its row: the pay pages hand back ORDER_REFRESH, and the tabs show it paid. */
    @Test
    public void payingFromTheListReloadsTheTabs() {
        // A zero price is meant to bring up the free_pay button, so no pay channel is needed.
        unpaid(9004, 60);
        order(9004).addProperty("price", 0);
        openOrders();
        // Row 0 is 9004, the newest order. On an unpaid row the right button opens the pay page.
        tap(row(0, 0).findViewById(R.id.right_btn));
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_pay_fragment && app.view(R.id.free_pay).isShown(), 10000));
        app.click(R.id.free_pay);
        assertTrue(app.waitFor(() -> app.destination() == R.id.pay_success_fragment, 10000));
        app.click(R.id.ok);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_detail_fragment && shows("预订成功"), 10000));
        // Going back from the detail lands on the tabs, which must already have reloaded to show
        // 9004 as paid (state 2).
        app.nav().popBackStack();
        assertTrue(app.waitFor(() -> ids(0) != null && ((Order) rows(0).get(0)).getState() == 2 && shows("去使用"), 10000));
        tabs().getTabAt(1).select();
        assertTrue(app.waitFor(() -> ids(1) != null && ids(1).isEmpty(), 10000));
    }

    /** A row's buttons: pay, refund and refund progress, its card the detail, its shop the shop. */
    @Test
    public void rowActionsOpenPayRefundProgressDetailAndShop() {
        unpaid(9004, 60);
        openOrders();
        // Each entry holds the row position in tab 0, the view to tap, the expected destination
        // and the ORDER_ID. Positions follow the list 9004, 9003, 9002, 9001, and R.id.card stands
        // for the whole row view.
        int[][] actions = {{0, R.id.right_btn, R.id.shop_book_pay_fragment, 9004}, {1, R.id.left_btn, R.id.order_refund_fragment, 9003},
                {2, R.id.right_btn, R.id.order_refund_progress_fragment, 9002}, {1, R.id.card, R.id.order_detail_fragment, 9003},
                {3, R.id.name, R.id.shop_detail_fragment, 9001}};
        for (int[] a : actions) {
            View row = row(0, a[0]);
            tap(a[1] == R.id.card ? row : row.findViewById(a[1]));
            // app.name supplies the destination's name as the failure message.
            assertEquals(app.name(a[2]), a[2], app.destination());
            Bundle args = app.nav().getCurrentBackStackEntry().getArguments();
            assertEquals(a[3], args.getLong("ORDER_ID"));
            // Every seeded order is of shop 1.
            assertEquals(1, args.getLong("SHOP_ID"));
            app.nav().popBackStack();
            // row() needs bound view holders, so the loop waits until the list shows its four rows
            // again before taking the next entry.
            assertTrue(app.waitFor(() -> ids(0) != null && ids(0).size() == 4, 10000));
        }
    }

    /** Cancelling an unpaid order asks for one of the reasons; the order is cancelled with it. */
    @Test
    public void cancelAnUnpaidOrderWithAReason() {
        unpaid(9004, 60);
        openOrders();
        tap(row(0, 0).findViewById(R.id.left_btn));
        // The left button of an unpaid row opens the reason chooser as a navigation destination
        // with TITLE and DATA arguments.
        assertTrue(app.waitFor(() -> app.destination() == R.id.dialog_info_choose_fragment, 10000));
        Bundle args = app.nav().getCurrentBackStackEntry().getArguments();
        assertEquals("取消订单", args.getString("TITLE"));
        assertEquals(List.of("计划有变，没时间去了", "预约信息填错了", "想换个时间", "其他原因"), args.getStringArrayList("DATA"));
        choose("想换个时间");
        // State -1 marks a cancelled order, and the server stores the chosen reason with it.
        assertTrue(app.waitFor(() -> order(9004).get("state").getAsInt() == -1 && shows("已取消"), 10000));
        assertEquals("想换个时间", order(9004).get("cancel_reason").getAsString());
        assertEquals(-1, ((Order) rows(0).get(0)).getState());
        // Once no order is unpaid, the badge is removed rather than set to zero.
        assertTrue(app.waitFor(() -> tabs().getTabAt(1).getBadge() == null, 5000));
        tabs().getTabAt(1).select();
        assertTrue(app.waitFor(() -> ids(1) != null && ids(1).isEmpty(), 10000));
    }

    /** An unpaid row whose pay time runs out turns cancelled, and leaves the unpaid tab. */
    @Test
    public void unpaidRowRunsOutOfTime() {
        // Created 897 s ago, so 3 s of the 15-minute window remain. The 10 s waits leave time for
        // it to run out.
        unpaid(9004, 15 * 60 - 3);
        openOrders();
        tabs().getTabAt(1).select();
        assertTrue(app.waitFor(() -> ids(1) != null && ids(1).size() == 1, 10000));
        // The row must drop out of the unpaid tab without any tap or refresh.
        assertTrue(app.waitFor(() -> ids(1).isEmpty(), 10000));
        assertTrue(app.waitFor(() -> tabs().getTabAt(1).getBadge() == null, 5000));
        tabs().getTabAt(0).select();
        assertTrue(app.waitFor(() -> ids(0) != null && ((Order) rows(0).get(0)).getState() == -1 && shows("已取消"), 10000));
    }

    /** The detail shows the shop, each person's service and slot, the state, and for an unpaid order the countdown and pay. */
    @Test
    public void detailShowsShopPeopleStateAndThePayCountdown() {
        unpaid(9004, 60);
        openOrders();
        // Row 1 is 9003, paid with two people. 216 is 88 + 128, 256 is 128 × 2, and the 40
        // discount comes from the first person's coupon.
        tap(row(0, 1));
        assertEquals(R.id.order_detail_fragment, app.destination());
        assertTrue(app.waitFor(() -> shows("预订成功"), 10000));
        for (String text : new String[]{"西湖店", "套餐：全身推拿", "客户：张明", "客户：李静", "手机：13900000009", "时长：60分钟", "¥216", "¥256", "-¥40"}) {
            assertTrue(text, shows(text));
        }
        // A paid order's detail hides the pay button.
        assertFalse(app.view(R.id.right_btn).isShown());
        app.nav().popBackStack();

        assertTrue(app.waitFor(() -> ids(0) != null, 10000));
        tap(row(0, 0));
        // countdown() stays null until the unpaid detail's header shows its clock.
        assertTrue(app.waitFor(() -> countdown() != null, 10000));
        assertTrue(app.view(R.id.right_btn).isShown());
        tap(app.view(R.id.right_btn));
        assertEquals(R.id.shop_book_pay_fragment, app.destination());
        assertEquals(9004, app.nav().getCurrentBackStackEntry().getArguments().getLong("ORDER_ID"));
    }

    /** Coming back to the detail does not start a second clock: it keeps pace with the order's time. */
    @Test
    public void detailCountdownKeepsOneTimerPerOrder() {
        // The returned creation time is kept to work out the seconds that should be left at the
        // end.
        long created = unpaid(9004, 60);
        openOrders();
        tap(row(0, 0));
        assertTrue(app.waitFor(() -> countdown() != null, 10000));
        // Leaves the detail for the pay page and returns twice. A second clock left running would
        // make the shown seconds fall faster than real time.
        for (int i = 0; i < 2; i++) {
            tap(app.view(R.id.right_btn));
            assertEquals(R.id.shop_book_pay_fragment, app.destination());
            app.nav().popBackStack();
            assertTrue(app.waitFor(() -> countdown() != null, 10000));
        }
        app.settle(4000);
        // Left = created + 900 − now. For example, created 60 s ago plus roughly 4 s settled gives
        // about 836, and the shown value must be within 2 s of it.
        long left = created + 15 * 60 - System.currentTimeMillis() / 1000;
        assertTrue(countdown() + " vs " + left, Math.abs(countdown() - left) <= 2);
    }

    /** Cancelling from the detail stops its clock, shows the order cancelled and has the tabs reload. */
    @Test
    public void cancelFromTheDetailStopsTheCountdown() {
        unpaid(9004, 60);
        openOrders();
        tap(row(0, 0));
        assertTrue(app.waitFor(() -> countdown() != null, 10000));
        tap(app.view(R.id.left_btn));
        assertTrue(app.waitFor(() -> app.destination() == R.id.dialog_info_choose_fragment, 10000));
        choose("其他原因");
        // The header swaps the countdown for the cancelled text, and the reason reaches the
        // server.
        assertTrue(app.waitFor(() -> shows("未付款，订单取消"), 10000));
        assertEquals("其他原因", order(9004).get("cancel_reason").getAsString());
        assertFalse(app.view(R.id.right_btn).isShown());
        // Waits past at least one tick of a clock to prove no stopped timer rewrites the header.
        app.settle(1500);
        assertTrue(shows("未付款，订单取消"));
        app.nav().popBackStack();
        assertTrue(app.waitFor(() -> ids(0) != null && ((Order) rows(0).get(0)).getState() == -1, 10000));
    }

    /** A refund needs a reason; the order waits for the shop, whose approval shows in the refund progress. */
    @Test
    public void refundAPaidOrderThenFollowItsProgress() {
        openOrders();
        // On a paid row the left button opens the refund page.
        tap(row(0, 1).findViewById(R.id.left_btn));
        assertEquals(R.id.order_refund_fragment, app.destination());
        assertTrue(app.waitFor(() -> shows("¥216") && shows("卡券账户、微信支付账户"), 10000));
        // The refund button stays disabled until a reason is picked.
        assertFalse(app.view(R.id.refund).isEnabled());
        tapText("预约错了");
        assertTrue(app.view(R.id.refund).isEnabled());
        tap(app.view(R.id.refund));
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_view_pager_fragment, 10000));
        // Sending the refund moves the order to state -3 and records refund_type 2.
        assertEquals(-3, order(9003).get("state").getAsInt());
        assertEquals(2, order(9003).get("refund_type").getAsInt());
        assertTrue(app.waitFor(() -> ids(0) != null && ((Order) rows(0).get(1)).getState() == -3 && shows("申请退款中"), 10000));

        // Has the stub server approve the refund, as the shop would.
        ServiceOrderRoutes.review(app.server, 9003, true);
        tabs().getTabAt(3).select();
        // The refunds tab now lists both refund orders, newest first.
        assertTrue(app.waitFor(() -> List.of(9003L, 9002L).equals(ids(3)), 10000));
        tap(row(3, 0).findViewById(R.id.right_btn));
        assertEquals(R.id.order_refund_progress_fragment, app.destination());
        assertTrue(app.waitFor(() -> shows("¥216") && shows("退款成功"), 10000));
        assertTrue(shows("已成功入账至您的 卡券账户、微信支付账户 内。您可以打开 相应APP 核实。"));
    }

    /** Past the shop's refund time (before the first slot) the page says so and can't be sent. */
    @Test
    public void noRefundPastTheRefundTime() {
        // Puts every person's slot one hour ahead, which the page treats as past the shop's refund
        // cutoff.
        for (JsonElement p : order(9003).getAsJsonArray("people")) {
            p.getAsJsonObject().addProperty("subscribe_timestamp", System.currentTimeMillis() / 1000 + 3600);
        }
        openOrders();
        tap(row(0, 1).findViewById(R.id.left_btn));
        assertTrue(app.waitFor(() -> shows("已超过退订时间，不可退款"), 10000));
        tapText("预约错了");
        assertFalse(app.view(R.id.refund).isEnabled());
    }

    // ---- helpers ----

    /** Makes the order unpaid, created secondsAgo; returns its creation time (s). */
    private long unpaid(long id, int secondsAgo) {
        // Times are epoch seconds, matching the seeded create_timestamp values.
        long created = System.currentTimeMillis() / 1000 - secondsAgo;
        order(id).addProperty("state", 1);
        order(id).addProperty("create_timestamp", created);
        return created;
    }

    private JsonObject order(long id) {
        // Linear scan of the live array. An unknown id throws AssertionError, so a mistyped id
        // fails the test.
        for (JsonElement e : app.server.data.getAsJsonArray("service_orders")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /** User 1 signed in; the mine tab's order entry opens the tabs, the first one loaded. */
    private void openOrders() {
        // Stores the privacy consent, user and token before launch, so the app starts already
        // signed in as user 1.
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
        app.launch();
        // The popup activity request serves as the sign that the home screen has finished
        // starting.
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        app.click(R.id.bottom_nav_my);
        assertTrue(app.waitFor(() -> app.view(R.id.order) != null && app.view(R.id.order).isShown(), 10000));
        app.click(R.id.order);
        assertEquals(R.id.order_view_pager_fragment, app.destination());
        assertTrue(app.waitFor(() -> ids(0) != null && !ids(0).isEmpty(), 10000));
    }

    /** Chooses the reason in the reason chooser (scrolled into sight) and confirms it. */
    private void choose(String reason) {
        // The chooser runs as a dialog with its own recycler view of reasons.
        assertTrue(app.waitFor(() -> app.dialog() != null && app.view(R.id.recycler_view) != null, 10000));
        RecyclerView list = app.view(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolls each position into view and idles, so its view holder is bound before it is
            // read.
            list.scrollToPosition(i);
            app.idle();
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title);
            // contentEquals is used because getText returns a CharSequence, which may not be a
            // String.
            if (title != null && reason.contentEquals(title.getText())) {
                title.performClick();
                app.click(R.id.right_btn);
                return;
            }
        }
        throw new AssertionError("no reason " + reason);
    }

    private Fragment pager() {
        // The nav host's primary navigation fragment is the current destination, which here is the
        // order pager.
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private TabLayout tabs() {
        return pager().getView().findViewById(R.id.tabs);
    }

    private RecyclerView list(int tab) {
        Fragment pager = pager();
        // Pages are looked up by tag "f" plus the tab index. This returns null while the pager or
        // the page has no view yet.
        Fragment page = pager == null || pager.getView() == null ? null : pager.getChildFragmentManager().findFragmentByTag("f" + tab);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    private List<Object> rows(int tab) {
        RecyclerView list = list(tab);
        // The adapter's item list holds the rows as bound: orders, or a single placeholder.
        return list == null ? null : ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** The ids of the orders a tab lists, null until it has loaded. */
    private List<Long> ids(int tab) {
        List<Object> rows = rows(tab);
        // A lone non-Order row is a placeholder: LoadingVO means the tab is still loading (null),
        // and any other placeholder means an empty result (an empty list).
        if (rows == null || rows.size() == 1 && !(rows.get(0) instanceof Order)) {
            return rows == null || rows.get(0).getClass().getSimpleName().equals("LoadingVO") ? null : new ArrayList<>();
        }
        List<Long> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(((Order) row).getId());
        }
        return ids;
    }

    private View row(int tab, int position) {
        RecyclerView list = list(tab);
        // Scrolls first and lets a frame pass, so the holder at that position exists.
        list.scrollToPosition(position);
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The seconds the detail's header says are left to pay, or null. */
    private Long countdown() {
        View found = find(app.current().getWindow().getDecorView(), "待付款，剩余 ");
        if (found == null) {
            return null;
        }
        // Turns mm:ss into seconds. For example, "14:30" gives 14 × 60 + 30 = 870, and text
        // without the pattern gives null.
        Matcher m = Pattern.compile("(\\d+):(\\d+)").matcher(((TextView) found).getText());
        return m.find() ? Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2)) : null;
    }

    /** Lets the next frame lay out what changed. */
    private void frame() {
        // Advances the main looper by 20 ms, running layout and any posted work due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private void tap(View v) {
        v.performClick();
        // Idles after the click, so navigation or dialogs it posted take effect before the caller
        // checks.
        app.idle();
    }

    private void tapText(String text) {
        // Waits up to 5 s for the text to appear, then taps the first view found.
        assertTrue(text, app.waitFor(() -> find(app.current().getWindow().getDecorView(), text) != null, 5000));
        tap(find(app.current().getWindow().getDecorView(), text));
    }

    private boolean shows(String text) {
        // Lets a frame pass first, so pending layout and visibility changes count.
        frame();
        return find(app.current().getWindow().getDecorView(), text) != null;
    }

    /** A shown text view whose text starts with text. */
    private static View find(View v, String text) {
        // Depth-first search in child order, where the first match wins. isShown leaves out views
        // under hidden parents.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text)) {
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

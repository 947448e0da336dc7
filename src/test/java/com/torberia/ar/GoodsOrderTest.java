package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.physicalorder.vo.OrderAddressVO;
import com.torberia.ar.modules.physicalorder.vo.OrderHandleVO;
import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;
import com.torberia.ar.modules.product.ProductFragment;
import com.torberia.ar.vo.LoadingVO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.loading.MmkvStore;
import stubserver.OrderRoutes;
import recycler.MultiTypeAdapter;

/** Goods orders from the product pages and the mine tab: confirm, pay, the order tabs, detail, refunds, logistics. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
        System.clearProperty(TencentLocationManager.FIX_PROPERTY);
    }

    // ---- confirm ----

    /**
     * Buying a single-spec product now: the preview's goods and totals, pickup at the shop nearest
     * the phone by default, another shop chosen by search; the order is made and payment opens in
     * the confirm page's place.
     */
    @Test
    public void buyingNowConfirmsPickupAtAChosenShopAndOpensPayment() {
        System.setProperty(TencentLocationManager.FIX_PROPERTY, "30.2490,120.1580"); // at 西湖店
        signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openProductsTab();
        productRow(4).performClick(); // 玫瑰花茶, one spec
        app.idle();
        assertTrue(app.waitFor(() -> "玫瑰花茶".equals(text(R.id.title)), 10000));
        app.click(R.id.buy_now);
        assertEquals(R.id.order_confirm_fragment, app.destination());
        assertTrue(app.waitFor(() -> shopName().equals("西湖店"), 10000)); // the nearest shop
        assertEquals("39", keyValue("实付").getValue());
        assertEquals("艾灸馆自提", keyValue("配送方式").getValue());

        rowView(1, R.id.address_package).performClick();
        assertEquals(R.id.order_choose_shop, app.destination());
        assertTrue(app.waitFor(() -> rows().size() == 5, 10000)); // the five shops within 20 km
        ((TextView) app.view(R.id.search_layout).findViewById(R.id.search)).setText("武林");
        assertTrue(app.waitFor(() -> rows().size() == 1, 10000));
        rowView(0, R.id.item).performClick();
        app.idle();
        assertEquals(R.id.order_confirm_fragment, app.destination());
        assertEquals("武林店", shopName());

        app.click(R.id.ok_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_pay_fragment, 10000));
        JsonObject order = order(106);
        assertEquals(1, order.get("state").getAsInt());
        assertEquals(1, order.get("delivery_type").getAsInt());
        assertEquals(2, order.get("shop_id").getAsInt());
        assertEquals(39, order.get("real_price").getAsDouble(), 1e-9);
        assertEquals(19, specStock(21));
        app.nav().popBackStack();
        app.idle();
        assertEquals(R.id.product_detail_fragment, app.destination()); // confirm is gone
    }

    /**
     * A chosen spec and quantity sent by express: the preview's best coupon applied, then the
     * address and the coupon chosen on their pages, and a note, go into the order.
     */
    @Test
    public void expressDeliveryTakesTheChosenAddressCouponAndNote() {
        signedIn();
        openProductsTab();
        productRow(3).performClick(); // 红枣枸杞茶
        app.idle();
        assertTrue(app.waitFor(() -> "红枣枸杞茶".equals(text(R.id.title)), 10000));
        app.click(R.id.buy_now);
        chip("30袋装").performClick();
        app.idle();
        app.click(R.id.increase);
        app.click(R.id.buy_now);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_confirm_fragment && list() != null && rows().size() > 3, 10000));
        assertEquals("158", keyValue("商品总额").getValue());
        assertEquals("15", keyValue("商城现金券").getValue()); // the best coupon the goods reach
        assertEquals("143", keyValue("实付").getValue());

        rowView(0, R.id.express_delivery).performClick();
        app.idle();
        assertEquals("快递配送", keyValue("配送方式").getValue());
        assertEquals("张明", address().getName()); // the default address
        rowView(1, R.id.address).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.address_info_fragment && list() != null && rows().size() > 1, 10000));
        rowView(1, 0).performClick();
        app.idle();
        assertEquals(R.id.order_confirm_fragment, app.destination());
        assertEquals("李华", address().getName());

        rowView(rows().indexOf(keyValue("优惠选择")), R.id.item).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.product_coupon_fragment && list() != null && rows().size() > 2, 10000));
        rowView(0, R.id.content).performClick(); // 商城满50减10
        app.idle();
        assertEquals(R.id.order_confirm_fragment, app.destination());
        assertEquals("148", keyValue("实付").getValue());
        ((TextView) rowView(rows().size() - 5, R.id.input)).setText("工作日送达");

        app.click(R.id.ok_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_pay_fragment, 10000));
        JsonObject order = order(106);
        assertEquals(0, order.get("delivery_type").getAsInt());
        assertEquals("李华", order.get("username").getAsString());
        assertEquals(21, order.get("coupon_id").getAsInt());
        assertEquals("工作日送达", order.get("note").getAsString());
        assertEquals(148, order.get("real_price").getAsDouble(), 1e-9);
    }

    /**
     * The page's own checks: pickup needs a shop, express an address; goods gone off sale since the
     * preview end in the "create failed" dialog, which leads back; the paid amount adds shipping.
     */
    @Test
    public void confirmNeedsAShopOrAnAddressAndAFailedCreateLeadsBack() {
        signedIn();
        app.server.data.getAsJsonArray("addresses").remove(1);
        app.server.data.getAsJsonArray("addresses").remove(0);
        openProductsTab();
        productRow(4).performClick();
        app.idle();
        assertTrue(app.waitFor(() -> "玫瑰花茶".equals(text(R.id.title)), 10000));
        app.click(R.id.buy_now);
        assertTrue(app.waitFor(() -> list() != null && rows().size() > 3, 10000));
        app.click(R.id.ok_btn);
        assertEquals("请选择自提店铺", ShadowToast.getTextOfLatestToast());
        rowView(0, R.id.express_delivery).performClick();
        app.idle();
        assertEquals(View.VISIBLE, rowView(1, R.id.empty).getVisibility());
        app.click(R.id.ok_btn);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        rowView(0, R.id.package_deliver).performClick();
        app.idle();
        rowView(1, R.id.empty_package).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_choose_shop && list() != null && rows().size() == 7, 10000));
        assertEquals("无法获取当前位置信息，为你呈现所有艾灸馆", ((com.torberia.ar.vo.BaseVO) rows().get(0)).getText());
        rowView(3, R.id.item).performClick();
        app.idle();
        assertEquals(R.id.order_confirm_fragment, app.destination());
        app.server.data.getAsJsonArray("goods").get(1).getAsJsonObject().addProperty("is_on", 0);
        app.click(R.id.ok_btn);
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        confirmDialog();
        assertEquals(R.id.product_detail_fragment, app.destination());
        assertNull(order(106));

        com.torberia.ar.modules.physicalorder.OrderConfirmViewModel rule = new com.torberia.ar.modules.physicalorder.OrderConfirmViewModel();
        rule.setTotalPrice(158);
        rule.setCouponPrice(10);
        rule.setShippingFee(8);
        assertEquals(156, rule.getPayAmount(), 1e-9);
    }

    // ---- pay, pay success ----

    /**
     * The new order paid by WeChat: the page counts down the 30 minutes, WeChat is asked, and only
     * WeChat's own reply of success leads to the success page, whose left button goes to the
     * products tab.
     */
    @Test
    public void weChatPaysTheNewOrderAndTheSuccessPageLeadsToTheProductsTab() {
        signedIn();
        openProductsTab();
        confirmPickupOfRoseTea();
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_pay_fragment, 10000));
        assertEquals("¥39", text(R.id.amount));
        assertTrue(app.waitFor(() -> "29".equals(text(R.id.minutes)), 5000));

        app.click(R.id.wechat);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        installWeChat();
        app.click(R.id.wechat);
        assertTrue(app.waitFor(() -> order(106).has("trade_no"), 10000));
        assertEquals(1, order(106).get("pay_type").getAsInt());
        weChatPayReplies(-2); // cancelled in WeChat: the page stays
        assertEquals(R.id.order_physical_pay_fragment, app.destination());

        assertTrue(OrderRoutes.paid(app.server, order(106).get("trade_no").getAsString()));
        weChatPayReplies(0);
        assertEquals(R.id.order_physical_pay_success_fragment, app.destination());
        assertEquals(12, order(106).get("state").getAsInt()); // paid, to be picked up
        app.click(R.id.left_btn);
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        assertTrue(app.waitFor(() -> ((BottomNavigationView) app.view(R.id.bottom_navigation)).getSelectedItemId() == R.id.bottom_nav_product, 5000));
    }

    /**
     * An unpaid order paid from the order list by Alipay: Alipay's page left without paying keeps
     * the pay page; paid, the success page's right button opens the order's detail over the list.
     */
    @Test
    public void alipayPaysAnUnpaidOrderFromTheListAndTheSuccessPageOpensItsDetail() {
        signedIn();
        unpaidOrder(106, 1790);
        openOrderTab(1);
        assertEquals(1, rowsOf(orderList(1)).stream().filter(r -> r instanceof OrderHandleVO).count());
        orderRow(1, 2, R.id.right_btn).performClick(); // 立即支付
        app.idle();
        assertEquals(R.id.order_physical_pay_fragment, app.destination());
        assertEquals("¥39", text(R.id.amount));

        app.click(R.id.alipay);
        assertTrue(app.waitFor(() -> PayTask.ORDERS.size() == 1, 10000));
        app.settle(300);
        assertEquals(R.id.order_physical_pay_fragment, app.destination());
        assertTrue(PayTask.ORDERS.get(0).contains("out_trade_no=" + order(106).get("trade_no").getAsString()));

        PayTask.answerNextPaymentForTest("9000");
        app.click(R.id.alipay);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_pay_success_fragment, 10000));
        assertTrue(OrderRoutes.paid(app.server, order(106).get("trade_no").getAsString()));
        app.click(R.id.right_btn);
        assertEquals(R.id.order_physical_detail_fragment, app.destination());
        assertTrue(app.waitFor(() -> list() != null && rows().size() > 3 && "待自提".equals(text(R.id.value)), 10000));
        app.nav().popBackStack();
        app.idle();
        assertEquals(R.id.order_physical_view_pager_fragment, app.destination());
    }

    /**
     * Back from the pay page returns to where the order began (the cart, told to load again, here);
     * once the 30 minutes are up the page leaves by itself (to the order list here).
     */
    @Test
    public void payingLeavesForWhereTheOrderBeganOnBackAndAtTheTimeout() {
        signedIn();
        openProductsTab();
        ((View) productsTab().requireView().findViewById(R.id.cart)).performClick();
        assertTrue("at " + app.name(app.destination()) + " " + list(), app.waitFor(() -> app.destination() == R.id.shopping_cart_fragment && list() != null && list().getChildCount() == 2, 10000));
        app.click(R.id.check_all); // the row on sale: 30袋装 x2
        app.click(R.id.ok_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_confirm_fragment && list() != null && rows().size() > 3, 10000));
        rowView(0, R.id.express_delivery).performClick();
        app.click(R.id.ok_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_pay_fragment, 10000));
        assertEquals(1, MMKV.defaultMMKV().decodeInt("SHOPPING_CART_NUM", -1));
        int cartLoads = calls("/api/app/getCartList");
        ((androidx.activity.ComponentActivity) app.current()).getOnBackPressedDispatcher().onBackPressed();
        app.idle();
        assertEquals(R.id.shopping_cart_fragment, app.destination());
        assertTrue(app.waitFor(() -> calls("/api/app/getCartList") > cartLoads && list().getAdapter().getItemCount() == 1, 10000));

        unpaidOrder(107, 1796); // four seconds left
        app.nav().popBackStack(R.id.home_view_pager_fragment, false);
        app.idle();
        app.click(R.id.bottom_nav_my);
        openOrderTab(1);
        orderRow(1, 2, R.id.right_btn).performClick(); // the newest order's 立即支付
        app.idle();
        assertEquals("order_physical_pay_fragment", app.destinations.get(app.destinations.size() - 1));
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_view_pager_fragment, 10000));
    }

    // ---- helpers ----

    /** From the products tab: 玫瑰花茶 bought now for pickup at 武林店, the order made. */
    private void confirmPickupOfRoseTea() {
        productRow(4).performClick();
        app.idle();
        assertTrue(app.waitFor(() -> "玫瑰花茶".equals(text(R.id.title)), 10000));
        app.click(R.id.buy_now);
        assertTrue(app.waitFor(() -> list() != null && rows().size() > 3, 10000));
        rowView(1, R.id.empty_package).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_choose_shop && list() != null && rows().size() == 7, 10000));
        rowView(2, R.id.item).performClick(); // 武林店
        app.idle();
        app.click(R.id.ok_btn);
    }

    /** An unpaid pickup order of user 1 for 玫瑰花茶, made the given seconds ago. */
    private void unpaidOrder(long id, long secondsAgo) {
        JsonObject o = order(104).deepCopy();
        o.addProperty("id", id);
        o.addProperty("state", 1);
        o.addProperty("real_price", 39);
        o.addProperty("total_price", 39);
        o.addProperty("create_timestamp", System.currentTimeMillis() / 1000 - secondsAgo);
        o.add("spec_detail", order(103).get("spec_detail").deepCopy());
        app.server.data.getAsJsonArray("goods_orders").add(o);
        app.server.data.addProperty("next_goods_order_id", id + 1);
    }

    /** Starts (unless started) on the mine tab and opens the goods orders on the tab. */
    private void openOrderTab(int tab) {
        if (app.current() == null) {
            start();
            app.click(R.id.bottom_nav_my);
        }
        assertTrue(app.waitFor(() -> app.view(R.id.order_product) != null && app.view(R.id.order_product).isShown(), 10000));
        app.click(R.id.order_product);
        assertEquals(R.id.order_physical_view_pager_fragment, app.destination());
        ((TabLayout) app.view(R.id.tabs)).getTabAt(tab).select();
        app.idle();
        assertTrue(app.waitFor(() -> orderList(tab) != null && !(rowsOf(orderList(tab)).isEmpty() || rowsOf(orderList(tab)).get(0) instanceof LoadingVO), 10000));
    }

    /** The list of the order tab. */
    private RecyclerView orderList(int tab) {
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        Fragment pager = host.getChildFragmentManager().getPrimaryNavigationFragment();
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("TAB_ID") == tab && page.getView() != null) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** A view of a row of the order tab (the row itself for id 0). */
    private View orderRow(int tab, int position, int id) {
        orderList(tab).scrollToPosition(position);
        app.idle();
        View row = orderList(tab).findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    private static List<Object> rowsOf(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    private int calls(String path) {
        return (int) app.server.calls.stream().filter(path::equals).count();
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Plays WeChat: sends its pay result to the app's pay entry activity, as WeChat does. */
    private void weChatPayReplies(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        app.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        app.idle();
    }

    private OrderAddressVO address() {
        for (Object row : rows()) {
            if (row instanceof OrderAddressVO) {
                return (OrderAddressVO) row;
            }
        }
        throw new AssertionError("no address row");
    }

    private View chip(String title) {
        RecyclerView chips = app.view(R.id.chip_group);
        for (int i = 0; i < chips.getChildCount(); i++) {
            View v = chips.getChildAt(i);
            if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no chip " + title);
    }

    private void signedIn() {
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
    }

    private void start() {
        app.launch();
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
    }

    private void openProductsTab() {
        start();
        app.click(R.id.bottom_nav_product);
        assertTrue(app.waitFor(() -> productsTab() != null && productList().getAdapter().getItemCount() == 8, 10000));
    }

    private Fragment productsTab() {
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        for (Fragment pager : host.getChildFragmentManager().getFragments()) {
            for (Fragment page : pager.getChildFragmentManager().getFragments()) {
                if (page instanceof ProductFragment && page.getView() != null) {
                    return page;
                }
            }
        }
        return null;
    }

    private RecyclerView productList() {
        return productsTab().requireView().findViewById(R.id.recycler_view);
    }

    private View productRow(int position) {
        productList().scrollToPosition(position);
        app.idle();
        return productList().findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of the page in front. */
    private RecyclerView list() {
        for (int id : new int[]{R.id.order, R.id.recycler_view, R.id.list}) {
            View v = app.view(id);
            if (v instanceof RecyclerView) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    private List<Object> rows() {
        return ((MultiTypeAdapter) list().getAdapter()).getItems();
    }

    private View rowView(int position, int id) {
        list().scrollToPosition(position);
        app.idle();
        View row = list().findViewHolderForAdapterPosition(position).itemView;
        return id == 0 || row.getId() == id ? row : row.findViewById(id);
    }

    private OrderKeyValueVO keyValue(String key) {
        for (Object row : rows()) {
            if (row instanceof OrderKeyValueVO && key.equals(((OrderKeyValueVO) row).getKey())) {
                return (OrderKeyValueVO) row;
            }
        }
        throw new AssertionError("no row " + key);
    }

    private String shopName() {
        for (Object row : rows()) {
            if (row instanceof OrderAddressVO) {
                return String.valueOf(((OrderAddressVO) row).getShopName());
            }
        }
        return "";
    }

    private JsonObject order(long id) {
        for (JsonElement e : app.server.data.getAsJsonArray("goods_orders")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private int specStock(long specId) {
        for (JsonElement g : app.server.data.getAsJsonArray("goods")) {
            for (JsonElement spec : g.getAsJsonObject().getAsJsonArray("spec")) {
                if (spec.getAsJsonObject().get("id").getAsLong() == specId) {
                    return spec.getAsJsonObject().get("stock").getAsInt();
                }
            }
        }
        return -1;
    }

    private String text(int id) {
        TextView v = app.view(id);
        return v == null ? null : v.getText().toString();
    }

    private void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
    }
}

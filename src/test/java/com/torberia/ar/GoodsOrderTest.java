/*
 * Drives the app's goods-order flows under Robolectric through an AppDriver that launches
 * activities, clicks views by id, waits on conditions and holds a JSON-backed server whose data
 * and call log the tests both seed and read. Each test signs in by writing a user and token to
 * MMKV, edits server data where it needs to (unpaid orders, addresses, goods taken off sale, a
 * shipment), walks the screens by navigation destination, then checks both what the pages show and
 * what the server recorded. The private helpers find the list of the page in front and its
 * MultiTypeAdapter rows, scrolling a row into place before reading its view holder. tearDown
 * closes the driver and clears the fixed-location property that one test sets.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.LogisticsState;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.physicalorder.OrderPhysicalRefundDeliveryViewModel;
import com.torberia.ar.modules.physicalorder.vo.InfoTitleVO;
import com.torberia.ar.modules.physicalorder.vo.OrderAddressVO;
import com.torberia.ar.modules.physicalorder.vo.OrderBaseVO;
import com.torberia.ar.modules.physicalorder.vo.OrderHandleVO;
import com.torberia.ar.modules.physicalorder.vo.OrderHeaderVO;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.loading.MmkvStore;
import stubserver.OrderRoutes;
import recycler.MultiTypeAdapter;

/** Goods orders from the product pages and the mine tab: confirm, pay, the order tabs, detail, refunds, logistics. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {
    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test runs against
     * its own driver and its own server data.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        // The driver is closed before the property is cleared, so the app is never left running
        // without the fixed location it started with.
        app.close();
        // System properties live for the whole JVM, so without this the fixed position set in the
        // pickup test would reach the tests that run after it.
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
        // Set before the app starts and paired with the permission grant below, so the confirm
        // page gets a position and can order the shops by distance from it.
        System.setProperty(TencentLocationManager.FIX_PROPERTY, "30.2490,120.1580"); // at 西湖店
        signedIn();
        // Without this grant the shop chooser gets no position and lists every shop under a
        // notice, as the confirm-check test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openProductsTab();
        // productRow scrolls the product list to index 4 first, because a view holder exists only
        // for rows that are bound.
        productRow(4).performClick(); // 玫瑰花茶, one spec
        app.idle();
        assertTrue(app.waitFor(() -> "玫瑰花茶".equals(text(R.id.title)), 10000));
        app.click(R.id.buy_now);
        // A product with one spec goes straight to confirm on buy_now; the express test shows a
        // product with several specs opening the spec chooser first.
        assertEquals(R.id.order_confirm_fragment, app.destination());
        assertTrue(app.waitFor(() -> shopName().equals("西湖店"), 10000)); // the nearest shop
        assertEquals("39", keyValue("实付").getValue());
        assertEquals("艾灸馆自提", keyValue("配送方式").getValue());

        // Row 1 of the confirm list holds the pickup shop, and its address_package view opens the
        // shop chooser.
        rowView(1, R.id.address_package).performClick();
        assertEquals(R.id.order_choose_shop, app.destination());
        // The search waits below compare row counts, because the list reloads after each change of
        // the search text.
        assertTrue(app.waitFor(() -> rows().size() == 5, 10000)); // the five shops within 20 km
        ((TextView) app.view(R.id.search_layout).findViewById(R.id.search)).setText("武林");
        assertTrue(app.waitFor(() -> rows().size() == 1, 10000));
        rowView(0, R.id.item).performClick();
        app.idle();
        assertEquals(R.id.order_confirm_fragment, app.destination());
        assertEquals("武林店", shopName());

        // Making the order replaces the confirm page with the pay page, which the back step at the
        // end of the test relies on.
        app.click(R.id.ok_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_pay_fragment, 10000));
        // Order 106 is the id the server hands out next, so the assertions read the order this
        // test has just made.
        JsonObject order = order(106);
        assertEquals(1, order.get("state").getAsInt());
        // delivery_type 1 is pickup here; the express test finds 0 for express.
        assertEquals(1, order.get("delivery_type").getAsInt());
        assertEquals(2, order.get("shop_id").getAsInt());
        assertEquals(39, order.get("real_price").getAsDouble(), 1e-9);
        // The stock of spec 21 is read back from server data, so the count the order takes off is
        // checked on the server side and not only on screen.
        assertEquals(19, specStock(21));
        // Popping from the pay page lands on the product detail, which proves confirm left the
        // back stack.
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
        // buy_now first opens the spec dialog; the chip picks the spec, spec() taps the quantity
        // row's increase once, and the second buy_now confirms.
        chip("30袋装").performClick();
        app.idle();
        spec(R.id.increase);
        app.click(R.id.buy_now);
        // The preview loads after navigation, so the wait covers the destination, the list
        // existing and its rows having arrived.
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_confirm_fragment && list() != null && rows().size() > 3, 10000));
        // Two of the 30袋装 give 158; the best coupon takes 15 off, so the page shows 158 − 15 =
        // 143.
        assertEquals("158", keyValue("商品总额").getValue());
        assertEquals("15", keyValue("商城现金券").getValue()); // the best coupon the goods reach
        assertEquals("143", keyValue("实付").getValue());

        // Row 0 holds the pickup and express switch; express swaps row 1 from a shop to the
        // default address.
        rowView(0, R.id.express_delivery).performClick();
        app.idle();
        assertEquals("快递配送", keyValue("配送方式").getValue());
        assertEquals("张明", address().getName()); // the default address
        rowView(1, R.id.address).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.address_info_fragment && list() != null && rows().size() > 1, 10000));
        // id 0 makes rowView return the whole row, whose click picks that address.
        rowView(1, 0).performClick();
        app.idle();
        assertEquals(R.id.order_confirm_fragment, app.destination());
        assertEquals("李华", address().getName());

        // The coupon row is found by its key in the row list, and its index is then used for the
        // view.
        rowView(rows().indexOf(keyValue("优惠选择")), R.id.item).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.product_coupon_fragment && list() != null && rows().size() > 2, 10000));
        rowView(0, R.id.content).performClick(); // 商城满50减10
        app.idle();
        assertEquals(R.id.order_confirm_fragment, app.destination());
        // The coupon chosen by hand replaces the best one: 158 − 10 = 148.
        assertEquals("148", keyValue("实付").getValue());
        ((TextView) rowView(rows().size() - 5, R.id.input)).setText("工作日送达");

        app.click(R.id.ok_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_pay_fragment, 10000));
        JsonObject order = order(106);
        // The server record confirms that express, the chosen address, coupon 21 and the note all
        // reached the created order.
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
        // Index 1 is removed before index 0, so the second call still finds the first original
        // address; in the other order the shift would remove the wrong one.
        app.server.data.getAsJsonArray("addresses").remove(1);
        app.server.data.getAsJsonArray("addresses").remove(0);
        openProductsTab();
        productRow(4).performClick();
        app.idle();
        assertTrue(app.waitFor(() -> "玫瑰花茶".equals(text(R.id.title)), 10000));
        app.click(R.id.buy_now);
        assertTrue(app.waitFor(() -> list() != null && rows().size() > 3, 10000));
        // Pickup is the default and no shop is chosen, since no location permission was granted,
        // so submitting stops at a toast.
        app.click(R.id.ok_btn);
        assertEquals("请选择自提店铺", ShadowToast.getTextOfLatestToast());
        rowView(0, R.id.express_delivery).performClick();
        app.idle();
        // With both addresses gone, express shows the empty view in row 1.
        assertEquals(View.VISIBLE, rowView(1, R.id.empty).getVisibility());
        app.click(R.id.ok_btn);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        // Back to pickup, where row 1 now offers the empty shop slot.
        rowView(0, R.id.package_deliver).performClick();
        app.idle();
        rowView(1, R.id.empty_package).performClick();
        // Without a position the chooser shows seven rows, the first being the notice checked on
        // the next line.
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_choose_shop && list() != null && rows().size() == 7, 10000));
        assertEquals("无法获取当前位置信息，为你呈现所有艾灸馆", ((com.torberia.ar.vo.BaseVO) rows().get(0)).getText());
        rowView(3, R.id.item).performClick();
        app.idle();
        assertEquals(R.id.order_confirm_fragment, app.destination());
        // Goods index 1 is set off sale after the preview was made, so only the create call can
        // find it.
        app.server.data.getAsJsonArray("goods").get(1).getAsJsonObject().addProperty("is_on", 0);
        app.click(R.id.ok_btn);
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // The dialog's positive button leads back to the product detail, and the null below shows
        // no order was stored.
        confirmDialog();
        assertEquals(R.id.product_detail_fragment, app.destination());
        assertNull(order(106));

        // The view model is built directly to check its amount rule: 158 − 10 + 8 = 156, so the
        // shipping fee is added after the coupon.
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
        // confirmPickupOfRoseTea returns after tapping submit, so the wait here covers the order
        // being made.
        confirmPickupOfRoseTea();
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_pay_fragment, 10000));
        assertEquals("¥39", text(R.id.amount));
        // The 30-minute countdown shows 29 as soon as any second of it has passed.
        assertTrue(app.waitFor(() -> "29".equals(text(R.id.minutes)), 5000));

        app.click(R.id.wechat);
        // No WeChat package is installed yet, so the first tap ends in a toast and never reaches
        // the server.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        installWeChat();
        app.click(R.id.wechat);
        // trade_no appears on the order once the app asks to pay; pay_type 1 is the WeChat path.
        assertTrue(app.waitFor(() -> order(106).has("trade_no"), 10000));
        assertEquals(1, order(106).get("pay_type").getAsInt());
        // A reply of −2 leaves the page in place.
        weChatPayReplies(-2); // cancelled in WeChat: the page stays
        assertEquals(R.id.order_physical_pay_fragment, app.destination());

        // The server marks the trade paid first, so the success reply of 0 finds the order already
        // paid; the state then reads 12.
        assertTrue(OrderRoutes.paid(app.server, order(106).get("trade_no").getAsString()));
        weChatPayReplies(0);
        assertEquals(R.id.order_physical_pay_success_fragment, app.destination());
        assertEquals(12, order(106).get("state").getAsInt()); // paid, to be picked up
        // The success page's left button returns to the home pager, and the bottom navigation is
        // then checked to have moved to the products tab.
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
        // Made 1790 s ago, the order has 10 s left of its 1800 s window.
        unpaidOrder(106, 1790);
        openOrderTab(1);
        // Each order fills three rows: header at 0, goods at 1, actions at 2, so the one action
        // row means one unpaid order, and position 2 is its action row.
        assertEquals(1, rowsOf(orderList(1)).stream().filter(r -> r instanceof OrderHandleVO).count());
        orderRow(1, 2, R.id.right_btn).performClick(); // 立即支付
        app.idle();
        assertEquals(R.id.order_physical_pay_fragment, app.destination());
        assertEquals("¥39", text(R.id.amount));

        // PayTask.ORDERS is static and keeps the payment requests of every earlier test in this
        // JVM, so only requests after this size count.
        int asked = PayTask.ORDERS.size(); // the payments of earlier tests in this JVM
        app.click(R.id.alipay);
        assertTrue(app.waitFor(() -> PayTask.ORDERS.size() == asked + 1, 10000));
        // With no answer set, the Alipay call ends without payment; settling for 300 ms lets the
        // page react before the destination is checked.
        app.settle(300);
        assertEquals(R.id.order_physical_pay_fragment, app.destination());
        // The request the app sent to Alipay carries the order's trade number as out_trade_no.
        assertTrue(PayTask.ORDERS.get(asked).contains("out_trade_no=" + order(106).get("trade_no").getAsString()));

        // The next Alipay call answers 9000, which the following wait shows the app takes as paid.
        PayTask.answerNextPaymentForTest("9000");
        app.click(R.id.alipay);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_pay_success_fragment, 10000));
        assertTrue(OrderRoutes.paid(app.server, order(106).get("trade_no").getAsString()));
        // The right button opens the order detail over the order tabs, as the pop at the end
        // confirms.
        app.click(R.id.right_btn);
        assertEquals(R.id.order_physical_detail_fragment, app.destination());
        assertTrue(app.waitFor(() -> list() != null && rows().size() > 3 && "待自提".equals(text(R.id.value)), 10000));
        app.nav().popBackStack();
        app.idle();
        assertEquals(R.id.order_physical_view_pager_fragment, app.destination());
    }

    /** A long press on the success page's pickup QR saves it to the gallery, with no storage permission asked from Q on. */
    @Test
    public void theSuccessPagesQrIsSavedToTheGalleryOnALongPress() {
        signedIn();
        // Made 60 s ago, so the countdown cannot end during the test.
        unpaidOrder(106, 60);
        openOrderTab(1);
        orderRow(1, 2, R.id.right_btn).performClick(); // 立即支付
        app.idle();
        PayTask.answerNextPaymentForTest("9000");
        app.click(R.id.alipay);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_pay_success_fragment, 10000));
        // The long press saves the pickup QR; the shadow content resolver records one insert, and
        // no permission dialog stands in the way.
        app.view(R.id.icon).performLongClick();
        app.idle();
        assertEquals("二维码已经保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(app.current().getContentResolver()).getInsertStatements().size());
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
        // The message names the current destination and list, so a failed wait says where the app
        // stopped.
        assertTrue("at " + app.name(app.destination()) + " " + list(), app.waitFor(() -> app.destination() == R.id.shopping_cart_fragment && list() != null && list().getChildCount() == 2, 10000));
        // check_all selects only the row on sale, 30袋装 ×2.
        app.click(R.id.check_all); // the row on sale: 30袋装 x2
        app.click(R.id.ok_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_confirm_fragment && list() != null && rows().size() > 3, 10000));
        rowView(0, R.id.express_delivery).performClick();
        app.click(R.id.ok_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_pay_fragment, 10000));
        // The cart count in MMKV reads 1 once the order is made from the cart.
        assertEquals(1, MMKV.defaultMMKV().decodeInt("SHOPPING_CART_NUM", -1));
        // Cart loads are counted before going back, so the reload shows as a rise in the count.
        int cartLoads = calls("/api/app/getCartList");
        ((androidx.activity.ComponentActivity) app.current()).getOnBackPressedDispatcher().onBackPressed();
        app.idle();
        assertEquals(R.id.shopping_cart_fragment, app.destination());
        assertTrue(app.waitFor(() -> calls("/api/app/getCartList") > cartLoads && list().getAdapter().getItemCount() == 1, 10000));

        // Made 1796 s ago, the order has 4 s left of the 1800 s window.
        unpaidOrder(107, 1796); // four seconds left
        app.nav().popBackStack(R.id.home_view_pager_fragment, false);
        app.idle();
        app.click(R.id.bottom_nav_my);
        openOrderTab(1);
        orderRow(1, 2, R.id.right_btn).performClick(); // the newest order's 立即支付
        app.idle();
        // The destination log shows the pay page was reached before the countdown ended and left
        // it.
        assertEquals("order_physical_pay_fragment", app.destinations.get(app.destinations.size() - 1));
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_view_pager_fragment, 10000));
    }

    // ---- order tabs ----

    /** The order tabs from the mine tab: each tab's orders by state, newest first, ten a page; tab 1 badges the unpaid count, which is kept. */
    @Test
    public void theOrderTabsListOrdersByStatePagedWithTheUnpaidBadge() {
        signedIn();
        // Eleven unpaid orders, ids 106 to 116, each made 60 s ago.
        for (int i = 0; i < 11; i++) {
            unpaidOrder(106 + i, 60);
        }
        openOrderTab(0);
        TabLayout tabs = app.view(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("退款/售后", tabs.getTabAt(4).getText().toString());
        // The first page holds ten orders of three rows each, newest first, so row 0 is the header
        // of 116.
        assertEquals(30, rowsOf(orderList(0)).size()); // ten orders: header, goods line and actions each
        assertEquals(116, ((OrderHeaderVO) rowsOf(orderList(0)).get(0)).getVoId());
        // The badge and the stored UN_PAY_NUM both read the eleven unpaid orders.
        assertEquals(11, tabs.getTabAt(1).getBadge().getNumber());
        assertEquals(11, MMKV.defaultMMKV().decodeInt("UN_PAY_NUM", 0));
        // Scrolling far down makes the list ask for the next page; 45 rows are 15 orders, and
        // index 42 = 14 × 3 is the header of the fifteenth, 101.
        orderList(0).scrollBy(0, 100000);
        assertTrue(app.waitFor(() -> rowsOf(orderList(0)).size() == 45, 10000));
        assertEquals(101, ((OrderHeaderVO) rowsOf(orderList(0)).get(42)).getVoId());

        tabs.getTabAt(2).select();
        // Tab 2 holds one order, 102, in three rows.
        assertTrue(app.waitFor(() -> orderList(2) != null && rowsOf(orderList(2)).size() == 3, 10000));
        assertEquals(102, ((OrderHeaderVO) rowsOf(orderList(2)).get(0)).getVoId());
        assertEquals("待发货", ((TextView) orderRow(2, 0, R.id.state)).getText().toString());
        tabs.getTabAt(4).select();
        assertTrue(app.waitFor(() -> orderList(4) != null && rowsOf(orderList(4)).size() == 3, 10000));
        assertEquals("退货中", ((TextView) orderRow(4, 0, R.id.state)).getText().toString());
    }

    // ---- detail and its actions ----

    /**
     * An unpaid order's detail counts down; cancelled with a reason chosen from the cancel reasons,
     * it shows one cancelled row, and neither a reload before nor the countdown's end after cancels
     * it again.
     */
    @Test
    public void anUnpaidOrderIsCancelledWithAReasonOnce() {
        signedIn();
        // Made 1785 s ago, the order has 15 s left, which the wait past its end at the close of
        // the test uses.
        unpaidOrder(106, 1785);
        openOrderTab(1);
        orderRow(1, 0, R.id.item).performClick();
        app.idle();
        assertTrue(app.waitFor(() -> "待支付，剩余".equals(text(R.id.value)), 10000));
        assertEquals("取消订单", text(R.id.left_btn));
        // Setting REFRESH on the detail's saved state makes it load again; the second call to the
        // detail route proves the reload did not cancel anything.
        app.nav().getCurrentBackStackEntry().getSavedStateHandle().set("REFRESH", true); // as the pay pages ask
        assertTrue(app.waitFor(() -> calls("/api/app/getGoodsOrderDetail") == 2 && list() != null && rows().size() > 3, 10000));

        app.click(R.id.left_btn);
        // The cancel dialog shows a title row followed by the reasons, five rows in all.
        assertTrue(app.waitFor(() -> app.dialog() != null && list() != null && rows().size() == 5, 10000));
        assertEquals("取消订单", text(R.id.title));
        assertTrue(rows().get(0) instanceof InfoTitleVO);
        // Submitting before a reason is picked only shows a toast.
        app.click(R.id.right_btn);
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        rowView(1, R.id.title).performClick();
        app.click(R.id.right_btn);
        assertTrue(app.waitFor(() -> order(106).get("state").getAsInt() == -2, 10000));
        assertEquals("我不想买了", order(106).get("cancel_reason").getAsString());
        // The countdown ends at (create_timestamp + 1800) × 1000 ms; the extra 1500 ms ensures the
        // page has passed its end before the rows are counted.
        long end = (order(106).get("create_timestamp").getAsLong() + 1800) * 1000 + 1500;
        assertTrue(app.waitFor(() -> System.currentTimeMillis() > end, 20000));
        // Only one cancelled base row after the countdown's end means the end did not add a second
        // cancel.
        assertEquals(1, rows().stream().filter(r -> r.getClass() == OrderBaseVO.class && ((OrderBaseVO) r).getState() == -2).count());
        assertEquals("已取消", text(R.id.value));
        assertEquals(View.INVISIBLE, app.view(R.id.left_btn).getVisibility());
    }

    /** A shipped order: its trace on the logistics page from the list, the latest step on its detail, then receipt confirmed. */
    @Test
    public void aShippedOrderShowsItsLogisticsAndIsConfirmedReceived() {
        signedIn();
        // The server marks 102 shipped with a company, a number and two trace steps, the later one
        // last.
        assertTrue(OrderRoutes.ship(app.server, 102, "顺丰速运", "SF1000000102", "【杭州】顺丰速运已揽收", "【杭州】派送中"));
        openOrderTab(3);
        assertEquals(3, rowsOf(orderList(3)).size());
        // Position 2 is the action row of the only order in tab 3; its left button opens the
        // logistics page.
        orderRow(3, 2, R.id.left_btn).performClick(); // 查看物流
        app.idle();
        assertEquals(R.id.order_logistics_fragment, app.destination());
        // Row 0 is followed by the steps newest first: row 1 is the latest and checked, row 2 the
        // earliest and marked as the end.
        assertTrue(app.waitFor(() -> list() != null && rows().size() == 3, 10000));
        assertEquals("顺丰速运", text(R.id.company));
        assertEquals("SF1000000102", text(R.id.no));
        assertEquals("【杭州】派送中", ((LogisticsState) rows().get(1)).getContext());
        assertTrue(((LogisticsState) rows().get(1)).isChecked());
        assertTrue(((LogisticsState) rows().get(2)).isEnd());

        app.nav().popBackStack();
        app.idle();
        orderRow(3, 0, R.id.item).performClick();
        app.idle();
        assertTrue(app.waitFor(() -> "待收货".equals(text(R.id.value)), 10000));
        assertEquals("【杭州】派送中", text(R.id.content));
        assertEquals("确认收货", text(R.id.right_btn));
        app.click(R.id.right_btn);
        confirmDialog();
        // Confirming receipt moves the order to state 4, and the detail's right button becomes the
        // after-sale button.
        assertTrue(app.waitFor(() -> order(102).get("state").getAsInt() == 4 && "申请售后".equals(text(R.id.right_btn)), 10000));
    }

    /** Buying an order's goods again puts them into the cart and offers it; goods gone off sale are refused. */
    @Test
    public void buyingAgainFillsTheCartOrSaysItCannot() {
        signedIn();
        openOrderTab(0);
        // Tab 0 lists 104 first, so position 2 is its action row.
        orderRow(0, 2, R.id.right_btn).performClick(); // 104, cancelled, its goods off sale
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.label_add_to_shopping_cart_fail),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Position 11 = 3 × 3 + 2 is the action row of the fourth order, 101.
        orderRow(0, 11, R.id.right_btn).performClick(); // 101, received
        // The count of 2 covers both presses, so the second reply is the one whose dialog shows.
        assertTrue(app.waitFor(() -> calls("/api/app/orderGoodsAgain") == 2 && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.label_add_to_shopping_cart_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        confirmDialog();
        assertEquals(R.id.shopping_cart_fragment, app.destination());
        // After the positive button the cart lists three items.
        assertTrue(app.waitFor(() -> list() != null && list().getAdapter().getItemCount() == 3, 10000));
    }

    // ---- refunds ----

    /** A paid order not yet shipped asks for a refund with one of the refund reasons; it waits for review. */
    @Test
    public void aPaidOrderAsksForARefundWithAReason() {
        signedIn();
        openOrderTab(2);
        orderRow(2, 0, R.id.item).performClick();
        app.idle();
        assertTrue(app.waitFor(() -> "申请退款".equals(text(R.id.right_btn)), 10000));
        app.click(R.id.right_btn);
        // The refund dialog has four rows, a title row and the reasons.
        assertTrue(app.waitFor(() -> app.dialog() != null && list() != null && rows().size() == 4, 10000));
        assertEquals("退款原因", text(R.id.title));
        app.click(R.id.right_btn);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        rowView(1, R.id.title).performClick();
        app.click(R.id.right_btn);
        // The refund request moves 102 to state 6, shown as 退货中, and the chosen reason is stored
        // with it.
        assertTrue(app.waitFor(() -> order(102).get("state").getAsInt() == 6 && "退货中".equals(text(R.id.value)), 10000));
        assertEquals("协商一致退款", order(102).get("refund_reason").getAsString());
        assertTrue(text(R.id.desc).contains("审核中"));
    }

    /**
     * After receipt the after-sale form: a reason from the after-sale reasons (submit waits for it),
     * a description and two photos, each uploaded once, go to the shop; detail and list reload.
     */
    @Test
    public void aReceivedOrderAppliesForAfterSaleWithReasonAndPhotos() throws Exception {
        signedIn();
        openOrderTab(0);
        // Position 9 = 3 × 3 is the first row of the fourth order, 101.
        orderRow(0, 9, R.id.item).performClick(); // 101
        app.idle();
        assertTrue(app.waitFor(() -> "申请售后".equals(text(R.id.right_btn)), 10000));
        app.click(R.id.right_btn);
        assertEquals(R.id.order_physical_refund_fragment, app.destination());
        // Two goods rows at ¥29.9 give the ¥59.8 amount.
        assertTrue(app.waitFor(() -> ((RecyclerView) app.view(R.id.product)).getAdapter().getItemCount() == 2, 10000));
        assertEquals("¥59.8", text(R.id.amount));
        assertEquals("¥29.9", text(R.id.price)); // the goods row's price
        // Submit stays disabled until a reason is chosen.
        assertFalse(app.view(R.id.right_btn).isEnabled());
        app.click(R.id.reason_type_label);
        assertTrue(app.waitFor(() -> app.dialog() != null && list() != null && rows().size() == 5, 10000));
        rowView(0, R.id.title).performClick(); // 商品质量问题
        app.click(R.id.right_btn);
        assertEquals("商品质量问题", text(R.id.reason));
        assertTrue(app.view(R.id.right_btn).isEnabled());
        ((TextView) app.view(R.id.desc_input)).setText("盒子破损");

        ((RecyclerView) app.view(R.id.feedback)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        app.idle();
        pick(picture("crack1.png"), picture("crack2.png"));
        // 2/3 counts the two photos against three allowed.
        assertTrue(app.waitFor(() -> "2/3".equals(text(R.id.image_num)), 10000));
        // Settling lets the uploads finish, so the count of stored objects shows each photo
        // uploaded once.
        app.settle(500);
        assertEquals(2, app.server.data.getAsJsonObject("oss_objects").size()); // each photo once

        app.click(R.id.right_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_detail_fragment && "退货中".equals(text(R.id.value)), 10000));
        JsonObject order = order(101);
        // State 6 with reason, description and both image links shows the whole form reached the
        // order.
        assertEquals(6, order.get("state").getAsInt());
        assertEquals("商品质量问题", order.get("refund_reason").getAsString());
        assertEquals("盒子破损", order.get("refund_desc").getAsString());
        assertEquals(2, order.getAsJsonArray("refund_img").size());
    }

    /** A return the shop approved: the express company from the list of companies and the number go to the shop. */
    @Test
    public void anApprovedReturnSendsItsExpressCompanyAndNumber() {
        signedIn();
        openOrderTab(4);
        orderRow(4, 0, R.id.item).performClick(); // 103
        app.idle();
        assertTrue(app.waitFor(() -> "上传快递单".equals(text(R.id.right_btn)), 10000));
        app.click(R.id.right_btn);
        assertEquals(R.id.order_physical_refund_delivery_fragment, app.destination());
        assertTrue(app.waitFor(() -> app.view(R.id.right_btn).isShown(), 10000));
        assertEquals("上传退货信息", ((androidx.appcompat.widget.Toolbar) app.view(R.id.toolbar)).getTitle().toString());
        // The price shown is the goods row's, ¥39.
        assertEquals("¥39", text(R.id.price)); // the goods row's price
        app.click(R.id.right_btn);
        // Submitting with no company or number stops at a toast.
        assertEquals("请填写快递公司和单号", ShadowToast.getTextOfLatestToast());

        Fragment page = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // ViewModelProvider on the page in front returns the model that page already holds for
        // this class, so the test reads the page's own state.
        OrderPhysicalRefundDeliveryViewModel model = new ViewModelProvider(page).get(OrderPhysicalRefundDeliveryViewModel.class);
        assertTrue(app.waitFor(() -> model.getPictures() != null, 10000)); // the express companies have come
        app.click(R.id.company);
        assertTrue(app.waitFor(() -> app.dialog() != null && list() != null && rows().size() == 5, 10000));
        assertEquals("选择快递公司", text(R.id.title));
        rowView(0, R.id.title).performClick();
        app.click(R.id.right_btn);
        // Picking row 0 and confirming fills the company field.
        assertEquals("顺丰速运", text(R.id.company));
        ((TextView) app.view(R.id.number)).setText("SF9000000103");
        app.click(R.id.right_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_physical_detail_fragment && "修改快递信息".equals(text(R.id.right_btn)), 10000));
        // After submit the detail offers to change the express details, and the server order holds
        // both values.
        assertEquals("顺丰速运", order(103).get("refund_company").getAsString());
        assertEquals("SF9000000103", order(103).get("refund_num").getAsString());
    }

    // ---- helpers ----

    /** From the products tab: 玫瑰花茶 bought now for pickup at 武林店, the order made. */
    private void confirmPickupOfRoseTea() {
        // Without a location grant the chooser lists every shop; row 2 is 武林店.
        productRow(4).performClick();
        app.idle();
        assertTrue(app.waitFor(() -> "玫瑰花茶".equals(text(R.id.title)), 10000));
        app.click(R.id.buy_now);
        assertTrue(app.waitFor(() -> list() != null && rows().size() > 3, 10000));
        // Row 1 starts with no shop, so its empty slot opens the chooser.
        rowView(1, R.id.empty_package).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_choose_shop && list() != null && rows().size() == 7, 10000));
        rowView(2, R.id.item).performClick(); // 武林店
        app.idle();
        // Submits the order; callers wait for the pay page themselves.
        app.click(R.id.ok_btn);
    }

    /** An unpaid pickup order of user 1 for 玫瑰花茶, made the given seconds ago. */
    private void unpaidOrder(long id, long secondsAgo) {
        // Order 104 serves as the template, deep-copied so the seed order is left unchanged.
        JsonObject o = order(104).deepCopy();
        o.addProperty("id", id);
        o.addProperty("state", 1);
        o.addProperty("real_price", 39);
        o.addProperty("total_price", 39);
        // create_timestamp is in seconds, so a secondsAgo of 1790 leaves 10 s of the 1800 s window
        // the countdown uses.
        o.addProperty("create_timestamp", System.currentTimeMillis() / 1000 - secondsAgo);
        // The goods line comes from 103, whose price matches the ¥39 set here.
        o.add("spec_detail", order(103).get("spec_detail").deepCopy());
        app.server.data.getAsJsonArray("goods_orders").add(o);
        // Moving the next id on means orders the app makes afterwards do not reuse this id.
        app.server.data.addProperty("next_goods_order_id", id + 1);
    }

    /** Starts (unless started) on the mine tab and opens the goods orders on the tab. */
    private void openOrderTab(int tab) {
        // Launches only when no activity runs; otherwise the mine tab must already be showing,
        // which the wait below checks.
        if (app.current() == null) {
            start();
            app.click(R.id.bottom_nav_my);
        }
        assertTrue(app.waitFor(() -> app.view(R.id.order_product) != null && app.view(R.id.order_product).isShown(), 10000));
        app.click(R.id.order_product);
        assertEquals(R.id.order_physical_view_pager_fragment, app.destination());
        ((TabLayout) app.view(R.id.tabs)).getTabAt(tab).select();
        app.idle();
        // Ready once the tab's list exists and its first row is not the loading placeholder; an
        // empty list also fails the wait.
        assertTrue(app.waitFor(() -> orderList(tab) != null && !(rowsOf(orderList(tab)).isEmpty() || rowsOf(orderList(tab)).get(0) instanceof LoadingVO), 10000));
    }

    /** The list of the order tab. */
    private RecyclerView orderList(int tab) {
        // The nav host's primary navigation fragment is the order pager, and its child fragments
        // are the tab pages.
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        Fragment pager = host.getChildFragmentManager().getPrimaryNavigationFragment();
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            // A page is matched by its TAB_ID argument and must have a view; a tab not created yet
            // yields null.
            if (page.getArguments().getInt("TAB_ID") == tab && page.getView() != null) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** A view of a row of the order tab (the row itself for id 0). */
    private View orderRow(int tab, int position, int id) {
        // Scrolls first, because findViewHolderForAdapterPosition returns null for rows not bound.
        orderList(tab).scrollToPosition(position);
        app.idle();
        View row = orderList(tab).findViewHolderForAdapterPosition(position).itemView;
        // id 0 returns the row itself.
        return id == 0 ? row : row.findViewById(id);
    }

    private static List<Object> rowsOf(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    private int calls(String path) {
        // Counts exact matches of the path in the server's call log, so a query string on the path
        // would not count.
        return (int) app.server.calls.stream().filter(path::equals).count();
    }

    private void installWeChat() {
        // Registers the WeChat package with the shadow package manager, so the app's installed
        // check passes.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Plays WeChat: sends its pay result to the app's pay entry activity, as WeChat does. */
    private void weChatPayReplies(int errCode) {
        // Builds the pay result WeChat would send, with the given errCode, into the bundle
        // MMessageActV2 carries.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The target is the app's wxapi.WXPayEntryActivity, the entry the WeChat SDK sends pay
        // results to.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // Robolectric only records the started activity, so the driver starts it to run the app's
        // handling.
        app.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        app.idle();
    }

    private OrderAddressVO address() {
        for (Object row : rows()) {
            if (row instanceof OrderAddressVO) {
                return (OrderAddressVO) row;
            }
        }
        // Fails the test with a readable message when the list has no address row.
        throw new AssertionError("no address row");
    }

    private View chip(String title) {
        RecyclerView chips = app.view(R.id.chip_group);
        for (int i = 0; i < chips.getChildCount(); i++) {
            View v = chips.getChildAt(i);
            // Only chips laid out as children are searched, so the wanted chip must be on screen.
            if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no chip " + title);
    }

    private void signedIn() {
        // Agreeing to privacy and storing a user and token makes the app start signed in.
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
    }

    private void start() {
        app.launch();
        // The popup-activity call marks the home page as loaded.
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
    }

    private void openProductsTab() {
        start();
        app.click(R.id.bottom_nav_product);
        // Ready once the products page has a view and its list holds all eight products.
        assertTrue(app.waitFor(() -> productsTab() != null && productList().getAdapter().getItemCount() == 8, 10000));
    }

    private Fragment productsTab() {
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // Searches two levels of fragments under the nav host, since the products page sits inside
        // the home pager.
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
        // Tries the ids in this order and returns the first that is a RecyclerView; null when the
        // page in front has none.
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
        // Returns the row when id is 0 or when the row itself carries the id, so the row's own
        // click can be reached.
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
                // String.valueOf turns a missing shop name into "null", so the equality waits that
                // call this never throw.
                return String.valueOf(((OrderAddressVO) row).getShopName());
            }
        }
        // With no address row yet it returns "", which lets waits keep polling.
        return "";
    }

    private JsonObject order(long id) {
        for (JsonElement e : app.server.data.getAsJsonArray("goods_orders")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        // null when no order has this id, which the failed-create test asserts.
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
        // −1 when no spec has this id.
        return -1;
    }

    private String text(int id) {
        TextView v = app.view(id);
        // null when the page in front has no view with this id, so waits can compare safely with
        // equals on a literal.
        return v == null ? null : v.getText().toString();
    }

    /** A picture file on the phone, as the gallery would offer it. */
    private File picture(String name) throws Exception {
        // Writes an 8×8 PNG into the app's files directory, so the Uri handed to the picker points
        // at a real image.
        File file = new File(app.current().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Plays the picker: hands the pictures to the listener the app gave PictureSelector, as the library does. */
    private void pick(File... files) {
        // The app sets the static listener when it opens the picker, so its presence shows the
        // picker is open.
        assertTrue(app.waitFor(() -> PictureSelectionConfig.listener != null, 5000));
        // The picker activity is taken before the result is handed over, so the finish below
        // closes the picker and not the page behind it.
        Activity picker = app.current();
        List<LocalMedia> result = new ArrayList<>();
        for (File f : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(Uri.fromFile(f).toString());
            media.setMimeType("image/png");
            result.add(media);
        }
        PictureSelectionConfig.listener.onResult(result);
        // Cleared so a later pick waits for a listener set by a fresh opening.
        PictureSelectionConfig.listener = null;
        picker.finish();
        app.idle();
    }

    private void confirmDialog() {
        // Presses the positive button of the latest dialog; the dialog must be an AlertDialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
    }

    /** Taps a control of the spec dialog's quantity row, the last of its list, once scrolled into the dialog's window. */
    private void spec(int id) {
        RecyclerView list = app.view(R.id.chip_group);
        // The quantity row is the last of the list, so it is scrolled into view before the click
        // finds its control.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.idle();
        app.click(id);
    }
}

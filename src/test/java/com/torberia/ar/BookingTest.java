/*
 * Runs the whole app through an AppDriver and sets up each case by editing the server's JSON data
 * (cards, orders, sessions, coupons), then reads orders, coupons and payments back from it. The
 * helpers nest: openShop signs in by writing the token and user into MMKV, launches, grants
 * location and opens a shop; openBooking goes on to a service's booking form; chooseSlot fills a
 * time from the dialog; bookFirst reaches the summary; orderAndPay reaches the pay page. Views are
 * found through the primary navigation fragment, and rows are matched by their concatenated text.
 * tearDown closes the driver and clears the location fix that openShop sets.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.shop.ShopMapFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.loading.MmkvStore;
import stubserver.BookingRoutes;

/** Booking a shop's service from its detail page and paying for it; buying a service card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class BookingTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Filled by the listener of recordRequestsFor in arrival order; tests read index 0, the first
     * matching navigation.
     */
    private final List<Bundle> requests = new ArrayList<>();

    @After
    public void tearDown() {
        // The driver is closed first, then the fix property is cleared, because properties stay
        // set for the rest of the JVM.
        app.close();
        System.clearProperty(TencentLocationManager.FIX_PROPERTY);
    }

    /** The first person is the user; contacts, remark, a slot and its best coupon fill the form, which then opens the summary. */
    @Test
    public void personToBookTakesAContactASlotAndTheBestCoupon() {
        openBooking("全身推拿");
        // The first person is prefilled from the user that openShop saved in MmkvStore.
        assertEquals("张明", text(R.id.name));
        assertEquals("13800000001", text(R.id.phone));
        // OK is gone until a slot has been chosen.
        assertEquals(View.GONE, app.view(R.id.ok).getVisibility());

        // The provider answers the app's query of the picked contact; READ_CONTACTS is granted
        // beforehand, so reading it needs no dialog.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_CONTACTS);
        app.click(R.id.contact);
        // receiveResult delivers only to a started activity whose intent equals this one, so the
        // pick must match what the app launched: ACTION_PICK with the phone content type.
        Intent pick = new Intent(Intent.ACTION_PICK).setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        shadowOf(app.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        app.idle();
        assertEquals("李四", text(R.id.name));
        // The provider returns the number with spaces, and the field shows it without them.
        assertEquals("13900000002", text(R.id.phone));
        ((TextView) app.view(R.id.remark)).setText("肩颈重点");

        // Tomorrow's first slot; the time text is built from month, day and the slot's range.
        chooseSlot(1, 0);
        assertEquals(day(1, "%1$tm月%1$td日 09:00-09:30"), text(R.id.book_time));
        // The best coupon is fetched after the slot is chosen, so its name arrives later.
        assertTrue(app.waitFor(() -> "推拿免单券".equals(text(R.id.coupon_name)), 10000));
        assertEquals("-￥128", text(R.id.coupon_amount));
        assertTrue(app.view(R.id.ok).isEnabled());
        ((TextView) app.view(R.id.name)).setText("");
        // idle runs anything the text change posted before the button is checked; clearing the
        // name disables OK.
        app.idle();
        assertFalse(app.view(R.id.ok).isEnabled());
        ((TextView) app.view(R.id.name)).setText("李四");
        app.click(R.id.ok);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_fragment, 10000));
        // Below the summary comes the service detail, so the form doesn't stay on the back stack.
        assertEquals(R.id.shop_service_detail_fragment, app.nav().getPreviousBackStackEntry().getDestination().getId());
        assertTrue(app.waitFor(() -> row("李四") != null, 10000));
        // The person's row is the list's adapter position 1.
        assertTrue(rowText(1).contains("李四") && rowText(1).contains("13900000002") && rowText(1).contains("肩颈重点"));
    }

    /** Seven day tabs; a day's slots by part of day (night at the service's max price); OK hands the slot to the form. */
    @Test
    public void timeSlotDialogShowsSevenDaysByPartOfDayAndHandsBackTheSlot() {
        openBooking("肩颈推拿");
        app.click(R.id.select_time);
        assertTrue(app.waitFor(() -> app.dialog() != null && slots(0) != null, 10000));
        TabLayout tabs = app.view(R.id.tabs);
        // Tab 0 is today; seven tabs cover a week.
        assertEquals(7, tabs.getTabCount());
        assertTrue(tabs.getTabAt(0).getText().toString().startsWith("今天"));
        tabs.getTabAt(2).select();
        // Tab 2 is the day after tomorrow, whose default list has six slots.
        assertTrue(app.waitFor(() -> slots(2) != null && slots(2).getAdapter().getItemCount() == 6, 10000));
        // text() joins a row's TextViews with nothing between them, so time and price read as one
        // string.
        assertEquals("09:00¥68", text(slots(2).findViewHolderForAdapterPosition(0).itemView));
        // The night label on the day page switches the list to night slots.
        pageView(2, R.id.night_name).performClick();
        app.idle();
        assertEquals("18:00¥98", text(slots(2).findViewHolderForAdapterPosition(0).itemView));
        // The second night slot is 18:30, as the form's time text confirms below.
        slots(2).findViewHolderForAdapterPosition(1).itemView.performClick();
        app.idle();
        assertEquals("¥98", text(R.id.amount));
        app.click(R.id.ok);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_user_fragment && app.view(R.id.book_time).isShown(), 10000));
        assertEquals(day(2, "%1$tm月%1$td日 18:30-19:00"), text(R.id.book_time));
        // This service has no usable coupon: the tip says so and the coupon name is hidden.
        assertTrue(app.waitFor(() -> "暂无可用".equals(text(R.id.coupon_tip)), 10000));
        assertEquals(View.GONE, app.view(R.id.coupon_name).getVisibility());
    }

    /** A slot whose places are booked can't be chosen. */
    @Test
    public void aFullSlotIsShownButCantBeChosen() {
        // Per the checks below, one person of another user's paid order, booked on tomorrow's
        // time_id 1 of service 102, fills that slot.
        book(2, 102, day(1, "%1$tY-%1$tm-%1$td"), 1);
        openBooking("肩颈推拿");
        app.click(R.id.select_time);
        ((TabLayout) app.view(R.id.tabs)).getTabAt(1).select();
        // Waiting for position 1 to be bound also means position 0 is ready.
        assertTrue(app.waitFor(() -> slots(1) != null && slots(1).findViewHolderForAdapterPosition(1) != null, 10000));
        assertFalse(slots(1).findViewHolderForAdapterPosition(0).itemView.isEnabled());
        assertTrue(slots(1).findViewHolderForAdapterPosition(1).itemView.isEnabled());
    }

    /**
     * After a slot and its best coupon, the coupon page lists a cash-coupon section first, the
     * usable coupons, a divider row and the unusable ones; choosing one returns to the form with
     * that coupon.
     */
    @Test
    public void couponPageListsTheSlotsCardsAndCouponsAndHandsBackTheChoice() {
        openBooking("全身推拿");
        chooseSlot(1, 0);
        assertTrue(app.waitFor(() -> "推拿免单券".equals(text(R.id.coupon_name)), 10000));
        app.click(R.id.coupon_title);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_coupon_fragment && row("艾灸满100减20") != null, 10000));
        assertTrue(rowText(0).contains("服务现金券"));
        assertNotNull(row("推拿免单券"));
        assertNotNull(row("以下卡券不可用"));
        assertNotNull(row("理疗满200减50"));
        // The tap goes to the row's content view rather than the row itself.
        row("艾灸满100减20").findViewById(R.id.content).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_user_fragment && "艾灸满100减20".equals(text(R.id.coupon_name)), 10000));
        assertEquals("-￥20", text(R.id.coupon_amount));
    }

    /** The second person's coupon page shows the card's uses left after the first person's booking, also once the page is recreated. */
    @Test
    public void couponPageKeepsTheCardsUsesLeftWhenRecreated() {
        app.server.data.getAsJsonArray("cards").get(0).getAsJsonObject().addProperty("shop_id", 1); // 艾灸十次卡 at shop 1, 7 uses left
        bookFirst("艾灸调理");
        app.click(R.id.add_user);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_user_fragment, 10000));
        // The second person takes tomorrow's second slot.
        chooseSlot(1, 1);
        assertTrue(app.waitFor(() -> "艾灸十次卡".equals(text(R.id.coupon_name)), 10000));
        app.click(R.id.coupon_title);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_coupon_fragment && row("艾灸十次卡") != null, 10000));
        // 7 uses less the one held by the first person's booking gives 6.
        assertEquals("6", text(row("艾灸十次卡").findViewById(R.id.stock)));
        // recreate rebuilds the activity and its fragments; the count must come back as 6 and not
        // reset to 7.
        app.recreate();
        assertTrue(app.waitFor(() -> row("艾灸十次卡") != null, 10000));
        assertEquals("6", text(row("艾灸十次卡").findViewById(R.id.stock)));
    }

    /** A service that takes cards: the user's card of the shop is the best choice, and its chip shows the card's name. */
    @Test
    public void aCardOfTheShopIsTakenWithItsNameOnTheChip() {
        app.server.data.getAsJsonArray("cards").get(0).getAsJsonObject().addProperty("shop_id", 1); // 艾灸十次卡 at shop 1
        openBooking("艾灸调理");
        chooseSlot(1, 0);
        // For a card, the amount chip shows the deduction text instead of a price.
        assertTrue(app.waitFor(() -> "次卡扣减".equals(text(R.id.coupon_amount)), 10000));
        assertEquals("艾灸十次卡", text(R.id.coupon_name));
    }

    /** Two people (the second takes the next best coupon), one edited, one deleted; the order is created with what is left. */
    @Test
    public void summaryAddsEditsAndDeletesPeopleAndCreatesTheOrder() {
        bookFirst("全身推拿");
        app.click(R.id.add_user);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_user_fragment, 10000));
        // A person added from the summary starts with an empty form.
        assertEquals("", text(R.id.name));
        chooseSlot(1, 1);
        assertTrue(app.waitFor(() -> "艾灸满100减20".equals(text(R.id.coupon_name)), 10000));
        assertFalse(app.view(R.id.ok).isEnabled());
        ((TextView) app.view(R.id.name)).setText("王五");
        ((TextView) app.view(R.id.phone)).setText("1370000000");
        assertFalse(app.view(R.id.ok).isEnabled());
        ((TextView) app.view(R.id.phone)).setText("13700000003");
        app.click(R.id.ok);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_fragment && row("王五") != null, 10000));
        // The first person's free-order coupon takes the full 128, so that person pays 0; the
        // second pays 128 − 20 = 108, for ¥108 in all.
        assertEquals("¥108", text(R.id.pay_price));

        row("张明").findViewById(R.id.edit).performClick();
        // Editing an existing person opens the form with delete shown.
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_user_fragment && app.view(R.id.delete).isShown(), 10000));
        ((TextView) app.view(R.id.remark)).setText("靠窗");
        app.click(R.id.ok);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_fragment && row("靠窗") != null, 10000));
        row("王五").findViewById(R.id.edit).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_user_fragment, 10000));
        app.click(R.id.delete);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_fragment && row("张明") != null, 10000));
        assertEquals(null, row("王五"));
        // Only the first person, who pays 0, is left.
        assertEquals("¥0", text(R.id.pay_price));

        app.click(R.id.create_order);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_pay_fragment, 10000));
        JsonObject order = order();
        // The pay page receives the new order's id as its ORDER_ID argument, and it matches the
        // server's newest order for user 1.
        assertEquals(app.nav().getCurrentBackStackEntry().getArguments().getLong("ORDER_ID"), order.get("id").getAsLong());
        assertEquals(0, order.get("price").getAsDouble(), 0);
        // The free-order coupon covers all 128.
        assertEquals(128, order.get("discount_price").getAsDouble(), 0);
        JsonObject person = order.getAsJsonArray("people").get(0).getAsJsonObject();
        assertEquals("靠窗", person.get("remark").getAsString());
        assertEquals(day(1, "%1$tY-%1$tm-%1$td"), person.get("date").getAsString());
        // Creating the order marks coupon 12 in the server's data as used.
        assertTrue(coupon(12).get("used").getAsBoolean());
        // The summary leaves the back stack, so back from the pay page goes to the service detail.
        assertEquals(R.id.shop_service_detail_fragment, app.nav().getPreviousBackStackEntry().getDestination().getId());
    }

    /** The slot filled up while the summary was open: the order is refused and the summary stays. */
    @Test
    public void anOrderForASlotThatFilledUpIsRefused() {
        bookFirst("肩颈推拿");
        // The slot fills only after the summary is open, so the form never saw it full.
        book(2, 102, day(1, "%1$tY-%1$tm-%1$td"), 1);
        app.click(R.id.create_order);
        assertTrue(app.waitFor(() -> "该时段已约满".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(R.id.shop_book_fragment, app.destination());
        // The only order is the one book added; none was created for user 1.
        assertEquals(1, app.server.data.getAsJsonArray("service_orders").size());
    }

    @Test
    public void payWithWeChatWaitsForWeChatsReply() {
        orderAndPay("肩颈推拿");
        assertEquals("¥68", text(R.id.amount));
        assertEquals("肩颈推拿×1", text(R.id.service_info));
        // There is a price to pay, so free pay stays gone.
        assertEquals(View.GONE, app.view(R.id.free_pay).getVisibility());
        // The countdown reads 14 a moment after the 15-minute window opens.
        assertTrue(app.waitFor(() -> "14".equals(text(R.id.minute)), 10000));
        app.click(R.id.wechat);
        // Without WeChat installed, tapping it asks the server for nothing.
        assertFalse(app.server.calls.contains("/api/app/paySubscribeOrder"));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package with WeChat's name lets the app find WeChat on the next tap.
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(weChat);
        app.click(R.id.wechat);
        // A trade appears in the server's payments once the app asks to pay.
        assertTrue(app.waitFor(() -> trade() != null, 10000));
        weChatPays(trade());
        assertTrue(app.waitFor(() -> app.destination() == R.id.pay_success_fragment, 10000));
        assertEquals(2, order().get("state").getAsInt());
        // Paid through WeChat: state 2 and pay_type 1.
        assertEquals(1, order().get("pay_type").getAsInt());
    }

    /** Alipay's answer is unpaid unless the test pays: the page stays until a payment succeeds. */
    @Test
    public void payWithAlipayStaysUntilPaid() {
        orderAndPay("肩颈推拿");
        // ORDERS records each order string handed to PayTask; its size before the tap is the index
        // of this tap's entry.
        int asked = com.alipay.sdk.app.PayTask.ORDERS.size();
        app.click(R.id.alipay);
        assertTrue(app.waitFor(() -> com.alipay.sdk.app.PayTask.ORDERS.size() > asked, 10000));
        assertTrue(com.alipay.sdk.app.PayTask.ORDERS.get(asked).contains(trade()));
        // Letting the unpaid answer return leaves the page and the order's state 1 unchanged.
        app.settle(300);
        assertEquals(R.id.shop_book_pay_fragment, app.destination());
        assertEquals(1, order().get("state").getAsInt());
        // Sets the answer of the next PayTask payment, which the docstring's success needs.
        com.alipay.sdk.app.PayTask.answerNextPaymentForTest("9000");
        String first = trade();
        app.click(R.id.alipay);
        // The second tap makes a new trade, so wait until it differs from the first.
        assertTrue(app.waitFor(() -> !first.equals(trade()), 10000));
        assertTrue(BookingRoutes.confirmPayment(app.server, trade()));
        assertTrue(app.waitFor(() -> app.destination() == R.id.pay_success_fragment, 10000));
        assertEquals(2, order().get("state").getAsInt());
        // Once the new trade is paid, the server refuses to confirm the first.
        assertFalse(BookingRoutes.confirmPayment(app.server, first));
    }

    /** The session ended on the pay page: Alipay opens the phone sign-in, and back on the pay page Alipay pays. */
    @Test
    public void payPageStillPaysAfterSigningInAgain() {
        orderAndPay("肩颈推拿");
        // An expiry far in the past ends the live session, so the next request needs a new
        // sign-in.
        app.server.data.getAsJsonObject("sessions").getAsJsonObject("token-live-1").addProperty("expires", 1);
        app.click(R.id.alipay);
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 10000));
        ((TextView) app.view(R.id.phone_input)).setText("13800000001");
        app.click(R.id.send_code);
        assertTrue(app.waitFor(() -> app.server.data.getAsJsonObject("sms_codes").has("13800000001"), 10000));
        ((TextView) app.view(R.id.code_input)).setText(app.server.data.getAsJsonObject("sms_codes").getAsJsonObject("13800000001").get("code").getAsString());
        app.click(R.id.agree);
        app.click(R.id.ok);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_pay_fragment && app.view(R.id.alipay) != null, 10000));
        com.alipay.sdk.app.PayTask.answerNextPaymentForTest("9000");
        app.click(R.id.alipay);
        assertTrue(app.waitFor(() -> trade() != null, 10000));
        assertTrue(BookingRoutes.confirmPayment(app.server, trade()));
        assertTrue(app.waitFor(() -> app.destination() == R.id.pay_success_fragment, 10000));
        assertEquals(2, order().get("state").getAsInt());
    }

    /** Nought to pay (a free-order coupon): free pay pays it; the success page's OK goes back to the shop and asks for the order. */
    @Test
    public void freePayAndItsSuccessPageOpenTheOrder() {
        bookFirst("全身推拿");
        app.click(R.id.create_order);
        // A free-order coupon leaves nothing to pay.
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_pay_fragment && !text(R.id.service_info).isEmpty(), 10000));
        assertTrue(app.view(R.id.free_pay).isShown());
        assertEquals(View.GONE, app.view(R.id.wechat).getVisibility());
        app.click(R.id.free_pay);
        assertTrue(app.waitFor(() -> app.destination() == R.id.pay_success_fragment, 10000));
        assertEquals(2, order().get("state").getAsInt());
        // Registered before OK so the navigation it causes is recorded.
        recordRequestsFor(R.id.order_detail_fragment);
        app.click(R.id.ok);
        // Checked with no wait: the navigation happens during the click.
        assertEquals(R.id.order_detail_fragment, app.destination());
        assertEquals(R.id.shop_detail_fragment, app.nav().getPreviousBackStackEntry().getDestination().getId());
        assertTrue(requests.get(0).getBoolean("ORDER_PAY_SUCCESS"));
        assertEquals(order().get("id").getAsLong(), requests.get(0).getLong("ORDER_ID"));
    }

    /** Back after the 15 minutes, the pay page gives way to the order. */
    @Test
    public void anExpiredOrderOpensItsDetail() {
        orderAndPay("肩颈推拿");
        // Sixteen minutes back puts the order past its 15-minute window.
        order().addProperty("create_timestamp", System.currentTimeMillis() / 1000 - 16 * 60);
        app.server.latencyMillis = 2000; // the order's detail comes back once the recreated page is up
        app.recreate();
        // Registered after recreate, since app.nav() then returns the controller of the rebuilt
        // activity; the server's delay makes the navigation come after this.
        recordRequestsFor(R.id.order_detail_fragment);
        assertTrue(app.waitFor(() -> app.destination() == R.id.order_detail_fragment, 10000));
        assertEquals(R.id.shop_detail_fragment, app.nav().getPreviousBackStackEntry().getDestination().getId());
        assertEquals(order().get("id").getAsLong(), requests.get(0).getLong("ORDER_ID"));
        // The expired order's state is -1.
        assertEquals(-1, order().get("state").getAsInt());
    }

    /** A card is bought and paid with WeChat; the user then has it, and OK opens the coupons. */
    @Test
    public void serviceCardIsBoughtAndPaid() {
        openShop();
        assertTrue(app.waitFor(() -> row("推拿10次卡") != null, 10000));
        row("推拿10次卡").performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.service_card_book_fragment && app.view(R.id.buy) != null, 10000));
        // The card's price and its use count come from the tapped row.
        assertEquals("980", text(R.id.amount));
        assertEquals("推拿10次卡，共10次", text(R.id.desc));
        assertEquals("张明", text(R.id.user_name));
        app.click(R.id.buy);
        assertTrue(app.waitFor(() -> app.destination() == R.id.service_card_pay_fragment && !text(R.id.amount).isEmpty(), 10000));
        assertEquals("¥980", text(R.id.amount));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(weChat);
        app.click(R.id.wechat);
        assertTrue(app.waitFor(() -> trade() != null, 10000));
        weChatPays(trade());
        assertTrue(app.waitFor(() -> app.destination() == R.id.service_card_pay_success_fragment, 10000));
        // The bought card is appended after card 0 in the server's data.
        JsonObject card = app.server.data.getAsJsonArray("cards").get(1).getAsJsonObject();
        assertEquals("推拿10次卡", card.get("card_name").getAsString());
        assertEquals(1, card.get("shop_id").getAsInt());
        app.click(R.id.ok);
        assertTrue(app.waitFor(() -> app.destination() == R.id.coupon_view_pager_fragment, 10000));
        // The coupons open above the shop detail.
        assertEquals(R.id.shop_detail_fragment, app.nav().getPreviousBackStackEntry().getDestination().getId());
    }

    // ---- helpers ----

    /** Signed in as user 1, opens the shop tab, its shop 1 and the service, and taps book. */
    private void openBooking(String service) {
        openShop();
        // "查看更多" expands the shop's full service list, so the service row can be found.
        assertTrue(app.waitFor(() -> row("查看更多") != null, 10000));
        row("查看更多").findViewById(R.id.text).performClick();
        app.idle();
        row(service).performClick();
        // Book is tapped only once the detail has loaded fully, price included.
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_service_detail_fragment
                && app.view(R.id.book) != null && app.view(R.id.book).isShown() && !text(R.id.amount).isEmpty(), 10000));
        app.click(R.id.book);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_user_fragment, 10000));
    }

    /** Signed in as user 1 (a live session), opens the shop tab and its shop 1. */
    private void openShop() {
        // Writing the token and user straight into MMKV starts the app signed in; privacy
        // agreement is set so no consent screen appears.
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setName("张明");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        System.setProperty(TencentLocationManager.FIX_PROPERTY, "30.2741,120.1551");
        app.launch();
        // The popup request comes once home has loaded, so the shop tab can be tapped.
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        app.click(R.id.bottom_nav_shop);
        // The shop tab asks for location, so the grant is delivered by hand as in the booking
        // form.
        assertTrue(app.waitFor(() -> shadowOf(app.current()).getLastRequestedPermission() != null, 10000));
        ShadowActivity.PermissionsRequest request = shadowOf(app.current()).getLastRequestedPermission();
        shadowOf(app.current().getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView shops = null;
        // The shop list lives in a ShopMapFragment nested inside the front destination.
        for (Fragment f : front().getChildFragmentManager().getFragments()) {
            if (f instanceof ShopMapFragment) {
                shops = f.requireView().findViewById(R.id.recycler_view);
            }
        }
        // A final copy the lambda below can capture.
        RecyclerView list = shops;
        assertTrue(app.waitFor(() -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(1) != null, 10000));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_detail_fragment, 10000));
    }

    /** The first person (the user) at tomorrow's first slot, with the best coupon, in the summary. */
    private void bookFirst(String service) {
        openBooking(service);
        chooseSlot(1, 0);
        assertTrue(app.waitFor(() -> !text(R.id.coupon_tip).isEmpty(), 10000)); // the best coupon (or none) has come
        app.click(R.id.ok);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_fragment && row("张明") != null, 10000));
    }

    /** The first person's order, on the pay page. */
    private void orderAndPay(String service) {
        bookFirst(service);
        app.click(R.id.create_order);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_pay_fragment && !text(R.id.service_info).isEmpty(), 10000));
    }

    /** Gives the service's slot (time_id on date) to people of another user's paid order. */
    private void book(int people, int service, String date, int timeId) {
        // An order of user 2 in state 2 whose people all share one date and time_id; it is
        // appended to service_orders.
        JsonObject order = new JsonObject();
        order.addProperty("id", 4001);
        order.addProperty("user", 2);
        order.addProperty("service_id", service);
        order.addProperty("state", 2);
        order.addProperty("create_timestamp", System.currentTimeMillis() / 1000);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = 0; i < people; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("date", date);
            p.addProperty("time_id", timeId);
            list.add(p);
        }
        order.add("people", list);
        app.server.data.getAsJsonArray("service_orders").add(order);
    }

    /** The newest order of the user (service or card). */
    private JsonObject order() {
        // Scans both kinds of order and keeps user 1's highest id; on equal ids the earlier one
        // stays. Null when user 1 has none.
        JsonObject last = null;
        for (String kind : new String[]{"service_orders", "card_orders"}) {
            for (JsonElement e : app.server.data.getAsJsonArray(kind)) {
                if (e.getAsJsonObject().get("user").getAsInt() == 1) {
                    last = last == null || last.get("id").getAsInt() < e.getAsJsonObject().get("id").getAsInt() ? e.getAsJsonObject() : last;
                }
            }
        }
        return last;
    }

    /**
     * Null when no coupon has that id.
     */
    private JsonObject coupon(int id) {
        for (JsonElement e : app.server.data.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The newest trade the server handed out for a payment, or null. */
    private String trade() {
        // Gson's JsonObject keeps keys in insertion order, so the last key is the newest trade;
        // null when there are no payments.
        String last = null;
        for (String key : app.server.data.getAsJsonObject("payments").keySet()) {
            last = key;
        }
        return last;
    }

    /**
     * Plays WeChat Pay: its server tells the backend the trade was paid, and WeChat sends the pay
     * result to the app's pay entry activity.
     */
    private void weChatPays(String trade) {
        // The server is told first, so the order is already paid when the app checks it.
        assertTrue(BookingRoutes.confirmPayment(app.server, trade));
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = trade;
        Bundle bundle = new Bundle();
        // The bundle carries the response fields as the WeChat SDK reads them.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application context = ApplicationProvider.getApplicationContext();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // send starts the pay entry activity and returns true on success.
        assertTrue(MMessageActV2.send(context, args));
        // Robolectric only records the started intent; app.start launches it so the activity
        // handles the result.
        app.start(shadowOf(context).getNextStartedActivity());
        app.idle();
    }

    /** Records the arguments of each navigation to the destination, adding a plain page for it while the graph lacks it. */
    private void recordRequestsFor(int id) {
        // A plain Fragment destination is added when the graph lacks the id, so navigating to it
        // doesn't fail. The listener records the arguments of each matching navigation and stays
        // on this controller.
        NavController nav = app.nav();
        if (nav.getGraph().findNode(id) == null) {
            FragmentNavigator.Destination page = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
            page.setId(id);
            page.setClassName(Fragment.class.getName());
            nav.getGraph().addDestination(page);
        }
        nav.addOnDestinationChangedListener((c, d, a) -> {
            if (d.getId() == id) {
                requests.add(a);
            }
        });
    }

    /** A view of the time dialog's day page. */
    private View pageView(int day, int id) {
        // The day page's views sit alongside the slot list under its parent.
        return ((View) slots(day).getParent()).findViewById(id);
    }

    /** Opens the time dialog, shows the day's tab (0 today) and taps the slot at the position of its list; OK. */
    private void chooseSlot(int day, int position) {
        // OK stays disabled until a slot is tapped; after OK the wait ends on the form with its
        // time shown.
        app.click(R.id.select_time);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_time_dialog_fragment && app.dialog() != null, 10000));
        assertEquals(7, ((TabLayout) app.view(R.id.tabs)).getTabCount());
        ((TabLayout) app.view(R.id.tabs)).getTabAt(day).select();
        assertFalse(app.view(R.id.ok).isEnabled());
        assertTrue(app.waitFor(() -> slots(day) != null && slots(day).findViewHolderForAdapterPosition(position) != null, 10000));
        slots(day).findViewHolderForAdapterPosition(position).itemView.performClick();
        app.idle();
        assertTrue(app.view(R.id.ok).isEnabled());
        app.click(R.id.ok);
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_book_user_fragment && app.view(R.id.book_time).isShown(), 10000));
    }

    /** The slot list of the time dialog's day page. */
    private RecyclerView slots(int day) {
        // ViewPager2's FragmentStateAdapter tags its pages "f" plus the item id, which by default
        // is the position. Null when no dialog fragment is open, or when the day's page or its
        // view isn't created yet.
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                Fragment page = f.getChildFragmentManager().findFragmentByTag("f" + day);
                return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** The day (0 today) formatted. */
    private static String day(int day, String format) {
        // Calendar.add rolls over month and year ends; %1$ makes every field read the same
        // Calendar.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        return String.format(format, c);
    }

    /** The destination in front. */
    private Fragment front() {
        // The primary navigation fragment of the nav host's child manager is the destination in
        // front.
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The row of the front page's list whose texts contain the text. */
    private View row(String text) {
        // Only rows currently laid out are searched; the first whose joined text contains the text
        // wins. Null when none matches.
        RecyclerView list = front().requireView().findViewById(R.id.recycler_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private String rowText(int position) {
        // By adapter position; the row must be bound.
        RecyclerView list = front().requireView().findViewById(R.id.recycler_view);
        return text(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private String text(int id) {
        return text(app.view(id));
    }

    /**
     * Depth-first join of every TextView's text with no separator; a view that is neither a
     * TextView nor a ViewGroup gives an empty string.
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The phone's contacts: one person, whose number is stored with spaces. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row in the asked-for columns: the phone number column gets the spaced number,
            // every other column the name.
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object> row = new ArrayList<>();
            for (String column : projection) {
                row.add(column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? "139 0000 0002" : "李四");
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

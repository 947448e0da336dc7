/*
 * Robolectric tests that drive the app through AppDriver from launch to the shop detail and the
 * pages it opens, checking visible views, the navigation destination in front, and the calls and
 * data held by app.server. Most tests go through openShop, which sets a location fix in a system
 * property, stores a signed-in user, opens the shop tab, grants location and taps the second shop
 * row. A test that edits app.server.data does so before openShop, or in its beforeTap hook when
 * the shop list must already be shown. Views are found in the front destination's fragment via
 * front and view, and list rows are matched on their joined text via rowWith. Navigation arguments
 * are captured into requests by recordRequestsFor, and tearDown closes the driver and clears the
 * fix property.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.map.geolocation.TencentLocationManager;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.shop.ShopMapFragment;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.loading.MmkvStore;

/** The shop detail, reached from the shop tab, and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ShopDetailTest {
    /**
     * Driver for the app under test; each test launches through it and tearDown closes it.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Argument bundles from navigations that recordRequestsFor watches, in the order they happen;
     * JUnit builds a new instance for each test, so the list starts empty every time.
     */
    private final List<Bundle> requests = new ArrayList<>();

    @After
    public void tearDown() {
        app.close();
        // System properties are JVM-wide and outlive this instance, so a fix set by openShop or
        // withLocationTheUsersFixIsMarked would otherwise reach the next test.
        System.clearProperty(TencentLocationManager.FIX_PROPERTY);
    }

    @Test
    public void detailShowsTheShopItsCardsServicesByCategoryAndComments() {
        openShop();
        // The distance row is the sign that the detail list has been filled; the assertions below
        // read rows and views that exist only after that.
        assertTrue(app.waitFor(() -> rowWith("距您直线") != null, 10000));
        assertEquals("西湖店", ((androidx.appcompat.widget.Toolbar) view(R.id.toolbar)).getTitle());
        assertEquals("09:00-21:00", text(view(R.id.service_time)));
        assertEquals(2, ((BannerViewPager<?, ?>) view(R.id.slider_view)).getData().size());
        // R.id.out is the delisted marker; it stays hidden here and is shown in
        // aDelistedShopIsMarkedAndItsServicesDoNotOpen.
        assertEquals(View.GONE, view(R.id.out).getVisibility());
        assertTrue(text(rowWith("西湖店")).contains("杭州市西湖区南山路100号"));
        assertNotNull(rowWith("次卡（1）"));
        assertTrue(text(rowWith("推拿10次卡")).contains("7.7折 | 有效期365天"));
        assertNotNull(rowWith("预订（7）提前2小时可退"));
        // all seven services: five and the "more" row, which opens the rest
        assertNotNull(rowWith("全身推拿"));
        assertTrue(text(rowWith("全身推拿")).contains("可用券"));
        // 头部舒缓 is one of the two services beyond the first five, so it has no row until the more
        // row is opened.
        assertEquals(null, rowWith("头部舒缓"));
        // The click goes to the row's R.id.text child, and idle lets the list rebind before the
        // hidden service is looked for.
        rowWith("查看更多2个服务").findViewById(R.id.text).performClick();
        app.idle();
        assertNotNull(rowWith("头部舒缓"));
        // a category chip shows its services
        ChipGroup chips = rowWith("全部推拿艾灸").findViewById(R.id.chip_group);
        chips.getChildAt(2).performClick();
        app.idle();
        assertTrue(((Chip) chips.getChildAt(2)).isChecked());
        assertNotNull(rowWith("艾灸调理"));
        // Once the 艾灸 chip is checked, a massage-only service such as 全身推拿 drops out of the list.
        assertEquals(null, rowWith("全身推拿"));
        assertNotNull(rowWith("全部12条评价"));
        assertNotNull(rowWith("手法很好"));
        assertNotNull(rowWith("查看全部用户评价"));
    }

    /** More categories than services: the last chip's long list collapses and expands. */
    @Test
    public void aCategoryBeyondTheServiceCountCollapsesAndExpands() {
        // Shop 1's detail as app.server returns it; it is edited before openShop so the detail
        // load sees the extra categories.
        JsonObject extra = app.server.data.getAsJsonObject("shop_details").getAsJsonObject("1");
        // Adds six categories with ids 3 to 8, named 类3 to 类8.
        for (int i = 3; i <= 8; i++) {
            JsonObject cate = new JsonObject();
            cate.addProperty("id", i);
            cate.addProperty("catename", "类" + i);
            extra.getAsJsonArray("servicecate").add(cate);
        }
        // Tags every service with category 8, so the last chip lists all seven services.
        for (JsonElement e : app.server.data.getAsJsonArray("services")) {
            e.getAsJsonObject().getAsJsonArray("cate_id").add(8);
        }
        openShop();
        assertTrue(app.waitFor(() -> rowWith("类8") != null, 10000));
        ChipGroup chips = rowWith("类8").findViewById(R.id.chip_group);
        // Nine chips: 全部, the two existing categories and the six added here.
        assertEquals(9, chips.getChildCount());
        chips.getChildAt(8).performClick();
        app.idle();
        // With all seven services under 类8, the list shows five rows plus a more row for the other
        // two, the same as under 全部.
        rowWith("查看更多2个服务").findViewById(R.id.text).performClick();
        app.idle();
        assertNotNull(rowWith("头部舒缓"));
    }

    /** A card is bought signed in (a live session of the stub server): the card's booking page is asked for with the card. */
    @Test
    public void aCardOpensItsBookingWhenSignedIn() {
        // The token is stored before launch, so the app starts with it.
        com.tencent.mmkv.MMKV.defaultMMKV().encode("TOKEN", new com.torberia.ar.modules.base.model.Token("token-live-1"));
        openShop();
        assertTrue(app.waitFor(() -> rowWith("推拿10次卡") != null, 10000));
        // Registered before the tap so the navigation to the booking page is captured.
        recordRequestsFor(R.id.service_card_book_fragment);
        rowWith("推拿10次卡").performClick();
        app.idle();
        assertEquals(R.id.service_card_book_fragment, app.destination());
        // The first recorded navigation is the one the card tap made.
        assertEquals("西湖店", requests.get(0).getString("SHOP_NAME"));
        assertEquals("推拿10次卡", ((com.torberia.ar.modules.base.model.CardService) requests.get(0).getParcelable("CARD_SERVICE")).getName());
    }

    @Test
    public void aDelistedShopIsMarkedAndItsServicesDoNotOpen() {
        // Marks shop 1 as off the shelf before its detail is loaded.
        shopData().addProperty("is_on", 0);
        openShop();
        assertTrue(app.waitFor(() -> rowWith("全身推拿") != null, 10000));
        assertEquals(View.VISIBLE, view(R.id.out).getVisibility());
        rowWith("全身推拿").performClick();
        app.idle();
        assertEquals("店铺已下架", ShadowToast.getTextOfLatestToast());
        // The tap only shows a toast; the detail page stays in front.
        assertEquals(R.id.shop_detail_fragment, app.destination());
    }

    @Test
    public void aFailedLoadShowsTheErrorRow() {
        // The shops entry is changed after the list is shown but before the tap, so the list still
        // offers the shop while its detail load fails, as the error row shows.
        openShop(() -> app.server.data.getAsJsonArray("shops").get(0).getAsJsonObject().addProperty("id", 99));
        assertTrue(app.waitFor(() -> rowWith("店铺不存在(C404)") != null, 10000));
    }

    @Test
    public void introShowsTheShopOnAMapWithItsLabelsAndCalls() {
        JsonObject label = new JsonObject();
        label.addProperty("name", "免费停车");
        // The icon is a drawable resource id, stored in the label's JSON.
        label.addProperty("icon", R.drawable.seat);
        shopData().getAsJsonArray("label").add(label);
        openShop();
        assertTrue(app.waitFor(() -> rowWith("店铺介绍") != null, 10000));
        assertEquals("免费停车", text(((ChipGroup) rowWith("店铺介绍").findViewById(R.id.chip_group)).getChildAt(0)));
        rowWith("店铺介绍").findViewById(R.id.shop_intro).performClick();
        // Waiting on both conditions ensures the intro page has laid out its detail before its
        // text is read.
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_intro_fragment && view(R.id.detail).isShown(), 10000));
        assertEquals("西湖店", text(view(R.id.detail)));
        assertEquals("用心调理每一位客人", text(view(R.id.saying)));
        assertEquals("开业：2020-01-01", text(view(R.id.open_date)));
        com.tencent.tencentmap.mapsdk.maps.TencentMap map = ((com.tencent.tencentmap.mapsdk.maps.TextureMapView) view(R.id.map)).getMap();
        // The first marker sits on the shop's coordinates.
        assertEquals(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(30.2490, 120.1580), map.getMarkers().get(0).getPosition());
        assertEquals("免费停车", text(((ChipGroup) view(R.id.chip_group)).getChildAt(0)));
        // Taken before the click because shadowOf(host) records the activities started from that
        // activity.
        Activity host = app.current();
        view(R.id.call).performClick();
        assertEquals("tel:0571-88000001", shadowOf(host).getNextStartedActivity().getDataString());
        view(R.id.map_view).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_location_fragment, 10000));
        assertEquals("杭州市西湖区南山路100号", text(view(R.id.shop_addr)));
    }

    @Test
    public void environmentPagesShowTheShopsHtml() {
        openIntro();
        // R.id.right_image on the intro page opens the environment pager.
        view(R.id.right_image).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_env_view_pager_fragment, 10000));
        androidx.viewpager2.widget.ViewPager2 pager = view(R.id.view_pager);
        // The pager opens on item 1, the 服务设施 tab, not on the first tab.
        assertEquals(1, pager.getCurrentItem());
        com.google.android.material.tabs.TabLayout tabs = view(R.id.tabs);
        assertEquals("服务设施", tabs.getTabAt(1).getText());
        // html(1) reads the WebView of the pager's page tagged f1, polling until its loaded HTML
        // arrives.
        assertTrue(app.waitFor(() -> html(1).contains("免费茶饮"), 10000));
        tabs.getTabAt(0).select();
        assertTrue(app.waitFor(() -> html(0).contains("独立理疗间"), 10000));
    }

    @Test
    public void locationShowsTheShopAndHandsTheRouteToAMapApp() {
        openShop();
        assertTrue(app.waitFor(() -> rowWith("店铺介绍") != null, 10000));
        rowWith("店铺介绍").findViewById(R.id.location).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_location_fragment, 10000));
        app.idle();
        assertEquals("西湖店", text(view(R.id.shop_name)));
        assertEquals(View.GONE, view(R.id.location).getVisibility());
        com.tencent.tencentmap.mapsdk.maps.TencentMap map = ((com.tencent.tencentmap.mapsdk.maps.TextureMapView) view(R.id.map)).getMap();
        assertEquals(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(30.2490, 120.1580), map.getMarkers().get(0).getPosition());

        // Registers an activity that answers qqmap VIEW intents, so the route dialog has a map app
        // to offer.
        android.content.ComponentName tencentMap = new android.content.ComponentName("com.tencent.map", "com.tencent.map.Route");
        android.content.IntentFilter route = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
        route.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        route.addDataScheme("qqmap");
        shadowOf(app.current().getPackageManager()).addActivityIfNotPresent(tencentMap);
        shadowOf(app.current().getPackageManager()).addIntentFilterForActivity(tencentMap, route);
        Activity host = app.current();
        view(R.id.navigation).performClick();
        app.idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog lists the map apps found, and 腾讯地图 comes first.
        assertEquals("腾讯地图", dialog.getListView().getAdapter().getItem(0).toString());
        // Clicks the first list item by position; no item view is needed for that.
        dialog.getListView().performItemClick(null, 0, 0);
        String uri = shadowOf(host).getNextStartedActivity().getDataString();
        // The route URI carries the shop's coordinates with six decimals, so 30.2490 appears as
        // 30.249000.
        assertTrue(uri, uri.contains("tocoord=30.249000,120.158000"));
    }

    /** Opened with LOCATION (as from a report), the location button marks the user's fix. */
    @Test
    public void withLocationTheUsersFixIsMarked() {
        // The fix is the user's location, put at a different point from the shop so the two
        // markers can be told apart.
        System.setProperty(TencentLocationManager.FIX_PROPERTY, "30.2741,120.1551");
        signedInStart();
        Bundle args = new Bundle();
        args.putString("SHOP_NAME", "西湖店");
        args.putDouble("SHOP_LATITUDE", 30.2490);
        args.putDouble("SHOP_LONGITUDE", 120.1580);
        // Navigates straight to the location page with the shop's name and coordinates, without
        // passing through the shop detail.
        app.nav().navigate(R.id.shop_location_fragment, args);
        // The location page asks for the permission itself, so it is granted here before the
        // button is waited on.
        grantLocation();
        assertTrue(app.waitFor(() -> view(R.id.location).isEnabled(), 10000));
        view(R.id.location).performClick();
        com.tencent.tencentmap.mapsdk.maps.TencentMap map = ((com.tencent.tencentmap.mapsdk.maps.TextureMapView) view(R.id.map)).getMap();
        // Two markers: the shop's at index 0 and the user's fix at index 1.
        assertTrue(app.waitFor(() -> map.getMarkers().size() == 2, 10000));
        assertEquals(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(30.2741, 120.1551), map.getMarkers().get(1).getPosition());
    }

    @Test
    public void commentsArePagedRefreshedAndLoadedMore() {
        openShop();
        assertTrue(app.waitFor(() -> rowWith("全部12条评价") != null, 10000));
        rowWith("全部12条评价").performClick();
        app.settle(2000);
        // The first page holds 10 of the 12 comments.
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_comment_fragment && comments() == 10, 10000));
        // An upward drag loads the next page, giving all 12.
        pull(view(R.id.refreshLayout), -400);
        assertTrue(app.waitFor(() -> comments() == 12, 10000));
        // The call count is taken before the refresh so exactly one new comment request can be
        // told apart.
        long calls = commentCalls();
        pull(view(R.id.refreshLayout), 400);
        // A downward drag refreshes: one more comment call, and the list falls back to the first
        // page of 10.
        assertTrue(app.waitFor(() -> commentCalls() == calls + 1 && comments() == 10, 10000));
    }

    @Test
    public void shareFetchesTheShopsShareInfoAndSharesToWeChat() {
        openShop();
        assertTrue(app.waitFor(() -> view(R.id.share).isShown(), 10000));
        view(R.id.share).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_share_dialog_fragment, 10000));
        app.click(R.id.weChat);
        // Without the WeChat package the share stops at a toast and the share-info request is
        // never made.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(app.server.calls.contains("/api/app/getSharePromote"));

        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.current().getPackageManager()).installPackage(weChat);
        // ShareSDK.getShared() keeps past shares, so its size before the click is the index of the
        // share made by this click.
        int shared = cn.sharesdk.framework.ShareSDK.getShared().size();
        app.click(R.id.weChat);
        // After sharing, the dialog closes and the shop detail is back in front.
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_detail_fragment, 10000));
        cn.sharesdk.framework.Platform.ShareParams params = cn.sharesdk.framework.ShareSDK.getShared().get(shared);
        assertEquals("Wechat", params.getPlatform());
        assertEquals("西湖店", params.getTitle());
        assertEquals("pages/shop/detail?id=1", params.getWxPath());
        assertEquals(11, params.getShareType());
    }

    @Test
    public void customerServiceDialsAndSavesTheQrCode() {
        openShop();
        assertTrue(app.waitFor(() -> rowWith("店铺介绍") != null, 10000));
        rowWith("店铺介绍").findViewById(R.id.customer_service).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.customer_service_fragment, 10000));
        Activity host = app.current();
        view(R.id.title1).performClick();
        // R.id.title1 starts a dial intent with the customer-service number.
        assertEquals("tel:400 000 0000", shadowOf(host).getNextStartedActivity().getDataString());
        // The storage permission is granted before the long click, so the save does not stop at a
        // permission request.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        view(R.id.icon).performLongClick();
        app.idle();
        assertEquals("二维码已经保存到相册", ShadowToast.getTextOfLatestToast());
        // The first insert into the content resolver is the saved QR code image.
        android.content.ContentValues saved = shadowOf(host.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", saved.getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE));
        // The display name is digits only.
        assertTrue(saved.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME).matches("\\d+"));
    }

    /** From the mine tab's personal page, the avatar opens in the photo pager; a tap closes it. */
    @Test
    public void photosShowTheAvatarAndATapCloses() {
        com.tencent.mmkv.MMKV.defaultMMKV().encode("TOKEN", new com.torberia.ar.modules.base.model.Token("token-live-1"));
        signedInStart();
        app.click(R.id.bottom_nav_my);
        // The mine tab's icon is used only once the user info request has been made, so the
        // personal page opens with loaded data.
        assertTrue(app.waitFor(() -> mineView(R.id.icon) != null && app.server.calls.contains("/api/app/getMyInfo"), 10000));
        mineView(R.id.icon).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.personal_fragment, 10000));
        app.idle();
        view(R.id.head).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.photo_view_fragment, 10000));
        app.idle();
        com.torberia.ar.modules.photoview.HackyViewPager pager = view(R.id.view_pager);
        // The pager holds one page, the avatar, shown in a PhotoView.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(pager.getChildAt(0) instanceof com.github.chrisbanes.photoview.PhotoView);
        pager.getChildAt(0).performClick();
        app.idle();
        assertEquals(R.id.personal_fragment, app.destination());
    }

    /** Booking is asked for with the shop and the service. */
    @Test
    public void serviceDetailShowsPricesHtmlAndBannerAndBooks() {
        openService("全身推拿");
        assertEquals("¥128", text(view(R.id.amount)));
        assertEquals("¥168", text(view(R.id.original_price)));
        assertEquals("可用券", text(view(R.id.coupon_name)));
        assertEquals(View.GONE, view(R.id.out).getVisibility());
        assertEquals(1, ((BannerViewPager<?, ?>) view(R.id.slider_view)).getData().size());
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) view(R.id.web_container)).getChildAt(0);
        // The shadow keeps the loaded HTML Base64-encoded, so it is decoded before the description
        // is looked for; flag 0 is Base64.DEFAULT.
        assertTrue(new String(android.util.Base64.decode(shadowOf(web).getLastLoadData().data, 0)).contains("全身推拿60分钟"));

        recordRequestsFor(R.id.shop_book_user_fragment);
        view(R.id.book).performClick();
        app.idle();
        assertEquals(R.id.shop_book_user_fragment, app.destination());
        Bundle args = requests.get(0);
        // The booking-user page is opened with the flag for creating the first user set.
        assertTrue(args.getBoolean("SHOP_FIRST_CREATE_USER"));
        assertEquals(1L, ((com.torberia.ar.modules.base.model.Shop) args.getParcelable("SHOP")).getId());
        com.torberia.ar.modules.base.model.ShopService service = args.getParcelable("SHOP_SERVICE");
        assertEquals(101, service.getId());
        assertEquals(1767261600000L, service.getLatestTime());
    }

    /** A fast fling from near the top to well past the toolbar, in one scroll, leaves the toolbar opaque. */
    @Test
    public void aFlingPastTheToolbarLeavesTheServicesToolbarOpaque() {
        // Two hundred lines of description make the service page scrollable well past the toolbar.
        app.server.data.getAsJsonArray("services").get(0).getAsJsonObject().addProperty("desc", "舒缓肩颈腰背\n".repeat(200)); // a page taller than the screen
        openService("全身推拿");
        androidx.core.widget.NestedScrollView scroll = view(R.id.nested_scroll_view);
        View toolbar = view(R.id.toolbar);
        // A small scroll first, then one jump to three toolbar heights, so no scroll position in
        // between is reported.
        scroll.scrollTo(0, 10);
        scroll.scrollTo(0, toolbar.getHeight() * 3);
        app.idle();
        assertTrue(scroll.getScrollY() > toolbar.getHeight());
        // Alpha 255 is a fully opaque toolbar background.
        assertEquals(255, android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) toolbar.getBackground()).getColor()));
    }

    @Test
    public void aDelistedServiceCannotBeBooked() {
        openService("头部舒缓");
        assertEquals("服务已下架", text(view(R.id.out)));
        recordRequestsFor(R.id.shop_book_user_fragment);
        view(R.id.book).performClick();
        app.idle();
        assertEquals("服务已下架", ShadowToast.getTextOfLatestToast());
        // The tap only shows the toast; the service detail stays in front and no booking
        // navigation happens.
        assertEquals(R.id.shop_service_detail_fragment, app.destination());
    }

    @Test
    public void bookingSignedOutAsksToSignInFirst() {
        openService("全身推拿");
        // The user is removed after the page is open, so only the booking tap sees the signed-out
        // state.
        com.tencent.mmkv.MMKV.defaultMMKV().remove("USER");
        view(R.id.book).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 10000));
    }

    @Test
    public void serviceShareFetchesTheServicesShareInfo() {
        openService("全身推拿");
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // With the WeChat package installed, the share reaches ShareSDK instead of stopping at a
        // toast.
        shadowOf(app.current().getPackageManager()).installPackage(weChat);
        view(R.id.share).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_share_dialog_fragment, 10000));
        int shared = cn.sharesdk.framework.ShareSDK.getShared().size();
        app.click(R.id.weChat_moment);
        // Waits for exactly one new share, which sits at the old size's index.
        assertTrue(app.waitFor(() -> cn.sharesdk.framework.ShareSDK.getShared().size() == shared + 1, 10000));
        assertEquals("pages/service/detail?id=101", cn.sharesdk.framework.ShareSDK.getShared().get(shared).getWxPath());
    }

    // ---- helpers ----

    /** Opens the shop and taps the service's row (showing all services first). */
    private void openService(String name) {
        openShop();
        // Matches the more row by its prefix, whatever count it shows, and opens it so every
        // service has a row.
        assertTrue(app.waitFor(() -> rowWith("查看更多") != null, 10000));
        rowWith("查看更多").findViewById(R.id.text).performClick();
        app.idle();
        rowWith(name).performClick();
        // The service detail counts as ready only when its page, its HTML container and its book
        // button are all there.
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_service_detail_fragment
                && view(R.id.web_container) != null && view(R.id.book).isShown(), 10000));
        // An empty price means the service data has not been bound yet.
        assertTrue(app.waitFor(() -> !text(view(R.id.amount)).isEmpty(), 10000));
    }

    /** Records the arguments of each navigation to the destination, adding a plain page for it while the graph lacks it. */
    private void recordRequestsFor(int id) {
        NavController nav = app.nav();
        // The graph may have no node for this id; a plain Fragment page is added so navigate
        // succeeds and its arguments can be read.
        if (nav.getGraph().findNode(id) == null) {
            FragmentNavigator.Destination page = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
            page.setId(id);
            page.setClassName(Fragment.class.getName());
            nav.getGraph().addDestination(page);
        }
        // The listener stays on the controller for the rest of the test; each navigation to the id
        // appends its argument bundle to requests.
        nav.addOnDestinationChangedListener((c, d, a) -> {
            if (d.getId() == id) {
                requests.add(a);
            }
        });
    }

    private void signedInStart() {
        // Sets the privacy flag and stores a user with a phone and union id before launch, so the
        // app starts signed in.
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000000");
        user.setUnionId("union-1");
        MmkvStore.saveUser(user);
        app.launch();
        // Start-up is taken as done once the popup-activity request has been made.
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
    }

    /** Starts the app signed in, opens the shop tab with a fix beside 武林店 and taps 西湖店 (id 1). */
    private void openShop() {
        openShop(() -> { });
    }

    private void openShop(Runnable beforeTap) {
        // Sets the fix before the app starts, so the shop list can use it when it loads.
        System.setProperty(TencentLocationManager.FIX_PROPERTY, "30.2741,120.1551");
        signedInStart();
        app.click(R.id.bottom_nav_shop);
        // The shop tab asks for location, and the list is waited on only after the permission is
        // granted.
        grantLocation();
        RecyclerView shops = null;
        // The shop list lives in the ShopMapFragment child of the front destination; if none is
        // found, shops stays null.
        for (Fragment f : front().getChildFragmentManager().getFragments()) {
            if (f instanceof ShopMapFragment) {
                shops = f.requireView().findViewById(R.id.recycler_view);
            }
        }
        // Copied into a local that is never reassigned, because the lambdas below need an
        // effectively final variable and shops is assigned in the loop.
        RecyclerView list = shops;
        // Waits until all six shops are listed and position 1, the shop with id 1, has a bound
        // view holder to click.
        assertTrue(app.waitFor(() -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(1) != null, 10000));
        // Runs the test's hook after the list is loaded and before the tap, for changes that must
        // not reach the list itself.
        beforeTap.run();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_detail_fragment, 10000));
    }

    private void openIntro() {
        openShop();
        assertTrue(app.waitFor(() -> rowWith("店铺介绍") != null, 10000));
        rowWith("店铺介绍").findViewById(R.id.shop_intro).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.shop_intro_fragment && view(R.id.detail).isShown(), 10000));
    }

    private void grantLocation() {
        // Waits for the front activity to ask for a permission; the request's code and permissions
        // are needed to answer it.
        assertTrue(app.waitFor(() -> shadowOf(app.current()).getLastRequestedPermission() != null, 10000));
        Activity a = app.current();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The shadow grant alone does not call back, so the result is delivered by hand with one
        // GRANTED entry.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        app.idle();
    }

    private JsonObject shopData() {
        // Shop 1's detail in the app.server data, which tests edit before the detail is loaded.
        return app.server.data.getAsJsonObject("shop_details").getAsJsonObject("1");
    }

    /** The destination in front. */
    private Fragment front() {
        // The nav host's primary navigation fragment is the destination currently in front.
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        // The result type is inferred at the call site, so a wrong type fails with a
        // ClassCastException there; an id not on the page gives null.
        return front().requireView().findViewById(id);
    }

    /** A view of the mine tab, the home pager's page. */
    private View mineView(int id) {
        for (Fragment page : front().getChildFragmentManager().getFragments()) {
            if (page instanceof com.torberia.ar.modules.mine.MineFragment && page.getView() != null) {
                return page.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The row of the shop detail's list whose texts, joined, contain the text. */
    private View rowWith(String text) {
        // Only rows laid out as children of the list are searched, so a row off screen is not
        // found; the tall screen in @Config lets more rows be laid out.
        RecyclerView list = view(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns a TextView's own text; otherwise joins its descendants' texts depth-first with no
     * separator, so a row with TextViews 西湖店 and 09:00 gives 西湖店09:00, and a view without any text
     * gives an empty string.
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /**
     * Reads the HTML last loaded into an environment page's WebView, the page's first child view.
     */
    private String html(int page) {
        Fragment pager = front();
        // Pages in the ViewPager2 pager are found by the tag f plus their item id, here the
        // position.
        Fragment env = pager.getChildFragmentManager().findFragmentByTag("f" + page);
        if (env == null || env.getView() == null) {
            // A page not yet created or laid out gives an empty string, so a waitFor on it keeps
            // polling.
            return "";
        }
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) env.requireView()).getChildAt(0);
        org.robolectric.shadows.ShadowWebView.LoadData data = shadowOf(web).getLastLoadData();
        // Nothing loaded yet also gives an empty string; otherwise the Base64 data is decoded to
        // the HTML.
        return data == null ? "" : new String(android.util.Base64.decode(data.data, android.util.Base64.DEFAULT));
    }

    private int comments() {
        // Counts the adapter's items, not laid-out rows, so comments off screen still count.
        RecyclerView list = view(R.id.recycler_view);
        return list.getAdapter().getItemCount();
    }

    private long commentCalls() {
        // Counts how many times the comment endpoint appears in the server's recorded calls.
        return app.server.calls.stream().filter("/api/app/getServiceComment"::equals).count();
    }

    /** Drags the view by dy (down when positive). */
    private void pull(View v, float dy) {
        // A press at the view's centre, ten moves 10 ms apart, each a tenth further along dy, and
        // a release at 120 ms; a dy of -400 passes through y-40, y-80 and so on to y-400.
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        // Lets the drag's refresh or load-more start before the caller begins waiting.
        app.idle();
    }
}

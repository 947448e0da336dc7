/*
 * Robolectric tests for the coupon pages. They cover the two-tab coupon pager reached from the
 * mine tab or a popup ad, the use and share buttons on its rows, the share sheet and share group
 * page, the retry row after a failed load, and the order's coupon picker. Tests store a signed-in
 * user in MMKV and edit app.server.data to shape what the fake server returns. They read rows from
 * the MultiTypeAdapter of whichever list is in front, found by list(). ShareSDK's record is
 * cleared before each test, and the driver is closed and given 100 ms after.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.CouponCard;
import com.torberia.ar.modules.base.model.SkuInfo;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.vo.BaseVO;
import com.torberia.ar.vo.NetworkStateVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.coupon.CouponListFragment;
import app.loading.MmkvStore;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import recycler.MultiTypeAdapter;

/** My coupons from the mine tab and the popup ad, using and sharing them, and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * A driver for each test instance; it is closed in tearDown.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Arguments of each arrival at destinations watched through recordArgs, in the order of
     * arrival, so index 0 is the first visit.
     */
    private final List<Bundle> argsOf = new ArrayList<>();

    @Before
    public void setUp() {
        // Clears ShareSDK's record so that share assertions can read entries by index from 0.
        ShareSDK.getShared().clear();
    }

    @After
    public void tearDown() {
        app.close();
        app.settle(100);
    }

    /**
     * The service tab puts its headings at rows 0 and 3, service cards from row 1, and coupons at
     * rows 4 and 5, for six rows in all.
     */
    @Test
    public void myCouponsFromTheMineTabListServiceAndProductCoupons() {
        openFromMineTab();
        TabLayout tabs = app.view(R.id.tabs);
        assertEquals("服务券", tabs.getTabAt(0).getText().toString());
        assertEquals("商城券", tabs.getTabAt(1).getText().toString());
        List<Object> rows = rows();
        assertEquals("服务卡", ((BaseVO) rows.get(0)).getText());
        assertEquals("艾灸十次卡", ((CouponCard) rows.get(1)).getName());
        // The service card's stock shows 7.
        assertEquals("7", text(row(1), R.id.stock));
        assertEquals("服务现金券", ((BaseVO) rows.get(3)).getText());
        assertEquals(11, coupon(4).getId());
        assertEquals(12, coupon(5).getId());
        assertEquals(6, rows.size()); // the expired coupon 13 is not listed
        assertEquals("艾灸满100减20", text(row(4), R.id.name));
        assertEquals("满100元可用", text(row(4), R.id.full));
        // Coupon 12's value shows the free-order text instead of an amount.
        assertEquals("免单", text(row(5), R.id.value));

        // The product tab loads its own list. The test waits for four rows: a heading followed by
        // the unused coupons.
        tabs.getTabAt(1).select();
        assertTrue(app.waitFor(() -> rows().size() == 4, 10000));
        assertEquals("商城现金券", ((BaseVO) rows().get(0)).getText());
        assertEquals(21, coupon(1).getId());
        assertEquals(23, coupon(3).getId()); // the used coupon 24 is not listed
    }

    /** A popup ad for the product coupons opens the pager on that tab (TAB_ID 1). */
    @Test
    public void aProductCouponAdOpensTheProductTab() {
        // Only the stored session is set up here, so the server's ads can be changed before
        // launch.
        signedIn();
        // Ad 12 is switched online and linked to the product coupon page, so the app shows it as
        // its popup at launch.
        for (JsonElement e : app.server.data.getAsJsonArray("popup_ads")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 12) {
                e.getAsJsonObject().addProperty("online", true);
                e.getAsJsonObject().addProperty("link_url", "coupon_product_page");
            }
        }
        app.launch();
        // The test waits for the ad dialog and its loaded image before tapping, because an image
        // without a drawable may not yet be set up for the tap.
        assertTrue(app.waitFor(() -> app.destination() == R.id.ad_dialog && app.dialog() != null
                && ((android.widget.ImageView) app.view(R.id.image)).getDrawable() != null, 10000));
        app.click(R.id.image);
        assertEquals(R.id.coupon_view_pager_fragment, app.destination());
        assertEquals(1, ((ViewPager2) app.view(R.id.view_pager)).getCurrentItem());
        // The pager opens on tab 1, and that tab's list loads its four rows.
        assertTrue(app.waitFor(() -> list() != null && rows().size() == 4, 10000));
        assertEquals("商城现金券", ((BaseVO) rows().get(0)).getText());
    }

    @Test
    public void usingACouponOpensItsShopTheMapOrTheProductsTab() {
        openFromMineTab();
        // The shop detail page is watched, and added as a plain page if the graph lacks it, so its
        // arguments can be read.
        recordArgs(R.id.shop_detail_fragment);
        row(4).findViewById(R.id.use).performClick();
        app.idle();
        assertEquals(R.id.shop_detail_fragment, app.destination());
        assertEquals(1L, argsOf.get(0).getLong("SHOP_ID"));
        // Coupon 11 opens its shop, passing SHOP_ID 1 and COUPON_ID 11.
        assertEquals(11L, argsOf.get(0).getLong("COUPON_ID"));

        backToCoupons();
        // Coupon 12 opens the shop map instead, flagged FROM_COUPON.
        row(5).findViewById(R.id.use).performClick();
        app.idle();
        assertEquals(R.id.shop_map_fragment, app.destination());
        assertTrue(app.nav().getCurrentBackStackEntry().getArguments().getBoolean("FROM_COUPON"));

        backToCoupons();
        row(1).findViewById(R.id.use).performClick(); // the service card
        app.idle();
        assertEquals(R.id.shop_detail_fragment, app.destination());
        // The service card opens shop 2 with CARD_ID 41; this is the second arrival, so its
        // arguments are at index 1.
        assertEquals(2L, argsOf.get(1).getLong("SHOP_ID"));
        assertEquals(41L, argsOf.get(1).getLong("CARD_ID"));

        backToCoupons();
        ((TabLayout) app.view(R.id.tabs)).getTabAt(1).select();
        assertTrue(app.waitFor(() -> rows().size() == 4, 10000));
        // A product coupon's use switches the home pager to the product tab.
        row(1).findViewById(R.id.use).performClick();
        app.idle();
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        // the pages that were above the home pager are gone
        assertEquals(R.id.home_view_pager_fragment, app.nav().getPreviousBackStackEntry().getDestination().getId());
        assertEquals(R.id.bottom_nav_product, ((BottomNavigationView) app.view(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void sharingACouponToAFriendSendsItsMiniProgramPage() {
        // Shares coupon 11 three ways from the same sheet: WeChat friend, Moments, and copy link.
        // Each way closes the sheet back to the pager.
        openFromMineTab();
        row(4).findViewById(R.id.share).performClick();
        app.idle();
        assertEquals(R.id.coupon_share_dialog_fragment, app.destination());
        assertEquals("艾灸满100减20", ((TextView) app.view(R.id.desc)).getText().toString());
        app.click(R.id.weChat);
        assertTrue(app.waitFor(() -> !ShareSDK.getShared().isEmpty(), 10000));
        Platform.ShareParams shared = ShareSDK.getShared().get(0);
        assertEquals("Wechat", shared.getPlatform());
        assertEquals(11, shared.getShareType());
        // The friend share sends the mini program receive page for coupon 11, from user 1.
        assertEquals("pages/coupon/receive?id=11&from=1", shared.getWxPath());
        assertEquals("送你一张「艾灸满100减20」", shared.getTitle());
        assertTrue(app.waitFor(() -> app.destination() == R.id.coupon_view_pager_fragment, 5000));

        row(4).findViewById(R.id.share).performClick();
        app.idle();
        app.click(R.id.weChat_moment);
        // The second share is the second entry, so the test waits for a size of 2 and reads index
        // 1. Moments gets the web receive URL.
        assertTrue(app.waitFor(() -> ShareSDK.getShared().size() == 2, 10000));
        assertEquals("WechatMoments", ShareSDK.getShared().get(1).getPlatform());
        assertEquals("https://app.example/coupon/receive?id=11", ShareSDK.getShared().get(1).getUrl());

        app.settle(300);
        row(4).findViewById(R.id.share).performClick();
        app.idle();
        app.click(R.id.copy_link);
        // Copy link puts the same URL as the Moments share on the clipboard, and then closes the
        // sheet.
        assertTrue(app.waitFor(() -> app.destination() == R.id.coupon_view_pager_fragment, 10000));
        ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://app.example/coupon/receive?id=11", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A coupon that may not be given away is refused by the server: the sheet stays, nothing is shared. */
    @Test
    public void aCouponThatMayNotBeSharedIsRefused() {
        // Coupon 12 at row 5 is the one the server will not let be shared.
        openFromMineTab();
        row(5).findViewById(R.id.share).performClick();
        app.idle();
        app.click(R.id.weChat);
        // The refusal arrives as a toast from the server's answer, so the test waits for it. The
        // sheet must stay open with nothing recorded by ShareSDK.
        assertTrue(app.waitFor(() -> "该优惠券不可分享".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(R.id.coupon_share_dialog_fragment, app.destination());
        assertTrue(ShareSDK.getShared().isEmpty());
    }

    @Test
    public void theShareGroupListsTheCouponsThatMayBeGivenAway() {
        openFromMineTab();
        // Tapping the 服务现金券 heading's name opens the share group for category 1.
        row(3).findViewById(R.id.name).performClick(); // the link on the 服务现金券 heading
        app.idle();
        assertEquals(R.id.coupon_share_group_fragment, app.destination());
        assertEquals(1, app.nav().getCurrentBackStackEntry().getArguments().getInt("COUPON_CATE"));
        // Only coupon 11 is listed, which matches coupon 12 being refused for sharing. Its use
        // button is hidden on this page.
        assertTrue(app.waitFor(() -> list() != null && rows().size() == 1 && rows().get(0) instanceof Coupon, 10000));
        assertEquals(11, coupon(0).getId());
        assertEquals(View.GONE, row(0).findViewById(R.id.use).getVisibility());
        row(0).findViewById(R.id.share).performClick();
        app.idle();
        assertEquals(R.id.coupon_share_dialog_fragment, app.destination());
    }

    /** A failed load shows the network state row; its retry loads again. */
    @Test
    public void aFailedLoadOffersARetry() {
        signedIn();
        // JsonObject.remove returns the coupons, so they can be put back; without them the list's
        // load fails.
        JsonElement coupons = app.server.data.remove("coupons");
        openMineTab();
        app.click(R.id.coupon);
        // A failed load leaves a single NetworkStateVO row.
        assertTrue(app.waitFor(() -> list() != null && rows().size() == 1 && rows().get(0) instanceof NetworkStateVO, 10000));
        // The data is restored before retry, so the reload must give the full six rows.
        app.server.data.add("coupons", coupons);
        row(0).findViewById(R.id.retry).performClick();
        assertTrue(app.waitFor(() -> rows().size() == 6, 10000));
    }

    /**
     * The order's coupon picker: usable coupons for the goods (checked: the one chosen before), then
     * unusable ones; those taken elsewhere in the order are left out; a tap hands the coupon back.
     */
    @Test
    public void pickingACouponForAnOrderHandsItBack() {
        // The picker is opened with coupon 21 chosen and coupon 23 taken elsewhere. It lists three
        // rows: 21 checked, 22 with status 2 and a disabled name, and 24. Coupon 23 is left out.
        openPicker();
        assertEquals(3, rows().size());
        assertEquals(21, coupon(0).getId());
        assertTrue(coupon(0).isChecked());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.checked).getVisibility());
        assertEquals(22, coupon(1).getId());
        assertEquals(2, coupon(1).getStatus());
        assertFalse(row(1).findViewById(R.id.name).isEnabled());
        assertEquals(24, coupon(2).getId());

        // Tapping the unusable coupon 22 must leave the picker open.
        row(1).findViewById(R.id.content).performClick(); // unusable: nothing happens
        app.idle();
        assertEquals(R.id.product_coupon_fragment, app.destination());
        // Tapping coupon 21 returns to the home pager, the page the picker was opened from, and
        // puts the coupon under PRODUCT_COUPON in that entry's saved state.
        row(0).findViewById(R.id.content).performClick();
        app.idle();
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        Coupon picked = app.nav().getCurrentBackStackEntry().getSavedStateHandle().get("PRODUCT_COUPON");
        assertEquals(21, picked.getId());
    }

    /** Recreated (its arguments parcelled), the picker still reads the goods and lists the coupons. */
    @Test
    public void aRecreatedPickerStillListsTheCoupons() {
        openPicker();
        // Recreating the activity parcels and restores the picker's arguments, so the SKUs,
        // excluded ids and chosen coupon must survive for the same three rows to appear.
        app.recreate();
        assertTrue(app.waitFor(() -> app.destination() == R.id.product_coupon_fragment && list() != null
                && rows().size() == 3, 10000));
        assertEquals(21, coupon(0).getId());
    }

    // ---- helpers ----

    private void signedIn() {
        // Stores privacy consent, a user and a token, so the next launch starts signed in. This
        // does not launch the app.
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
    }

    private void openMineTab() {
        app.launch();
        // Waits until launch has asked the server for the popup ad before switching to the mine
        // tab. It then waits for the coupon entry to be shown.
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        app.click(R.id.bottom_nav_my);
        assertTrue(app.waitFor(() -> app.view(R.id.coupon) != null && app.view(R.id.coupon).isShown(), 10000));
    }

    private void openFromMineTab() {
        signedIn();
        openMineTab();
        app.click(R.id.coupon);
        assertEquals(R.id.coupon_view_pager_fragment, app.destination());
        // The service tab's list is ready once it has its six rows.
        assertTrue(app.waitFor(() -> list() != null && rows().size() == 6, 10000));
    }

    /** The picker is opened as the order confirm page opens it. */
    private void openPicker() {
        signedIn();
        app.launch();
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        // Two of spec 11 at 29.9 each make goods worth 59.8, which is what the picker's usability
        // is checked against.
        SkuInfo sku = new SkuInfo();
        sku.setSpecId(11); // 29.9 each
        sku.setNum(2);
        Coupon chosen = new Coupon();
        chosen.setId(21);
        Bundle args = new Bundle();
        args.putParcelableArray("PRODUCT_SKU", new Parcelable[]{sku});
        // COUPON_IDS lists coupons already taken elsewhere in the order; 23 must not be listed.
        args.putIntArray("COUPON_IDS", new int[]{23});
        args.putParcelable("PRODUCT_COUPON", chosen);
        app.nav().navigate(R.id.product_coupon_fragment, args);
        assertTrue(app.waitFor(() -> list() != null && rows().size() == 3, 10000));
        // The list must come from the server's my-coupon call.
        assertTrue(app.server.calls.contains("/api/app/getMyCoupon"));
    }

    /** A destination missing from the graph gets a plain page that records its arguments. */
    private void recordArgs(int destination) {
        NavController nav = app.nav();
        // A destination is added only when missing: a plain Fragment page, so navigating to it
        // succeeds without its real screen.
        if (nav.getGraph().findNode(destination) == null) {
            FragmentNavigator.Destination page = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
            page.setId(destination);
            page.setClassName(Fragment.class.getName());
            nav.getGraph().addDestination(page);
        }
        // The listener stays for the rest of the test and records each arrival's arguments at that
        // destination.
        nav.addOnDestinationChangedListener((c, d, a) -> {
            if (d.getId() == destination) {
                argsOf.add(a);
            }
        });
    }

    private void backToCoupons() {
        // Pops back to the pager and keeps it, since inclusive is false. The test then waits until
        // row 1 can be bound again.
        app.nav().popBackStack(R.id.coupon_view_pager_fragment, false);
        app.idle();
        assertTrue(app.waitFor(() -> list() != null && rows().size() > 1 && row(1) != null, 10000));
    }

    /** The list of the page in front (the pager's current tab page). */
    private RecyclerView list() {
        // Starts from the navigation host's primary fragment. That fragment is null, or has no
        // view, while a page change is under way, and then null is returned.
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        Fragment front = host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (front == null || front.getView() == null) {
            return null;
        }
        ViewPager2 pager = front.getView().findViewById(R.id.view_pager);
        // Pages without a pager, such as the picker and the share group, hold their own
        // recycler_view.
        if (pager == null) {
            return front.getView().findViewById(R.id.recycler_view);
        }
        // ViewPager2 resumes only its current page, so the resumed CouponListFragment is the tab
        // in view. If none is resumed, null is returned.
        for (Fragment page : front.getChildFragmentManager().getFragments()) {
            if (page instanceof CouponListFragment && page.isResumed() && page.getView() != null) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    private List<Object> rows() {
        // Reads the adapter's items, which are headings, cards, coupons or a network state row.
        // list() must not be null here.
        return ((MultiTypeAdapter) list().getAdapter()).getItems();
    }

    private Coupon coupon(int position) {
        // Valid only at positions holding a Coupon; headings and cards fail the cast.
        return (Coupon) rows().get(position);
    }

    /** The row's view, scrolled into sight. */
    private View row(int position) {
        // Scrolls and idles first so the holder at that position is created and bound. Null means
        // it is still not laid out.
        list().scrollToPosition(position);
        app.idle();
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

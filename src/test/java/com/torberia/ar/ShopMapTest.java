/*
 * Tests the shop tab from launch to list, map and detail, driving the whole app through AppDriver.
 * AppDriver's fake server holds both the shop data and a record of the calls made to it. A
 * location fix is supplied through the TencentLocationManager.FIX_PROPERTY system property, which
 * is set before the tab opens and cleared after each test. Every test follows the same order:
 * openShopTab launches with an agreed user and switches to the tab, answerLocationPermission
 * replies to the tab's request, and then the test waits for the rows. The helpers find the
 * ShopMapFragment under the nav host and read its adapter items, list views and map markers, so
 * assertions reach the shop map's own views.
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.shop.ShopMapFragment;
import com.torberia.ar.vo.EmptyVO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.loading.MmkvStore;
import recycler.MultiTypeAdapter;

/** The shop tab: nearby shops at the fix and at the map centre, keyword search, opening a shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopMapTest {
    /**
     * A "latitude,longitude" text; the tests expect the seat marker and the camera at exactly
     * these coordinates once the permission is granted.
     */
    private static final String FIX = "30.2741,120.1551"; // beside 武林店
    private final AppDriver app = new AppDriver();
    /**
     * Filled by the listener from recordShopDetailArgs with one Bundle per arrival at the shop
     * detail, so index 0 is the first shop opened in a test.
     */
    private final List<Bundle> detailArgs = new ArrayList<>();

    @After
    public void tearDown() {
        // The app is closed first; the fix property is then removed so tests that set no fix don't
        // inherit one.
        app.close();
        System.clearProperty(TencentLocationManager.FIX_PROPERTY);
    }

    @Test
    public void nearbyShopsAtTheFixAreListedAndMarkedAndADragSearchesAtTheCentre() {
        // Set before openShopTab, so the fix is already there when the tab asks for a position
        // after the grant.
        System.setProperty(TencentLocationManager.FIX_PROPERTY, FIX);
        openShopTab();
        answerLocationPermission(true);
        // waitFor polls for up to 10000 ms; six rows is the whole shop list the fake server
        // returns.
        assertTrue(app.waitFor(() -> rows().size() == 6, 10000));
        assertEquals("武林店", shop(0).getName());
        // The distance from the fix to the first shop, shown as the row's description.
        assertEquals("956m", shop(0).getDesc());
        assertEquals("上海徐汇店", shop(5).getName());
        // the six shops, and the seat marker at the fix above them
        List<Marker> markers = map().getMarkers();
        // Six shop markers plus the seat marker; the seat is at index 6, so it is added after the
        // shops.
        assertEquals(7, markers.size());
        assertEquals(new LatLng(30.2741, 120.1551), markers.get(6).getPosition());
        assertEquals(R.drawable.seat, markers.get(6).getOptions().getIcon().resourceId);
        assertEquals(new LatLng(30.2741, 120.1551), map().getCameraPosition().target);
        // Checks the text bound into the row's view, not only the model behind it.
        assertTrue(((TextView) rowView(1).findViewById(R.id.name)).getText().toString().contains("西湖店"));

        // Moving the map centre near the last shop must trigger a new nearby search, which puts
        // that shop first with its distance from the new centre.
        map().dragForTest(new LatLng(31.19, 121.44));
        assertTrue(app.waitFor(() -> "上海徐汇店".equals(shop(0).getName()), 10000));
        assertEquals("285m", shop(0).getDesc());
    }

    @Test
    public void withLocationServicesOffTheOpenLocationOfferShowsOnce() {
        Context context = ApplicationProvider.getApplicationContext();
        // Location services are switched off through Robolectric's LocationManager shadow, so no
        // permission answer is needed before the rows load.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        openShopTab();
        assertTrue(app.waitFor(() -> rows().size() == 6, 10000));
        // no position: the shops in the server's order, without distances
        assertEquals("西湖店", shop(0).getName());
        assertNull(shop(0).getDesc());
        // shown counts matching dialogs, so exactly one location offer has appeared.
        assertEquals(1, shown(R.string.label_open_location));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // to a shop and back: the shop tab resumes without offering again
        rowView(0).performClick();
        app.idle();
        assertEquals(R.id.shop_detail_fragment, app.destination());
        back(app.current());
        // The wait covers both the return to the home pager and the reloaded list before the count
        // is checked again.
        assertTrue(app.waitFor(() -> app.destination() == R.id.home_view_pager_fragment && rows().size() == 6, 10000));
        // Still one after resuming, so returning from the shop detail does not show the offer a
        // second time.
        assertEquals(1, shown(R.string.label_open_location));
        assertTrue(shopMap().isResumed());
    }

    @Test
    public void aKeywordListsMatchesNoMatchShowsTheEmptyRowAndClearingReturnsToNearby() {
        System.setProperty(TencentLocationManager.FIX_PROPERTY, FIX);
        openShopTab();
        answerLocationPermission(true);
        assertTrue(app.waitFor(() -> rows().size() == 6, 10000));
        EditText search = view(R.id.search);

        search.setText("滨江");
        // Typing alone starts the search; the condition also needs the single row to be a Shop
        // rather than the empty row.
        assertTrue(app.waitFor(() -> rows().size() == 1 && rows().get(0) instanceof Shop, 10000));
        assertTrue(app.server.calls.contains("/api/app/searchShop"));
        assertEquals("滨江店", shop(0).getName());
        // View type 3 marks a search result row, unlike the 0 to 2 of the nearby list.
        assertEquals(3, shop(0).getViewType());
        assertEquals(1, map().getMarkers().size()); // only the seat
        assertEquals(R.drawable.seat, map().getMarkers().get(0).getOptions().getIcon().resourceId);

        search.setText("不存在的店");
        // A keyword with no match leaves exactly one EmptyVO row.
        assertTrue(app.waitFor(() -> rows().size() == 1 && rows().get(0) instanceof EmptyVO, 10000));
        assertNotNull(rowView(0).findViewById(R.id.text));

        // The delete button clears the text, and the list must return to the nearby shops with all
        // seven markers.
        view(R.id.delete).performClick();
        app.idle();
        assertEquals("", search.getText().toString());
        assertTrue(app.waitFor(() -> rows().size() == 6 && "武林店".equals(shop(0).getName()), 10000));
        assertEquals(7, map().getMarkers().size());
    }

    @Test
    public void tappingAShopOpensItsDetailWithItsIdAndPosition() {
        System.setProperty(TencentLocationManager.FIX_PROPERTY, FIX);
        openShopTab();
        answerLocationPermission(true);
        assertTrue(app.waitFor(() -> rows().size() == 6, 10000));

        rowView(1).performClick();
        app.idle();

        assertEquals(R.id.shop_detail_fragment, app.destination());
        Bundle args = detailArgs.get(0);
        // The shop in row 1 has id 1 and is at 30.2490,120.1580; its position is compared with a
        // 1e-9 tolerance.
        assertEquals(1L, args.getLong("SHOP_ID"));
        assertEquals(30.2490, args.getDouble("SHOP_LATITUDE"), 1e-9);
        assertEquals(120.1580, args.getDouble("SHOP_LONGITUDE"), 1e-9);
    }

    /**
     * A usual shop (is_usual 1) gets its own row and marker; a shop used before (2) and, with a fix,
     * the nearest (default) shop get the default-shop row, which opens the shop only from its link.
     */
    @Test
    public void eachKindOfShopGetsItsRowAndMarker() {
        // Shop id 2 gets is_usual 1 and id 3 gets is_usual 2, edited in the server data before
        // launch.
        usual(2, 1);
        usual(3, 2);
        // A fix close to the shop with id 1, which therefore sorts first as the nearest shop.
        System.setProperty(TencentLocationManager.FIX_PROPERTY, "30.2495,120.1585"); // at 西湖店
        openShopTab();
        answerLocationPermission(true);
        assertTrue(app.waitFor(() -> rows().size() == 6, 10000));
        assertEquals("西湖店", shop(0).getName());
        // Row 0 (nearest) has view type 2, row 1 (the usual shop) type 1, and row 2, with no flag,
        // type 0.
        assertEquals(2, shop(0).getViewType());
        assertEquals("武林店", shop(1).getName());
        assertEquals(1, shop(1).getViewType());
        assertEquals(0, shop(2).getViewType());
        // Looked up by name because its position depends on the distance sort; is_usual 2 gives it
        // view type 2 too.
        assertEquals(2, shop(rows().indexOf(byName("滨江店"))).getViewType());
        assertEquals(R.drawable.cqd, markerIcon(1));
        assertEquals(R.drawable.dp, markerIcon(0));

        // A tap on the default-shop row keeps the home pager in front; only its desc3 link opens
        // the detail.
        rowView(0).performClick();
        app.idle();
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        view(R.id.desc3).performClick();
        app.idle();
        assertEquals(R.id.shop_detail_fragment, app.destination());
        assertEquals(1L, detailArgs.get(0).getLong("SHOP_ID"));
    }

    /** Without the permission the shops still load, and the user is offered the app's settings. */
    @Test
    public void refusingLocationListsShopsWithoutAPositionAndOffersSettings() {
        System.setProperty(TencentLocationManager.FIX_PROPERTY, FIX);
        openShopTab();
        answerLocationPermission(false);
        assertTrue(app.waitFor(() -> rows().size() == 6, 10000));
        assertEquals("西湖店", shop(0).getName());
        // Six markers: without the permission there is no seat.
        assertEquals(6, map().getMarkers().size()); // no seat
        // With no fix the camera goes to the first listed shop, the one at 30.2490,120.1580.
        assertEquals(new LatLng(30.2490, 120.1580), map().getCameraPosition().target);
        assertEquals(1, shown(R.string.permission_location_no_open));

        Activity host = app.current();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is run so that the settings activity started by the button is recorded
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    /** Opened from a coupon (FROM_COUPON) the map goes back; as the home tab, back leaves for the launcher. */
    @Test
    public void backLeavesTheAppFromTheTabAndReturnsFromTheCouponEntry() {
        openShopTab();
        // The tab asks for the permission even without a fix, so the request must be answered
        // before going back.
        answerLocationPermission(false);
        Activity host = app.current();
        back(host);
        // A back press on the home tab starts a home-category intent, which leaves the app.
        Intent home = shadowOf(host).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        Bundle args = new Bundle();
        args.putBoolean("FROM_COUPON", true);
        // FROM_COUPON set to true opens the map as its own destination; the toolbar then has a
        // navigation icon.
        app.nav().navigate(R.id.shop_map_fragment, args);
        app.idle();
        assertEquals(R.id.shop_map_fragment, app.destination());
        Toolbar toolbar = view(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        back(host);
        app.idle();
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        // The earlier home intent was already taken by getNextStartedActivity, so null here means
        // this back press started nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    // ---- helpers ----

    private void openShopTab() {
        // Privacy already agreed plus a stored user lets the startup queue run to its
        // popup-activity step.
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000000");
        user.setUnionId("union-1");
        MmkvStore.saveUser(user);
        app.launch();
        // The popup-activity call marks the end of the startup queue, so the tab is selected only
        // after it has finished.
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        app.click(R.id.bottom_nav_shop);
        // Registered after launch, because the listener goes on the navigation controller of the
        // launched app.
        recordShopDetailArgs();
    }

    /** Records the arguments the shop detail is opened with. */
    private void recordShopDetailArgs() {
        app.nav().addOnDestinationChangedListener((c, d, a) -> {
            if (d.getId() == R.id.shop_detail_fragment) {
                // a is the argument Bundle passed with this navigation.
                detailArgs.add(a);
            }
        });
    }

    private void answerLocationPermission(boolean grant) {
        // Waits until the tab has requested a permission; only the first requested permission is
        // checked.
        assertTrue(app.waitFor(() -> shadowOf(app.current()).getLastRequestedPermission() != null, 10000));
        Activity a = app.current();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        if (grant) {
            // The permission is granted on the application shadow first, so later permission
            // checks also see it, not just the result callback.
            shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // The result goes back with the request's own code and permissions, and the grant array
        // matches grant.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        app.idle();
    }

    /** The shop map in front: the home pager's tab page, or the destination itself. */
    private Fragment shopMap() {
        Fragment navHost = ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The primary navigation fragment is whatever destination is in front of the nav host.
        Fragment front = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        for (Fragment f : front.getChildFragmentManager().getFragments()) {
            if (f instanceof ShopMapFragment) {
                return f;
            }
        }
        // When the map is the destination itself, as in the coupon entry, it has no
        // ShopMapFragment child and is returned as is.
        return front;
    }

    /** The shop map's own views (the home tab has views with the same ids). */
    private <T extends android.view.View> T view(int id) {
        return shopMap().requireView().findViewById(id);
    }

    private RecyclerView list() {
        return view(R.id.recycler_view);
    }

    private List<Object> rows() {
        return ((MultiTypeAdapter) list().getAdapter()).getItems();
    }

    private Shop shop(int position) {
        // Throws ClassCastException if the row is the EmptyVO.
        return (Shop) rows().get(position);
    }

    private Shop byName(String name) {
        for (Object o : rows()) {
            if (o instanceof Shop && name.equals(((Shop) o).getName())) {
                return (Shop) o;
            }
        }
        // The error message is the missing shop's name.
        throw new AssertionError(name);
    }

    private android.view.View rowView(int position) {
        // The view holder exists only for rows already laid out, so the position must be on
        // screen.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private TencentMap map() {
        return ((TextureMapView) view(R.id.map)).getMap();
    }

    private int markerIcon(int index) {
        // The marker's icon is a view; the drawable is read from its R.id.icon ImageView and
        // traced back to its resource id.
        ImageView icon = map().getMarkers().get(index).getOptions().getIcon().view.findViewById(R.id.icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private int shown(int message) {
        String text = ApplicationProvider.getApplicationContext().getString(message);
        int n = 0;
        // Counts every dialog whose message matches, including dismissed ones, which is why the
        // count stays at 1 after the offer is closed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(android.R.id.message);
            if (m != null && text.contentEquals(m.getText())) {
                n++;
            }
        }
        return n;
    }

    private void usual(int id, int usual) {
        // Edits the fake server's shops array in place, so this must run before launch to affect
        // the loaded list; an id that matches nothing leaves the data unchanged.
        for (com.google.gson.JsonElement e : app.server.data.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (shop.get("id").getAsInt() == id) {
                shop.addProperty("is_usual", usual);
            }
        }
    }

    /**
     * Goes through the back-press dispatcher, so the callbacks registered by the fragments run as
     * on a real back press.
     */
    private static void back(Activity host) {
        ((androidx.activity.ComponentActivity) host).getOnBackPressedDispatcher().onBackPressed();
    }

}

/*
 * Drives the delivery address screens end to end under Robolectric: each test signs user 1 in,
 * launches the app through AppDriver, reaches the address list and acts by clicks and text
 * changes. The stub server behind the driver keeps the address records in its data JSON and
 * records each path it is called on, so a test can check both what the screens show and what the
 * server stored. Helpers read rows straight from the MultiTypeAdapter's items and find views by id
 * in the dialog or activity in front. Every wait goes through waitFor with a time limit, so a
 * state that never comes fails the test instead of hanging it.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.map.geolocation.TencentLocationManager;
import com.torberia.ar.modules.base.model.AddressInfo;
import com.torberia.ar.modules.base.model.District;
import com.torberia.ar.modules.base.model.SearchData;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.mine.MineFragment;
import com.torberia.ar.vo.NetworkStateVO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.loading.MmkvStore;
import app.state.AppViewModel;
import recycler.MultiTypeAdapter;
import stubserver.StubServer;

/** The delivery addresses: list, add, edit, delete, default, choosing one, the district pickers and places nearby. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The driver's constructor waits for the stub server to go idle and resets it before the test
     * begins.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
        // Removes the fixed location, so later tests start with none set.
        System.clearProperty(TencentLocationManager.FIX_PROPERTY);
        // Points place search back at the stub server's own base, undoing the quota test's base.
        System.setProperty(TencentSearch.BASE_URL_PROPERTY, app.server.baseUrl());
    }

    @Test
    public void listShowsTheUsersAddressesDefaultFirst() {
        // No arguments: the list is reached the way the user reaches it.
        openAddresses(null);
        // User 1 has two addresses, the default one listed first.
        assertEquals(2, rows().size());
        assertEquals("张明", address(0).getName());
        assertTrue(address(0).getDefaultFlag());
        assertEquals("李华", address(1).getName());
        // The address line joins province, city, district and detail with no separator.
        assertEquals("浙江省杭州市西湖区文三路90号2幢301室", text(row(0), R.id.address));
        // Only the default row shows its flag.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.default_flag).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.default_flag).getVisibility());
    }

    @Test
    public void anAddressAddedThroughTheFormAndThreeLevelPickerJoinsTheList() {
        openAddresses(null);
        // The list's ok button opens an empty form.
        app.click(R.id.ok);
        assertEquals(R.id.address_edit_fragment, app.destination());
        assertEquals("添加收货地址", ((Toolbar) app.view(R.id.toolbar)).getTitle().toString());
        type(R.id.name_input, "赵六");
        type(R.id.phone_input, "13700000007");
        // Three taps: province, city, district; after the last level the picker hands back to the
        // form.
        pickRegion(R.id.district_fragment, "浙江省", "杭州市", "拱墅区");
        assertEquals(R.id.address_edit_fragment, app.destination());
        // The area field joins the three full names picked.
        assertEquals("浙江省杭州市拱墅区", ((TextView) app.view(R.id.area_input)).getText().toString());
        type(R.id.detail_input, "湖墅南路88号");
        // Save turns on once name, phone, region and detail are all filled.
        assertTrue(app.view(R.id.save).isEnabled());

        app.click(R.id.save);
        // Saving returns to the list, which shows 3 rows once it has reloaded.
        assertTrue(app.waitFor(() -> app.destination() == R.id.address_info_fragment && rows().size() == 3, 10000));
        // after the default one
        assertEquals("赵六", address(1).getName());
        // The stub already holds three addresses, only two of them listed for user 1, so the new
        // one gets id 4.
        assertEquals(4, address(1).getId());
        JsonObject saved = serverAddress(4);
        assertEquals("拱墅区", saved.get("district").getAsString());
        assertEquals("13700000007", saved.get("tel").getAsString());
        // No sex chip was tapped, so the value sent is the form's default, 1.
        assertEquals(1, saved.get("sex").getAsInt());
    }

    @Test
    public void editingAnAddressToDefaultMovesItFirstAndTheServerKeepsOneDefault() {
        openAddresses(null);
        // Row 1 is the second address, which is not the default.
        row(1).findViewById(R.id.edit).performClick();
        app.idle();
        assertEquals(R.id.address_edit_fragment, app.destination());
        assertEquals("编辑收货地址", ((Toolbar) app.view(R.id.toolbar)).getTitle().toString());
        assertEquals("李华", ((EditText) app.view(R.id.name_input)).getText().toString());
        // The female chip comes checked from the stored address.
        assertTrue(((Chip) app.view(R.id.female)).isChecked());
        type(R.id.detail_input, "延安路300号");
        // Switching default on makes this address the default one.
        app.click(R.id.default_switch);

        app.click(R.id.save);
        assertTrue(app.waitFor(() -> app.destination() == R.id.address_info_fragment, 10000));
        // After the reload the new default is listed first.
        assertEquals("李华", address(0).getName());
        assertTrue(address(0).getDefaultFlag());
        assertFalse(address(1).getDefaultFlag());
        assertEquals("延安路300号", serverAddress(2).get("detail_address").getAsString());
        // The server sets is_default on id 2 and clears it on id 1, so only one address stays
        // default.
        assertEquals(1, serverAddress(2).get("is_default").getAsInt());
        assertEquals(0, serverAddress(1).get("is_default").getAsInt());
    }

    @Test
    public void deletingAnAddressAfterConfirmingRemovesIt() {
        openAddresses(null);
        row(1).findViewById(R.id.edit).performClick();
        app.idle();
        // When editing an existing address, the form shows its delete button.
        assertEquals(View.VISIBLE, app.view(R.id.delete).getVisibility());
        app.click(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.address_info_fragment && rows().size() == 1, 10000));
        assertEquals("张明", address(0).getName());
        // serverAddress returns null when no record has id 2, so the server removed it.
        assertNull(serverAddress(2));
    }

    @Test
    public void choosingForAnOrderHandsTheAddressBack() {
        Bundle args = new Bundle();
        // This flag opens the list in choose mode, the way the order confirm page opens it.
        args.putBoolean("ADDRESS_CHOOSE", true);
        openAddresses(args);
        // In choose mode, tapping the row itself, not its edit button, picks the address.
        row(1).performClick();
        app.idle();
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        // Choosing pops back to the home pager and leaves the AddressInfo in that entry's
        // SavedStateHandle under "ADDRESS_INFO".
        AddressInfo chosen = app.nav().getCurrentBackStackEntry().getSavedStateHandle().get("ADDRESS_INFO");
        assertEquals(2, chosen.getId());

        // outside choose mode a tap on a row picks nothing
        openAddressesAgain();
        row(1).performClick();
        app.idle();
        // Outside choose mode the tap leaves the list in front.
        assertEquals(R.id.address_info_fragment, app.destination());
    }

    /** The form's own check keeps save off until every field is filled; the server refuses a bad phone. */
    @Test
    public void theFormRefusesEmptyFieldsAndTheServerABadPhone() {
        openAddresses(null);
        app.click(R.id.ok);
        // An empty form keeps save off.
        assertFalse(app.view(R.id.save).isEnabled());
        type(R.id.name_input, "赵六");
        // Seven digits: the form's own check lets this through, leaving the refusal to the server.
        type(R.id.phone_input, "1370000");
        type(R.id.detail_input, "湖墅南路88号");
        assertFalse(app.view(R.id.save).isEnabled()); // no region yet
        pickRegion(R.id.district_fragment, "广东省", "深圳市", "南山区");
        // Clearing the name turns save off again, so the check runs again on each change.
        type(R.id.name_input, "");
        assertFalse(app.view(R.id.save).isEnabled());
        type(R.id.name_input, "赵六");
        assertTrue(app.view(R.id.save).isEnabled());

        app.click(R.id.save);
        // The server's refusal shows as this toast, and the form stays open.
        assertTrue(app.waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(R.id.address_edit_fragment, app.destination());
        // The server still holds its three addresses: nothing was added.
        assertEquals(3, app.server.data.getAsJsonArray("addresses").size());
    }

    /** A city without counties ends the three-level pick at the city. */
    @Test
    public void aCityWithoutCountiesEndsThePick() {
        openAddresses(null);
        app.click(R.id.ok);
        // Only two names: 东莞市 has no counties, so picking it ends the pick.
        pickRegion(R.id.district_fragment, "广东省", "东莞市");
        assertEquals(R.id.address_edit_fragment, app.destination());
        assertEquals("广东省东莞市", ((TextView) app.view(R.id.area_input)).getText().toString());
        // The levels are fetched from the district service's getchildren path on the stub server.
        assertTrue(app.server.calls.contains("/ws/district/v1/getchildren"));
    }

    /** A level keeps its own arguments when a region is picked on it: recreated, it lists the same regions. */
    @Test
    public void aRecreatedLevelListsItsOwnRegions() {
        openAddresses(null);
        app.click(R.id.ok);
        // Picking two levels leaves the county level of 杭州市 in front.
        pickRegion(R.id.district_fragment, "浙江省", "杭州市");
        assertTrue(app.waitFor(() -> districtNames().contains("拱墅区"), 10000));
        // Popping back shows the city level of 浙江省 again.
        app.nav().popBackStack();
        app.idle();
        // The rebuilt activity restores its fragments, each with the arguments it was created
        // with.
        app.recreate();
        assertTrue(app.waitFor(() -> app.destination() == R.id.district_fragment && list(R.id.recycler_view) != null
                && districtNames().contains("宁波市"), 10000));
        // The counties of the last pick must not show; they would if picking had written over the
        // level's arguments.
        assertFalse(districtNames().contains("拱墅区"));
    }

    /** A district load that timed out shows the network state row, whose 重试 loads the regions. */
    @Test
    public void retryAfterADistrictLoadTimedOutListsTheRegions() {
        openAddresses(null);
        app.click(R.id.ok);
        app.server.latencyMillis = 6000; // past the app's 5 s read timeout
        // The area label opens the picker, whose first load now runs past the timeout.
        app.click(R.id.area_label);
        // A failed load leaves a single NetworkStateVO row in the list.
        assertTrue(app.waitFor(() -> list(R.id.recycler_view) != null && rows(R.id.recycler_view).size() == 1
                && rows(R.id.recycler_view).get(0) instanceof NetworkStateVO, 10000));
        // With no delay, the retry is answered in time.
        app.server.latencyMillis = 0;
        app.click(R.id.retry);
        assertTrue(app.waitFor(() -> districtNames().contains("浙江省"), 10000));
    }

    @Test
    public void aPlaceNearTheFixFillsTheForm() {
        // Gives the location manager a fixed position to report.
        System.setProperty(TencentLocationManager.FIX_PROPERTY, "30.2741,120.1645");
        openAddresses(null);
        app.click(R.id.ok);
        // The location button first asks for fine location.
        app.click(R.id.location);
        Activity a = app.current();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted and its result delivered by hand, since Robolectric does not
        // answer permission requests itself.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        app.idle();
        // Once permission is granted, the places nearby list opens.
        assertEquals(R.id.address_auto_fragment, app.destination());
        // More than one row is needed, because the test taps the second.
        assertTrue(app.waitFor(() -> list(R.id.recycler_view) != null && rows(R.id.recycler_view).size() > 1, 10000));
        SearchData first = (SearchData) rows(R.id.recycler_view).get(0);
        assertEquals("武林广场", first.getTitle());

        // Tapping a place fills the form with its region and street, then returns to the form.
        list(R.id.recycler_view).findViewHolderForAdapterPosition(1).itemView.performClick();
        app.idle();
        assertEquals(R.id.address_edit_fragment, app.destination());
        assertEquals("浙江省杭州市拱墅区", ((TextView) app.view(R.id.area_input)).getText().toString());
        assertEquals("中山北路", ((EditText) app.view(R.id.detail_input)).getText().toString());
    }

    /** The place search service answering an error (here over its daily quota) shows the network state row. */
    @Test
    public void aFailedPlaceSearchShowsTheNetworkStateRow() {
        System.setProperty(TencentLocationManager.FIX_PROPERTY, "30.2741,120.1645");
        // the service at a base of its own that answers every request with its quota error
        app.server.route("/lbs-over-quota/", r -> StubServer.fail(121, "此key每日调用量已达到上限"));
        // Every place search now goes to the quota route.
        System.setProperty(TencentSearch.BASE_URL_PROPERTY, app.server.baseUrl() + "/lbs-over-quota");
        openAddresses(null);
        app.click(R.id.ok);
        // With permission already granted, the click opens the places list without a permission
        // request.
        shadowOf(app.current().getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.click(R.id.location);
        assertEquals(R.id.address_auto_fragment, app.destination());
        assertTrue(app.waitFor(() -> list(R.id.recycler_view) != null && rows(R.id.recycler_view).size() == 1
                && rows(R.id.recycler_view).get(0) instanceof NetworkStateVO, 10000));
        // The row shows the service's message, with its status code appended as (C121).
        assertEquals("此key每日调用量已达到上限(C121)", ((NetworkStateVO) rows(R.id.recycler_view).get(0)).getDesc());
    }

    // ---- helpers ----

    /**
     * Starts signed in as user 1. Without arguments the list is opened as the user does: the mine
     * tab's avatar, then the personal page's address row; with them (choose mode) as the order
     * confirm page opens it.
     */
    private void openAddresses(Bundle args) {
        // Privacy agreement, a saved user and a token are all set before launch, so the app starts
        // signed in.
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        new AppViewModel().saveToken(new Token("token-live-1"));
        app.launch();
        // The popup activity request is taken as the sign that the home page has loaded.
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        if (args == null) {
            app.click(R.id.bottom_nav_my);
            // Waits until the mine page is resumed and shows the user's name.
            assertTrue(app.waitFor(() -> mine() != null && findText(mine().requireView(), "张明") != null, 10000));
            mine().requireView().findViewById(R.id.icon).performClick();
            app.idle();
            assertEquals(R.id.personal_fragment, app.destination());
            assertTrue(app.waitFor(() -> findText(app.current().getWindow().getDecorView(), "收货地址") != null, 10000));
            findText(app.current().getWindow().getDecorView(), "收货地址").performClick();
            app.idle();
        } else {
            // Choose mode goes straight to the list destination with the arguments.
            app.nav().navigate(R.id.address_info_fragment, args);
        }
        // Both paths end on the list, with at least one row loaded.
        assertTrue(app.waitFor(() -> app.destination() == R.id.address_info_fragment && list() != null && rows().size() > 0, 10000));
    }

    private Fragment mine() {
        // The mine page sits two levels down: the nav host's pager fragment, then that pager's
        // pages.
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        for (Fragment pager : host.getChildFragmentManager().getFragments()) {
            for (Fragment page : pager.getChildFragmentManager().getFragments()) {
                // A page that has no view yet or is not resumed is skipped.
                if (page instanceof MineFragment && page.getView() != null && page.isResumed()) {
                    return page;
                }
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        // Depth-first search; isShown skips hidden views, and contentEquals compares the
        // CharSequence directly.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void openAddressesAgain() {
        // No arguments, so the list opens outside choose mode.
        app.nav().navigate(R.id.address_info_fragment);
        assertTrue(app.waitFor(() -> app.destination() == R.id.address_info_fragment && list() != null && rows().size() > 0, 10000));
    }

    /** Opens the picker from the form's region label, or goes on in the one showing, and taps each name. */
    private void pickRegion(int picker, String... names) {
        // The label is clicked only from the form; otherwise a picker level is already showing.
        if (app.destination() == R.id.address_edit_fragment) {
            app.click(R.id.area_label);
        }
        for (String name : names) {
            // The name serves as the failure message, so a failed wait shows which level it
            // stopped at.
            assertTrue(name, app.waitFor(() -> app.destination() == picker && list(R.id.recycler_view) != null
                    && districtNames().contains(name), 10000));
            tapDistrict(name);
        }
        // Lets the last tap's navigation finish before the caller checks the destination.
        app.settle(300);
    }

    private List<String> districtNames() {
        List<String> names = new ArrayList<>();
        for (Object o : rows(R.id.recycler_view)) {
            if (o instanceof District) {
                // Full names are what the tests pass and tapDistrict matches.
                names.add(((District) o).getFullName());
            }
        }
        return names;
    }

    private void tapDistrict(String name) {
        List<Object> items = rows(R.id.recycler_view);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof District && name.equals(((District) items.get(i)).getFullName())) {
                RecyclerView list = list(R.id.recycler_view);
                // Scrolls first, because findViewHolderForAdapterPosition returns null for a row
                // that is not laid out.
                list.scrollToPosition(i);
                app.idle();
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                app.idle();
                return;
            }
        }
        // No row with that name fails the test, naming it.
        throw new AssertionError(name);
    }

    private void type(int id, String text) {
        ((EditText) app.view(id)).setText(text);
        app.idle();
    }

    private RecyclerView list() {
        // R.id.list is the address list; the pickers and the places list use R.id.recycler_view.
        return list(R.id.list);
    }

    private RecyclerView list(int id) {
        return app.view(id);
    }

    private List<Object> rows() {
        return rows(R.id.list);
    }

    private List<Object> rows(int id) {
        // The adapter's items are the rows' data objects: District, SearchData, AddressInfo or
        // NetworkStateVO.
        return ((MultiTypeAdapter) list(id).getAdapter()).getItems();
    }

    private AddressInfo address(int position) {
        return (AddressInfo) rows().get(position);
    }

    private View row(int position) {
        // The holder exists only for a laid-out row; tests use the first two rows only.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private JsonObject serverAddress(int id) {
        // Looks through the server's stored addresses by id, returning null when none matches.
        for (JsonElement e : app.server.data.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}

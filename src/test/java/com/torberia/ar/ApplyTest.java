/*
 * Drives the promoter application form through the app driver and checks what the server received
 * and stored. The shared state is the server's user 1 record, the signed-in user kept in
 * MmkvStore, and the location-fix system property. openApply sets user 1's level and achievement
 * before the mine tab opens, then taps apply. Each test then fills the form through the helpers,
 * which read and tap views by id. One test reaches a successful application; the other is turned
 * away before any request is sent.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.loading.MmkvStore;

/** Applying to be a promoter from the mine tab's apply button, once a level 1 user has spent enough. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ApplyTest extends PromoterPages {

    /**
     * System properties outlive a test in the same JVM, so the fix set by the first test would
     * otherwise reach later tests, including the one that picks its area by hand.
     */
    @After
    public void clearFix() {
        System.clearProperty(TencentLocationManager.FIX_PROPERTY);
    }

    /**
     * The record is changed before openMine, so the mine tab shows the apply button and tapping it
     * reaches the form. The wait on the first question's text confirms the questionnaire has
     * loaded before a test touches its rows.
     */
    private void openApply() {
        user(1).addProperty("level", 1);
        user(1).addProperty("my_achievement", 1000);
        openMine();
        tap(mine().requireView().findViewById(R.id.apply));
        assertEquals(R.id.apply_sell_fragment, app.destination());
        assertTrue(waitShows("您了解艾灸调理吗？"));
    }

    /** Contact (area from the location fix), one answer per question, the agreement: the user is a promoter and home reloads. */
    @Test
    public void applicationMakesThePromoter() {
        // The fix is in place before anything runs, so tapping location later resolves to one
        // district.
        System.setProperty(TencentLocationManager.FIX_PROPERTY, "30.2741,120.1645");
        openApply();
        // The phone field arrives already filled, so only the name and sex are entered by hand.
        assertEquals("13800000001", text(R.id.phone_input));
        type(R.id.name_input, "张明");
        chooseSex(1);
        app.click(R.id.location);
        Activity a = app.current();
        // No permission dialog appears here: the request is read back from the activity, the grant
        // is recorded, and the result is delivered by hand with the same request code so the
        // activity's callback matches it.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(app.waitFor(() -> "浙江省杭州市拱墅区".equals(text(R.id.area_text)), 10000));
        // Row 2 is the multi-choice question, so two taps there pick two answers; per the check
        // below, these taps send q1 [2], q2 [4,6] and q3 [9].
        option(1, 1);
        option(2, 0);
        option(2, 2);
        option(3, 2);
        app.click(R.id.agree);
        app.click(R.id.submit);
        assertTrue(app.waitFor(() -> app.destination() == R.id.apply_success_fragment, 5000));
        app.click(R.id.ok);
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        assertTrue(app.waitFor(() -> mine() != null && shows("我的名片"), 5000)); // REFRESH reloaded the mine tab
        // Both the cached user and the server's record moved from level 1 to 2.
        assertEquals(2, MmkvStore.getUser().getLevel());
        assertEquals(2, user(1).get("level").getAsInt());
        JsonObject sent = app.server.data.getAsJsonArray("applications").get(0).getAsJsonObject();
        assertEquals("浙江省杭州市拱墅区", sent.get("address").getAsString());
        // chooseSex(1) picked the second item, which the server stores as 2.
        assertEquals(2, sent.get("sex").getAsInt());
        assertEquals("[{\"name\":\"q1\",\"content\":[2]},{\"name\":\"q2\",\"content\":[4,6]},{\"name\":\"q3\",\"content\":[9]}]",
                sent.get("answer").toString());
    }

    /** The form refuses a missing contact field, then a missing agreement, before anything is sent; the area may come from the district picker. */
    @Test
    public void formRefusesMissingFieldsAndTakesTheAreaFromThePicker() {
        openApply();
        app.click(R.id.submit);
        // Submitting with the contact fields empty only shows a toast.
        assertEquals("请填写正确的个人信息", ShadowToast.getTextOfLatestToast());
        // A name with a space and punctuation is rejected outright and leaves the field empty.
        type(R.id.name_input, "张 明!");
        assertEquals("", text(R.id.name_input));
        type(R.id.name_input, "张明");
        chooseSex(0);
        app.click(R.id.area);
        assertEquals(R.id.district_fragment, app.destination());
        // Province, city and district are tapped in order; the picker then returns to the form
        // with the three joined into one area text.
        for (String name : new String[]{"浙江省", "宁波市", "海曙区"}) {
            tapText(name);
        }
        assertTrue(app.waitFor(() -> app.destination() == R.id.apply_sell_fragment && "浙江省宁波市海曙区".equals(text(R.id.area_text)), 5000));
        app.click(R.id.submit);
        assertEquals("请阅读并同意《云帆推广权益及义务需知》", ShadowToast.getTextOfLatestToast());
        assertFalse(app.server.calls.contains("/api/app/applyPromoter"));
    }

    /**
     * Taps item which of the sex dialog; idle runs the work the click posts, so the label check
     * sees the result: 0 gives the first label, 1 the second.
     */
    private void chooseSex(int which) {
        app.click(R.id.sex);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The item's position doubles as its id.
        list.performItemClick(list.getChildAt(which), which, which);
        app.idle();
        assertEquals(which == 0 ? "男" : "女", text(R.id.sex_text));
    }

    /** Taps option i of the question in list row. */
    private void option(int row, int i) {
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so the
        // question row must be on screen.
        RecyclerView list = app.view(R.id.recycler_view);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        ViewGroup options = item.findViewById(row == 2 ? R.id.content_list : R.id.radioGroup);
        tap(options.getChildAt(i));
    }
}

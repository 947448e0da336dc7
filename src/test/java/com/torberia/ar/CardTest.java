/*
 * Robolectric tests for the business card page on a w400dp-h2000dp screen. They use `app` and the
 * page helpers inherited from PromoterPages. Every test starts with openCard. The tests then check
 * the card's rows, the copy and intent buttons, the links to other pages, sharing through
 * ShareSDK, the two QR previews and saving, editing through CardEditViewModel against the fake
 * server's stored data, and video playback.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.torberia.ar.modules.level.CardEditViewModel;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** The business card from the mine tab's card button: its rows and buttons, sharing, QR codes, editing, the video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CardTest extends PromoterPages {

    /**
     * Clears ShareSDK's record of shared content first, so the share test's own entry is at index
     * 0. It then opens the card from the mine tab and blocks until the WeChat id is drawn, which
     * means the card data has arrived.
     */
    private void openCard() {
        ShareSDK.getShared().clear();
        openMine();
        tapText("我的名片");
        assertEquals(R.id.business_card_fragment, app.destination());
        assertTrue(waitShows("zhangming88"));
    }

    /**
     * Checks the profile rows, then each button in turn. The copy buttons write the clipboard,
     * with the second clip replacing the first. Call and save hand intents to the system, and the
     * badge and tiles give a toast or move to other pages.
     */
    @Test
    public void cardShowsTheUserAndItsButtonsCopyCallSaveAndOpenPages() {
        openCard();
        assertTrue(shows("zhangming@mail.example"));
        assertTrue(shows("13800000001"));
        assertTrue(shows("艾家健康"));
        app.click(R.id.copy_wx);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The clipboard is read back rather than the toast alone, so the test proves the WeChat id
        // itself was copied.
        ClipboardManager clipboard = (ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("zhangming88", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        app.click(R.id.copy_email);
        assertEquals("zhangming@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The activity is captured before the clicks because getNextStartedActivity reads intents
        // from that activity's shadow; both intents are taken in order.
        Activity a = app.current();
        app.view(R.id.call).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Uri.parse("tel:13800000001"), dial.getData());
        // Saving the card must open the contacts insert screen with the name and email already
        // filled in as extras.
        app.view(R.id.save_card).performClick();
        Intent contact = shadowOf(a).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, contact.getAction());
        assertEquals("张明", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("zhangming@mail.example", contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL));

        // The level badge only raises a toast; no page is opened for it.
        app.click(R.id.level_2);
        assertEquals("你已成为银卡会员，请分享名片给他人", ShadowToast.getTextOfLatestToast());
        app.click(R.id.company_bg);
        assertEquals(R.id.webView_fragment, app.destination());
        // The company tile opens the web view with the server's content page passed in the URL
        // argument.
        assertEquals("https://portal.example/content/8", app.nav().getCurrentBackStackEntry().getArguments().getString("URL"));
        // Popping and idling lets the card page resume before its product tile is tapped.
        app.nav().popBackStack();
        app.idle();
        app.click(R.id.product_bg);
        // The product tile goes back to the home pager and selects the product tab; the switch is
        // waited for because it is not immediate.
        assertTrue(app.waitFor(() -> app.destination() == R.id.home_view_pager_fragment
                && ((BottomNavigationView) app.view(R.id.bottom_navigation)).getSelectedItemId() == R.id.bottom_nav_product, 5000));
    }

    /** Share sends the card page of the mini program with the card's picture; the QR codes open in the preview, which saves them. */
    @Test
    public void cardIsSharedAndItsQrCodesOpenInThePreview() {
        // Sharing is asynchronous, so the test waits up to 5 s for ShareSDK to record an entry
        // before reading index 0.
        openCard();
        app.click(R.id.share_card);
        assertTrue(app.waitFor(() -> !ShareSDK.getShared().isEmpty(), 5000));
        Platform.ShareParams shared = ShareSDK.getShared().get(0);
        assertEquals(Wechat.NAME, shared.getPlatform());
        assertEquals(11, shared.getShareType());
        // The mini program path carries the user id, and non-null image data means the card's
        // picture was attached.
        assertEquals("pages/card/index?user=1", shared.getWxPath());
        assertEquals("张明的名片", shared.getTitle());
        assertNotNull(shared.getImageData());

        app.click(R.id.qr_code);
        assertEquals(R.id.image_preview_fragment, app.destination());
        // The preview content is 300 dp wide, so its width in pixels is 300 times the density,
        // allowing 1 px for rounding; at density 2 that is 600 ± 1.
        assertEquals(300 * app.current().getResources().getDisplayMetrics().density, app.view(R.id.content).getWidth(), 1);
        assertEquals("https://img.example/wx/1.png", app.nav().getCurrentBackStackEntry().getArguments().getString("URL"));
        app.nav().popBackStack();
        app.idle();
        ((Toolbar) app.view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.qr_code, 0);
        assertTrue(app.waitFor(() -> app.destination() == R.id.image_preview_fragment, 5000));
        assertEquals(app.server.baseUrl() + "/files/qrcode.png?type=2&invite=10001", app.nav().getCurrentBackStackEntry().getArguments().getString("URL"));
        // The storage permission is granted before the long press, so saving goes straight to the
        // gallery and toasts.
        shadowOf(app.current().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.view(R.id.image).performLongClick();
        app.idle();
        assertEquals("已经保存到相册", ShadowToast.getTextOfLatestToast());
    }

    /** The edited card (a new name and an uploaded avatar) is saved and shown once the card page reloads. */
    @Test
    public void editedCardIsSavedAndTheCardReloads() throws Exception {
        // The edit page is opened through the toolbar menu. Idling lets navigation finish before
        // the destination is read.
        openCard();
        ((Toolbar) app.view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.edit, 0);
        app.idle();
        assertEquals(R.id.business_card_edit_fragment, app.destination());
        assertEquals("张明", text(R.id.name_input));
        // A three-letter WeChat id leaves submit disabled; the longer id entered next is what lets
        // the later submit go through.
        type(R.id.name_input, "张小明");
        type(R.id.wx_input, "zm8");
        assertTrue(!app.view(R.id.submit).isEnabled());
        type(R.id.wx_input, "zhangxm2024");
        app.click(R.id.item_icon);
        // A real 8×8 PNG is written so that the avatar upload has a file to send.
        File picture = new File(app.current().getFilesDir(), "card.png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        // PictureSelectionConfig.listener is static and set once the picker opens. Calling it
        // hands back the file as if it had been picked.
        assertTrue(app.waitFor(() -> PictureSelectionConfig.listener != null, 5000));
        LocalMedia media = new LocalMedia();
        media.setPath(Uri.fromFile(picture).toString());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The static listener is reset so that a later wait on it does not see this test's picker.
        // The picker activity is then finished to return to the edit page.
        PictureSelectionConfig.listener = null;
        app.current().finish();
        // The avatar URL gains the upload path only after the upload completes. String.valueOf
        // turns a still-null URL into "null" rather than throwing.
        assertTrue(app.waitFor(() -> String.valueOf(form().getAvatarUrl()).contains("/oss/user/1/"), 10000));
        app.click(R.id.submit);
        assertTrue(app.waitFor(() -> app.destination() == R.id.business_card_fragment && shows("张小明"), 10000));
        // The fake server's stored card for user 1 must hold the new WeChat id and the uploaded
        // image path.
        JsonObject card = app.server.data.getAsJsonObject("business_cards").getAsJsonObject("1");
        assertEquals("zhangxm2024", card.get("wechat").getAsString());
        assertTrue(card.get("img").getAsString().contains("/oss/user/1/"));
        assertTrue(shows("zhangxm2024"));
    }

    /** The edit page's form. */
    private CardEditViewModel form() {
        // Takes the navigation host's primary fragment, which is the edit page. ViewModelProvider
        // then returns the form that page already uses, not a new one.
        androidx.fragment.app.Fragment host = ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return new androidx.lifecycle.ViewModelProvider(host.getChildFragmentManager().getPrimaryNavigationFragment()).get(CardEditViewModel.class);
    }

    /**
     * The video tile opens the player page. The test waits until a player is attached, then checks
     * that it was given the server's intro.mp4.
     */
    @Test
    public void productVideoPlaysInThePlayer() {
        openCard();
        app.click(R.id.product_video);
        assertEquals(R.id.player_fragment, app.destination());
        PlayerView player = app.view(R.id.video_view);
        assertTrue(app.waitFor(() -> player.getPlayer() != null, 5000));
        assertEquals(app.server.baseUrl() + "/files/intro.mp4",
                player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }
}

package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.provider.MediaStore;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The invite poster from the mine tab's invite button: the carousel, saving to the gallery, sharing to WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PosterTest extends PromoterPages {

    private void openPosters() {
        ShareSDK.getShared().clear();
        openMine();
        tapText("邀请好友");
        assertEquals(R.id.invite_poster_fragment, app.destination());
        assertTrue(app.waitFor(() -> app.view(R.id.bottom_navigation).getVisibility() == View.VISIBLE, 5000));
    }

    /** The carousel starts on the chosen poster, which carries the user's name and invite code; it saves into DCIM/ar_image. */
    @Test
    public void posterShowsTheUserAndSavesToTheGallery() {
        openPosters();
        assertTrue(waitShows("张明"));
        assertTrue(shows("扫码加入艾的小屋"));
        // the poster drawn for saving is the chosen (second) one, in its colour
        assertEquals(android.graphics.Color.parseColor("#1E6FB8"), ((android.widget.TextView) app.view(R.id.name)).getCurrentTextColor());
        shadowOf(app.current().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(R.id.save_to_phone);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver resolver = shadowOf(app.current().getContentResolver());
        ContentValues saved = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("DCIM/ar_image", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("image/png", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    /** From Q on the gallery needs no storage permission: the poster saves without one being granted. */
    @Test
    public void posterSavesToTheGalleryWithoutTheStoragePermission() {
        openPosters();
        assertTrue(waitShows("张明"));
        app.click(R.id.save_to_phone);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(app.current().getContentResolver()).getInsertStatements().size());
    }

    /** Sharing needs WeChat; with it, the poster picture goes to friends or to moments. */
    @Test
    public void posterIsSharedToWeChatFriendsAndMoments() {
        openPosters();
        app.click(R.id.wechat);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(ShareSDK.getShared().isEmpty());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.current().getPackageManager()).installPackage(weChat);
        app.click(R.id.wechat);
        app.click(R.id.weChat_moment);
        assertEquals(2, ShareSDK.getShared().size());
        Platform.ShareParams friends = ShareSDK.getShared().get(0);
        assertEquals(Wechat.NAME, friends.getPlatform());
        assertEquals(2, friends.getShareType());
        assertNotNull(friends.getImageData());
        assertEquals(WechatMoments.NAME, ShareSDK.getShared().get(1).getPlatform());
    }
}

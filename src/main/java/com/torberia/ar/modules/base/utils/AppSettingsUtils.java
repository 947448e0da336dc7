package com.torberia.ar.modules.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Hands the user over to system screens and other apps: app settings, dialer, browser, contacts.
 * A missing target app is reported with a toast instead of a crash.
 */
public class AppSettingsUtils {

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "未找到可以打开的应用");
        }
    }

    /** This app's details page in system settings, where permissions can be switched on. */
    public static void openAppSettings(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    /** Opens the dialer with the number filled in; the user places the call (no permission needed). */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) return;
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void dialPhone(Context context, String phone) {
        callPhone(context, phone);
    }

    /** Opens the URL in a browser. */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the contacts app's "new contact" screen filled with name, phone, email and photo (JPEG
     * or PNG bytes); the user confirms the save there.
     */
    public static void saveCardImage(Context context, String email, String name, String phone, byte[] image) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        if (image != null && image.length > 0) {
            ArrayList<ContentValues> data = new ArrayList<>();
            ContentValues photo = new ContentValues();
            photo.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            photo.put(ContactsContract.CommonDataKinds.Photo.PHOTO, image);
            data.add(photo);
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        }
        start(context, intent);
    }
}

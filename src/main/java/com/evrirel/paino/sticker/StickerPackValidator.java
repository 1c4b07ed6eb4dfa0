package com.evrirel.paino.sticker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks whether a WhatsApp app is on the device, and whether it already holds a pack.
 */
public final class StickerPackValidator {

    private StickerPackValidator() {
    }

    /**
     * True only when the package is installed and enabled.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Queries that WhatsApp app's whitelist-check provider (its package name +
     * ".provider.sticker_whitelist_check"), which answers 1 in the "result" column when it holds
     * the pack of this app's authority and that identifier. False when the app is absent or the
     * provider gives no answer.
     */
    public static boolean isStickerPackInstalled(Context context, String identifier, String whatsappPackage) {
        if (!isPackageInstalled(whatsappPackage, context.getPackageManager())) {
            return false;
        }
        Uri uri = new Uri.Builder().scheme("content").authority(whatsappPackage + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
                .appendQueryParameter("identifier", identifier).build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }
}

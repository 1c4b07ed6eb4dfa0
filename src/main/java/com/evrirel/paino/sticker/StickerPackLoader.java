package com.evrirel.paino.sticker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Reads the packs shipped with the app through StickerContentProvider, as WhatsApp reads them.
 */
public final class StickerPackLoader {

    private StickerPackLoader() {
    }

    /**
     * Every pack's metadata, in contents.json order. The stickers are not read here:
     * StickerPackInstaller.install does that for each pack.
     */
    public static ArrayList<StickerPack> fetchStickerPacks(Context context) {
        Uri uri = new Uri.Builder().scheme("content").authority(StickerContentProvider.AUTHORITY)
                .appendPath(StickerContentProvider.METADATA).build();
        ArrayList<StickerPack> stickerPacks = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null) {
                throw new IllegalStateException("could not fetch from content provider, " + StickerContentProvider.AUTHORITY);
            }
            while (cursor.moveToNext()) {
                stickerPacks.add(new StickerPack(
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_IDENTIFIER_IN_QUERY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_NAME_IN_QUERY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_PUBLISHER_IN_QUERY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_ICON_IN_QUERY))));
            }
        }
        return stickerPacks;
    }

    /**
     * The provider's address of one file (tray image or sticker) of a pack.
     */
    static Uri getStickerAssetUri(String identifier, String fileName) {
        return new Uri.Builder().scheme("content").authority(StickerContentProvider.AUTHORITY)
                .appendPath(StickerContentProvider.STICKERS_ASSET).appendPath(identifier).appendPath(fileName).build();
    }
}

package com.evrirel.paino.sticker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Readies one pack for the list: reads its stickers and file sizes from StickerContentProvider,
 * checks that WhatsApp would take it, and records whether WhatsApp already holds it.
 */
public final class StickerPackInstaller {
    static final int STICKER_COUNT_MIN = 3;
    static final int STICKER_COUNT_MAX = 30;

    private StickerPackInstaller() {
    }

    /**
     * Throws on the first fault found, with a message naming it: an empty identifier or name, a
     * tray image or sticker file the provider cannot open, fewer than 3 or more than 30 stickers.
     */
    public static void install(Context context, StickerPack stickerPack) throws IOException {
        if (TextUtils.isEmpty(stickerPack.identifier)) {
            throw new IllegalStateException("sticker pack identifier is empty");
        }
        if (TextUtils.isEmpty(stickerPack.name)) {
            throw new IllegalStateException("sticker pack name is empty, sticker pack identifier: " + stickerPack.identifier);
        }
        ContentResolver contentResolver = context.getContentResolver();
        getFileSize(contentResolver, stickerPack.identifier, stickerPack.trayImageFile);
        List<Sticker> stickers = new ArrayList<>();
        Uri uri = new Uri.Builder().scheme("content").authority(StickerContentProvider.AUTHORITY)
                .appendPath(StickerContentProvider.STICKERS).appendPath(stickerPack.identifier).build();
        try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
            while (cursor.moveToNext()) {
                String emojis = cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_FILE_EMOJI_IN_QUERY));
                stickers.add(new Sticker(cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_FILE_NAME_IN_QUERY)),
                        TextUtils.isEmpty(emojis) ? new ArrayList<>() : Arrays.asList(emojis.split(","))));
            }
        }
        if (stickers.size() < STICKER_COUNT_MIN || stickers.size() > STICKER_COUNT_MAX) {
            throw new IllegalStateException("sticker pack must have 3 to 30 stickers, sticker pack identifier: "
                    + stickerPack.identifier + ", it has " + stickers.size());
        }
        for (Sticker sticker : stickers) {
            sticker.setSize(getFileSize(contentResolver, stickerPack.identifier, sticker.imageFileName));
        }
        stickerPack.setStickers(stickers);
        stickerPack.isWhitelisted = StickerPackValidator.isStickerPackInstalled(context, stickerPack.identifier, "com.whatsapp")
                || StickerPackValidator.isStickerPackInstalled(context, stickerPack.identifier, "com.whatsapp.w4b");
    }

    /**
     * Throws FileNotFoundException (naming the file) when the provider cannot open it.
     */
    private static long getFileSize(ContentResolver contentResolver, String identifier, String fileName) throws IOException {
        try (AssetFileDescriptor file = contentResolver.openAssetFileDescriptor(StickerPackLoader.getStickerAssetUri(identifier, fileName), "r")) {
            return file.getLength();
        }
    }
}

/*
 * Exposes the sticker packs of assets/contents.json through content URIs. The UriMatcher turns a
 * path into one of four codes; query and getType switch on that code, and openAssetFile accepts
 * only the asset code. The JSON is parsed on first use and cached in stickerPacks, and
 * getPackCursor and getStickers then scan that array linearly on each call. openAssetFile uses
 * both scans to check that a requested file belongs to the pack before opening it; insert, delete
 * and update all throw.
 */
package com.evrirel.paino.sticker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Serves the packs shipped in assets/contents.json the way WhatsApp reads a sticker app: metadata
 * (all packs, or metadata/ID for one), stickers/ID (each sticker's file name and emojis) and
 * stickers_asset/ID/FILE (the file from the assets folder named by the pack's identifier). The app's
 * own StickerPackLoader and StickerPackInstaller read the packs the same way. Read-only.
 */
public class StickerContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.evrirel.paino.stickercontentprovider";
    static final String METADATA = "metadata";
    static final String STICKERS = "stickers";
    static final String STICKERS_ASSET = "stickers_asset";

    static final String STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier";
    static final String STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name";
    static final String STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher";
    static final String STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon";
    static final String IMAGE_DATA_VERSION = "image_data_version";
    static final String STICKER_FILE_NAME_IN_QUERY = "sticker_file_name";
    static final String STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji";

    private static final int METADATA_CODE = 1;
    private static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    private static final int STICKERS_CODE = 3;
    private static final int STICKERS_ASSET_CODE = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Each "*" matches exactly one path segment, so stickers_asset needs both an identifier
        // and a file name, and a path with an extra segment matches nothing.
        MATCHER.addURI(AUTHORITY, METADATA, METADATA_CODE);
        MATCHER.addURI(AUTHORITY, METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, STICKERS + "/*", STICKERS_CODE);
        MATCHER.addURI(AUTHORITY, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
    }

    /**
     * The "sticker_packs" array of contents.json, read on first use.
     */
    private JSONArray stickerPacks;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // An unmatched URI throws instead of returning null, so a wrong path shows up as an error
        // rather than as an empty result.
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                return getPackCursor(null);
            case METADATA_CODE_FOR_SINGLE_PACK:
                return getPackCursor(uri.getLastPathSegment());
            case STICKERS_CODE:
                // Rows follow the order of the pack's stickers array; an unknown identifier gives
                // a cursor with these two columns and no rows.
                MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY});
                for (String[] sticker : getStickers(uri.getLastPathSegment())) {
                    cursor.addRow(sticker);
                }
                return cursor;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * One row per pack, or only the pack with that identifier when it is not null. A missing
     * field reads as "", which StickerPackInstaller refuses.
     */
    private Cursor getPackCursor(String identifier) {
        // Column order matters: openAssetFile reads the tray image file by index 3.
        MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_PACK_IDENTIFIER_IN_QUERY, STICKER_PACK_NAME_IN_QUERY,
                STICKER_PACK_PUBLISHER_IN_QUERY, STICKER_PACK_ICON_IN_QUERY, IMAGE_DATA_VERSION});
        JSONArray packs = getStickerPacks();
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.optJSONObject(i);
            // Identifiers are compared exactly; with no filter every pack is kept, and an
            // identifier repeated in the JSON gives one row for each copy.
            if (identifier == null || identifier.equals(pack.optString("identifier"))) {
                cursor.addRow(new Object[]{pack.optString("identifier"), pack.optString("name"), pack.optString("publisher"),
                        pack.optString("tray_image_file"), pack.optString("image_data_version")});
            }
        }
        return cursor;
    }

    /**
     * File name and comma-joined emojis of each sticker of the pack; none for an unknown pack or
     * one without a "stickers" array.
     */
    private List<String[]> getStickers(String identifier) {
        List<String[]> stickers = new ArrayList<>();
        JSONArray packs = getStickerPacks();
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.optJSONObject(i);
            JSONArray packStickers = pack.optJSONArray("stickers");
            // Every pack is scanned, not only the first match, so the stickers of packs sharing an
            // identifier come back together.
            if (identifier.equals(pack.optString("identifier")) && packStickers != null) {
                for (int j = 0; j < packStickers.length(); j++) {
                    JSONObject sticker = packStickers.optJSONObject(j);
                    List<String> emojis = new ArrayList<>();
                    JSONArray emojiArray = sticker.optJSONArray("emojis");
                    // A missing emojis array adds no emojis; an array ["a","b"] is joined below
                    // into "a,b".
                    for (int k = 0; emojiArray != null && k < emojiArray.length(); k++) {
                        emojis.add(emojiArray.optString(k));
                    }
                    stickers.add(new String[]{sticker.optString("image_file"), TextUtils.join(",", emojis)});
                }
            }
        }
        return stickers;
    }

    private JSONArray getStickerPacks() {
        // Parsing happens here rather than in onCreate, and a read or parse failure becomes an
        // unchecked IllegalStateException because query cannot throw the checked exceptions.
        if (stickerPacks == null) {
            try (InputStream in = getContext().getAssets().open("contents.json")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // file as one token.
                stickerPacks = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("sticker_packs");
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read contents.json: " + e.getMessage(), e);
            }
        }
        return stickerPacks;
    }

    /**
     * Only a file the pack names (its tray image or one of its stickers) is served. The assets
     * must be stored uncompressed (aapt -0 webp), or openFd fails.
     */
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != STICKERS_ASSET_CODE) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        // For stickers_asset/1/01.webp the segments are stickers_asset, 1 and 01.webp, so index 1
        // is the pack and index 2 the file.
        String identifier = uri.getPathSegments().get(1);
        String fileName = uri.getPathSegments().get(2);
        boolean named;
        try (Cursor pack = getPackCursor(identifier)) {
            // An unknown pack gives an empty cursor and no stickers, so named stays false and the
            // file is refused below.
            named = pack.moveToFirst() && fileName.equals(pack.getString(3));
        }
        for (String[] sticker : getStickers(identifier)) {
            // |= keeps an earlier tray-image match; one matching sticker name is enough.
            named |= fileName.equals(sticker[0]);
        }
        if (!named) {
            throw new FileNotFoundException(fileName + " is not a file of sticker pack " + identifier);
        }
        try {
            // The asset path is the pack identifier used as a folder, followed by the file name,
            // for example 1/01.webp.
            return getContext().getAssets().openFd(identifier + "/" + fileName);
        } catch (IOException e) {
            throw new FileNotFoundException(identifier + "/" + fileName + ": " + e.getMessage());
        }
    }

    @Override
    public String getType(@NonNull Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // Decided by extension only: tray.png gives image/png, and any other name, such as
                // 01.webp, gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // The packs come from read-only assets, so every write operation throws.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}

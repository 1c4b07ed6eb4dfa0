package com.evrirel.paino.sticker;

import android.app.Activity;
import android.content.Intent;

import ads.AdManager;

/**
 * Opens one pack's page, StickerPackDetailsActivity. A sticker list row runs it on tap through
 * PauseMenuClickListener kind 4.
 */
public final class StickerAction {
    public final Activity activity;
    public final StickerPack stickerPack;

    public StickerAction(Activity activity, StickerPack stickerPack) {
        this.activity = activity;
        this.stickerPack = stickerPack;
    }

    /**
     * The pack travels whole (Parcelable) under EXTRA_STICKER_PACK_DATA; the page is started the
     * way the other lists start theirs, through AdManager.
     */
    public void execute() {
        Intent intent = new Intent(activity, StickerPackDetailsActivity.class);
        intent.putExtra(StickerPackDetailsActivity.EXTRA_STICKER_PACK_DATA, stickerPack);
        AdManager.startActivity(activity, intent, false);
    }
}

/*
 * Robolectric tests of the sticker pack lists, the pack details page with its add button, and
 * StickerContentProvider. loaded() waits until the asynchronous pack load hides the progress bar,
 * so list checks run after it; HomeTest calls it too. Providers registered under the app's
 * authority with Robolectric.setupContentProvider change what the load sees. OneStickerProvider
 * cuts the stickers query to one row, HeldProvider blocks it on the static latch until the test
 * counts down, and WhitelistProvider answers whitelist queries under its own authority. page()
 * fetches the first pack, passes it to StickerPackInstaller.install and hands a Parcel copy of it
 * to the details activity.
 */
package com.evrirel.paino.sticker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrirel.paino.Activity.MainActivity;
import com.evrirel.paino.R;
import com.evrirel.paino.datamodel.AppStructureBase;
import com.evrirel.paino.fragment.StickerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ads.AdConfigHolder;

/** Sticker packs: both lists, the pack page, Add to WhatsApp and the provider WhatsApp reads. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    /**
     * Authority of the app's sticker provider. It is used to register test providers in its place
     * and is expected in the intent extras.
     */
    private static final String AUTH = StickerContentProvider.AUTHORITY;

    @Before
    public void config() {
        // Only the sticker switch is on unless a test writes its own config.
        AdConfigHolder.config = new Gson().fromJson("{sticker_btn_on_off:1}", AppStructureBase.class);
    }

    /** Waits (at most 60 s) for the load task to hide the progress bar, then for the layout passes. */
    public static View loaded(View root) throws InterruptedException {
        // Stops as soon as the progress bar is no longer VISIBLE, or after 3000 rounds of 20 ms,
        // about 60 s, without failing.
        for (int i = 0; i < 3000 && root.findViewById(R.id.progressbar).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Five more idle rounds let layout work posted after the bar hides run before any views
        // are inspected.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return root;
    }

    private static StickerPackViewHolder firstRow(View root) throws InterruptedException {
        RecyclerView list = loaded(root).findViewById(R.id.sticker_pack_list);
        // An empty error_message means the load found no invalid pack.
        assertEquals("", ((TextView) root.findViewById(R.id.error_message)).getText().toString());
        // Null if row 0 has not been laid out; the cast needs the adapter's holders to be
        // StickerPackViewHolder.
        StickerPackViewHolder row = (StickerPackViewHolder) list.findViewHolderForAdapterPosition(0);
        // Exactly one pack is expected in the list.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Shapes", row.titleView.getText().toString());
        assertEquals("Paino", row.publisherView.getText().toString());
        // The columns listener has sized the previews: all three stickers fit in a row.
        assertEquals(3, row.imageRowView.getChildCount());
        return row;
    }

    private static StickerPackDetailsActivity page() throws Exception {
        // fetchStickerPacks returns the packs directly on the test thread, so no waiting is needed
        // here.
        StickerPack pack = StickerPackLoader.fetchStickerPacks(RuntimeEnvironment.getApplication()).get(0);
        StickerPackInstaller.install(RuntimeEnvironment.getApplication(), pack);
        // Through a Parcel, as the intent's extras travel on a device.
        Parcel parcel = Parcel.obtain();
        pack.writeToParcel(parcel, 0);
        // Rewinds the Parcel so reading starts at the first byte written.
        parcel.setDataPosition(0);
        // The page receives the copy read back from the Parcel, so any field that writeToParcel
        // skips is missing, as it would be on a device.
        pack = StickerPack.CREATOR.createFromParcel(parcel);
        Intent intent = new Intent().putExtra(StickerPackDetailsActivity.EXTRA_STICKER_PACK_DATA, pack);
        return Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
    }

    /**
     * Registers a package with the shadow PackageManager, so checks for that app find it
     * installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void bothScreensListThePacksAndARowOpensItsPage() throws Exception {
        // visible() attaches the window, so the list lays out and its rows get views.
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class).setup().visible().get();
        // Clicking a row's container starts the pack page.
        firstRow(stickers.getWindow().getDecorView()).container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(stickers).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), next.getComponent().getClassName());
        StickerPackDetailsActivity page = Robolectric.buildActivity(StickerPackDetailsActivity.class, next).setup().visible().get();
        assertEquals("Shapes", ((TextView) page.findViewById(R.id.pack_name)).getText().toString());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.sticker_list)).getAdapter().getItemCount());
        // With no WhitelistProvider registered and no WhatsApp package installed, the
        // already-added text stays GONE.
        assertEquals(View.GONE, page.findViewById(R.id.already_added_text).getVisibility());

        // The same pack list must also appear in the home screen's fragment container.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        firstRow(home.findViewById(R.id.flFragment));
    }

    /** A pack with one sticker: the whole list gives way to error_message with the reason. */
    public static class OneStickerProvider extends StickerContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries for other paths, such as metadata, pass through unchanged.
            Cursor cursor = super.query(uri, projection, selection, args, sortOrder);
            if (!uri.getPath().startsWith("/stickers")) {
                return cursor;
            }
            // Keeps the original column names but only the first row. addRow needs one value per
            // column, so this relies on the stickers cursor having exactly two columns.
            MatrixCursor one = new MatrixCursor(cursor.getColumnNames());
            cursor.moveToFirst();
            one.addRow(new Object[]{cursor.getString(0), cursor.getString(1)});
            // The original cursor is closed once its first row has been copied.
            cursor.close();
            return one;
        }
    }

    @Test
    public void brokenPackShowsItsReason() throws Exception {
        Robolectric.setupContentProvider(OneStickerProvider.class, AUTH);
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class).setup().get();
        loaded(stickers.getWindow().getDecorView());
        // With one sticker the pack fails validation. The error names pack 1 and its count, and
        // the list gets no adapter.
        assertEquals(stickers.getString(R.string.error_message, "sticker pack must have 3 to 30 stickers, sticker pack identifier: 1, it has 1"),
                ((TextView) stickers.findViewById(R.id.error_message)).getText().toString());
        assertNull(((RecyclerView) stickers.findViewById(R.id.sticker_pack_list)).getAdapter());
    }

    /**
     * Static because Robolectric creates HeldProvider itself; the test that uses it assigns a
     * fresh latch before registering it.
     */
    static CountDownLatch held;

    /** OneStickerProvider that holds the load until the test lets it go. */
    public static class HeldProvider extends OneStickerProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            try {
                // Waits up to 60 s for countDown; a timeout or an interrupt lets the query go on
                // anyway.
                held.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            return super.query(uri, projection, selection, args, sortOrder);
        }
    }

    @Test
    public void tabLeftWhileLoadingStillShowsItsError() throws Exception {
        held = new CountDownLatch(1);
        Robolectric.setupContentProvider(HeldProvider.class, AUTH);
        AdConfigHolder.config = new Gson().fromJson("{sticker_btn_on_off:1,piano_btn_on_off:1}", AppStructureBase.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigationView);
        // Selecting the sticker tab starts its load, which HeldProvider holds back.
        tabs.findViewById(R.id.home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to piano removes the sticker fragment while its load is still held.
        tabs.findViewById(R.id.piano).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Releasing the latch only now makes the load finish after the fragment was removed, yet
        // its rootView must still get the error text.
        held.countDown();
        loaded(home.stickerFragment.rootView);
        // Confirms the result arrived while the fragment was no longer added.
        assertFalse(home.stickerFragment.isAdded());
        assertEquals(home.getString(R.string.error_message, "sticker pack must have 3 to 30 stickers, sticker pack identifier: 1, it has 1"),
                ((TextView) home.stickerFragment.rootView.findViewById(R.id.error_message)).getText().toString());
    }

    @Test
    public void addWithoutAndWithWhatsApp() throws Exception {
        StickerPackDetailsActivity page = page();
        View add = page.findViewById(R.id.add_to_whatsapp_button);
        // With no WhatsApp package installed, add shows a toast and starts nothing.
        add.performClick();
        assertEquals(page.getString(R.string.add_pack_fail_prompt_update_whatsapp), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivityForResult());

        install("com.whatsapp");
        add.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(page).getNextStartedActivityForResult();
        // 200 is the request code the page uses for its add request.
        assertEquals(200, sent.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, sent.intent.getAction());
        // The chooser carries the real intent in EXTRA_INTENT.
        Intent intent = sent.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("1", intent.getStringExtra("sticker_pack_id"));
        assertEquals(AUTH, intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Shapes", intent.getStringExtra("sticker_pack_name"));

        // WhatsApp refuses the pack: its reason shows in the dialog.
        shadowOf(page).receiveResult(sent.intent, Activity.RESULT_CANCELED, new Intent().putExtra("validation_error", "tray too big"));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling commits it, the dialog fragment is found by its tag.
        StickerBaseActivity.StickerDialogFragment dialog = (StickerBaseActivity.StickerDialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("sticker_pack_not_added");
        assertEquals("tray too big", ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** WhatsApp's whitelist check, answering 1 for this app's pack "1" only. */
    public static class WhitelistProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            // Only this app's authority together with identifier 1 counts as its pack.
            boolean ours = AUTH.equals(uri.getQueryParameter("authority")) && "1".equals(uri.getQueryParameter("identifier"));
            // Answers one row: 1 only for the is_whitelisted path with that pack, and 0 for
            // anything else.
            cursor.addRow(new Object[]{uri.getPath().equals("/is_whitelisted") && ours ? 1 : 0});
            return cursor;
        }

        /**
         * The other provider methods only satisfy ContentProvider and do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void packAlreadyInWhatsAppGoesToTheBusinessApp() throws Exception {
        install("com.whatsapp");
        // Registers the whitelist answer under the authority the app queries.
        Robolectric.setupContentProvider(WhitelistProvider.class, "com.whatsapp.provider.sticker_whitelist_check");
        StickerPackDetailsActivity page = page();
        // With WhatsApp installed and the pack whitelisted, the page shows the already-added text.
        assertEquals(View.VISIBLE, page.findViewById(R.id.already_added_text).getVisibility());
        page.findViewById(R.id.add_to_whatsapp_button).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(200, sent.requestCode);
        // Because the pack is already in com.whatsapp, the add request is sent to the
        // com.whatsapp.w4b package instead.
        assertEquals("com.whatsapp.w4b", sent.intent.getPackage());
        assertEquals("1", sent.intent.getStringExtra("sticker_pack_id"));
    }

    @Test
    public void providerServesMetadataStickersAndFiles() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // metadata/1 returns the pack row for identifier 1.
        Cursor pack = resolver.query(Uri.parse("content://" + AUTH + "/metadata/1"), null, null, null, null);
        assertTrue(pack.moveToFirst());
        assertEquals("Shapes", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_name")));
        assertEquals("tray_icon.png", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_icon")));
        Cursor stickers = resolver.query(Uri.parse("content://" + AUTH + "/stickers/1"), null, null, null, null);
        assertEquals(3, stickers.getCount());
        stickers.moveToFirst();
        // The first sticker row's file name is 01.webp.
        assertEquals("01.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
        pack.close();
        stickers.close();
        AssetFileDescriptor file = resolver.openAssetFileDescriptor(Uri.parse("content://" + AUTH + "/stickers_asset/1/01.webp"), "r");
        // A WebP file starts with RIFF, a 4-byte size, then WEBP at bytes 8 to 11, so 12 bytes are
        // enough to check the format.
        byte[] head = new byte[12];
        try (InputStream in = file.createInputStream()) {
            assertEquals(12, in.read(head));
        }
        assertEquals("WEBP", new String(head, 8, 4, "US-ASCII"));
        // Only files the pack names are served.
        assertThrows(FileNotFoundException.class, () -> resolver.openAssetFileDescriptor(Uri.parse("content://" + AUTH + "/stickers_asset/1/04.webp"), "r"));
    }
}

/*
 * Shows the list of sticker packs. onCreate shows a progress bar and starts a background task that
 * fetches the packs and installs each one. The task returns either an error message or the pack
 * list, packed in a Pair. Back on the main thread, it either writes the error into a TextView or
 * wires an adapter, a vertical layout manager and dividers onto the RecyclerView, and then hides
 * the progress bar. The task is a non-static inner class, so it reads and writes this activity's
 * fields directly. Ads load the same way as on the call screen, and back returns to MainActivity.
 */
package com.evrirel.paino.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.Activity.MainActivity;
import com.evrirel.paino.R;
import com.evrirel.paino.sticker.StickerPack;
import com.evrirel.paino.sticker.StickerPackAdapter;
import com.evrirel.paino.sticker.StickerPackInstaller;
import com.evrirel.paino.sticker.StickerPackLoader;

import ads.AdConfigHolder;
import ads.AdManager;

import app.screens.StickerColumnsLayoutListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class StickerActivity extends AppCompatActivity {
    /**
     * Static, so one adapter is shared across all instances and replaced each time packs are
     * shown.
     */
    public static StickerPackAdapter stickerPackAdapter;
    public RecyclerView stickerPackList;
    public ProgressBar progressBar;
    public LinearLayoutManager layoutManager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sticker);
        stickerPackList = findViewById(R.id.sticker_pack_list);

        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        // The fetch runs on a background thread while the ad setup below continues on the main
        // thread.
        new StickerPackLoadTask(this).execute();

        try {
            FrameLayout adContainer = findViewById(R.id.native_ad_container);
            adContainer.setVisibility(View.VISIBLE);
            ShimmerFrameLayout shimmerContainer = findViewById(R.id.shimmer_view_container);
            AdManager.initialize();
            // Load the native ad into the container
            AdManager.loadNativeAd(this, adContainer, shimmerContainer);

        } catch (Exception ignored) {
        }

        try {
            if (AdConfigHolder.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout adContainer = findViewById(R.id.bottom_native);
                AdManager.initialize();
                AdManager.loadBottomNativeAd(this, adContainer);
            }

        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(StickerActivity.this, MainActivity.class));
        finish();

    }

    /**
     * Result convention: a non-null first value is an error message with a null list; otherwise
     * first is null and second holds the packs.
     */
    public final class StickerPackLoadTask extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>> {
        /**
         * A weak reference lets the activity be collected while the fetch is still running; both
         * phases check it before using it.
         */
        public final WeakReference<Activity> activityRef;

        public StickerPackLoadTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final Pair<String, ArrayList<StickerPack>> doInBackground(Void... voids) {
            Pair<String, ArrayList<StickerPack>> fetchedData;
            try {


                Context context = activityRef.get();
                if (context != null) {
                    ArrayList<StickerPack> stickerPackList = StickerPackLoader.fetchStickerPacks(context);
                    // An empty result is reported as an error rather than shown as an empty list.
                    if (stickerPackList.size() == 0) {
                        fetchedData = new Pair<>("could not find any packs", null);
                    } else {
                        // Every pack is installed before any is shown. An exception from any one
                        // install aborts the whole fetch, and its message becomes the error.
                        for (StickerPack stickerPack : stickerPackList) {
                            StickerPackInstaller.install(context, stickerPack);
                        }
                        fetchedData = new Pair<>(null, stickerPackList);
                    }
                } else {
                    fetchedData = new Pair<>("could not fetch sticker packs", null);
                }

            } catch (Exception e) {
                Log.e("EntryActivity", "error fetching sticker packs", e);
                fetchedData = new Pair<>(e.getMessage(), null);
            }
            return fetchedData;
        }

        @Override
        public final void onPostExecute(Pair<String, ArrayList<StickerPack>> stringListPair) {
            // If the activity has been collected, the result is dropped and no views are touched.
            if (activityRef.get() == null) {
                return;
            }
            String errorMessage = stringListPair.first;
            if (errorMessage != null) {
                showError(errorMessage);
            } else {
                showStickerPacks(stringListPair.second);
            }

        }

        private void showError(String errorMessage) {

            progressBar.setVisibility(View.GONE);
            Log.e("EntryActivity", "error fetching sticker packs, " + errorMessage);
            TextView errorMessageTV = findViewById(R.id.error_message);
            // The message fills the placeholder in the error_message string resource.
            errorMessageTV.setText(getString(R.string.error_message, errorMessage));
        }

        private void showStickerPacks(ArrayList<StickerPack> stickerPacks) {
            // The adapter, layout manager and divider are all attached before the progress bar is
            // hidden, so the list appears fully set up.
            stickerPackAdapter = new StickerPackAdapter(stickerPacks, StickerActivity.this);
            stickerPackList.setAdapter(stickerPackAdapter);
            layoutManager = new LinearLayoutManager(StickerActivity.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(stickerPackList.getContext(), layoutManager.getOrientation());
            stickerPackList.addItemDecoration(dividerItemDecoration);
            stickerPackList.setLayoutManager(layoutManager);
            // A new global layout listener is added each time packs are shown; it receives this
            // activity.
            stickerPackList.getViewTreeObserver().addOnGlobalLayoutListener(new StickerColumnsLayoutListener(StickerActivity.this));
            progressBar.setVisibility(View.GONE);
        }
    }

}

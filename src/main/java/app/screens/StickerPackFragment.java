/*
 * Shows the sticker pack list. onCreateView shows a progress bar and starts a background task that
 * loads the packs, installs each one, and hands the result back on the main thread. On success the
 * task builds the adapter, stores it in the static stickerAdapter, and sets up a vertical list
 * with dividers. It then registers StickerPackColumnsLayoutListener, which reads that adapter and
 * the layoutManager field. On failure it hides the progress bar and shows the error text. A native
 * ad is requested alongside, with its failures swallowed.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.R;
import com.evrirel.paino.sticker.StickerPack;
import com.evrirel.paino.sticker.StickerPackAdapter;
import com.evrirel.paino.sticker.StickerPackInstaller;
import com.evrirel.paino.sticker.StickerPackLoader;

import ads.AdManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class StickerPackFragment extends Fragment {

    public View rootView;
    /**
     * Static so the column listener can reach it; it holds the adapter from the most recent
     * successful load.
     */
    public static StickerPackAdapter stickerAdapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_sticker, container, false);
        recyclerView = rootView.findViewById(R.id.sticker_pack_list);
        progressBar = rootView.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        new StickerPackLoadTask(getActivity()).execute();

        initAds(rootView);
        return rootView;

    }




    private void initAds(View rootView) {
        try {

            FrameLayout adContainer = rootView.findViewById(R.id.native_ad_container);
            adContainer.setVisibility(View.VISIBLE);
            ShimmerFrameLayout shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);

            AdManager.prepareNativeAd();
            AdManager.showNativeAd(getActivity(), adContainer, shimmerLayout);



        } catch (Exception e) {


        }

    }

    /**
     * Keeps only a weak reference to the activity, so a screen closed during loading can be
     * collected and its result is then dropped.
     */
    public final class StickerPackLoadTask extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>> {
        public final WeakReference<Activity> activityWeakReference;

        public StickerPackLoadTask(Activity baseEntryActivity) {
            this.activityWeakReference = new WeakReference<>(baseEntryActivity);
        }

        @Override
        public final Pair<String, ArrayList<StickerPack>> doInBackground(Void... voids) {
            Pair<String, ArrayList<StickerPack>> args;
            try {
                Context context = this.activityWeakReference.get();
                if (context != null) {
                    ArrayList<StickerPack> stickerPackList = StickerPackLoader.fetchStickerPacks(context);
                    // An empty list counts as failure, so installation runs only when at least one
                    // pack was found.
                    if (stickerPackList.size() == 0) {
                        return new Pair<>("could not find any packs", null);
                    }
                    for (StickerPack stickerPack : stickerPackList) {
                        StickerPackInstaller.install(context, stickerPack);
                    }
                    return new Pair<>(null, stickerPackList);
                } else {
                    return new Pair<>("could not fetch sticker packs", null);
                }
            } catch (Exception e) {
                Log.e("EntryActivity", "error fetching sticker packs", e);
                return new Pair<>(e.getMessage(), null);
            }
        }

        @Override
        public final void onPostExecute(Pair<String, ArrayList<StickerPack>> result) {
            // If the activity has gone, the result is discarded and the progress bar is left as it
            // is.
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                if (result.first != null) {
                    showError(result.first);
                } else {
                    showStickerPack(result.second);
                }
            }
        }

        private void showError(String error) {
            StickerPackFragment.this.progressBar.setVisibility(View.GONE);
            Log.e("EntryActivity", "error fetching sticker packs, " + error);
            ((TextView) rootView.findViewById(R.id.error_message)).setText(rootView.getContext().getString(R.string.error_message, error));
        }

        private void showStickerPack(ArrayList<StickerPack> stickerPackList) {

            // The static field is assigned before the listener is registered below, because the
            // listener reads stickerAdapter and would otherwise find it null on its first pass.
            StickerPackAdapter stickerPackAdapter = stickerAdapter = new StickerPackAdapter(stickerPackList, getActivity());
            recyclerView.setAdapter(stickerPackAdapter);

            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    layoutManager.getOrientation());

            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setLayoutManager(layoutManager);

            // Registered after setLayoutManager, since the listener reads the layoutManager field
            // to find the first visible row. It then fits preview images into rows after each
            // layout.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new StickerPackColumnsLayoutListener(StickerPackFragment.this));
            progressBar.setVisibility(View.GONE);
        }
    }
}

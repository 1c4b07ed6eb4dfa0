/*
 * Lists the videos of one category that was chosen on the home screen. The category index arrives
 * as a string extra, and the list is taken from the static MainActivity.categoryModel, so that
 * model must already be loaded.
 */
package com.evrirel.paino.tube;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.Activity.MenuClickListener;
import com.evrirel.paino.R;

import ads.AdManager;

import app.adapter.SubCategoryAdapter;

public class VideolistActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE_LIST = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        // A missing extras bundle or a non-numeric "pos" throws here uncaught and ends the
        // activity before its layout is populated.
        String s = getIntent().getExtras().getString("pos");
        int position = Integer.parseInt(s);


        RecyclerView recyclerView = findViewById(R.id.categoryrecycler);
        ImageView backicon = findViewById(R.id.backicon);
        backicon.setOnClickListener(new MenuClickListener(VideolistActivity.this, 3));
        recyclerView.setLayoutManager(
                new LinearLayoutManager(VideolistActivity.this, RecyclerView.VERTICAL, false));
        // The position must be a valid index into getData(). For example, "pos" = "2" picks the
        // third category and shows its getCat1 list. An out-of-range index or a null model throws.
        SubCategoryAdapter subCategoryAdapter =
                new SubCategoryAdapter(MainActivity.categoryModel.getData().get(position).getCat1(),
                        VideolistActivity.this);
        recyclerView.setAdapter(subCategoryAdapter);

        // Ad failures are swallowed, so the list stays usable without the ad.
        try {
            FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container);
            ShimmerFrameLayout shimmerViewContainer = findViewById(R.id.shimmer_view_container);
            AdManager.initialize();
            AdManager.loadNativeAd(VideolistActivity.this, nativeAdContainer, shimmerViewContainer);
        } catch (Exception e) {
        }
    }
}

/*
 * Inflates the piano home screen and requests a native ad into its ad slot. It wires the play
 * button and the four mode buttons to open MainActivity, and the video call button to open
 * CallActivity. Every launch goes through AdManager.startActivityWithAd, so starting the activity
 * is handed to the ad layer rather than done directly. The video call button is shown only when
 * the shared config's call flag is exactly 1.
 */
package app.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.R;
import com.evrirel.paino.fragment.CallActivity;
import com.evrirel.paino.view.MainActivity;

import ads.AdConfigHolder;
import ads.AdManager;

public class PianoFragment extends Fragment {

    public View rootView;

    public RelativeLayout videoCallButton;
    public FrameLayout classicButton,arcadeButton,rainingButton,tiltButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_piano, container, false);
        // The ad is requested as soon as the layout is inflated, before any button is bound.
        // Unlike initAds, this path has no try block and leaves the container's visibility as the
        // layout sets it.
        FrameLayout adContainer = rootView.findViewById(R.id.native_ad_container);
        ShimmerFrameLayout shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        AdManager.prepareNativeAd();
        AdManager.showNativeAd(getActivity(), adContainer, shimmerLayout);

        rootView.findViewById(R.id.PlayGame);
        videoCallButton = rootView.findViewById(R.id.VideoCall);
        classicButton = rootView.findViewById(R.id.btn_classic);
        arcadeButton = rootView.findViewById(R.id.btn_arcade);
        rainingButton = rootView.findViewById(R.id.btn_raining);
        tiltButton = rootView.findViewById(R.id.btn_tilt);

        videoCallButton = rootView.findViewById(R.id.VideoCall);


        // Any value other than 1, including 0, hides the button. Because it is set to GONE rather
        // than hidden in place, it also takes no space in the layout.
        if (AdConfigHolder.config.getCall_btn_on_off()==1){
            videoCallButton.setVisibility(View.VISIBLE);
        }
        else{
            videoCallButton.setVisibility(View.GONE);
        }


        // Each handler builds a new explicit intent from the host activity and passes false to
        // startActivityWithAd. The five MainActivity handlers below differ only in which button
        // they are attached to.
        videoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), CallActivity.class);
                AdManager.startActivityWithAd(getActivity(), intent, false);
            }
        });


        tiltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                AdManager.startActivityWithAd(getActivity(), intent, false);
            }
        });

        rainingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                AdManager.startActivityWithAd(getActivity(), intent, false);
            }
        });

        arcadeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                AdManager.startActivityWithAd(getActivity(), intent, false);
            }
        });

        classicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                AdManager.startActivityWithAd(getActivity(), intent, false);
            }
        });


        RelativeLayout playGameButton = rootView.findViewById(R.id.PlayGame);
        playGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                AdManager.startActivityWithAd(getActivity(), intent, false);
            }
        });



        initAds(rootView);

        return rootView;
    }

    /**
     * Runs after all buttons are bound. It forces the ad container visible and repeats the
     * prepare-and-show sequence inside a try block whose catch discards any exception, so an ad
     * failure at this point cannot stop rootView from being returned.
     */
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
}

/*
 * Inflates the call menu screen, spins its video and audio icons, and shows or hides the YouTube
 * and quiz cards from flags in the shared ad config. Each card gets a click listener built with
 * this fragment and an integer argument, and then a native ad is requested into the screen's ad
 * slot. AdConfigHolder.config must already be set when the view is created, since both visibility
 * checks read it directly.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.Activity.ActivityClickListener;
import com.evrirel.paino.Activity.CallQuizClickListener;
import com.evrirel.paino.Activity.NavigationClickListener;
import com.evrirel.paino.Activity.PauseMenuClickListener;
import com.evrirel.paino.Activity.SwitchClickListener;
import com.evrirel.paino.R;

import ads.AdConfigHolder;
import ads.AdManager;

public class CallFragment extends Fragment {
    public static final int INITIAL_VALUE = 0;

    public View rootView;
    public RelativeLayout audioCallCard, chatCard, videoCallCard, quizCard,youtubeCard;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_call, container, false);

        ImageView img =  rootView.findViewById(R.id.videocallicom);
        ImageView audio =  rootView.findViewById(R.id.audiocall);

        // One Animation instance drives both icons, so they rotate in step.
        Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        img.startAnimation(rotateAnimation);
        audio.startAnimation(rotateAnimation);

        youtubeCard = rootView.findViewById(R.id.ytcard);

        // Only a flag of exactly 0 hides the card; any other value shows it.
        if (AdConfigHolder.config.getYoutbtn_on_off()==0){
            youtubeCard.setVisibility(View.GONE);
        }
        else
        {
            youtubeCard.setVisibility(View.VISIBLE);

        }
        audioCallCard = rootView.findViewById(R.id.audiocallcard);
        chatCard = rootView.findViewById(R.id.chatcard);
        quizCard = rootView.findViewById(R.id.quizcard);
        videoCallCard = rootView.findViewById(R.id.videocallcard);

        if(AdConfigHolder.config.getQuiz_button_on_off()==0){
            quizCard.setVisibility(View.GONE);
        }else {
            quizCard.setVisibility(View.VISIBLE);
        }

        audioCallCard.setOnClickListener(new NavigationClickListener(this,2));
        chatCard.setOnClickListener(new CallQuizClickListener(this,3));
        videoCallCard.setOnClickListener(new SwitchClickListener(this,3));
        quizCard.setOnClickListener(new PauseMenuClickListener(this,3));
        youtubeCard.setOnClickListener(new ActivityClickListener(this,3));

        initAds(rootView);

        return rootView;
    }

    /**
     * Makes the ad container visible, then asks AdManager to prepare a native ad and show it with
     * the shimmer placeholder. Any exception, such as one from a view id missing in the layout, is
     * swallowed so the screen still appears without an ad.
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

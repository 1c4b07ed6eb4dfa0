package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdListener that only passes load failures on to the base class.
 */
public final class EmptyAdListener extends AdListener {

    /**
     * Failures reported here start no further request.
     */
    @Override
    @Deprecated
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
    }
}

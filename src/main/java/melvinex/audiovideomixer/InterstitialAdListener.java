/*
 * Shows an AdMob interstitial as soon as it finishes loading; on a load failure nothing is shown.
 */
package melvinex.audiovideomixer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class InterstitialAdListener extends AdListener {

    final InterstitialAd interstitialAd;
    final Splash splash;

    InterstitialAdListener(Splash splash, InterstitialAd interstitialAd) {
        this.splash = splash;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        // isLoaded is checked again so show is only called on a ready ad.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}

/*
 * Ad callback that shows the AppSupport interstitial once it has loaded, reading the ad through
 * the helper's shared field at callback time.
 */
package talravik.allgods108namesonly;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final AppSupport helper;

    InterstitialAdListener(AppSupport helper) {
        this.helper = helper;
    }

    @Override
    public void onAdLoaded() { // Shows the interstitial ad once it is ready.
        if (helper.interstitialAd.isLoaded()) {
            helper.interstitialAd.show();
        }
    }
}

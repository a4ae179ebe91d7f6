/*
 * Delays an activity launch until an interstitial ad is dismissed. SongListActivity sets this as
 * the ad's listener. When the ad closes, it reloads the activity's shared interstitial with a
 * fresh request and then starts the stored intent.
 */
package talravik.allgods108namesonly;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class IntentAfterAdListener extends AdListener {
    final SongListActivity activity;
    final Intent intent;

    IntentAfterAdListener(SongListActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public void onAdClosed() {

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("E7F5C4A1996C0E184BC21A06EA773198");
        AdRequest adRequest = requestBuilder.build();
        // The next ad is loaded before navigating away, so SongListActivity's interstitialAd is
        // loading again for its next back press or contact tap.
        activity.interstitialAd.loadAd(adRequest);
        activity.startActivity(intent);
    }
}

/*
 * Ad callback for the song list activity. When its interstitial is closed, it requests a new ad
 * into that same object so one is ready for the next showing.
 */
package talravik.allgods108namesonly;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class SongListAdListener extends AdListener {
    final SongListActivity m;

    SongListAdListener(SongListActivity m) {
        this.m = m;
    }

    // Requests a fresh ad, then lets the activity continue.
    @Override
    public void onAdClosed() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("E7F5C4A1996C0E184BC21A06EA773198");
        AdRequest adRequest = builder.build();
        m.interstitialAd.loadAd(adRequest);

        // The exit dialog opens right after the reload is requested, without waiting for the new
        // ad to load.
        m.showExitDialog();
    }
}

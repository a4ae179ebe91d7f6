// Stand-in for the Google Mobile Ads SDK's ad listener, which no registry serves. Only the
// callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}

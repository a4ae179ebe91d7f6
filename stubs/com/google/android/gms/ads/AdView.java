// Stand-in for the Google Mobile Ads SDK's banner view, which no registry serves. No ad server:
// a loaded request shows a plain "Ad" placeholder where the banner goes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills in at once; the SDK loads over the network.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}

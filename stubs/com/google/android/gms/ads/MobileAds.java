// Stand-in for the Google Mobile Ads SDK, which no registry serves: there is no ad server here,
// so initialising has nothing to set up. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}

// Stand-in for the Google Mobile Ads SDK's ad request, which no registry serves; there is no ad
// server to send it to. Only the members the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        /**
         * Drops the id; the SDK's builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

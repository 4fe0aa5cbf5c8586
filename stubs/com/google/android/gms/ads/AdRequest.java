// Stand-in for the AdMob SDK (com.google.android.gms.ads): an ad service is not rebuilt here,
// and no ad ever loads.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        /**
         * Ignores the id, which the real builder records as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for the AdMob SDK (com.google.android.gms.ads): an ad service is not rebuilt here,
// and no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}

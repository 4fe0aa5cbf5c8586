// Stand-in for the AdMob SDK (com.google.android.gms.ads): an ad service is not rebuilt here,
// and no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain, empty banner view that AdsClass can place. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Never requests or shows an ad, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}

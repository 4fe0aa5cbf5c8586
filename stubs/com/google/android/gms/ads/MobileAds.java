// Stand-in for the AdMob SDK (com.google.android.gms.ads): an ad service is not rebuilt here,
// and no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    /**
     * Does nothing here, whereas the SDK starts its services.
     */
    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}

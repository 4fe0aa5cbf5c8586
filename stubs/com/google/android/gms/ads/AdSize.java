// Stand-in for the AdMob SDK (com.google.android.gms.ads): an ad service is not rebuilt here,
// and no ad ever loads.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height, unlike the SDK's sizes.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}

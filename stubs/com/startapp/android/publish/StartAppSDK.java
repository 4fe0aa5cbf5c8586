// Stand-in for the StartApp SDK (com.startapp.android.publish): an ad service is not rebuilt
// here, and no ad ever loads.
package com.startapp.android.publish;

import android.app.Activity;

public final class StartAppSDK {
    /**
     * Empty, unlike the SDK's initialization.
     */
    public static void init(Activity activity, String devId, String appId, boolean returnAds) {
    }
}

// Stand-in for the StartApp SDK (com.startapp.android.publish): an ad service is not rebuilt
// here, and no ad ever loads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void showAd(Context context) {
    }

    /**
     * Unlike the SDK, never calls listener.
     */
    public void loadAd(AdEventListener listener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}

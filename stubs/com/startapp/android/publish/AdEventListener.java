// Stand-in for the StartApp SDK (com.startapp.android.publish): an ad service is not rebuilt
// here, and no ad ever loads.
package com.startapp.android.publish;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}

// Stand-in for the StartApp SDK (com.startapp.android.publish): an ad service is not rebuilt
// here, and no ad ever loads.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

/** A plain, empty banner view that AdsClass can place. */
public class Banner extends View {
    /**
     * Loads no ad, unlike SDK Banner.
     */
    public Banner(Context context) {
        super(context);
    }
}

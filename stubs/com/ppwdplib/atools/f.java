// Stand-in for the outside ad-config library's signing call (com.ppwdplib.atools): it neither
// reads nor decodes the string it is given, and does nothing.
package com.ppwdplib.atools;

import android.app.Activity;

public final class f {
    public static void a(Activity activity, String sign) {
    }
}

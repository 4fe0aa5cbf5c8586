// Stand-in for the outside ad-config library (com.ppwdplib.atools) and its server: it answers as
// a server that configured nothing, with 0 for numbers and "" for strings.
package com.ppwdplib.atools;

import android.app.Activity;

public final class RunLib {
    public static void setup(Activity activity, String appId, String app, String store, String type) {
    }

    public static int getAdStatus() {
        return 0;
    }

    public static String getAdPos1() {
        return "";
    }

    public static String getAdFull() {
        return "";
    }

    public static String getAdExit() {
        return "";
    }

    public static int getExitStatus() {
        return 0;
    }

    public static String getExitMsg() {
        return "";
    }

    public static String getExitLink() {
        return "";
    }
}

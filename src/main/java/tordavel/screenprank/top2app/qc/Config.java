/*
 * Holds app-wide, mutable static settings that the ad classes read: Admob app, banner and
 * interstitial unit IDs, the banner size switch, StartApp IDs and a banner transparency string,
 * plus the IsCheck flag that the exit dialog resets before quitting.
 */
package tordavel.screenprank.top2app.qc;

public class Config {
    public static String sIdApp = "1271";
    public static String sApp = "dp_sTordaVel";

    public static boolean IsCheck = false;
    public static String sIdAdmobAppId = "ca-app-pub-0000000000000000~0000000000";
    public static String sIdAdmobBanner = "ca-app-pub-0000000000000000/0000000000";
    /**
     * AdsClass compares this value against "smart_true" without regard to letter case.
     */
    public static String sAdmobBannerType = "smart_true";// smart_false , smart_true
    public static String sIdAdmobFull = "ca-app-pub-0000000000000000/0000000001";
    public static String sIdAdmobReward = "empty";

    // StartApp
    public static String sDevStartApp = "000000000";
    public static String sAppStartApp = "000000000";

    // Set Transparent
    public static String sBannerTransparent = "1";
    public static String sSign = "7270657c7e6462747e7f62726374747f3f62726374747f6163707f7a3f657e6123706161";
}

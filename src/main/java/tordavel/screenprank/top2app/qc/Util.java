/*
 * Sends the user to this app's Play Store page, either to rate it or to share it through Facebook,
 * and builds both addresses from the running app's package name.
 */
package tordavel.screenprank.top2app.qc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class Util {

    /**
     * Opens this app's store page: the market: address first, the web address when no app
     * takes it.
     */
    public static void rateGooglePlay(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            // ActivityNotFoundException means no installed app handles market: addresses, so the
            // same page opens as an http address instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeAddress(activity))));
        }
    }

    /**
     * Shares this app's store address through Facebook's web share page.
     */
    public static void shareFacebook(Activity activity) {
        // Uri.encode escapes the store address, so its ? and = stay inside the u parameter instead
        // of ending it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(storeAddress(activity)))));
    }

    private static String storeAddress(Activity activity) {
        return "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }
}

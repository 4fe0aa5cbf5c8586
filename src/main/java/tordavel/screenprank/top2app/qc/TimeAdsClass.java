/*
 * Schedules a timer task that posts to a Handler created on the constructing thread, so that
 * thread needs a Looper. The posted task first calls cancelTime, which stops the timer, clears the
 * shared timer and handler and sets timeads, and only then checks timeads before calling addAds.
 * All fields are static, so a second instance replaces the timer and handler of the first.
 */
package tordavel.screenprank.top2app.qc;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class TimeAdsClass {
    public static Handler handler = null;
    public static Timer timer = null;
    /**
     * When passed to AdsClass, pos "5" means bottom-centre, and alpha "0" parses to 0.0f unless it
     * is reassigned first.
     */
    public static String pos = "5", alpha = "0";
    public static boolean timeads = false;

    /**
     * Kiểm tra có hiện ads
     */

    public TimeAdsClass(final Activity activity) {
        handler = new Handler();
        timer = new Timer();
        timeads = false;
        // The task first runs after 60 ms and then every 5000 ms until it is cancelled.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cancelTime();
                        try {
                            if (!timeads)
                                addAds(activity);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }, 60, 5000);

    }

    public static void cancelTime() {
        try {
            // timeads is set before the timer is stopped, and the posted task reads it right after
            // this call returns.
            timeads = true;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (handler != null)
                handler = null;
            Log.i("------------------------------",
                    "1++++++++++++++++++++++++++++++++++++++++++++++");
        } catch (Exception e) {
            Log.i("------------------------------",
                    "2++++++++++++++++++++++++++++++++++++++++++++++");
        }
    }

    public void addAds(Activity activity) {
        try {
            // Any exception from building the banner is swallowed, so a failure leaves no banner
            // and no error.
            new AdsClass(activity, pos, alpha);
        } catch (Exception e) {
        }
    }

}

/*
 * Places one banner ad over an activity's content, choosing the ad network from RunLib.getAdStatus
 * and the screen corner from a numeric position string. The constructor maps the position to a
 * top/bottom column and a left/center/right row, then calls an add method that builds the banner
 * view. createLayout wraps that view in a RelativeLayout kept in lnAd, applies the alpha and adds
 * the wrapper to the activity. hideAdds and showAdds need that wrapper to exist, and destroyAdmob
 * releases the Admob view.
 */
package tordavel.screenprank.top2app.qc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.ppwdplib.atools.RunLib;
import com.startapp.android.publish.banner.Banner;

public class AdsClass {
    /**
     * Columns use TOP and BOT, rows use LEFT, CENTER and RIGHT; BOT and CENTER share "0", so each
     * string only has meaning against the field it was chosen for.
     */
    public static final String TOP = "1", BOT = "0", CENTER = "0", LEFT = "1",
            RIGHT = "2";
    private Activity activity = null;
    RelativeLayout lnAd;

    private com.google.android.gms.ads.AdView mAdView;

    public AdsClass(Activity activity, String pos, String alpha) {
        this.activity = activity;
        try {
            // A non-numeric pos throws here, and the empty catch below then ends construction with
            // no banner added and lnAd still null.
            int ipos = Integer.parseInt(pos);
            // Positions below 4 go to the top. For example, pos "5" gives BOT, and 5 % 3 = 2 gives
            // CENTER, so the banner sits bottom-centre; pos "3" gives top-right.
            String column = ipos < 4 ? TOP : BOT;
            String row = "";
            switch (ipos % 3) {
                case 0:
                    row = RIGHT;
                    break;
                case 1:
                    row = LEFT;
                    break;
                case 2:
                    row = CENTER;
                    break;
            }
            // Any status other than 1, 9 or 10 falls to default and loads Admob, the same as 2;
            // status 9 runs both the StartApp and the Adflex methods.
            switch (RunLib.getAdStatus()) {
                default:
                    addMobGoogle(column, row, alpha);
                    break;
                case 1:
                    addClevernetAds(column, row, alpha);
                    break;
                case 2:
                    addMobGoogle(column, row, alpha);
                    break;
                case 9:
                    addStartApp(column, row, alpha);
                    addAdflex(column, row, alpha);
                    break;
                case 10:
                    addAdflex(column, row, alpha);
                    break;
            }
        } catch (NumberFormatException nfe) {
        }
    }

    @SuppressLint("NewApi")
    private RelativeLayout createLayout(View view, String column, String row, String alpha) {
        try {
            lnAd = new RelativeLayout(activity);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Only the exact TOP string aligns to the top; any other column goes to the bottom.
            if (column.equals(TOP))
                param.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            else
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            // A row that is neither CENTER nor LEFT is right-aligned, which also covers the empty
            // string left when ipos is negative.
            if (row.equals(CENTER))

                param.addRule(RelativeLayout.CENTER_HORIZONTAL);

            else if (row.equals(LEFT))
                param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            else
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            lnAd.addView(view, param);
            float fAlpha = 1.0f;
            try {
                // A non-numeric alpha keeps 1.0f, which changes nothing; "0.5" gives half opacity
                // and "0" gives 0.0f.
                fAlpha = Float.valueOf(alpha);
            } catch (NumberFormatException nfe) {
            }
            if (fAlpha != 1.0f) {
                // Before Honeycomb, View.setAlpha is unavailable, so a zero-length AlphaAnimation
                // that fills after holds the same opacity instead.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(fAlpha,
                            fAlpha);
                    alphaAnimation.setDuration(0);
                    alphaAnimation.setFillAfter(true);
                    view.startAnimation(alphaAnimation);
                } else {
                    view.setAlpha(fAlpha);
                }
            }
            // The wrapper fills the whole content area, so the alignment rules above place the
            // banner against the screen edges.
            activity.addContentView(lnAd, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return lnAd;
        } catch (Exception e) {
            // Callers ignore the returned layout, so a failure here only means no banner appears.
            return null;
        }
    }

    /**
     * Добавление mobGoogle.
     */
    private void addMobGoogle(String column, String row, String alpha) {
        mAdView = new com.google.android.gms.ads.AdView(activity);
        mAdView.setAdUnitId(Config.sIdAdmobBanner.trim());
        // Only "smart_true", in any letter case, selects SMART_BANNER; every other value uses the
        // fixed BANNER size.
        if (Config.sAdmobBannerType.equalsIgnoreCase("smart_true"))
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        else
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

        createLayout(mAdView, column, row, alpha);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Добавление Adflex.
     */
    public void addAdflex(String column, String row, String alpha) {
    }

    private void addClevernetAds(String column, String row, String alpha) {
    }

    private void addStartApp(String column, String row, String alpha) {
        // Clears the children of any earlier wrapper before lnAd is reassigned; the earlier
        // wrapper itself stays attached to the activity.
        remove();
        Banner banner = new Banner(activity);
        createLayout(banner, column, row, alpha);
    }

    public static boolean useStartApp() {
        // True when code 9 is chosen for the banner, the exit ad or the full-screen ad; the exit
        // and full values are compared as strings.
        if (RunLib.getAdStatus() == 9 || RunLib.getAdExit().equals("9")
                || RunLib.getAdFull().equals("9"))
            return true;
        else
            return false;
    }

    public static boolean useAdmob() {
        // Same check as useStartApp, but for code 2.
        if (RunLib.getAdStatus() == 2 || RunLib.getAdExit().equals("2")
                || RunLib.getAdFull().equals("2")) {
            return true;
        } else
            return false;
    }

    public void hideAdds() {
        // Needs a wrapper from createLayout; lnAd is still null after a non-numeric pos or status
        // 10, whose add method builds nothing.
        lnAd.setVisibility(View.GONE);
    }

    public void showAdds() {
        lnAd.setVisibility(View.VISIBLE);
    }

    public void destroyAdmob()
    {
        if(mAdView!=null)
            mAdView.destroy();
    }
    public void remove() {
        if (lnAd != null)
            lnAd.removeAllViewsInLayout();
    }
}

/*
 * Loads and shows one full-screen interstitial from the network named by a remote status, read
 * from RunLib.getAdExit for the exit case and from getAdFull otherwise. The constructor parses
 * that status and starts loading. showFullAds shows the ad if it is ready, and checkLoaded reports
 * whether it is. The host activity must forward onResume and onPause for the StartApp object. An
 * Admob ad reloads itself when closed, and StartApp reloads after each show.
 */
package tordavel.screenprank.top2app.qc;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ppwdplib.atools.RunLib;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class FullAdsClass {
    /**
     * Codes compared against the parsed status. Only Admob, StartApp and ADFLEX start a load, and
     * any code without its own case falls back to Admob.
     */
    public final int Clevernet = 1;
    public final int Admob = 2;
    public final int Sunnet = 3;
    public final int Adbuddiz = 4;
    public final int IDTV = 5;
    public final int TapConText = 6;
    public final int Vserv = 7;
    public final int Smaato = 8;
    public final int StartApp = 9;
    public final int ADFLEX = 10;

    StartAppAd startApp;
    Activity activity;
    int status;
    boolean isExitGame = false;
    InterstitialAd interstitialAdmob;

    public FullAdsClass(Activity activity, boolean isExitGame) {
        this.activity = activity;
        this.isExitGame = isExitGame;
        // A StartAppAd is created for every status, so onResume and onPause always have an object
        // to forward to.
        startApp = new StartAppAd(activity);
        m_bLoadAd = false;
        String fStatus;
        if (!isExitGame) {
            fStatus = RunLib.getAdFull();
            try {
                // An unparsable value becomes -1, which reaches the default branch below and so
                // loads Admob; the exit branch does the same.
                status = Integer.parseInt(fStatus);
            } catch (NumberFormatException nfe) {
                status = -1;
            }

        } else {
            fStatus = RunLib.getAdExit();
            try {
                status = Integer.parseInt(fStatus);
            } catch (NumberFormatException nfe) {
                status = -1;
            }
        }
        switch (status) {
            default:
                loadFullAdmob();
                break;
            case Clevernet:
                break;
            case Admob:
                loadFullAdmob();
                break;
            case StartApp:
                loadFullStartApp();
                break;
            case Sunnet:
            case Adbuddiz:
            case IDTV:
            case TapConText:
            case Vserv:
            case Smaato:
                break;
            case ADFLEX:
                loadFullAdflex();
                break;
        }
    }

    public void showFullAds() {
        switch (status) {
            case Clevernet:
                break;
            default:
                // When the ad has not finished loading, nothing is shown and no new load is
                // started; callers can check checkLoaded first.
                if (interstitialAdmob != null) {
                    if (interstitialAdmob.isLoaded()) {
                        interstitialAdmob.show();
                    }
                }
                break;
            case Admob:
                if (interstitialAdmob != null) {
                    if (interstitialAdmob.isLoaded()) {
                        interstitialAdmob.show();
                    }
                }
                break;
            case Sunnet:
                break;
            case Adbuddiz:
                break;
            case IDTV:
                break;
            case TapConText:
                break;
            case Vserv:
                break;
            case Smaato:
                break;
            case StartApp:
                // Shows a StartApp ad, then at once requests the next one.
                showStartAppNormal();
                break;
            case ADFLEX:
                break;
        }
    }

    public void onResume() {
        if (startApp != null)
            startApp.onResume();
    }

    public void onPause() {
        if (startApp != null)
            startApp.onPause();

    }

    /**
     * Shared by every Admob interstitial this instance creates; closing an ad calls load() so that
     * the next one is fetched.
     */
    public AdListener admobListener = new AdListener() {
        @Override
        public void onAdLoaded() {

            Log("Load thanh cong !!!!!!!!1");
            if (interstitialAdmob != null) {
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log("Load bi loi errorCode : " + errorCode);
        }

        @Override
        public void onAdClosed() {
            load();
        }
    };

    public boolean checkLoaded() {
        // Every status except Admob and StartApp goes through default, so a code such as
        // Clevernet, which loads nothing, reports false because no interstitial exists.
        boolean checkReturn = true;
        switch (status) {
            default:
                if (interstitialAdmob == null)
                    checkReturn = false;
                else
                    checkReturn = interstitialAdmob.isLoaded();
                break;
            case Admob:
                // With status Admob the constructor always creates the interstitial, so this
                // branch reads it without a null check.
                checkReturn = interstitialAdmob.isLoaded();
                break;
            case StartApp:
                // StartApp readiness is the flag set by the receive callback and cleared at each
                // new load.
                checkReturn = m_bLoadAd;
                break;
        }
        return checkReturn;
    }

    /**
     * Requests a new Admob interstitial.
     */
    private void load() {
        // Reuses the existing interstitial; without one, this does nothing.
        if (interstitialAdmob != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            interstitialAdmob.loadAd(adRequest);
        }
    }

    private void loadFullAdflex() {
    }

    private void loadFullAdmob() {
        interstitialAdmob = new InterstitialAd(activity);
        interstitialAdmob.setAdUnitId(Config.sIdAdmobFull.trim());
        interstitialAdmob.setAdListener(admobListener);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        interstitialAdmob.loadAd(adRequest);
    }

    private void loadFullStartApp() {
        // Reset first so that checkLoaded reports false until onReceiveAd fires for this request;
        // a failed load leaves it false.
        m_bLoadAd = false;
        // A fresh StartAppAd replaces the earlier one, so onResume and onPause then forward to
        // this new object.
        startApp = new StartAppAd(activity);
        startApp.loadAd(new AdEventListener() {

            @Override
            public void onReceiveAd(Ad arg0) {
                m_bLoadAd = true;
            }

            @Override
            public void onFailedToReceiveAd(Ad arg0) {

            }
        });

    }

    /**
     * Written by the constructor, loadFullStartApp and its receive callback, so it stays false for
     * statuses other than StartApp.
     */
    private boolean m_bLoadAd;

    public void showStartAppNormal() {

        if (startApp != null) {
            // The ad is shown through the static call on the activity; the instance check only
            // decides whether the show and the reload happen.
            StartAppAd.showAd(activity);
            loadFullStartApp();
        }
    }

    public void Log(String LoadID) {
        System.out.println(LoadID);
    }

}

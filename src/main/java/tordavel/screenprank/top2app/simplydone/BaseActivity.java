/*
 * Base screen for the app's activities that sets up the ad SDKs and exposes ad, dialog, share,
 * rate and rewarded-video actions to its subclasses. onCreate must run first: it fills the static
 * instance used by showToast, builds the full-screen ad holders and, when a reward ad id is
 * configured, the rewarded-video ad. Banner ads exist only after addAds, so Show, Hidde and
 * onDestroy do nothing before that. Most public actions are posted with runOnUiThread, so they can
 * be called from any thread.
 */
package tordavel.screenprank.top2app.simplydone;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import tordavel.screenprank.top2app.qc.AdsClass;
import tordavel.screenprank.top2app.qc.Config;
import tordavel.screenprank.top2app.qc.FullAdsClass;
import tordavel.screenprank.top2app.qc.GameDialogExit;
import tordavel.screenprank.top2app.qc.Tools;
import tordavel.screenprank.top2app.qc.Util;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ppwdplib.atools.RunLib;
import com.ppwdplib.atools.f;
import com.startapp.android.publish.StartAppSDK;

public class BaseActivity extends AppCompatActivity implements RewardedVideoAdListener{
	//email
	public static String email;
	/**
	 * Holds the most recently created activity of this hierarchy; showToast relies on it, so it
	 * must not be called before any onCreate has run.
	 */
	static Activity instance;

	AdsClass ac;
	FullAdsClass fullAdsExit, fullAdsNormal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;

		// RunLib is set up before anything else because later steps read RunLib.getAdFull,
		// getAdExit and getAdPos1.
		RunLib.setup(this, Config.sIdApp.trim(),Config.sApp.trim(), "GooglePlay", "pu");
		// The signature call is skipped when sSign is null, empty or the literal "empty" in any
		// letter case.
		if (Config.sSign != null && Config.sSign.length() > 0 && !Config.sSign.equalsIgnoreCase("empty")) {
			f.a(this, Config.sSign);
		}

		if (AdsClass.useStartApp()) {
			StartAppSDK.init(this, Config.sDevStartApp.trim(), Config.sAppStartApp.trim(), true);
		}
		if (AdsClass.useAdmob() && Config.sIdAdmobAppId != null && Config.sIdAdmobAppId.length() > 0) {
			MobileAds.initialize(this, Config.sIdAdmobAppId);
		}
		fullAdsNormal = new FullAdsClass(this, false);
		// When both ad ids are equal, the exit holder is the same object as the normal one, so
		// showing or loading one affects the other.
		if (RunLib.getAdFull() == RunLib.getAdExit()) {
			fullAdsExit = fullAdsNormal;
		} else {
			fullAdsExit = new FullAdsClass(this, true);
		}
		// Rewarded video is set up only for a real id; otherwise mRewardedVideoAd stays null,
		// which showRewardedVideo checks for.
		if (Config.sIdAdmobReward != null && Config.sIdAdmobReward.length() > 0 && !Config.sIdAdmobReward.equalsIgnoreCase("empty")) {
			mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
			mRewardedVideoAd.setRewardedVideoAdListener(this);
			loadRewardedVideoAd();
		}
	}

	@Override
	protected void onDestroy() {
		// ac is null unless addAds was called.
		if (ac != null) {
			ac.destroyAdmob();
		}
		super.onDestroy();
	}

    public void addAds(Activity activity)
    {
		// The position stays "5" if parsing throws, and any number outside 1..6 becomes 5; for
		// example " 3 " gives "3" and "9" gives "5".
		String pos = "5";
		try {
			int po = Integer.parseInt(RunLib.getAdPos1().trim());
			if (po < 1 || po > 6) {
				po = 5;
			}
			pos = String.valueOf(po);
		} catch (Exception e) {}
		ac=new AdsClass(activity, pos, Config.sBannerTransparent);
    }
	
    /**
     * Uses the static instance, so the toast is attached to the latest activity created, not
     * necessarily the caller.
     */
    public static void showToast(String msg)
    {
    	Toast.makeText(instance, msg, Toast.LENGTH_LONG).show();
    }

	//Show AdFull
	public void showFullAdsNormal()
	{
		// Shows the ad only if it is already loaded; otherwise the call does nothing.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (fullAdsNormal.checkLoaded()) {
					fullAdsNormal.showFullAds();
				}
			}
		});
	}
	/**
	 * True only when a network is available and RunLib reports exit status 1.
	 */
	public boolean isAd() {
		return Tools.isNetworkAvailable(this) && RunLib.getExitStatus() == 1;
	}
	public void showDialogGame() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameDialogExit gameDialogExit = new GameDialogExit(BaseActivity.this);
				gameDialogExit.show();
			}
		});
	}
	/**
	 * Does nothing if addAds has not created the banner holder yet.
	 */
	public void Show() {
		if (ac != null) {
			this.runOnUiThread(new Runnable() {
				public void run() {
					ac.showAdds();
				}
			});
		}
	}

	public void Hidde() {
		if (ac != null) {
			this.runOnUiThread(new Runnable() {
				public void run() {
					ac.hideAdds();
				}
			});
		}
	}
	public void shareFaceBook()
	{
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Util.shareFacebook(BaseActivity.this);
			}
		});

	}
	public void rateInGooglePlay()
	{
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Util.rateGooglePlay(BaseActivity.this);
			}
		});

	}
	public void showFullAdsWhenExit()
	{
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fullAdsExit.showFullAds();
			}
		});
	}


	public void showQuangCao()
	{
		this.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Unlike showDialogGame, the exit dialog opens only when the exit status is 1.
				if (RunLib.getExitStatus() == 1) {
					GameDialogExit showQC = new GameDialogExit(BaseActivity.this);
					showQC.show();
				}
			}
		});
	}

	/**
	 * Rewarded-video state read by subclasses through the getters below; the status holds the last
	 * event seen: "loaded", "opened" or "closed".
	 */
	private RewardedVideoAd mRewardedVideoAd;
	private String mRewardedVideo_status;
	private boolean mRewardedVideo_rewarded;
	private String mRewardedVideo_type;
	private int mRewardedVideo_amount;
	//AdmobReward
	private void loadRewardedVideoAd() {
		// Requests a new ad only when none is loaded, so repeated calls do not stack requests.
		if (!mRewardedVideoAd.isLoaded()) {
			mRewardedVideoAd.loadAd(Config.sIdAdmobReward, new AdRequest.Builder().build());
		}
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	}

	@Override
	public void onRewardedVideoAdClosed() {
		// Reloads right after closing so the next showRewardedVideo has an ad ready.
		loadRewardedVideoAd();
		// Save the event status.
		mRewardedVideo_status = "closed";
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		mRewardedVideo_status = "loaded";
	}

	@Override
	public void onRewardedVideoAdOpened() {
		mRewardedVideo_status = "opened";
	}

	@Override
	public void onRewarded(RewardItem reward) {
		// Reward the user and save the event status.
		mRewardedVideo_rewarded = true;
		// The rewarded flag stays true until resetRewardedVideo is called, so callers should reset
		// it after handling one reward.
		mRewardedVideo_type = reward.getType();
		mRewardedVideo_amount = reward.getAmount();
	}

	@Override
	public void onRewardedVideoStarted() {
	}
	public void showRewardedVideo() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Silently skips when rewarded video was never set up or no ad has loaded yet.
				if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
					mRewardedVideoAd.show();
				}
			}
		});
	}
	public void resetRewardedVideo() {
		mRewardedVideo_rewarded = false;
	}
	public String getRewardedVideo_Status() {
		return mRewardedVideo_status;
	}
	public boolean getRewardedVideo_Rewarded() {
		return mRewardedVideo_rewarded;
	}
	public String getRewardedVideo_Type() {
		return mRewardedVideo_type;
	}
	public int getRewardedVideo_Amount() {
		return mRewardedVideo_amount;
	}
	public boolean checkAdFullStartLoaded() {
		return fullAdsNormal.checkLoaded();
	}
	public boolean checkAdFullExitLoaded() {
		return fullAdsExit.checkLoaded();
	}
}

/*
 * Splash screen that runs a ten-second countdown with a percentage display, then opens
 * MainActivity and shows a full-screen ad. Before the countdown it seeds default animation
 * settings if none exist. When started with a "Notification" extra, each resume stops MyService
 * and resets the showing flag. The back button is ignored while it runs.
 */
package tordavel.screenprank.top2app.simplydone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.widget.TextView;

import tordavel.screenprank.top2app.R;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class LoadingActivity extends BaseActivity {
    CircularProgressBar load_time;
    TextView textView;
    String noti;
    CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);

        Typeface setfont = Typeface.createFromAsset(getAssets(), "HAVOBI.TTF");

        load_time = findViewById(R.id.load_time);
        textView = findViewById(R.id.prog);
        textView.setTypeface(setfont);

        // Seeding runs before the timer starts, so settings exist before MainActivity can open.
        defaultSetting();
        timer = new CountDownTimer(10000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed milliseconds divided by 100 map the ten-second span onto 0..100; for
                // example 7500 ms left gives 2500/100 = 25, shown as "25%".
                int pro = (int) (10000 - millisUntilFinished)/100;
                load_time.setProgress((int) (10000 - millisUntilFinished)/100);
                textView.setText(pro+"%");
            }

            @Override
            public void onFinish() {
                // The extra is passed on to MainActivity, and the ad is shown after finish,
                // through the normal holder set up in BaseActivity.
                Intent intentResult=new Intent(LoadingActivity.this,MainActivity.class);
                intentResult.putExtra("Notification", "Noti");
                startActivityForResult(intentResult, 0);
                finish();
                showFullAdsNormal();
            }
        }.start();

        // Read after the timer starts but still before onResume, which depends on it.
        noti = getIntent().getStringExtra("Notification");
    }
    private void defaultSetting()
    {
        SharedPreferences sharedPref = getSharedPreferences(GameSurface.PREFERENCE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Only the time key is checked, so if it exists the other keys are left as they are.
        if (!sharedPref.contains(GameSurface.PREFERENCE_TIME)) {
            editor.putInt(GameSurface.PREFERENCE_TIME, -1);
            editor.putFloat(GameSurface.PREFERENCE_CAT_SCALE, 0);
            editor.putFloat(GameSurface.PREFERENCE_MOUSE_SCALE, 0);
            editor.putInt(GameSurface.PREFERENCE_POSITION, 1);
            editor.putBoolean("SHOWING", false);
            editor.apply();
            editor.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // noti is non-null only when the launching intent carried the "Notification" extra.
        if (noti != null) {
            stopService(new Intent(this, MyService.class));
            saveShow();
        }
    }
    // The countdown ends with this screen, so a destroyed or recreated screen opens nothing.
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    protected void saveShow() {
        SharedPreferences sharedPref = getSharedPreferences(GameSurface.PREFERENCE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("SHOWING", false);
        editor.apply();
        editor.commit();
    }

    /**
     * Left empty so back cannot leave the screen during the countdown.
     */
    @Override
    public void onBackPressed() {
    }
}

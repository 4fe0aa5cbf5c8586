/*
 * Main screen that switches the on-screen overlay on and off and keeps that choice in the
 * CAT_SETTING preferences under the SHOWING key. onCreate asks for overlay permission when needed,
 * initWiget binds the views and their click handlers, and uiConfig then colours the Show and Hide
 * buttons from the saved flag. The Show and Hide taps flip that flag, save it and start or stop
 * MyService. onResume sets the labels and notification text for the device language and clears the
 * reminder notification. quit, when called, posts that reminder, but only while the flag is on.
 */
package tordavel.screenprank.top2app.simplydone;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tordavel.screenprank.top2app.R;
import tordavel.screenprank.top2app.extra.SlideRecyclerItem;
import tordavel.screenprank.top2app.extra.SlideShowRecyclerAdapter;
import tordavel.screenprank.top2app.qc.GameDialogExit;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends BaseActivity {

    /**
     * Name of the preferences file shared by uiConfig, saveShow and quit.
     */
    public static final String PREFERENCE = "CAT_SETTING";
    TextView start, hiden, setting, infomation, share, exit, home_title;
    /**
     * In-memory copy of the SHOWING preference; saveShow writes whatever it currently holds.
     */
    boolean showing = false;
    SharedPreferences spref;

    SlideShowRecyclerAdapter adapter;
    RecyclerView cycle_selected_image;
    ArrayList<SlideRecyclerItem> items;
    String title, shows, hidens, settings, infos, shares, exits, noti, notiTitle, notiMess;
    NotificationManager mNotiManger;
    /**
     * The one id used both to post the reminder in quit and to cancel it in onResume, so a new
     * post replaces the old one.
     */
    int mNotifiationId = 1;
    LinearLayout llinfomation, llshare, llsetting, llexit;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Overlay permission only exists as a runtime setting from API 23 onward, so older devices
        // skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // Opens the system screen for this package's overlay permission without waiting
                // for the answer; set-up below runs either way.
                startActivityForResult(intent, 1234);
            }
        }
        // initWiget must come first because uiConfig colours the start and hiden views it looks
        // up.
        initWiget();
        uiConfig();
    }

    /**
     * Restores the button colours from the stored flag, defaulting to off when nothing was saved
     * yet.
     */
    private void uiConfig() {
        spref = getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        showing = spref.getBoolean("SHOWING", false);

        // While the overlay is on, Show gets the "off" colours and Hide the "on" colours, marking
        // Hide as the button that will act; the else branch is the mirror image.
        if (showing) {
            start.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorOff, null));
            hiden.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorOn, null));
            start.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorOffText, null));
            hiden.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorOnText, null));
        } else {
            start.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorOn, null));
            hiden.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorOff, null));
            start.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorOnText, null));
            hiden.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorOffText, null));
        }
    }

    private void initWiget() {

        home_title = findViewById(R.id.home_title);
        start = findViewById(R.id.start);
        hiden = findViewById(R.id.hiden);
        setting = findViewById(R.id.setting);
        infomation = findViewById(R.id.infomation);
        share = findViewById(R.id.share);
        exit = findViewById(R.id.exit);

        llsetting = findViewById(R.id.llsetting);
        llinfomation = findViewById(R.id.llInfomation);
        llshare = findViewById(R.id.llShare);

        llexit = findViewById(R.id.llExit);

        // Same colours as the showing branch of uiConfig, so the screen matches what uiConfig
        // would draw on the next launch.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorOff, null));
                hiden.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorOn, null));
                start.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorOffText, null));
                hiden.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorOnText, null));
                showing = true;
                // The flag is stored before the service starts so a later quit or relaunch reads
                // the new state.
                saveShow();
                // Tapping again starts the service again; its onStartCommand removes the old
                // overlay before adding a new one, so only one stays on screen.
                startService(new Intent(MainActivity.this, MyService.class));
            }
        });

        hiden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorOn, null));
                hiden.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorOff, null));
                start.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorOnText, null));
                hiden.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorOffText, null));
                showing = false;
                saveShow();
                // The flag is cleared first, so quit will not post a reminder for an overlay that
                // was stopped.
                stopService(new Intent(MainActivity.this, MyService.class));
            }
        });
        llsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, SettingActivity.class), 0);
            }
        });
        llinfomation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Infomation dialog = new Infomation(MainActivity.this);
                dialog.show();
            }
        });

        llshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text is the store details address built from this app's own package
                // name.
                String shareBody = "https://play.google.com/store/apps/details?id=" + appPackageName;
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share for all"));
            }
        });
        llexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDialogExit exit = new GameDialogExit(MainActivity.this);
                exit.show();
            }
        });

        // Three carousel entries; each link is a package name that the click handler puts into a
        // store address.
        items = new ArrayList<>();
        SlideRecyclerItem carouselItem0 = new SlideRecyclerItem();
        carouselItem0.setId(0);
        carouselItem0.setImage(R.drawable.link_4);
        carouselItem0.setLink("snakeonscreen.screenprank.top1app");
        items.add(carouselItem0);
        SlideRecyclerItem carouselItem1 = new SlideRecyclerItem();
        carouselItem1.setId(1);
        carouselItem1.setImage(R.drawable.link_1);
        carouselItem1.setLink("bugonscreen.screenprank.top3app");
        items.add(carouselItem1);
        SlideRecyclerItem carouselItem2 = new SlideRecyclerItem();
        carouselItem2.setId(2);
        carouselItem2.setImage(R.drawable.link_2);
        carouselItem2.setLink("larvalonscreen.screenprank.top4app");
        items.add(carouselItem2);
        adapter = new SlideShowRecyclerAdapter(MainActivity.this, items);
        cycle_selected_image = findViewById(R.id.cycle_selected_image);
        // A horizontal LinearLayoutManager makes the RecyclerView scroll sideways like a slide
        // strip.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        cycle_selected_image.setLayoutManager(llm);
        cycle_selected_image.setAdapter(adapter);
        adapter.setClickListener(new SlideShowRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Positions 0 to 2 run identical code on items.get(pos); any other position does
                // nothing.
                switch (pos) {
                    case 0:
                        // The market: scheme needs an app that can open it; when none is
                        // installed, startActivity throws ActivityNotFoundException and the catch
                        // opens the web page with the same id instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + items.get(pos).getLink())));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + items.get(pos).getLink())));
                        }
                        break;
                    case 1:
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + items.get(pos).getLink())));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + items.get(pos).getLink())));
                        }
                        break;
                    case 2:
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + items.get(pos).getLink())));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + items.get(pos).getLink())));
                        }
                        break;

                }
            }
        });
    }


    /**
     * Writes the current showing field to SHOWING in PREFERENCE.
     */
    protected void saveShow() {
        SharedPreferences sharedPref = getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("SHOWING", showing);
        editor.apply();
        editor.commit();
    }

    @Override
    protected void onResume() {
        // Chooses the texts by language code: "vi" gets the Vietnamese strings; any other language
        // gets the English strings and the asset fonts.
        String lang = Locale.getDefault().getLanguage();
        switch (lang) {
            case "vi":
                title = "Mèo & chuột";
                shows = "Hiện";
                hidens = "Ẩn";
                settings = "Cài đặt !";
                infos = "Thông tin !";
                shares = "Chia sẻ !";
                exits = "Thoát !";
                notiTitle = "Mèo và chuột trên màn hình";
                notiMess = "Chạm vào đây để ẩn chúng!";
                break;

            default:
                // The custom fonts are applied only in this branch, so Vietnamese text keeps the
                // layout's default typeface.
                Typeface setfont = Typeface.createFromAsset(getAssets(), "HAVOB.TTF");
                Typeface setfontI = Typeface.createFromAsset(getAssets(), "HAVOBI.TTF");
                home_title.setTypeface(setfont);
                start.setTypeface(setfont);
                hiden.setTypeface(setfont);
                setting.setTypeface(setfontI);
                infomation.setTypeface(setfontI);
                share.setTypeface(setfontI);
                exit.setTypeface(setfontI);

                title = "Cat and mouse";
                shows = "Show";
                hidens = "Hiden";
                settings = "Setting !";
                infos = "Infomation !";
                shares = "Share !";
                exits = "Exit !";
                // notiTitle and notiMess are set only here, so quit has notification text only
                // after onResume has run at least once.
                notiTitle = "Cat,mouse on screen";
                notiMess = "Click here to stop them";
                break;
        }
        home_title.setText(title);
        start.setText(shows);
        hiden.setText(hidens);
        setting.setText(settings);
        infomation.setText(infos);
        share.setText(shares);
        exit.setText(exits);

        // Coming back to the screen removes the reminder that quit posted under the same id.
        mNotiManger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting in quit is gated on the same API level, so the cancel is gated the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            mNotiManger.cancel(mNotifiationId);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        GameDialogExit exit = new GameDialogExit(this);
        exit.show();
    }

    /**
     * Reads the flag from preferences, not the showing field, and builds an ongoing notification
     * only when the overlay is on.
     */
    public void quit() {
        spref = getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        if (spref.getBoolean("SHOWING", false)) {
            Notification.Builder mBuilder = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ic_noti)
                    .setContentText(notiMess)
                    .setContentTitle(notiTitle)
                    .setAutoCancel(true).setOngoing(true);

            Intent intentResult = new Intent(this, LoadingActivity.class);
            // This extra marks the launch of LoadingActivity as coming from the notification.
            intentResult.putExtra("Notification", "Noti");
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and
            // replaces its extras with these.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(
                            this,
                            0,
                            intentResult,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
            mBuilder.setContentIntent(resultPendingIntent);
            mNotiManger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification.Builder.build needs API 16 (Jelly Bean), so older devices get no
            // reminder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                mNotiManger.notify(mNotifiationId, mBuilder.build());
        }
    }
}

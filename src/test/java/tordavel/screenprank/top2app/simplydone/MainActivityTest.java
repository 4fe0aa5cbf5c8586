/*
 * Exercises MainActivity's labels in two locales, the Show and Hide buttons, the info, share and
 * carousel taps and the exit dialog. Show and Hide are checked three ways: the SHOWING flag in
 * preferences, the start or stop of MyService, and which button carries colorOn. open() builds a
 * fresh activity on each call and discards its first started intent, so every later
 * getNextStartedActivity reads what a tap started.
 */
package tordavel.screenprank.top2app.simplydone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tordavel.screenprank.top2app.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences(MainActivity.PREFERENCE, Context.MODE_PRIVATE);

    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the overlay permission page
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void assertShowOffered(MainActivity main, boolean offered) {
        // The two buttons always carry opposite colors: the one offered gets colorOn and the other
        // colorOff. Both backgrounds must be ColorDrawables for the cast to work.
        int on = app.getColor(R.color.colorOn), off = app.getColor(R.color.colorOff);
        assertEquals(offered ? on : off, ((ColorDrawable) main.findViewById(R.id.start).getBackground()).getColor());
        assertEquals(offered ? off : on, ((ColorDrawable) main.findViewById(R.id.hiden).getBackground()).getColor());
    }

    @Test
    public void labelsInEnglish() {
        MainActivity main = open();
        assertEquals("Cat and mouse", text(main, R.id.home_title));
        assertEquals("Show", text(main, R.id.start));
        assertEquals("Exit !", text(main, R.id.exit));
    }

    @Test
    @Config(qualifiers = "vi")
    public void labelsInVietnamese() {
        // The vi qualifier makes resources load from the Vietnamese values, so the same ids give
        // translated labels.
        MainActivity main = open();
        assertEquals("Mèo & chuột", text(main, R.id.home_title));
        assertEquals("Hiện", text(main, R.id.start));
        assertEquals("Thoát !", text(main, R.id.exit));
    }

    @Test
    public void showAndHideDriveTheOverlayService() {
        MainActivity main = open();
        assertShowOffered(main, true);

        main.findViewById(R.id.start).performClick();
        assertTrue(prefs.getBoolean("SHOWING", false));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertShowOffered(main, false);
        // A second activity opened after Show reads SHOWING from preferences, so the state
        // outlives the activity that set it.
        assertShowOffered(open(), false);

        main.findViewById(R.id.hiden).performClick();
        assertFalse(prefs.getBoolean("SHOWING", true));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertShowOffered(main, true);
    }

    @Test
    public void infoShareAndCarousel() {
        MainActivity main = open();
        main.findViewById(R.id.llInfomation).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof Infomation && info.isShowing());

        main.findViewById(R.id.llShare).performClick();
        // The share tap must start a chooser; the intent it offers is taken from EXTRA_INTENT and
        // must carry the https store address as its text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=tordavel.screenprank.top2app",
                share.getStringExtra(Intent.EXTRA_TEXT));

        RecyclerView carousel = main.findViewById(R.id.cycle_selected_image);
        // findViewHolderForAdapterPosition gives null for items that are not laid out, so
        // positions 1 and 2 must be on screen after setup; tapping item 1 opens its package's
        // market: address.
        carousel.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Uri.parse("market://details?id=bugonscreen.screenprank.top3app"),
                shadowOf(main).getNextStartedActivity().getData());

        // With no app for market:, the tap falls back to the web address.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // that nothing resolves. Only this http intent is given a resolver, the made-up browser
        // entry, so the market: attempt fails and the web address succeeds.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=larvalonscreen.screenprank.top4app"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        carousel.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void exitPostsNotificationWhileShowing() {
        MainActivity main = open();
        // The back press opens the exit dialog, and its negative button must leave the activity
        // running.
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs any work the click posted before finishing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());

        // Show is pressed first so that SHOWING is true when exit is confirmed, which is the case
        // that posts the notification.
        main.findViewById(R.id.start).performClick();
        main.findViewById(R.id.llExit).performClick();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is the one the exit path posts. Its content intent reopens
        // LoadingActivity with the Noti extra, which LoadingActivity treats as a launch from the
        // notification.
        Notification posted = shadowOf(nm).getNotification(1);
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(LoadingActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("Noti", opens.getStringExtra("Notification"));
    }
}

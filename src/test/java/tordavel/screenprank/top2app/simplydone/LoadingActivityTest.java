/*
 * Tests LoadingActivity's countdown, the defaults it writes on first run and how it handles a
 * launch from the notification. Each test drives the activity through Robolectric and reads the
 * preferences file that GameSurface uses, under GameSurface's keys plus the literal SHOWING key.
 */
package tordavel.screenprank.top2app.simplydone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tordavel.screenprank.top2app.R;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences(GameSurface.PREFERENCE, Context.MODE_PRIVATE);

    @Test
    public void countdownOpensMainScreenAndFinishes() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Advancing the paused main looper by 5 seconds runs only the ticks due so far; the label
        // then reads 50%, so the countdown lasts 10 seconds, and the next 5 finish it.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("50%", ((TextView) loading.findViewById(R.id.prog)).getText().toString());
        assertFalse(loading.isFinishing());

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void countdownStopsWhenTheScreenIsDestroyed() {
        // Destroying the activity before any time passes must cancel its pending countdown, so no
        // activity starts even ten seconds later.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().pause().stop().destroy().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void firstRunWritesDefaultsOnce() {
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // 0 is passed as the fallback, so a missing key fails the check instead of matching the
        // expected -1 or 1.
        assertEquals(-1, prefs.getInt(GameSurface.PREFERENCE_TIME, 0));
        assertEquals(1, prefs.getInt(GameSurface.PREFERENCE_POSITION, 0));
        assertFalse(prefs.getBoolean("SHOWING", true));

        // The second launch must keep these values, so the defaults are not written again over
        // stored ones.
        prefs.edit().putInt(GameSurface.PREFERENCE_TIME, 7).putInt(GameSurface.PREFERENCE_POSITION, 3).commit();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals(7, prefs.getInt(GameSurface.PREFERENCE_TIME, 0));
        assertEquals(3, prefs.getInt(GameSurface.PREFERENCE_POSITION, 0));
    }

    @Test
    public void openedFromNotificationStopsOverlay() {
        prefs.edit().putInt(GameSurface.PREFERENCE_TIME, -1).putBoolean("SHOWING", true).commit();
        // Without the notification extra, a stored SHOWING of true is left alone.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertTrue(prefs.getBoolean("SHOWING", false));

        // The Notification extra with the value Noti marks a launch from the notification; it must
        // clear SHOWING and stop MyService.
        Intent fromNotification = new Intent(app, LoadingActivity.class).putExtra("Notification", "Noti");
        Robolectric.buildActivity(LoadingActivity.class, fromNotification).setup();
        assertFalse(prefs.getBoolean("SHOWING", true));
        assertEquals(MyService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}

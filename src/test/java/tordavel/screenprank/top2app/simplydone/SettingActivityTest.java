/*
 * Checks that SettingActivity saves its delay, size and edge choices to preferences, shows them
 * again on a new screen, and that GameSurface reads them back. Choices are saved when the screen
 * goes away, which the tests reach through the back button, the back key and pause.
 */
package tordavel.screenprank.top2app.simplydone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tordavel.screenprank.top2app.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(SettingActivity.PREFERENCE, Context.MODE_PRIVATE);

    /**
     * Checks rbnTime first, then types into edtTime, the field that option makes visible.
     */
    private static void typeDelay(SettingActivity screen, String seconds) {
        ((RadioButton) screen.findViewById(R.id.rbnTime)).setChecked(true);
        ((EditText) screen.findViewById(R.id.edtTime)).setText(seconds);
    }

    @Test
    public void choicesAreSavedShownAgainAndReadByTheOverlay() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        typeDelay(screen, "25");
        ((SeekBar) screen.findViewById(R.id.sek1Size)).setProgress(3);
        ((SeekBar) screen.findViewById(R.id.sek2Size)).setProgress(4);
        ((RadioButton) screen.findViewById(R.id.rbnBottom)).setChecked(true);
        // The back button must both save the choices and finish the screen.
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rbnTime)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.edtTime).getVisibility());
        assertEquals("25", ((EditText) again.findViewById(R.id.edtTime)).getText().toString());
        assertEquals(3, ((SeekBar) again.findViewById(R.id.sek1Size)).getProgress());
        assertEquals(4, ((SeekBar) again.findViewById(R.id.sek2Size)).getProgress());
        assertTrue(((RadioButton) again.findViewById(R.id.rbnBottom)).isChecked());

        // Progress maps to tenths for the sprite scales, 3 to 0.3 and 4 to 0.4, and the bottom
        // button is stored as position 3.
        GameSurface surface = new GameSurface(again);
        assertEquals(25, surface.time);
        assertEquals(0.3f, surface.catScale, 1e-6f);
        assertEquals(0.4f, surface.mouseScale, 1e-6f);
        assertEquals(3, surface.position);
    }

    @Test
    public void delayChoicesAndBadEntries() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        ((RadioButton) controller.get().findViewById(R.id.rbnTen)).setChecked(true);
        // Pausing alone saves the choice, and rbnTen stores 10 seconds.
        controller.pause();
        assertEquals(10, prefs.getInt(SettingActivity.PREFERENCE_TIME, 0));

        // An empty or non-numeric typed delay is saved as -1, meaning start at once, and replaces
        // the stored 10.
        for (String entry : new String[] {"", "abc"}) {
            prefs.edit().putInt(SettingActivity.PREFERENCE_TIME, 10).commit();
            SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
            typeDelay(screen, entry);
            screen.onBackPressed();
            assertEquals(-1, prefs.getInt(SettingActivity.PREFERENCE_TIME, 0));
        }
    }
}

/*
 * Checks that AdsClass places its banner from a position code of 1 to 6 and gives it the alpha it
 * is passed. A fresh SettingActivity is built for each test, and every new AdsClass is found again
 * through the content frame.
 */
package tordavel.screenprank.top2app.qc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tordavel.screenprank.top2app.simplydone.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsClassTest {
    private final Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    /** The banner that the latest AdsClass placed over the screen. */
    private View banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Reads the last child added to the content frame and then its first child, so each
        // AdsClass must add its container last for this to find its banner.
        return ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    private void assertPlaced(int edge, int side, View banner) {
        // getRules() holds one slot per rule, indexed by the rule constant; TRUE in a slot means
        // that alignment was added.
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[edge]);
        assertEquals(RelativeLayout.TRUE, rules[side]);
    }

    @Test
    public void bannerFollowsPositionAndAlpha() {
        // SettingActivity's addAds gets no position from the ad config, so it falls back to 5.
        assertPlaced(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL, banner());
        assertEquals(1f, banner().getAlpha(), 0f);

        int[][] placements = {
                {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT},
                {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL},
                {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT},
                {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT},
                {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL},
                {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT}};
        // Codes 1 to 3 are the top edge and 4 to 6 the bottom, each as left, center, right; for
        // example pos 2 expects top and center horizontally.
        for (int pos = 1; pos <= 6; pos++) {
            new AdsClass(activity, String.valueOf(pos), "0.5");
            assertPlaced(placements[pos - 1][0], placements[pos - 1][1], banner());
            assertEquals(0.5f, banner().getAlpha(), 0f);
        }
    }
}

/*
 * Tests the overlay: MyService adds one GameSurface to the window manager and removes it on
 * destroy, the sprites are drawn against the edge chosen in preferences, and GameThread keeps the
 * start delay and stops quickly. Every surface is built after time and position are written to
 * preferences, because GameSurface reads them when it is built. It is laid out at 320 by 480 so
 * that pixel checks have fixed coordinates.
 */
package tordavel.screenprank.top2app.simplydone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayTest {
    /**
     * CAT and MOUSE are the opaque colors the sprites must show at the sampled points.
     */
    private static final int W = 320, H = 480, CAT = 0xFFFF8F00, MOUSE = 0xFF757575;
    private final Context app = RuntimeEnvironment.getApplication();

    private GameSurface surface(int time, int position) {
        app.getSharedPreferences(GameSurface.PREFERENCE, Context.MODE_PRIVATE).edit()
                .putInt(GameSurface.PREFERENCE_TIME, time)
                .putInt(GameSurface.PREFERENCE_POSITION, position).commit();
        GameSurface surface = new GameSurface(app);
        surface.layout(0, 0, W, H);
        return surface;
    }

    private static Bitmap frame(GameSurface surface) {
        // Calls every registered callback's surfaceCreated, draws the surface once into a fresh
        // bitmap, then calls surfaceDestroyed, so each frame starts and ends the surface's life
        // around a single draw.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        surface.draw(new Canvas(bitmap));
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        return bitmap;
    }

    @Test
    public void serviceAddsAndRemovesTheOverlay() {
        // Two start commands must still leave only one view, so a repeated start does not add a
        // second overlay.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1).startCommand(0, 2);
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, wm.getViews().size());
        assertTrue(wm.getViews().get(0) instanceof GameSurface);
        service.destroy();
        assertTrue(wm.getViews().isEmpty());
    }

    @Test
    public void spritesDrawAgainstTheChosenEdge() {
        // time -1 means no delay. Position 1 puts the cat at the left edge with the mouse further
        // in, position 2 mirrors that on the right, and position 3 puts the cat near the bottom.
        Bitmap left = frame(surface(-1, 1));
        assertEquals(CAT, left.getPixel(5, H / 2));
        assertEquals(MOUSE, left.getPixel(180, H / 2));
        assertEquals(Color.TRANSPARENT, left.getPixel(W - 5, H / 2));

        Bitmap right = frame(surface(-1, 2));
        assertEquals(CAT, right.getPixel(W - 5, H / 2));
        assertEquals(MOUSE, right.getPixel(W - 180, H / 2));
        assertEquals(Color.TRANSPARENT, right.getPixel(5, H / 2));

        Bitmap bottom = frame(surface(-1, 3));
        assertEquals(CAT, bottom.getPixel(W / 2, 400));
        assertEquals(Color.TRANSPARENT, bottom.getPixel(W / 2, 20));
    }

    @Test
    public void threadWaitsTheDelayThenDrawsUntilStopped() throws Exception {
        GameSurface surface = surface(1, 1);
        AtomicInteger posted = new AtomicInteger();
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // The holder hands out a canvas over the test bitmap and counts each post, so frames can
        // be seen without a real surface.
        SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return new Canvas(bitmap);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                posted.incrementAndGet();
            }
        };
        surface.surfaceCreated(holder);
        // With a one-second delay nothing may be posted after 600 ms; the loop then waits up to 3
        // more seconds for the first frame.
        Thread.sleep(600);
        assertEquals(0, posted.get());
        for (int waited = 0; posted.get() == 0 && waited < 3000; waited += 50) {
            Thread.sleep(50);
        }
        assertTrue(posted.get() > 0);
        assertEquals(CAT, bitmap.getPixel(5, H / 2));

        // surfaceDestroyed must return within 500 ms, and no frame may be posted in the 200 ms
        // after it, so stopping is both quick and final.
        long stopping = System.currentTimeMillis();
        surface.surfaceDestroyed(holder);
        assertTrue(System.currentTimeMillis() - stopping < 500);
        int after = posted.get();
        Thread.sleep(200);
        assertEquals(after, posted.get());
    }
}

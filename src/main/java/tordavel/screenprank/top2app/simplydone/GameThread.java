/*
 * Drives the overlay on its own thread: after the start delay, about every 40 ms it clears the
 * locked canvas to transparent, advances the GameSurface by the elapsed milliseconds and draws it.
 * running is volatile, so a call from another thread stops both loops; it must be set true before
 * start(), or run() returns at once.
 */
package tordavel.screenprank.top2app.simplydone;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

/**
 * Waits the delay chosen in the settings, then draws the GameSurface frame after frame until
 * setRunning(false).
 */
public class GameThread extends Thread {
    private static final long FRAME_MS = 40;
    private final GameSurface gameSurface;
    private final SurfaceHolder surfaceHolder;
    private volatile boolean running;

    public GameThread(GameSurface gameSurface, SurfaceHolder surfaceHolder) {
        this.gameSurface = gameSurface;
        this.surfaceHolder = surfaceHolder;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        // time -1 starts at once; any other value is a delay in seconds, slept in short steps so
        // that setRunning(false) ends the wait.
        long startAt = System.currentTimeMillis() + Math.max(0, gameSurface.time) * 1000L;
        while (running && System.currentTimeMillis() < startAt) {
            pause(FRAME_MS);
        }
        long last = System.currentTimeMillis();
        while (running) {
            long now = System.currentTimeMillis();
            Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                try {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    gameSurface.update(now - last);
                    gameSurface.draw(canvas);
                } finally {
                    // finally posts the canvas even when update or draw throws, so the holder is
                    // never left locked.
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            last = now;
            // Sleeps only what is left of the 40 ms frame: a frame that took 15 ms sleeps 25, and
            // one that took 50 gives -10, which pause skips.
            pause(FRAME_MS - (System.currentTimeMillis() - now));
        }
    }

    private static void pause(long ms) {
        if (ms <= 0) {
            return;
        }
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }
}

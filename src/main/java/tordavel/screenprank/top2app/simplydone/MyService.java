/*
 * Shows a GameSurface as a system overlay window for as long as the service runs. Each start
 * command replaces any overlay still attached, and START_STICKY asks the system to recreate the
 * service after it is killed. onDestroy removes the view only while it is still attached to a
 * window.
 */
package tordavel.screenprank.top2app.simplydone;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

public class MyService extends Service {
    private GameSurface game;
    WindowManager wm;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Translucent pixels let the screen behind show through the parts of the overlay that are
        // not drawn.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        params.setTitle("Load Average");
        wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        // The overlay of an earlier start command is taken off before the new one is added.
        if (game != null) {
            wm.removeView(game);
        }
        game = new GameSurface(MyService.this);
        wm.addView(game, params);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // A null window token means the view is no longer attached, so removeView is skipped.
        if (game.getWindowToken() != null) {
            wm.removeView(game);
        }
        super.onDestroy();
    }

}

/*
 * Transparent surface drawn on top of its window that hosts the cat and mouse animation. The
 * constructor reads user settings from the shared preferences that LoadingActivity seeds with the
 * same defaults. surfaceCreated builds both sprites and starts GameThread, which calls update and
 * draw; surfaceDestroyed stops and joins that thread.
 */
package tordavel.screenprank.top2app.simplydone;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameSurface extends SurfaceView implements SurfaceHolder.Callback {
    public static final String PREFERENCE = "CAT_SETTING";
    public static final String PREFERENCE_TIME = "CAT_TIME";
    public static final String PREFERENCE_CAT_SCALE = "CAT_SCALE";
    public static final String PREFERENCE_MOUSE_SCALE = "MOUSE_SCALE";
    public static final String PREFERENCE_POSITION = "CAT_POSITION";
    int time = -1;
    float catScale = 0;
    float mouseScale = 0;
    int position = 1;
    private GameThread gameThread;
    private Cat cat;
    private Mouse mouse;
    SharedPreferences spref;

    public GameSurface(Context context)  {
        super(context);

        // Top z-order together with a transparent pixel format lets only the sprites' pixels cover
        // what lies below the surface.
        setZOrderOnTop(true);
        setFocusable(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        getHolder().addCallback(this);
        spref = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        // The defaults (-1, 0, 0, 1) match the values LoadingActivity writes, so a missing key
        // behaves like a fresh install.
        time = spref.getInt(PREFERENCE_TIME, -1);
        catScale = spref.getFloat(PREFERENCE_CAT_SCALE, 0);
        mouseScale = spref.getFloat(PREFERENCE_MOUSE_SCALE, 0);
        position = spref.getInt(PREFERENCE_POSITION, 1);
    }

    public void update(long delta) {
        // delta is ignored; each call advances both sprites by exactly one frame.
        cat.update();
        mouse.update();
    }

    @Override
    public void draw(Canvas canvas)  {
        super.draw(canvas);
        // The mouse is drawn first, so the cat is painted over it.
        mouse.draw(canvas);
        cat.draw(canvas);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)  {
        // Sprites are built before the thread starts, so the thread never sees them null, and at
        // this point the view's size is known.
        cat = new Cat(this, catScale, position);
        mouse = new Mouse(this, mouseScale, position);
        gameThread = new GameThread(this, holder);
        gameThread.setRunning(true);
        gameThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        gameThread.setRunning(false);
        // Keeps joining after interruptions, so this returns only once the thread has ended and no
        // longer touches the surface.
        while (retry) {
            try {
                gameThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }
}

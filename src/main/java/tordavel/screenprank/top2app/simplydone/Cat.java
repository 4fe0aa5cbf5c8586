/*
 * Animated cat sprite that GameSurface advances with update and paints with draw on every
 * game-loop pass. Frames are drawable resources named by prefix plus frame index, decoded from
 * resources each time they are drawn. The align value picks a screen edge (1 left, 2 right, 3
 * bottom, otherwise left). Within that edge a random type picks one of two mirrored facings, and a
 * new type is chosen each time the animation wraps.
 */
package tordavel.screenprank.top2app.simplydone;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Random;

public class Cat {
    /**
     * The frames run 0..402, then wrap back to 0.
     */
    private static final int FRAMES_NUMBER = 402;
    private GameSurface gameView;
    private int screenW;
    private int screenH;
    private float x = 0;
    private float y = 0;
    private float angle = 90;
    private int currentFrame = 0;
    private float scale = 1f;
    private String name = "cat_";
    long time = 5000;
    long timetorune = 0;
    private int type = 0;
    private Random rd;
    private Matrix matrix;
    int align = 1;
    int counter = 0;
    boolean lock = false;

    private int width;
    private int height;

    public Cat(GameSurface gameView, float _scale, int align) {
        this.gameView = gameView;
        rd = new Random();
        matrix = new Matrix();
        this.scale = _scale;
        // The screen size is read once here; GameSurface builds the cat in surfaceCreated, when
        // the view already has its size.
        screenW = gameView.getWidth();
        screenH = gameView.getHeight();

        // Frame 0 is decoded only to learn the frame's pixel size, which draw uses for pivots and
        // offsets.
        int resid = this.gameView.getResources().getIdentifier(this.name+this.currentFrame, "drawable",this.gameView.getContext().getPackageName()); //Getting the id of the drawable
        Bitmap frame = BitmapFactory.decodeResource(this.gameView.getResources(), resid);
        width = frame.getWidth();
        height = frame.getHeight();

        // The base scale makes the frame's width span the screen height, plus the user offset; for
        // example screenH 1920, width 480 and _scale 0.5 give 1920/480 + 0.5 = 4.5.
        float scaleDef = (float) screenH/width;
        scaleDef += _scale;
        this.align = align;
        // Each align gets its own pair of types: 1 gives 0 or 1, 2 gives 2 or 3, 3 gives 4 or 5,
        // and bottom placement uses angle 0 instead of 90.
        switch (this.align) {
            case 1:
                angle = 90;
                scale = scaleDef;
                this.type = rd.nextInt(2);
                break;
            case 2:
                angle = 90;
                scale = scaleDef;
                this.type = rd.nextInt(2)+2;
                break;
            case 3:
                angle = 0;
                scale = scaleDef;
                this.type = rd.nextInt(2)+4;
                break;
            default:
                angle = 90;
                scale = scaleDef;
                this.type = rd.nextInt(2);
                break;
        }
    }

    public void update() {

        // On wrap the frame resets and a new facing is drawn from the same align's pair, so the
        // cat can flip sides of its mirror between loops.
        if (currentFrame >= FRAMES_NUMBER) {
            currentFrame = 0;
            switch (this.align) {
                case 1:
                    this.type = rd.nextInt(2);
                    break;
                case 2:
                    this.type = rd.nextInt(2)+2;
                    break;
                case 3:
                    this.type = rd.nextInt(2)+4;
                    break;
                default:
                    this.type = rd.nextInt(2);
                    break;
            }
        }
        else if(currentFrame >= 0)
            currentFrame ++;
    }

    public void draw(Canvas canvas) {
        // The bitmap is decoded from resources on every draw; if no resource matches, frame is
        // null and nothing is drawn.
        int resid = this.gameView.getResources().getIdentifier(this.name+this.currentFrame, "drawable",this.gameView.getContext().getPackageName());
        Bitmap frame = BitmapFactory.decodeResource(this.gameView.getResources(), resid);
        if(frame!=null)
        {
            canvas.save();
            matrix.reset();
            // With pre-concatenation the bitmap is first scaled about its centre, then rotated
            // about its centre, then translated, so the translation places the transformed frame's
            // centre.
            switch (this.type) {
                case 0:
                    // The x offset puts the frame centre at height*scale/2, so after the 90-degree
                    // turn the scaled frame's left edge meets x=0; the y offset centres it
                    // vertically.
                    matrix.preTranslate(height*scale/2 - width / 2f, screenH/2 - height/2);
                    matrix.preRotate(angle, width / 2, height / 2);
                    matrix.preScale(scale, scale, width / 2, height / 2);
                    break;
                case 1:
                    matrix.preTranslate(height*scale/2 - width / 2f, screenH/2 - height/2);
                    matrix.preRotate(angle, width / 2, height / 2);
                    // A negative x scale mirrors the frame, giving the second facing for this
                    // edge.
                    matrix.preScale(-scale, scale, width / 2, height / 2);
                    break;
                case 2:
                    // Same placement as types 0 and 1, but measured from screenW so the rotated
                    // frame touches the right edge.
                    matrix.preTranslate(screenW - height*scale/2 - width / 2f, screenH/2 - height/2);
                    matrix.preRotate(angle, width / 2, height / 2);
                    matrix.preScale(scale, -scale, width / 2, height / 2);
                    break;
                case 3:
                    matrix.preTranslate(screenW - height*scale/2 - width / 2f, screenH/2 - height/2);
                    matrix.preRotate(angle, width / 2, height / 2);
                    matrix.preScale(-scale, -scale, width / 2, height / 2);
                    break;
                case 4:
                    // Centred horizontally and shifted up from the bottom by the scaled frame
                    // height.
                    matrix.preTranslate(screenW/2 - width / 2f, screenH - height*scale);
                    matrix.preRotate(angle, width / 2, height / 2);
                    matrix.preScale(scale, scale, width / 2, height / 2);
                    break;
                case 5:
                    matrix.preTranslate(screenW/2 - width / 2f, screenH - height*scale);
                    matrix.preRotate(angle, width / 2, height / 2);
                    matrix.preScale(-scale, scale, width / 2, height / 2);
                    break;
                default:
                    matrix.preTranslate(height*scale/2 - width / 2f, screenH/2 - height/2);
                    matrix.preRotate(angle, width / 2, height / 2);
                    matrix.preScale(scale, scale, width / 2, height / 2);
                    break;
            }
            canvas.drawBitmap(frame, matrix, null);
            canvas.restore();
        }
    }
}

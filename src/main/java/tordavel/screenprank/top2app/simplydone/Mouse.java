/*
 * Plays one animated mouse sprite: update steps through the numbered drawables mouse_0 to
 * mouse_296 and picks a new random draw type at each wrap, and draw loads the current frame and
 * places it with a matrix. The constructor fixes the scale from the screen height and the align
 * value, which limits which pair of draw types can be chosen. Screen size is read once from the
 * GameSurface when the object is made, so that view must already have a size by then.
 */
package tordavel.screenprank.top2app.simplydone;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Random;

public class Mouse {
    /**
     * Frames run from mouse_0 to mouse_296. update wraps back to 0 after the last frame.
     */
    private static final int FRAMES_NUMBER = 297;
    /**
     * Supplies resources, package name and the screen size read in the constructor.
     */
    private GameSurface gameView;
    private Matrix matrix;
    private int width, height;
    private float x = 0, y = 0, angle = 90;  // góc xoay
    private int currentFrame = 0;
    private float scale = 1.0f;
    private String name = "mouse_";
    private Random rd;
    /**
     * Captured once at construction; later size changes of the surface are not picked up.
     */
    private int screenW, screenH;
    /**
     * Selects one of six placements in draw: 0 to 1 left edge, 2 to 3 right edge, 4 to 5 bottom.
     */
    private int type = 0;
    int align = 1;
    int counter = 0;
    boolean lock = false;

    public Mouse(GameSurface gameView, float _scale, int align) {
        this.gameView = gameView;
        rd = new Random();
        matrix = new Matrix();
        this.scale = _scale;
        screenW = this.gameView.getWidth();
        screenH = this.gameView.getHeight();

        // mouse_0 must resolve to a drawable; its width and height are used as the size of every
        // frame.
        int resid = this.gameView.getResources().getIdentifier(name + currentFrame, "drawable", this.gameView.getContext().getPackageName());
        Bitmap frame = BitmapFactory.decodeResource(this.gameView.getResources(), resid);
        width = frame.getWidth();
        height = frame.getHeight();

        // Scale fills the screen height with the frame width, plus the extra _scale; for example
        // screenH 1920, width 480 and _scale 0.5 give 4.0 + 0.5 = 4.5.
        float scaleDef = (float) this.screenH / width;
        scaleDef = scaleDef + _scale;

        // align picks the pair of draw types used for the animation
        this.align = align;
        // Each align value allows two types, a plain and a mirrored one: 1 or unknown gives 0 to
        // 1, 2 gives 2 to 3, 3 gives 4 to 5 with no rotation.
        switch (this.align) {
            case 1:
                this.angle = 90;
                this.scale = scaleDef;
                this.type = rd.nextInt(2);
                break;
            case 2:
                this.angle = 90;
                this.scale = scaleDef;
                this.type = rd.nextInt(2) + 2;
                break;
            case 3:
                this.angle = 0;
                this.scale = scaleDef;
                this.type = rd.nextInt(2) + 4;
                break;
            default:
                this.angle = 90;
                this.scale = scaleDef;
                this.type = rd.nextInt(2);
                break;
        }
    }

    public void update() {
        // At frame 296 (297 - 1) the counter goes back to 0, so frames 0 to 296 are each shown
        // once per cycle, and a new type is drawn from the same pair as in the constructor.
        if (this.currentFrame >= FRAMES_NUMBER - 1) {
            currentFrame = 0;
            switch (this.align) {
                case 1:
                    this.type = rd.nextInt(2);
                    break;
                case 2:
                    this.type = rd.nextInt(2) + 2;
                    break;
                case 3:
                    this.type = rd.nextInt(2) + 4;
                    break;
                default:
                    this.type = rd.nextInt(2);
                    break;
            }
        }
        else if (this.currentFrame >= 0)
            this.currentFrame++;

    }

    public void draw(Canvas canvas) {
        // The frame is looked up by name and decoded on every draw; a missing drawable gives null
        // and nothing is drawn for that frame.
        int resId = this.gameView.getResources().getIdentifier(name + currentFrame, "drawable", this.gameView.getContext().getPackageName());
        Bitmap frame = BitmapFactory.decodeResource(this.gameView.getResources(), resId);
        if (frame != null) {
            canvas.save();
            matrix.reset();
            // pre-calls apply to the bitmap in reverse, so it is scaled, then rotated about its
            // centre, then translated; a negative scale factor mirrors the sprite along that axis.
            switch (this.type) {
                case 0:
                    // Puts the centre at x = height*scale/2 and the middle of the screen height;
                    // with height 200 and scale 4.5 the centre is at x 450, so the sprite turned
                    // by 90 degrees spans 0 to 900 along the left edge.
                    matrix.preTranslate((height * this.scale) / 2 - width / 2f, (this.screenH / 2) - (height / 2));
                    matrix.preRotate(this.angle, width / 2, height / 2);
                    matrix.preScale(this.scale, this.scale, width / 2, height / 2);
                    break;
                case 1:
                    matrix.preTranslate((height * this.scale) / 2 - width / 2f, (this.screenH / 2) - (height / 2));
                    matrix.preRotate(this.angle, width / 2, height / 2);
                    matrix.preScale(-this.scale, this.scale, width / 2, height / 2);
                    break;
                case 2:
                    // Mirror of the left placement: the centre sits height*scale/2 in from the
                    // right edge.
                    matrix.preTranslate((this.screenW) - (height * this.scale) / 2 - width / 2f, (this.screenH / 2) - (height / 2));
                    matrix.preRotate(this.angle, width / 2, height / 2);
                    matrix.preScale(this.scale, -this.scale, width / 2, height / 2);
                    break;
                case 3:
                    matrix.preTranslate((this.screenW) - (height * this.scale) / 2 - width / 2f, (this.screenH / 2) - (height / 2));
                    matrix.preRotate(this.angle, width / 2, height / 2);
                    matrix.preScale(-this.scale, -this.scale, width / 2, height / 2);
                    break;
                case 4:
                    // With angle 0 the sprite is centred horizontally, and its top sits
                    // height*scale above the bottom of the screen.
                    matrix.preTranslate(this.screenW / 2 - width / 2f, this.screenH - height * this.scale);
                    matrix.preRotate(this.angle, width / 2, height / 2);
                    matrix.preScale(this.scale, this.scale, width / 2, height / 2);
                    break;
                case 5:
                    matrix.preTranslate(this.screenW / 2 - width / 2f, (this.screenH - height * this.scale));
                    matrix.preRotate(this.angle, width / 2, height / 2);
                    matrix.preScale(-this.scale, this.scale, width / 2, height / 2);
                    break;
                default:
                    matrix.preTranslate((height * this.scale) / 2 - width / 2f, (this.screenH / 2) - (height / 2));
                    matrix.preRotate(this.angle, width / 2, height / 2);
                    matrix.preScale(this.scale, this.scale, width / 2, height / 2);
                    break;

            }
            canvas.drawBitmap(frame, matrix, null);
            canvas.restore();
        }
    }
}

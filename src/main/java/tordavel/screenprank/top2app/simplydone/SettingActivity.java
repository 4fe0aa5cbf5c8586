/*
 * Lets the user pick a start delay, two size scales and a position, and keeps them in the private
 * "CAT_SETTING" preferences. onCreate binds the views and registers the listeners first, then
 * applies defaults and then the stored values, so the listeners keep the time, scale1, scale2 and
 * position fields in step with the widgets. saveData writes those fields back and reads the custom
 * delay text only at that moment. It runs on pause, on the back key and from the back image, and
 * the last two then finish the activity.
 */
package tordavel.screenprank.top2app.simplydone;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import tordavel.screenprank.top2app.R;

public class SettingActivity extends BaseActivity {
    ImageView back;
    RadioGroup group;
    RadioButton rbnImmediatery;
    RadioButton rbnTen;
    RadioButton rbnTime;
    EditText edtTime;
    SeekBar sek1Size;
    SeekBar sek2Size;
    ImageView img1Zoom;
    ImageView img2Zoom;
    RadioGroup rgrPosition;
    RadioButton rbnLeft;
    RadioButton rbnBottom;
    RadioButton rbnRight;
    /**
     * Stored position code: 1 is left, 2 is right, 3 is bottom.
     */
    int position = 1;
    public static final String PREFERENCE_POSITION = "CAT_POSITION";


    SharedPreferences spref;
    /**
     * -1 means start at once, 10 matches the preset button, and any other value is a custom delay
     * shown in edtTime.
     */
    int time = -1;
    /**
     * Both scales are the seek bar progress divided by 10, so they range from 0 to 0.5.
     */
    float scale1 = 1; // cat
    float scale2 = 1;//mouse
    public static final String PREFERENCE = "CAT_SETTING";
    public static final String PREFERENCE_TIME = "CAT_TIME";
    public static final String PREFERENCE_CAT_SCALE = "CAT_SCALE";
    public static final String PREFERENCE_MOUSE_SCALE = "MOUSE_SCALE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);

        // The views must be bound before setData and loadSetting touch them. Because the listeners
        // exist by then, the checks and progress set in those calls also update the fields.
        widget();
        setData();
        loadSetting();
        addAds(this);
    }

    private void loadSetting() {

        spref = getSharedPreferences(PREFERENCE, MODE_PRIVATE);

        time = spref.getInt(PREFERENCE_TIME, -1);
        // With nothing stored the scale is 0.5, which becomes progress 5, the top of the bar.
        scale1 = spref.getFloat(PREFERENCE_CAT_SCALE, 0.5f);
        scale2 = spref.getFloat(PREFERENCE_MOUSE_SCALE, 0.5f);

        // Undoes the divide by 10 in the seek bar listeners, for example 0.3 becomes progress 3.
        int process1 = (int) (scale1 * 10);
        int process2 = (int) (scale2 * 10);

        sek1Size.setProgress(process1);
        sek2Size.setProgress(process2);

        // A stored 10 brings back the preset button even if it was typed as a custom value, since
        // both save the same number.
        if (time == -1) {// immediatery time
            rbnImmediatery.setChecked(true);
            edtTime.setVisibility(View.GONE);
        } else {
            if (time == 10) {// ten preset
                rbnTen.setChecked(true);
                edtTime.setVisibility(View.GONE);
            } else {// other
                rbnTime.setChecked(true);
                edtTime.setText("" + time);
                edtTime.setVisibility(View.VISIBLE);

            }
        }

        position = spref.getInt(PREFERENCE_POSITION, 1);

        switch (position) {
            case 1:
                rbnLeft.setChecked(true);
                break;
            case 2:
                rbnRight.setChecked(true);
                break;
            case 3:
                rbnBottom.setChecked(true);
                break;
            // An unknown stored code falls back to left, the same as the listener's fallback.
            default:
                rbnLeft.setChecked(true);
                break;
        }


    }

    /**
     * Sets each bar to the range 0 to 5 and picks the immediate option. loadSetting runs
     * afterwards and replaces these values.
     */
    private void setData() {
        sek1Size.setMax(1);
        sek1Size.setMax(5);
        sek1Size.setProgress(1);

        sek2Size.setMax(1);
        sek2Size.setMax(5);
        sek2Size.setProgress(1);
        rbnImmediatery.setChecked(true);
        edtTime.setVisibility(View.GONE);

    }

    private void widget() {
        back = findViewById(R.id.back);
        group = findViewById(R.id.rgrTime);
        rbnImmediatery = findViewById(R.id.rbnImmediatery);
        rbnTen = findViewById(R.id.rbnTen);
        rbnTime = findViewById(R.id.rbnTime);
        edtTime = findViewById(R.id.edtTime);

        sek1Size = findViewById(R.id.sek1Size);
        sek2Size = findViewById(R.id.sek2Size);
        img1Zoom = findViewById(R.id.img1Zoom);
        img2Zoom = findViewById(R.id.img2Zoom);
        rgrPosition = findViewById(R.id.rgrPosition);

        rbnLeft = findViewById(R.id.rbnLeft);
        rbnBottom = findViewById(R.id.rbnBottom);
        rbnRight = findViewById(R.id.rbnRight);

        // Turns the checked button into the position code that saveData stores.
        rgrPosition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rbnLeft:
                        position = 1;
                        break;
                    case R.id.rbnBottom:
                        position = 3;
                        break;
                    case R.id.rbnRight:
                        position = 2;
                        break;
                    default:
                        position = 1;
                        break;
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
                finish();
                showFullAdsNormal();
            }
        });
        // Choosing the custom button leaves time unchanged; its value is taken from the text box
        // in saveData.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbnImmediatery:
                        time = -1;
                        edtTime.setVisibility(View.GONE);
                        break;
                    case R.id.rbnTen:
                        time = 10;
                        edtTime.setVisibility(View.GONE);
                        break;
                    case R.id.rbnTime:
                        edtTime.setVisibility(View.VISIBLE);
                        break;
                    default:

                        break;
                }
            }
        });
        sek1Size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 3 gives scale1 0.3 and draws the preview at 1.3 times its size; the
                // maximum of 5 gives 1.5 times.
                scale1 = seekBar.getProgress() / 10.0f;
                float sc = 1 + scale1;
                img1Zoom.setScaleType(ImageView.ScaleType.FIT_CENTER);
                img1Zoom.setScaleX(sc);
                img1Zoom.setScaleY(sc);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sek2Size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                scale2 = seekBar.getProgress() / 10.0f;
                float sc = 1 + scale2;
                // Same mapping as the first bar, but this preview crops to fill its bounds instead
                // of fitting inside them.
                img2Zoom.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img2Zoom.setScaleX(sc);
                img2Zoom.setScaleY(sc);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        saveData();
        finish();
        showFullAdsNormal();
    }

    private void saveData() {
        SharedPreferences sharedPref = getSharedPreferences(PREFERENCE, MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        // The text box is shown only while the custom option is checked, so its visibility tells
        // which option is active.
        if (edtTime.getVisibility() == View.VISIBLE) {
            if (edtTime.getText().length() > 0) {
                try {
                    // Text "25" saves a delay of 25. Empty or non-numeric text falls back to -1,
                    // the same as starting at once.
                    time = Integer.parseInt(edtTime.getText().toString());
                } catch (NumberFormatException e) {
                    // text that is not a valid int counts as no delay
                    time = -1;
                }
            } else {
                time = -1;
            }

        }
        editor.putInt(PREFERENCE_TIME, time);
        editor.putFloat(PREFERENCE_CAT_SCALE, scale1);
        editor.putFloat(PREFERENCE_MOUSE_SCALE, scale2);
        editor.putInt(PREFERENCE_POSITION, position);
        editor.apply();
        editor.commit();
    }

    @Override
    protected void onPause() {
        // Saving on every pause keeps the choices even when the activity is left by some other
        // route than the back controls.
        saveData();
        super.onPause();
    }

}

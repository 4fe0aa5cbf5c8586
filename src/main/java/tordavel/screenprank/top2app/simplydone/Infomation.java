/*
 * Dialog whose content comes entirely from the infomation layout resource; showing it is left to
 * the caller.
 */
package tordavel.screenprank.top2app.simplydone;

import android.app.Dialog;
import android.content.Context;

import tordavel.screenprank.top2app.R;

/**
 * Dialog that tells what the app does and how Show, Hide and Setting are used.
 */
public class Infomation extends Dialog {

    public Infomation(Context context) {
        super(context);
        setContentView(R.layout.infomation);
    }
}

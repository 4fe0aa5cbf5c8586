/*
 * Builds the exit confirmation dialog, using Vietnamese texts when the device language is "vi" and
 * English ones otherwise. Remote values from RunLib set the title and message and decide whether
 * confirming also opens a link. Both branches give the buttons the same behaviour. The context
 * must be a MainActivity, since the buttons cast it to MainActivity to call quit.
 */
package tordavel.screenprank.top2app.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import tordavel.screenprank.top2app.simplydone.MainActivity;

import com.ppwdplib.atools.RunLib;

import java.util.Locale;

public class GameDialogExit extends AlertDialog.Builder {

    public GameDialogExit(final Context context) {
        super(context);
        String lang = Locale.getDefault().getLanguage();
        final Activity activity = (Activity) context;
        // Only the language code is compared, so every Vietnamese locale, whatever its region,
        // uses the first branch.
        switch (lang) {
            case "vi":
                // Exit status 1 turns the dialog into a download prompt; any other value keeps it
                // a plain exit prompt.
                if (RunLib.getExitStatus() == 1)
                    setTitle("Tải thêm ứng dụng");
                else
                    setTitle("Thoát ứng dụng");
                // A remote message replaces the default text only when it is non-null and not
                // blank; null and blank each get their own fallback text.
                if (RunLib.getExitMsg() != null) {
                    if (RunLib.getExitMsg().trim().isEmpty())
                        setMessage("Bạn muống thoát khỏi ứng dụng ?");
                    else
                        this.setMessage(RunLib.getExitMsg());
                } else
                    setMessage("Bạm muốn thoát ứng dụng?");
                setCancelable(true);
                setPositiveButton("Có", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // With status 1, the positive button opens the remote link first and then
                        // still quits.
                        if (RunLib.getExitStatus() == 1) {
                            onOpenLink(activity);
                        }
                        // IsCheck is cleared and quit is called before finish closes the activity.
                        Config.IsCheck = false;
                        ((MainActivity) activity).quit();
                        activity.finish();
                        dialog.dismiss();

                    }
                });
                setNegativeButton("Không", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // With status 1 the negative button also quits, so the app closes either
                        // way; otherwise it only dismisses the dialog.
                        if (RunLib.getExitStatus() == 1) {
                            Config.IsCheck = false;
                            ((MainActivity) activity).quit();
                            activity.finish();
                        }
                        dialog.dismiss();
                    }
                });
                break;
            default:
                // Mirrors the Vietnamese branch with English texts, so a change to either branch
                // needs the same change in the other.
                if (RunLib.getExitStatus() == 1)
                    setTitle("Download game");
                else
                    setTitle("Exit game");
                if (RunLib.getExitMsg() != null) {
                    if (RunLib.getExitMsg().trim().isEmpty())
                        setMessage("Do you really want to exit game?");
                    else
                        this.setMessage(RunLib.getExitMsg());
                } else
                    setMessage("Do you want game exit?");
                setCancelable(true);
                setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (RunLib.getExitStatus() == 1) {
                            onOpenLink(activity);
                        }
                        Config.IsCheck = false;
                        ((MainActivity) activity).quit();
                        activity.finish();
                        dialog.dismiss();
                    }
                });
                setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (RunLib.getExitStatus() == 1) {
                            Config.IsCheck = false;
                            ((MainActivity) activity).quit();
                            activity.finish();
                        }
                        dialog.dismiss();
                    }
                });
                break;
        }

    }

    /**
     * Opens the remote exit link in whichever app handles ACTION_VIEW. Any failure, such as no app
     * able to open it, is swallowed so that quitting goes on.
     */
    public static void onOpenLink(Activity activity) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(RunLib.getExitLink()));
            activity.startActivity(i);
        } catch (Exception e) {
        }
    }
}

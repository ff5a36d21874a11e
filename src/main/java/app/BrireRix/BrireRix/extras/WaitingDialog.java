package app.BrireRix.BrireRix.extras;

import android.app.Dialog;
import android.content.Context;

import app.BrireRix.BrireRix.R;

/**
 * The one blocking "please wait" dialog of the app. A new show replaces the dialog on screen.
 */
public class WaitingDialog {

    private static Dialog dialog;

    public static void show(Context context) {
        dismiss();
        dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.view_waiting_dialog);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

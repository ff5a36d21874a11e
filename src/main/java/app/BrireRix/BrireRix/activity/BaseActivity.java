package app.BrireRix.BrireRix.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.BrireRix.BrireRix.extras.WaitingDialog;

/**
 * The common superclass of the app's screens; it sets no content of its own.
 */
public class BaseActivity extends AppCompatActivity {

    public void showProgressBar(boolean show) {
        if (show) {
            WaitingDialog.show(this);
        } else {
            WaitingDialog.dismiss();
        }
    }
}

/*
 * Shows the activity_preview_template layout and nothing else; it reads no extras and makes no
 * requests.
 */
package app.BrireRix.BrireRix.activity.template;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.BrireRix.BrireRix.R;

public class PreviewTemplateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_template);
    }
}

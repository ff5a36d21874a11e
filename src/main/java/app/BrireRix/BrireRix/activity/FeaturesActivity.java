/*
 * Shows the features layout, and its back button closes the screen.
 */
package app.BrireRix.BrireRix.activity;

import android.os.Bundle;

import app.BrireRix.BrireRix.R;

/**
 * The app's features, as its layout lists them.
 */
public class FeaturesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_features);
        findViewById(R.id.ivBackButton).setOnClickListener(view -> finish());
    }
}

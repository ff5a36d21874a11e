/*
 * Shows the FAQ layout, with a back button that closes it and a contact-support link that opens
 * ContactUs on top of it.
 */
package app.BrireRix.BrireRix.activity;

import android.content.Intent;
import android.os.Bundle;

import app.BrireRix.BrireRix.R;

/**
 * The help page of its layout; "contact support" opens ContactUs.
 */
public class FAQActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqactivity);
        findViewById(R.id.ivBackButton).setOnClickListener(view -> finish());
        findViewById(R.id.tvContactSupport).setOnClickListener(view -> startActivity(new Intent(this, ContactUs.class)));
    }
}

package app.BrireRix.BrireRix.activity;

import android.content.Intent;
import android.os.Bundle;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

/**
 * The welcome slides of the first run, one layout each. The last slide's button leads to sign in,
 * "create now" on any slide to sign up; either way the slides are not shown again.
 */
public class WelcomeScreen1 extends BaseActivity {

    private static final int[] SLIDES = {R.layout.activity_welcome_screen,
            R.layout.activity_welcome_screen2, R.layout.activity_welcome_screen3};

    private int slide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SaveSharedPreference(this);
        showSlide(0);
    }

    private void showSlide(int index) {
        slide = index;
        setContentView(SLIDES[index]);

        findViewById(R.id.btnStarted).setOnClickListener(view -> {
            if (slide < SLIDES.length - 1) {
                showSlide(slide + 1);
            } else {
                leave(SignInActivity.class);
            }
        });
        findViewById(R.id.btnPrevious).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.tvCreateNow).setOnClickListener(view -> leave(SignUpActivity.class));
    }

    private void leave(Class<?> next) {
        SaveSharedPreference.setWelcomePageStatus("True");
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (slide > 0) {
            showSlide(slide - 1);
        } else {
            super.onBackPressed();
        }
    }
}

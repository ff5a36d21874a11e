// Stand-in for Google Sign-In's account chooser: a small screen, built in code, that asks for the
// account's e-mail and name and returns them (RESULT_OK with the EXTRA_ values); backing out
// returns RESULT_CANCELED.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GoogleSignInActivity extends Activity {

    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_GIVEN_NAME = "given_name";
    public static final String EXTRA_FAMILY_NAME = "family_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(title());
        title.setTextSize(20);
        layout.addView(title);
        EditText email = field(layout, "E-mail", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        EditText givenName = field(layout, "First name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        EditText familyName = field(layout, "Last name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        Button signIn = new Button(this);
        signIn.setText(button());
        signIn.setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            // Any well-formed address is taken and both names may be left empty, since no account
            // or password is checked; real Google Sign-In instead signs in a Google account.
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                email.setError("Enter a valid e-mail");
                return;
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_EMAIL, address)
                    .putExtra(EXTRA_GIVEN_NAME, givenName.getText().toString().trim())
                    .putExtra(EXTRA_FAMILY_NAME, familyName.getText().toString().trim()));
            finish();
        });
        layout.addView(signIn);
        setContentView(layout);
    }

    /** The heading and button text; the Facebook stand-in's screen says its own. */
    protected String title() {
        return "Sign in with Google";
    }

    protected String button() {
        return "Sign in";
    }

    private EditText field(LinearLayout layout, String hint, int inputType) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        layout.addView(editText);
        return editText;
    }
}

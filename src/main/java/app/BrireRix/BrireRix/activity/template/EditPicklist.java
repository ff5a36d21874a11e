/*
 * Opens the picklist editing screen by inflating its layout, with no state or input handling of
 * its own.
 */
package app.BrireRix.BrireRix.activity.template;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.BrireRix.BrireRix.R;

public class EditPicklist extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_picklist);
    }
}

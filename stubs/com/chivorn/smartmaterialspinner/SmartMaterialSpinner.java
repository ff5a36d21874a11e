// Stand-in for the smart-material-spinner library: a plain dropdown Spinner (the app sets its
// adapter and listener and reads the selected item, all inherited from Spinner).
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SmartMaterialSpinner extends Spinner {

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

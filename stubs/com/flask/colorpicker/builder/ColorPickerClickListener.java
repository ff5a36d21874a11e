// Stand-in for the colour-picker library: the positive button's listener, given the chosen colour
// and the array of chosen colours (one here).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}

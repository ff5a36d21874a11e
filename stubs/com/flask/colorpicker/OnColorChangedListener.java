// Stand-in for the colour-picker library: told of every colour the user moves to.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}

// Stand-in for the colour-picker library: a grid of colour swatches (the starting colour, then
// `density` hues round the colour wheel); tapping one selects it and outlines it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

/**
 * In this stub the picker is a GridLayout of tappable swatch views, each tagged with its colour,
 * whereas the library's ColorPickerView is one View that draws a colour wheel.
 */
public class ColorPickerView extends GridLayout {

    /**
     * Only FLOWER exists in this stub, unlike the library, which also has CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private int selectedColor;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int density, int initialColor) {
        super(context);
        setColumnCount(6);
        int size = Math.round(36 * getResources().getDisplayMetrics().density);
        int margin = size / 8;
        addSwatch(initialColor, size, margin);
        for (int i = 0; i < density; i++) {
            addSwatch(Color.HSVToColor(new float[]{360f * i / density, 1f, 1f}), size, margin);
        }
        setSelectedColor(initialColor);
    }

    private void addSwatch(int color, int size, int margin) {
        View swatch = new View(getContext());
        swatch.setTag(color);
        swatch.setOnClickListener(v -> {
            setSelectedColor(color);
            if (listener != null) {
                listener.onColorSelected(color);
            }
        });
        LayoutParams params = new LayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(margin, margin, margin, margin);
        addView(swatch, params);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Selects the colour and outlines its swatch, if one has it. */
    public void setSelectedColor(int color) {
        selectedColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            View swatch = getChildAt(i);
            GradientDrawable background = new GradientDrawable();
            background.setColor((Integer) swatch.getTag());
            background.setStroke(swatch.getLayoutParams().width / 12,
                    color == (Integer) swatch.getTag() ? Color.BLACK : Color.LTGRAY);
            swatch.setBackground(background);
        }
    }
}

/*
 * A NestedScrollView that caps its own height: each measure pass throws away the height spec from
 * the parent and uses an AT_MOST spec of mMaxHeight instead, so shorter content wraps and taller
 * content scrolls. The cap comes from index 0 of the ScrollViewMaxHeight styleable, from
 * ViewUtil.dpToPx(300) as a default, or from setMaxHeight. setMaxHeight remeasures straight away,
 * using the width spec that onMeasure saved.
 */
package app.BrireRix.BrireRix.custom.chipview.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.custom.chipview.util.ViewUtil;

public class ScrollViewMaxHeight extends NestedScrollView {
    private int mMaxHeight, mWidthMeasureSpec;

    public ScrollViewMaxHeight(Context context) {
        super(context);
        mMaxHeight = ViewUtil.dpToPx(300);
    }

    public ScrollViewMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScrollViewMaxHeight, 0, 0);

        try {
            mMaxHeight = a.getDimensionPixelSize(0, ViewUtil.dpToPx(300));
        } finally {
            a.recycle();
        }
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        int heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        measure(mWidthMeasureSpec, heightSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Saved so that setMaxHeight can remeasure without waiting for a new width spec from the
        // parent; it stays 0 until the first measure pass.
        mWidthMeasureSpec = widthMeasureSpec;

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

// Stand-in for the timeline-view library: one row's part of a vertical timeline, a line through
// the middle with a round marker at the centre; the first row has no line above the marker, the
// last none below.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int lineType = NORMAL;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * density);
        markerPaint.setColor(Color.DKGRAY);
        setMinimumWidth(Math.round(24 * density));
    }

    /** The line type of row `position` of `totalSize` rows, for initLine. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    /** Draws this drawable as the marker instead of the plain dot. */
    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarkerColor(int color) {
        markerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        if (lineType == NORMAL || lineType == END) {
            canvas.drawLine(x, 0, x, y - radius, linePaint);
        }
        if (lineType == NORMAL || lineType == START) {
            canvas.drawLine(x, y + radius, x, getHeight(), linePaint);
        }
        if (marker != null) {
            marker.setBounds(Math.round(x - radius), Math.round(y - radius), Math.round(x + radius), Math.round(y + radius));
            marker.draw(canvas);
        } else {
            canvas.drawCircle(x, y, radius, markerPaint);
        }
    }
}

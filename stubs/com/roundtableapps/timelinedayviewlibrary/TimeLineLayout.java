// Stand-in for the timeline day-view library: the container for a day's timeline; the app only
// looks it up by id, so it is a plain FrameLayout holding whatever the layout puts in it.
package com.roundtableapps.timelinedayviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TimeLineLayout extends FrameLayout {

    public TimeLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

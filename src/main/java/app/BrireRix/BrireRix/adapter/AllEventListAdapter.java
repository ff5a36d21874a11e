package app.BrireRix.BrireRix.adapter;

import android.content.Context;

import app.BrireRix.BrireRix.activity.createevent.AllEventsActivity;
import app.BrireRix.BrireRix.api.response.events.Datum;

import java.util.List;

/**
 * The all-events screen's paged rows (grid or list). The list is the activity's own: a deleted
 * event is taken out of it, and the pages loaded so far are not fetched again.
 */
public class AllEventListAdapter extends BaseEventListAdapter {

    AllEventsActivity allEventsActivity;

    public AllEventListAdapter(List<Datum> eventsList, Context context, AllEventsActivity allEventsActivity, boolean layoutCheck) {
        super(eventsList, context, layoutCheck);
        this.allEventsActivity = allEventsActivity;
    }
}

package app.BrireRix.BrireRix.adapter;

import android.content.Context;

import app.BrireRix.BrireRix.activity.dashboardhome.home.HomeFragment;
import app.BrireRix.BrireRix.api.response.events.Datum;

import java.util.List;

/**
 * The home screen's event rows (grid or list). Add-to-calendar goes to the listener, which adds
 * the event from the fragment so it can check the result; after a delete the home screen reloads.
 */
public class EventListAdapter extends BaseEventListAdapter {

    HomeFragment homeFragment;
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public EventListAdapter(List<Datum> eventsList, Context context, HomeFragment homeFragment, boolean layoutCheck, OnItemClickListener onItemClickListener) {
        super(eventsList, context, layoutCheck);
        this.homeFragment = homeFragment;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    void addToCalendar(int position) {
        onItemClickListener.onItemClick(position);
    }

    @Override
    void onEventDeleted() {
        homeFragment.RefreshData();
    }
}

/*
 * Lists earlier search texts in a RecyclerView and reports the text of a tapped entry to a
 * HistoryClickListener supplied by the owner. The click handler reads the listener field when
 * tapped, so a listener set later through the setter applies to rows already bound.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.response.SearchHistoryResponse;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ItemViewHolder>{


    Context context;
    List<SearchHistoryResponse.SearchHistory> historyList;

    HistoryClickListener historyClickListener;

    public HistoryClickListener getHistoryClickListener() {
        return historyClickListener;
    }

    public void setHistoryClickListener(HistoryClickListener historyClickListener) {
        this.historyClickListener = historyClickListener;
    }

    public SearchHistoryAdapter(List<SearchHistoryResponse.SearchHistory> historyList, HistoryClickListener historyClickListener) {

        this.historyList = historyList;
        this.historyClickListener = historyClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int i) {
        try {

            // The click sends the displayed text, trimmed, not the list entry itself, so leading
            // or trailing spaces in the stored search text are dropped. Any exception during
            // binding is caught and ignored, leaving the row as it was.
            holder.tvSearch.setText(historyList.get(i).getSearchText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    historyClickListener.getHistoryName(holder.tvSearch.getText().toString().trim());
                }
            });
        }catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * Callback that receives the trimmed text of the tapped history entry.
     */
    public interface  HistoryClickListener{

        void getHistoryName(String text);


    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSearch;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvSearch=itemView.findViewById(R.id.tvSearch);
        }
    }

}

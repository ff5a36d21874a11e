/*
 * Feeds a RecyclerView with about-page entries, one row per element of the list passed in. Each
 * row inflates item_view_about and shows the page title as a heading and the page content parsed
 * from HTML into styled text. The list is kept by reference, so the row count follows its current
 * size.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.response.AboutUSResponse;

import java.util.List;

public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.ItemViewHolder> {
    Context context;
    List<AboutUSResponse.Data> aboutUsData;
    /**
     * Static, so every new adapter overwrites it with an inflater from the application context.
     * Rows are inflated from the parent's context instead.
     */
    private static LayoutInflater inflater;

    public AboutUsAdapter(List<AboutUSResponse.Data> aboutUsData, Context context) {
        this.context = context;
        this.aboutUsData = aboutUsData;
        inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public AboutUsAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_about, parent, false);
        return new AboutUsAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AboutUsAdapter.ItemViewHolder holder, int position) {
        // Any exception thrown while binding is dropped. The row keeps whatever was set before the
        // failure, for example a heading without its description.
        try {
            holder.tvHeading.setText(aboutUsData.get(position).getPageTitle());

            // Html.fromHtml with a flags argument exists only from API 24. Older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvDescription.setText(Html.fromHtml(aboutUsData.get(position).getPageContent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.tvDescription.setText(Html.fromHtml(aboutUsData.get(position).getPageContent()));
            }

        } catch (Exception e) {


        }
    }
    @Override
    public int getItemCount() {
        // The list must be non-null. An empty list gives zero rows.
        return aboutUsData.size();
    }

    /**
     * Looks up the two text views once per inflated row so binding does not search the layout
     * again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvHeading,tvDescription;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvHeading = itemView.findViewById(R.id.tvHeading);
            tvDescription = itemView.findViewById(R.id.tvDescription);


        }


    }
}

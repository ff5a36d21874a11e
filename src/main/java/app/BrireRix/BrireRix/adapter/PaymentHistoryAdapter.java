/*
 * Lists past payments, one row per item, showing the amount in dollars, the transaction
 * description and the transaction id. Each bind reads the list by position and picks how to scale
 * the amount from the payment method.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.response.paymentresponse.PaymentHistory;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import java.util.ArrayList;
import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ItemViewHolder> {
    Context context;
    /**
     * The constructor replaces this with the caller's list; the empty ArrayList is only the
     * starting value.
     */
    private  List<PaymentHistory> paymentList = new ArrayList<>();
    private LayoutInflater inflater = null;

    public PaymentHistoryAdapter(List<PaymentHistory> paymentList, Context context) {
        this.context = context;
        this.paymentList = paymentList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_payment_history, parent, false);
        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        try {
            int i=position;

            // card payments are stored in cents
            if(paymentList.get(i).getPaymentMethod().equalsIgnoreCase("Card")){

                // E.g. a card amount of 1999 gives 1999 / 100.0 = 19.99, shown as "$19.99". An
                // amount of 2000 shows as "$20.0", because String.valueOf keeps one decimal place.
                holder.tvPrice.setText("$"+String.valueOf(paymentList.get(i).getAmount().doubleValue()/100.0));

            }
            else {
                // Any other method shows the amount as stored, with no scaling.
                holder.tvPrice.setText("$"+paymentList.get(i).getAmount());
            }
            holder.tvDate.setText(paymentList.get(i).getTransactionDescription());
            // setSelected(true) lets long descriptions and ids scroll as a marquee.
            holder.tvDate.setSelected(true);
            holder.tvTransactionId.setText(paymentList.get(i).getTransactionId());
            holder.tvTransactionId.setSelected(true);

        }
        catch (Exception e){
            // No price can be shown without a method and amount; show the rest of this payment.
            holder.tvPrice.setText("");
            holder.tvDate.setText(paymentList.get(position).getTransactionDescription());
            holder.tvTransactionId.setText(paymentList.get(position).getTransactionId());
        }
    }

    public void showProgressBar(boolean loading) {
        if (loading) WaitingDialog.show(context);
        else WaitingDialog.dismiss();
    }


    @Override
    public int getItemCount() {
        // Row count tracks the list size; an empty list shows nothing.
        return paymentList.size();
    }


    /**
     * Holds the text views found once when the row layout is inflated.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvDate,tvPrice,tvTransactionId;

        public ItemViewHolder(final View v) {
            super(v);

            tvTitle = v.findViewById(R.id.tvTitle);
            tvDate = v.findViewById(R.id.tvDate);
            tvPrice = v.findViewById(R.id.tvPrice);
            tvTransactionId = v.findViewById(R.id.tvTransactionId);
        }
    }
}

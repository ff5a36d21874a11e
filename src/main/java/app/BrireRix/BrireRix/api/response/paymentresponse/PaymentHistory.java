/*
 * Holds one past payment with its method, amount, description and transaction id, each bound by
 * its JSON key.
 */
package app.BrireRix.BrireRix.api.response.paymentresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment of the user.
 */
public class PaymentHistory {

    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;

    // in cents when paymentMethod is "Card"
    @SerializedName("amount")
    @Expose
    private Number amount;

    @SerializedName("transaction_description")
    @Expose
    private String transactionDescription;

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Returned as Number, so the caller picks the conversion; for a Card payment of 1999 cents,
     * doubleValue() / 100 gives 19.99.
     */
    public Number getAmount() {
        return amount;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public String getTransactionId() {
        return transactionId;
    }
}

/*
 * Holds only the nested card object; getCard is null when the payment method has no card key.
 */
package app.BrireRix.BrireRix.api.response.paymentresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How the payment was made.
 */
public class PaymentMethod {

    @SerializedName("card")
    @Expose
    private Card card;

    public Card getCard() {
        return card;
    }
}

/*
 * Wraps the server's message and the recorded payment under data; getData is null when the reply
 * has no data object.
 */
package app.BrireRix.BrireRix.api.response.paymentresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to SendPaymentInfo: the recorded payment.
 */
public class PaymentInfoResponse {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}

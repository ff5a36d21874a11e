/*
 * Groups the gateway's shipping and payment-method objects; Gson keeps only these two keys from
 * the gateway record and ignores the rest.
 */
package app.BrireRix.BrireRix.api.response.paymentresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The gateway's record of the payment.
 */
public class GatewayResponse {

    @SerializedName("shipping")
    @Expose
    private Shipping shipping;

    @SerializedName("payment_method")
    @Expose
    private PaymentMethod paymentMethod;

    public Shipping getShipping() {
        return shipping;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }
}

/*
 * Holds one recorded payment: transaction id, description, status string, and the gateway's nested
 * record. Reaching the card takes getGatewayResponse, getPaymentMethod and getCard in turn, and
 * any step can return null when its object is missing from the JSON.
 */
package app.BrireRix.BrireRix.api.response.paymentresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A recorded payment.
 */
public class Data {

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;

    @SerializedName("transaction_description")
    @Expose
    private String transactionDescription;

    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;

    @SerializedName("gateway_response")
    @Expose
    private GatewayResponse gatewayResponse;

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public GatewayResponse getGatewayResponse() {
        return gatewayResponse;
    }
}

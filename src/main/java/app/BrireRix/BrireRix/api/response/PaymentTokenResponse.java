package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to GetPaymentToken: the payment intent's client secret.
 */
public class PaymentTokenResponse {

    @SerializedName("client_secret")
    @Expose
    private String clientSecret;

    public String getClientSecret() {
        return clientSecret;
    }
}

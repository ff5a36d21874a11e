/*
 * Holds just the name from the gateway's shipping object; other shipping keys are not kept.
 */
package app.BrireRix.BrireRix.api.response.paymentresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer's name.
 */
public class Shipping {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}

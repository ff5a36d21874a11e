/*
 * Holds the card details from a payment record: expiry month and year as boxed Integers, and the
 * last four digits, country and brand as strings. A missing expiry key leaves null, so check for
 * null before unboxing it into a month/year display.
 */
package app.BrireRix.BrireRix.api.response.paymentresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The card paid with.
 */
public class Card {

    @SerializedName("exp_month")
    @Expose
    private Integer expiryMonth;

    @SerializedName("exp_year")
    @Expose
    private Integer expiryYear;

    @SerializedName("last4")
    @Expose
    private String last4;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("brand")
    @Expose
    private String brand;

    public Integer getExpiryMonth() {
        return expiryMonth;
    }

    public Integer getExpiryYear() {
        return expiryYear;
    }

    public String getLast4() {
        return last4;
    }

    public String getCountry() {
        return country;
    }

    public String getBrand() {
        return brand;
    }
}

// Stand-in for the Stripe Android SDK: the card details a payment method is made from.
package com.stripe.android.model;

import java.util.Locale;

public class PaymentMethodCreateParams {

    private final String number;
    private final int expiryMonth;
    private final int expiryYear;
    private final String cvc;

    public PaymentMethodCreateParams(String number, int expiryMonth, int expiryYear, String cvc) {
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
    }

    /** The card as a paid intent's payment method shows it. */
    PaymentMethod toPaymentMethod() {
        String brand = number.startsWith("4") ? "Visa"
                : number.matches("3[47].*") ? "AmericanExpress"
                : number.matches("(5[1-5]|2[2-7]).*") ? "MasterCard"
                : number.matches("(6011|65|64[4-9]).*") ? "Discover" : "Unknown";
        return new PaymentMethod(new PaymentMethod.Card(brand, number.substring(number.length() - 4),
                expiryMonth, expiryYear, Locale.getDefault().getCountry()));
    }
}

// Stand-in for the Stripe Android SDK: the payment method a paid intent carries. For a card, what
// the card entry took: the brand (read from the number), the last four digits and the expiry; the
// issuing country, which only the card network knows, is taken from the device's locale.
package com.stripe.android.model;

public class PaymentMethod {

    private final Card card;

    PaymentMethod(Card card) {
        this.card = card;
    }

    public static class Card {

        private final String brand;
        private final String last4;
        private final int expiryMonth;
        private final int expiryYear;
        private final String country;

        Card(String brand, String last4, int expiryMonth, int expiryYear, String country) {
            this.brand = brand;
            this.last4 = last4;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
            this.country = country;
        }
    }
}

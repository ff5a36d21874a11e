// Stand-in for the Stripe Android SDK: a payment intent as it stands after a confirmation: its id
// and client secret (read by Gson when the app turns the intent into JSON), its status, and the
// error that stopped the last payment, if any, and once paid, the card it was paid with.
package com.stripe.android.model;

public class PaymentIntent implements StripeIntent {

    private final String id;
    private final String clientSecret;
    private final Status status;
    private final Error lastPaymentError;
    private PaymentMethod paymentMethod;

    public PaymentIntent(String clientSecret, Status status, Error lastPaymentError) {
        this.id = clientSecret == null ? null : clientSecret.split("_secret_")[0];
        this.clientSecret = clientSecret;
        this.status = status;
        this.lastPaymentError = lastPaymentError;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Error getLastPaymentError() {
        return lastPaymentError;
    }

    /** Records the card of the confirmation that paid this intent. */
    public void paidWith(ConfirmPaymentIntentParams params) {
        paymentMethod = params.getPaymentMethodCreateParams().toPaymentMethod();
    }

    public static class Error {

        private final String code;
        private final String message;

        public Error(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}

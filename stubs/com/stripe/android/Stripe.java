// Stand-in for the Stripe Android SDK: confirms a payment intent. Billing here answers unpaid:
// every confirmation comes back as a declined card (status RequiresPaymentMethod). As on Android,
// confirmPayment starts the confirmation screen for a result, and the activity's onActivityResult
// hands that result to onPaymentResult, which delivers the confirmed intent to the callback.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

public class Stripe {

    static final int PAYMENT_REQUEST_CODE = 50000;

    private PaymentIntent pending;

    public Stripe(Context context, String publishableKey) {
    }

    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams confirmPaymentIntentParams) {
        pending = confirm(confirmPaymentIntentParams);
        if (pending.getStatus() == StripeIntent.Status.Succeeded) {
            pending.paidWith(confirmPaymentIntentParams);
        }
        activity.startActivityForResult(new Intent(activity, PaymentConfirmationActivity.class), PAYMENT_REQUEST_CODE);
    }

    /** The outcome of confirming: the card is declined. Only a subclass (a test's) answers otherwise. */
    protected PaymentIntent confirm(ConfirmPaymentIntentParams params) {
        return new PaymentIntent(params.getClientSecret(), StripeIntent.Status.RequiresPaymentMethod,
                new PaymentIntent.Error("card_declined", "Your card was declined."));
    }

    /** Returns false when the result is not that of a confirmation started here. */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || pending == null) {
            return false;
        }
        PaymentIntent intent = pending;
        pending = null;
        callback.onSuccess(new PaymentIntentResult(intent));
        return true;
    }
}

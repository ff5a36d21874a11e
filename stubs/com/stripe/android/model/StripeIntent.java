// Stand-in for the Stripe Android SDK: what every Stripe intent has, its status.
package com.stripe.android.model;

public interface StripeIntent {

    enum Status {
        RequiresPaymentMethod,
        Succeeded
    }

    Status getStatus();
}

// Stand-in for the Stripe Android SDK's confirmation step (where a bank may ask the card holder to
// authenticate): nothing to authenticate here, so it returns at once; Stripe.onPaymentResult then
// delivers the outcome.
package com.stripe.android;

import android.app.Activity;
import android.os.Bundle;

public class PaymentConfirmationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}

/*
 * Drives the purchase of a paid template through the app's screens. openFromTheTab and
 * buyFromTheTab go from the Templates tab to the detail screen and wait for Buy Now, then launch
 * the checkout from the intent the detail screen started. payWithCard then fills the card entry,
 * taps pay and hands an OK result back from the confirmation screen. One test keeps the checkout's
 * own Stripe object and expects a decline. The other swaps in PayingStripe by reflection before
 * paying and expects a recorded payment, a receipt and an unlocked template. Each test checks both
 * the screen and the server, through the API with the signed-in token.
 */
package app.BrireRix.BrireRix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.BrireRix.BrireRix.activity.createevent.ShowSelectedTemplate;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.showTemplates.ShowAvailableTemplateActivity;
import app.BrireRix.BrireRix.activity.stipe.StripeCheckout;
import app.BrireRix.BrireRix.api.response.UserProfileResponse;
import app.BrireRix.BrireRix.api.response.myTemplates.Datum;

import com.stripe.android.PaymentConfirmationActivity;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid template not yet bought, and buying it through the billing stand-in. */
public class PurchaseJobsTest extends TemplateScreens {

    /** Billing as only a test may have it: the card is charged. */
    static class PayingStripe extends Stripe {

        /**
         * Uses the test application's context, so no activity is needed to create it.
         */
        PayingStripe() {
            super(ApplicationProvider.getApplicationContext(), "pk_test");
        }

        /**
         * Never calls the parent's confirm: whatever params the checkout builds, it answers with a
         * PaymentIntent that has the same client secret and status Succeeded.
         */
        @Override
        protected PaymentIntent confirm(ConfirmPaymentIntentParams params) {
            return new PaymentIntent(params.getClientSecret(), StripeIntent.Status.Succeeded, null);
        }
    }

    /**
     * The checkout's Stripe object is left unchanged, so the typed card ends in the decline
     * message. Afterwards nothing may have changed on the server.
     */
    @Test
    public void aDeclinedCardShowsTheDeclineAndTheTemplateStaysLocked() throws Exception {
        String user = signIn("Dee").getId();
        StripeCheckout checkout = buyFromTheTab("Trip");
        payWithCard(checkout);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Your card was declined.", message.getText().toString());

        // Reads the server state for the user id captured at sign-in, so a decline that still
        // stored a template or payment would fail here.
        UserProfileResponse profile = api().GetUserProfile(token(), user).execute().body();
        assertTrue(profile.getData().getTemplates().isEmpty());
        assertTrue(profile.getPaymentHistory().isEmpty());
        assertFalse(selectable().contains("Trip"));
    }

    @Test
    public void aChargedCardIsRecordedShowsTheReceiptAndUnlocksTheTemplate() throws Exception {
        String user = signIn("Pat").getId();
        StripeCheckout checkout = buyFromTheTab("Trip");
        // Replaces the private field stripe on the live checkout. This has to happen before
        // payWithCard taps pay, since the payment runs from that tap.
        Field stripe = StripeCheckout.class.getDeclaredField("stripe");
        stripe.setAccessible(true);
        stripe.set(checkout, new PayingStripe());
        payWithCard(checkout);

        // Polls for the toast, because recording the payment finishes some time after the
        // confirmation result is handed back.
        waitUntil("the recorded payment", () -> ShadowToast.showedToast("Payment recorded"));
        View receipt = popup();
        // The amount $4.99 agrees with the 4.99 extra checked in buyFromTheTab and with the 499
        // stored in the payment history below, which is 4.99 times 100.
        assertEquals("$4.99", text(receipt, R.id.tvAmount));
        // 4242 is the last four digits of the card number typed by payWithCard, and 12/2034 is its
        // 12/34 expiry with the year written out in four digits.
        assertEquals("4242", text(receipt, R.id.tvCardNo));
        assertEquals("12/2034", text(receipt, R.id.tvExpiry));
        assertEquals("US", text(receipt, R.id.tvCountry));
        assertEquals("Template Trip", text(receipt, R.id.tvTransactionDescription));
        // Drains every intent queued so far, so the next one read after Close is the one Close
        // starts.
        while (shadowOf(checkout).getNextStartedActivity() != null) {
            // the confirmation screen, already handled
        }
        receipt.findViewById(R.id.btnClose).performClick();
        assertEquals(DashboardActivity.class.getName(), started(checkout).getComponent().getClassName());
        // 11000 ms is one second past the 10 s redirect, so a redirect still pending would have
        // queued a start by now.
        idleFor(11000);
        assertNull("Close cancels the 10 s redirect", shadowOf(checkout).getNextStartedActivity());

        UserProfileResponse profile = api().GetUserProfile(token(), user).execute().body();
        assertEquals("Trip", profile.getData().getTemplates().get(0).getTemplateName());
        // 499 is the 4.99 price counted in hundredths.
        assertEquals(499, profile.getPaymentHistory().get(0).getAmount().intValue());
        assertTrue(selectable().contains("Trip"));
        // Once bought, the same detail screen offers Use this Template, and its create button
        // starts ShowSelectedTemplate instead of the checkout.
        ShowAvailableTemplateActivity bought = openFromTheTab("Trip");
        TextView use = bought.findViewById(R.id.btnUseTemplate);
        waitUntil("the offer to use it", () -> "Use this Template".contentEquals(use.getText()));
        bought.findViewById(R.id.btnCreateTemplate).performClick();
        assertEquals(ShowSelectedTemplate.class.getName(), started(bought).getComponent().getClassName());
    }

    /** The paid template's screen from the Templates tab's paid grid. */
    private static ShowAvailableTemplateActivity openFromTheTab(String name) {
        DashboardActivity dashboard = openTemplatesTab();
        row(dashboard.findViewById(R.id.paidTemplateRecycler), name).findViewById(R.id.btnDetail).performClick();
        // The tap only queues an intent. launch is what creates the detail screen from it.
        return launch(ShowAvailableTemplateActivity.class, started(dashboard));
    }

    /** A template not yet bought offers Buy Now, which opens the checkout for its price. */
    private static StripeCheckout buyFromTheTab(String name) {
        ShowAvailableTemplateActivity view = openFromTheTab(name);
        TextView use = view.findViewById(R.id.btnUseTemplate);
        // The label is polled rather than read at once, since it is set after the screen starts.
        // The visible ivPurchase marks the template as not yet bought.
        waitUntil("the offer to buy", () -> "Buy Now".contentEquals(use.getText()));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ivPurchase).getVisibility());
        view.findViewById(R.id.btnCreateTemplate).performClick();
        Intent buy = started(view);
        assertEquals(StripeCheckout.class.getName(), buy.getComponent().getClassName());
        // The price travels as the double extra amount. The default 0 would fail if it were
        // missing, and delta 0 demands exactly 4.99.
        assertEquals(4.99, buy.getDoubleExtra("amount", 0), 0);
        StripeCheckout checkout = launch(StripeCheckout.class, buy);
        View pay = checkout.findViewById(R.id.payButton);
        // Waits until the pay button has a click listener. Returning earlier would let payWithCard
        // tap a button with no listener, which does nothing.
        waitUntil("the payment intent", pay::hasOnClickListeners);
        return checkout;
    }

    /** Types a card into the card entry, pays, and lets the confirmation screen return. */
    private static void payWithCard(StripeCheckout checkout) {
        // Takes the card widget's first three children as the number, expiry and CVC fields, in
        // that order. A different child layout breaks these casts.
        ViewGroup card = checkout.findViewById(R.id.cardInputWidget);
        ((EditText) card.getChildAt(0)).setText("4242 4242 4242 4242");
        ((EditText) card.getChildAt(1)).setText("12/34");
        ((EditText) card.getChildAt(2)).setText("123");
        checkout.findViewById(R.id.payButton).performClick();
        // Paying starts PaymentConfirmationActivity for a result. Robolectric does not run it, so
        // the test hands back RESULT_OK with no data itself.
        ShadowActivity.IntentForResult confirmation = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(PaymentConfirmationActivity.class.getName(), confirmation.intent.getComponent().getClassName());
        shadowOf(checkout).receiveResult(confirmation.intent, Activity.RESULT_OK, null);
        // A short idle lets the main looper handle the result before the caller asserts.
        idleFor(100);
    }

    /**
     * Names of the templates GetAllTemplate returns for the current token. The tests read a name
     * here as the template being usable by this user.
     */
    private static List<String> selectable() throws Exception {
        List<String> names = new ArrayList<>();
        for (Datum datum : api().GetAllTemplate(token()).execute().body().getData()) {
            names.add(datum.getTemplateName());
        }
        return names;
    }

    /**
     * Fails with a cast or null-pointer exception if the id is missing under parent or is not a
     * TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

// Stand-in for the Stripe Android SDK's card entry view: three fields (card number, expiry MM/YY,
// CVC) that make payment-method params once they hold a complete, unexpired card.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lays out three weighted fields and makes card params from them only when all three parse and the
 * expiry month has not passed.
 */
public class CardInputWidget extends LinearLayout {

    private static final Pattern EXPIRY = Pattern.compile("(\\d{1,2})/(\\d{2})");

    private final EditText number;
    private final EditText expiry;
    private final EditText cvc;

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        number = field("Card number", InputType.TYPE_CLASS_NUMBER, 2);
        expiry = field("MM/YY", InputType.TYPE_CLASS_DATETIME, 1);
        cvc = field("CVC", InputType.TYPE_CLASS_NUMBER, 1);
    }

    private EditText field(String hint, int inputType, int weight) {
        EditText editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return editText;
    }

    /** Null while the card is incomplete, malformed or expired. */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String cardNumber = number.getText().toString().replaceAll("[\\s-]", "");
        String code = cvc.getText().toString().trim();
        Matcher date = EXPIRY.matcher(expiry.getText().toString().trim());
        // Only the digit count is checked, unlike Stripe's widget, which also applies the Luhn
        // checksum.
        if (!cardNumber.matches("\\d{12,19}") || !code.matches("\\d{3,4}") || !date.matches()) {
            return null;
        }
        int month = Integer.parseInt(date.group(1));
        int year = 2000 + Integer.parseInt(date.group(2));
        Calendar now = Calendar.getInstance();
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year * 12 + month < thisMonth) {
            return null;
        }
        return new PaymentMethodCreateParams(cardNumber, month, year, code);
    }
}

// Stand-in for the country-code picker library: a text view showing the chosen country's calling
// code; a tap opens a list of a small built-in table of countries, and the registered phone field
// is formatted for the chosen country.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends TextView {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    /**
     * Only thirty countries, unlike the library's list of every country, so a user from elsewhere
     * cannot pick the right calling code here.
     */
    private static final Country[] COUNTRIES = {
            new Country("AE", "971", "United Arab Emirates"),
            new Country("AU", "61", "Australia"),
            new Country("BD", "880", "Bangladesh"),
            new Country("BR", "55", "Brazil"),
            new Country("CA", "1", "Canada"),
            new Country("CH", "41", "Switzerland"),
            new Country("CN", "86", "China"),
            new Country("DE", "49", "Germany"),
            new Country("EG", "20", "Egypt"),
            new Country("ES", "34", "Spain"),
            new Country("FR", "33", "France"),
            new Country("GB", "44", "United Kingdom"),
            new Country("ID", "62", "Indonesia"),
            new Country("IE", "353", "Ireland"),
            new Country("IN", "91", "India"),
            new Country("IT", "39", "Italy"),
            new Country("JP", "81", "Japan"),
            new Country("KR", "82", "South Korea"),
            new Country("MX", "52", "Mexico"),
            new Country("NG", "234", "Nigeria"),
            new Country("NL", "31", "Netherlands"),
            new Country("NZ", "64", "New Zealand"),
            new Country("PH", "63", "Philippines"),
            new Country("PK", "92", "Pakistan"),
            new Country("RU", "7", "Russia"),
            new Country("SA", "966", "Saudi Arabia"),
            new Country("SE", "46", "Sweden"),
            new Country("SG", "65", "Singapore"),
            new Country("US", "1", "United States"),
            new Country("ZA", "27", "South Africa"),
    };

    private Country selected;
    private TextView phoneView;
    private PhoneNumberFormattingTextWatcher phoneWatcher;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Country local = find(Locale.getDefault().getCountry());
        select(local != null ? local : find("US"));
        setOnClickListener(v -> showList());
    }

    private static Country find(String nameCode) {
        for (Country country : COUNTRIES) {
            if (country.nameCode.equalsIgnoreCase(nameCode)) {
                return country;
            }
        }
        return null;
    }

    private void showList() {
        String[] rows = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            rows[i] = COUNTRIES[i].getName() + " (+" + COUNTRIES[i].phoneCode + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(rows, (dialog, which) -> {
                    select(COUNTRIES[which]);
                    if (listener != null) {
                        listener.onCountrySelected(selected);
                    }
                })
                .show();
    }

    private void select(Country country) {
        selected = country;
        setText(country.nameCode + " +" + country.phoneCode);
        if (phoneView != null) {
            phoneView.removeTextChangedListener(phoneWatcher);
            phoneWatcher = new PhoneNumberFormattingTextWatcher(country.nameCode);
            phoneView.addTextChangedListener(phoneWatcher);
        }
    }

    /** Formats the phone field for the chosen country from now on (replaces an earlier field). */
    public void registerPhoneNumberTextView(TextView textView) {
        if (phoneView != null) {
            phoneView.removeTextChangedListener(phoneWatcher);
        }
        phoneView = textView;
        select(selected);
    }

    /** An ISO code not in the table leaves the choice unchanged. */
    public void setCountryForNameCode(String nameCode) {
        Country country = find(nameCode);
        if (country != null) {
            select(country);
        }
    }

    public String getSelectedCountryNameCode() {
        return selected.nameCode;
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + selected.phoneCode;
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }
}

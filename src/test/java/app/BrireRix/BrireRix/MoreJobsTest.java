/*
 * Drives the dashboard's More tab for a signed-in user and checks each result both on screen and
 * on the server side. Each of the four page buttons must start one shared web-page screen, told
 * apart only by its "titleName" and "url" extras. The other buttons must start their own screens,
 * and logout must both clear the stored token and make the server reject it. The remaining tests
 * launch the terms, contact, FAQ and features screens directly or from the tab, and check what
 * they show or send.
 */
package app.BrireRix.BrireRix;

import android.content.Intent;
import android.text.Html;
import android.webkit.WebView;

import app.BrireRix.BrireRix.activity.AboutUS;
import app.BrireRix.BrireRix.activity.ContactUs;
import app.BrireRix.BrireRix.activity.DeleteAccountActivity;
import app.BrireRix.BrireRix.activity.FAQActivity;
import app.BrireRix.BrireRix.activity.FeaturesActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.TermsAndCondition;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.api.response.VerifyAccountOTPResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More tab and the pages and screens it opens. */
public class MoreJobsTest extends JobSteps {

    @Test
    public void moreTabOpensPagesAndScreensAndLogsOut() throws Exception {
        VerifyAccountOTPResponse user = signIn("Ada");
        DashboardActivity dashboard = dashboardTab(R.id.More);
        // The two arrays are parallel: the button at index i must start the page screen with the
        // title at index i, and with an https address.
        int[] pages = {R.id.btnAboutUs, R.id.btnTermsCondition, R.id.btnHelp, R.id.btnPrivacyPolicy};
        int[] titles = {R.string.aboutUs, R.string.termsCondition, R.string.helpSupport, R.string.PrivacyPolicy};
        // Declared outside the loop so that it keeps the last intent, the privacy-policy one,
        // which is then launched to check the title and the address actually loaded into the web
        // view.
        Intent page = null;
        for (int i = 0; i < pages.length; i++) {
            click(dashboard, pages[i]);
            page = started(dashboard);
            assertEquals(AboutUS.class.getName(), page.getComponent().getClassName());
            assertEquals(dashboard.getString(titles[i]), page.getStringExtra("titleName"));
            assertTrue(page.getStringExtra("url").startsWith("https://"));
        }
        AboutUS about = launch(AboutUS.class, page);
        assertEquals(dashboard.getString(R.string.PrivacyPolicy), text(about, R.id.titleName));
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());

        // Parallel arrays again, but only the started class is checked here; none of these screens
        // is launched.
        int[] buttons = {R.id.btnContactUs, R.id.btnFAQ, R.id.btnFeature, R.id.btnDeleteAccount};
        Class<?>[] screens = {ContactUs.class, FAQActivity.class, FeaturesActivity.class, DeleteAccountActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(dashboard, buttons[i]);
            assertEquals(screens[i].getName(), started(dashboard).getComponent().getClassName());
        }

        // Logout asks for confirmation first, and the popup's confirm button reuses the id
        // btnLogout, so the second click goes to the popup's view rather than the dashboard's.
        click(dashboard, R.id.btnLogout);
        popup().findViewById(R.id.btnLogout).performClick();
        waitForToast("Logged out");
        assertEquals(SignInActivity.class.getName(), started(dashboard).getComponent().getClassName());
        // Logout is checked on both sides: no token is kept locally, and the server answers 401 to
        // the old token.
        assertNull(SaveSharedPreference.getToken());
        assertEquals(401, api().GetUserProfile(user.getToken(), user.getId()).execute().code());
    }

    @Test
    public void termsShowTheServersPage() throws Exception {
        VerifyAccountOTPResponse user = signIn("Ada");
        // The expected text comes from the server with the same token and is converted to plain
        // text with the legacy HTML mode. The screen fills its heading asynchronously, so the test
        // waits for the match; the length check keeps two empty strings from passing.
        String html = api().TermsCondition(user.getToken()).execute().body().getData().getPageContent();
        TermsAndCondition terms = launch(TermsAndCondition.class);
        String expected = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        waitUntil("terms", () -> text(terms, R.id.tvHeading).equals(expected));
        assertTrue(expected.length() > 0);
    }

    @Test
    public void contactUsSendsTheQuery() throws Exception {
        VerifyAccountOTPResponse user = signIn("Ada");
        DashboardActivity dashboard = dashboardTab(R.id.More);
        click(dashboard, R.id.btnContactUs);
        ContactUs contact = next(dashboard, ContactUs.class);
        type(contact, R.id.edUserQuery, "How do I export my events?");
        click(contact, R.id.btnSend);
        waitForToast("Thanks, we will get back to you");
        assertTrue(contact.isFinishing());
        // The backend keeps messages per user email, and a one-element list means the query was
        // sent exactly once.
        assertEquals(Collections.singletonList("How do I export my events?"), backend.contactMessages(user.getEmail()));
    }

    @Test
    public void faqAndFeaturesShowTheirPages() throws Exception {
        signIn("Ada");
        DashboardActivity dashboard = dashboardTab(R.id.More);
        click(dashboard, R.id.btnFAQ);
        FAQActivity faq = next(dashboard, FAQActivity.class);
        // shown() gathers the text of every visible view under the decor view, so the heading is
        // found wherever the layout places it.
        assertTrue(shown(faq.getWindow().getDecorView()).contains(faq.getString(R.string.HelpPageHeading)));
        click(faq, R.id.tvContactSupport);
        assertEquals(ContactUs.class.getName(), started(faq).getComponent().getClassName());
        click(faq, R.id.ivBackButton);
        assertTrue(faq.isFinishing());

        click(dashboard, R.id.btnFeature);
        FeaturesActivity features = next(dashboard, FeaturesActivity.class);
        assertTrue(shown(features.getWindow().getDecorView()).contains(features.getString(R.string.NumberOnePoint1)));
        click(features, R.id.ivBackButton);
        assertTrue(features.isFinishing());
    }
}

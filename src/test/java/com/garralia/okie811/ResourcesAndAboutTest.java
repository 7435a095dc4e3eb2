/*
 * Checks the Resources screen, the screens it leads to, and the About screen. Each step taps words
 * through ScreenText, then builds whichever activity the tap started from its intent with open.
 * Guides must be PDF files held in the app's assets, pages must load in WebViewActivity's view,
 * and each sub-screen's up arrow must lead back to Resources.
 */
package com.garralia.okie811;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesAndAboutTest {

    private final ResourcesActivity resources = Robolectric.buildActivity(ResourcesActivity.class).setup().get();

    @Test
    public void guidesOpenAsPdfsShippedInTheApp() throws Exception {
        // Each of these four titles is a guide that should open a PDF.
        int[] guides = {R.string.excavatorhandbook_en_title, R.string.excavatorhandbook_es_title,
                R.string.safedigging_title, R.string.understandingmarks_title};
        for (int guide : guides) {
            // Each tap queues one started intent, and getNextStartedActivity takes it off, so
            // every pass of the loop reads its own intent.
            ScreenText.click(resources, guide);
            Intent view = shadowOf(resources).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            Uri pdf = view.getData();
            assertEquals("file", pdf.getScheme());
            // The file URI points under /android_asset/, and removing that prefix leaves the asset
            // name that AssetManager.open takes.
            try (InputStream in = resources.getAssets().open(pdf.getPath().substring("/android_asset/".length()))) {
                // A PDF file starts with "%PDF-". ISO-8859-1 maps each byte to one char, so the
                // check compares the raw bytes.
                assertTrue(new String(in.readAllBytes(), "ISO-8859-1").startsWith("%PDF-"));
            }
        }
    }

    @Test
    public void faqOpensInTheWebViewUnderItsOwnTitle() {
        ScreenText.click(resources, R.string.faq_title);
        WebViewActivity web = open(WebViewActivity.class, shadowOf(resources).getNextStartedActivity());
        assertEquals(web.getString(R.string.okie_faqs_url), shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
        // loadWebView(url) gives an empty title, so the screen keeps its label
        assertEquals(web.getString(R.string.title_activity_web_view), web.getTitle().toString());
    }

    @Test
    public void subScreenOpensAndItsLinkShowsInTheWebView() {
        ScreenText.click(resources, R.string.eventsandtraining_title);
        Intent next = shadowOf(resources).getNextStartedActivity();
        // Checking the component before building the screen shows which class the tap chose.
        assertEquals(EventsAndTrainingActivity.class.getName(), next.getComponent().getClassName());
        EventsAndTrainingActivity events = open(EventsAndTrainingActivity.class, next);

        ScreenText.click(events, R.string.requesttraining_title);
        WebViewActivity web = open(WebViewActivity.class, shadowOf(events).getNextStartedActivity());
        // The sub-screen's link must load in the web view just as links on Resources do.
        assertEquals(web.getString(R.string.okie_requesttraining_url), shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void facilityColorsShowsTheColourCode() {
        ScreenText.click(resources, R.string.colors_title);
        FacilityColorsActivity colors = open(FacilityColorsActivity.class, shadowOf(resources).getNextStartedActivity());
        // getCurrentTextColor returns a packed ARGB int, so the expected value includes the opaque
        // alpha byte FF.
        assertEquals(0xFFFF3030, ScreenText.find(colors, R.string.facilitycolors_red).getCurrentTextColor());
    }

    @Test
    public void upArrowOfEachSubScreenReturnsToResources() {
        Class<?>[] subScreens = {EventsAndTrainingActivity.class, FacilityColorsActivity.class, FromOurWebsiteActivity.class};
        for (Class<?> subScreen : subScreens) {
            // asSubclass turns each Class<?> into a Class of an Activity subtype, which
            // buildActivity needs.
            Activity screen = Robolectric.buildActivity(subScreen.asSubclass(Activity.class)).setup().get();
            // The home item id is what the up arrow in the action bar sends.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            Intent up = shadowOf(screen).getNextStartedActivity();
            assertEquals(ResourcesActivity.class.getName(), up.getComponent().getClassName());
        }
    }

    @Test
    public void aboutShowsVersionAndLinkAndDialsItsNumber() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The expected label is written out here, so it must change whenever the app's version
        // name changes.
        assertEquals("Version: 1.0.1.7", ((TextView) about.findViewById(R.id.versionname)).getText().toString());
        TextView url = about.findViewById(R.id.garralia_url);
        // getUrls returns the URL spans in the view's text, and the first must be the link.
        assertEquals(about.getString(R.string.about_garralia_korterracom_url), url.getUrls()[0].getURL());

        about.findViewById(R.id.garralia_phone).performClick();
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + about.getString(R.string.about_garralia_garralia_phone), call.getDataString());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails here when the tap started nothing.
        assertNotNull(intent);
        // Creates, starts and resumes the screen with the intent, so its onCreate reads the
        // intent's extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}

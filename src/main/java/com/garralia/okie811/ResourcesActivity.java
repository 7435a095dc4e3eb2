/*
 * Screen of links to safety resources. Each handler takes the clicked View and does one of three
 * things: it opens another activity through loadActivity, turns a string resource into a Uri for
 * loadShowPdf, or passes a string resource URL to loadWebView. The handlers share no state, so
 * they can run in any order.
 */
package com.garralia.okie811;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class ResourcesActivity extends KorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources);

    }

    public void clickEventsAndTraining(View view) {
        loadActivity(this, EventsAndTrainingActivity.class);
    }

    public void clickHandbookEn(View view) {
        // The asset path comes from string resources, so pointing at another guide file needs only
        // a resource change. The Spanish, safe digging and marks handlers repeat this pattern,
        // each with its own key.
        Uri theUri = Uri.parse(getString(R.string.okie_excavatorguide_en_assetpath));
        loadShowPdf(theUri);
    }

    public void clickHandbookSp(View view) {
        Uri theUri = Uri.parse(getString(R.string.okie_excavatorguide_es_assetpath));
        loadShowPdf(theUri);
    }

    public void clickSafeDigging(View view) {
        Uri theUri = Uri.parse(getString(R.string.okie_safedigging_assetpath));
        loadShowPdf(theUri);
    }

    public void clickUnderstandingMarks(View view) {
        Uri theUri = Uri.parse(getString(R.string.okie_understandingmarks_assetpath));
        loadShowPdf(theUri);
    }

    public void clickHintsAndFaq(View view) {
        // Unlike the PDF handlers, the URL stays a plain String rather than being parsed into a
        // Uri.
        String url = this.getString(R.string.okie_faqs_url);
        loadWebView(url);
    }

    public void clickFacilityColors(View view) {
        loadActivity(this, FacilityColorsActivity.class);
    }

    public void clickFromOurWebsite(View view) {
        loadActivity(this, FromOurWebsiteActivity.class);
    }
}

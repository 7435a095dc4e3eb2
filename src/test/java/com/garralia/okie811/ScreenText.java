/*
 * Finds a TextView on a screen by the exact words of a string resource and taps it, so tests need
 * no view ids.
 */
package com.garralia.okie811;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/** Finds or taps what a screen shows by its words, as a person would. */
final class ScreenText {

    private ScreenText() {
    }

    static TextView find(Activity activity, int textId) {
        String text = activity.getString(textId);
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the words, ignoring case, so
        // the loop below keeps only an exact match.
        activity.findViewById(android.R.id.content).findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        // fail throws an error, so the return below is only there to satisfy the compiler.
        fail("nothing shows " + text);
        return null;
    }

    static void click(Activity activity, int textId) {
        find(activity, textId).performClick();
    }
}

package com.garralia.okie811;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

/** Taps a button of a screen by its words, as a person would. */
final class Buttons {

    private Buttons() {
    }

    static void click(Activity activity, int textId) {
        String text = activity.getString(textId);
        ArrayList<View> views = new ArrayList<>();
        activity.findViewById(android.R.id.content).findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
                view.performClick();
                return;
            }
        }
        fail("no button " + text);
    }
}

package com.garralia.okie811.validator;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FormUtils {

	private FormUtils() {
	}

	/** Hides the soft keyboard from the window that holds the view. */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}

/*
 * Fails a field whose text is empty, using a message read once from resources when the rule is
 * built.
 */
package com.garralia.okie811.validator.validations;

import android.content.Context;
import android.text.TextUtils;

import com.garralia.okie811.R;
import com.garralia.okie811.validator.Validation;

public class NotEmpty implements Validation {

	private final String errorMessage;

	private NotEmpty(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public static NotEmpty build(Context context) {
		return new NotEmpty(context.getString(R.string.korvalidations_empty));
	}

	@Override
	public String validate(String text) {
		// TextUtils.isEmpty also treats null as empty, but text of only spaces has a length above
		// zero and passes.
		return TextUtils.isEmpty(text) ? errorMessage : null;
	}
}

/*
 * Checks that a field's text is a whole email address, using Android's Patterns.EMAIL_ADDRESS, and
 * otherwise gives a message read from resources.
 */
package com.garralia.okie811.validator.validations;

import android.content.Context;
import android.util.Patterns;

import com.garralia.okie811.R;
import com.garralia.okie811.validator.Validation;

public class IsEmail implements Validation {

	private final String errorMessage;

	private IsEmail(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public static IsEmail build(Context context) {
		return new IsEmail(context.getString(R.string.korvalidations_not_email));
	}

	@Override
	public String validate(String text) {
		return Patterns.EMAIL_ADDRESS.matcher(text).matches() ? null : errorMessage;
	}
}

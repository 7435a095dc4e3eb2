package com.garralia.okie811.validator;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * An EditText and the validations that its text must pass, in the order given.
 */
public class Field {

	private final EditText editText;
	private final List<Validation> validations = new ArrayList<>();

	private Field(EditText editText) {
		this.editText = editText;
	}

	public static Field using(EditText editText) {
		return new Field(editText);
	}

	public Field validate(Validation validation) {
		validations.add(validation);
		return this;
	}

	/** The first validation that fails puts its message on the EditText and skips the rest. */
	public boolean isValid() {
		String text = editText.getText().toString();
		for (Validation validation : validations) {
			String error = validation.validate(text);
			if (error != null) {
				editText.setError(error);
				return false;
			}
		}
		editText.setError(null);
		return true;
	}
}

package com.garralia.okie811.validator;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of one screen's form.
 */
public class Form {

	private final List<Field> fields = new ArrayList<>();

	/** @param activity the screen whose views the fields wrap */
	public Form(Activity activity) {
	}

	public void addField(Field field) {
		fields.add(field);
	}

	/** Checks every field, so that each shows its own error; true only when all pass. */
	public boolean isValid() {
		boolean valid = true;
		for (Field field : fields) {
			valid = field.isValid() && valid;
		}
		return valid;
	}
}

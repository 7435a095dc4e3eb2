package com.garralia.okie811.validator;

/**
 * One rule that a field's text must meet.
 */
public interface Validation {

	/** Returns the message to show for text that fails the rule, or null for text that meets it. */
	String validate(String text);
}

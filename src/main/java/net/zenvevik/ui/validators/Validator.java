package net.zenvevik.ui.validators;

/**
 * Checks a field's text; ExEditText only asks it about non-empty text.
 */
public interface Validator {
    boolean validate(String value);
}

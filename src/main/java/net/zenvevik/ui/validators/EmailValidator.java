/*
 * Accepts text only when non-null and wholly matching Android's email address pattern.
 */
package net.zenvevik.ui.validators;

import android.util.Patterns;

public class EmailValidator implements Validator {

    @Override
    public boolean validate(String value) {
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }
}

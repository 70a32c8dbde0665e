/*
 * Builds an ExEditText from attributes that make it required, trimmed and checked as an email,
 * then sets three texts in turn. Blank text fails and shows the given error message,
 * "seller@example" fails the email check, and a padded good address passes, with getValue
 * returning it trimmed.
 */
package net.zenvevik.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.AttributeSet;

import net.zenvevik.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExEditTextTest {

    @Test
    public void refusesAnEmptyRequiredFieldAndABadEmailAndAcceptsAGoodOne() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.required, "true")
                .addAttribute(R.attr.trim, "true")
                .addAttribute(R.attr.validator, "email")
                .addAttribute(R.attr.errorMessage, "Enter your email")
                .build();
        ExEditText field = new ExEditText(RuntimeEnvironment.getApplication(), attrs);

        // Trimming turns three spaces into an empty value, so the required rule fails and the
        // error becomes the errorMessage attribute.
        field.setText("   ");
        assertFalse(field.isValid());
        assertEquals("Enter your email", field.getError().toString());

        field.setText("seller@example");
        assertFalse(field.isValid());

        field.setText(" seller@example.com ");
        assertTrue(field.isValid());
        assertEquals("seller@example.com", field.getValue());
    }
}

/*
 * Button subclass that adds no behavior of its own; its constructors chain down to the
 * three-argument one.
 */
package net.zenvevik.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class ExButton extends AppCompatButton {
    public ExButton(Context context) {
        this(context, null);
    }

    /**
     * Without an explicit style attribute, the platform buttonStyle default is applied.
     */
    public ExButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ExButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

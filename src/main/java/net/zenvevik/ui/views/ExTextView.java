/*
 * Text view subclass with no added behavior; the shorter constructors chain to the three-argument
 * one.
 */
package net.zenvevik.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ExTextView extends AppCompatTextView {

    public ExTextView(Context context) {
        this(context, null);
    }

    /**
     * Falls back to the platform textViewStyle when no style attribute is given.
     */
    public ExTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

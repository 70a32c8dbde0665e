/*
 * Image view subclass that adds no behavior; each constructor passes its arguments straight to the
 * matching AppCompatImageView constructor, which supplies the default styling.
 */
package net.zenvevik.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ExImageView extends AppCompatImageView {
    public ExImageView(Context context) {
        super(context);
    }

    public ExImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

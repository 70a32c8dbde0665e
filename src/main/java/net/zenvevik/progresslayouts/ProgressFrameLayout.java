/*
 * Puts a ProgressOverlay on a FrameLayout by forwarding drawing, drawable checks and window attach
 * and detach to it; setLoading is the only switch callers use.
 */
package net.zenvevik.progresslayouts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that shows a progress indicator over its content while loading.
 */
public class ProgressFrameLayout extends FrameLayout {

    private final ProgressOverlay overlay;

    public ProgressFrameLayout(Context context) {
        this(context, null);
    }

    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay = new ProgressOverlay(this);
    }

    public void setLoading(boolean loading) {
        overlay.setLoading(loading);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the overlay painted after them covers the content.
        super.dispatchDraw(canvas);
        overlay.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this, the view would ignore redraw requests from the spinning drawable, whose
        // callback is this layout, and the animation would not show.
        return overlay.owns(who) || super.verifyDrawable(who);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        overlay.onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        overlay.onDetached();
        super.onDetachedFromWindow();
    }
}

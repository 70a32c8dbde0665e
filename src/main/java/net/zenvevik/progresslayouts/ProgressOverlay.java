/*
 * Keeps a loading flag and a CircularProgressDrawable for one host view. setLoading starts or
 * stops the animation and redraws the host, the attach hooks run the animation only while
 * attached, and draw paints only when the flag is set.
 */
package net.zenvevik.progresslayouts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;

/**
 * The loading state of a progress layout: while loading, a veil and a spinning progress circle
 * are drawn over the layout's content, centred.
 */
final class ProgressOverlay {
    /**
     * An ARGB value with alpha 0x99 of 0xFF, so the content still shows through the veil.
     */
    private static final int VEIL_COLOR = 0x99FFFFFF;
    private static final int SIZE_DP = 48;

    private final View host;
    private final CircularProgressDrawable progress;
    private final Paint veil = new Paint();
    private boolean loading;

    ProgressOverlay(View host) {
        this.host = host;
        progress = new CircularProgressDrawable(host.getContext());
        progress.setStyle(CircularProgressDrawable.LARGE);
        progress.setCallback(host);
        veil.setColor(VEIL_COLOR);
    }

    void setLoading(boolean loading) {
        // Repeating the current state returns early, skipping an extra restart and redraw.
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        // While detached the spinner stays stopped; onAttached starts it later if still loading.
        if (loading && ViewCompat.isAttachedToWindow(host)) {
            progress.start();
        } else {
            progress.stop();
        }
        host.invalidate();
    }

    boolean owns(Drawable drawable) {
        return drawable == progress;
    }

    void onAttached() {
        if (loading) {
            progress.start();
        }
    }

    void onDetached() {
        progress.stop();
    }

    /**
     * Called after the content is drawn, so the overlay is on top.
     */
    void draw(Canvas canvas) {
        if (!loading) {
            return;
        }
        int width = host.getWidth();
        int height = host.getHeight();
        canvas.drawRect(0, 0, width, height, veil);
        // Scaled to pixels: at density 2.0 the spinner is 96 px, so in a 1080 by 1920 host it sits
        // at left 492 and top 912.
        int size = (int) (SIZE_DP * host.getResources().getDisplayMetrics().density);
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        progress.setBounds(left, top, left + size, top + size);
        progress.draw(canvas);
    }
}

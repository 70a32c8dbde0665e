/*
 * Adds a "visible" layout attribute that shows a view when true and sets it to GONE when false, so
 * it takes no space.
 */
package net.zenvevik.oveit.bindingsupport;

import android.databinding.BindingAdapter;
import android.view.View;

public class BindingAdapters {
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

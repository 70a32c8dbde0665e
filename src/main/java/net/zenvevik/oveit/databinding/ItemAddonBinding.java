/*
 * Declares the views and variables of the item_addon layout: a check-in image and an extra-title
 * text, bound to a TicketAddonItemViewModel item and a click listener. Subclasses implement the
 * two setters and the binding logic, while getItem and getOnClick return the stored values. The
 * static inflate and bind overloads create the binding from new or existing views, using the
 * default component unless a component is passed.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemAddonBinding extends ViewDataBinding {
    // views
    public final net.zenvevik.ui.views.ExImageView ivCheckin;
    public final net.zenvevik.ui.views.ExTextView tvExtraTitle;
    // variables
    @Bindable
    protected net.zenvevik.oveit.ui.ticketaddon.TicketAddonItemViewModel mItem;
    /**
     * Listener that the subclass attaches to the row's root layout.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    /**
     * Takes views the subclass has already located and cast, passing localFieldCount on to
     * ViewDataBinding.
     */
    protected ItemAddonBinding(Object bindingComponent, View root, int localFieldCount
        , net.zenvevik.ui.views.ExImageView ivCheckin
        , net.zenvevik.ui.views.ExTextView tvExtraTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivCheckin = ivCheckin;
        this.tvExtraTitle = tvExtraTitle;
    }
    //getters and abstract setters
    public abstract void setItem(net.zenvevik.oveit.ui.ticketaddon.TicketAddonItemViewModel Item);
    public net.zenvevik.oveit.ui.ticketaddon.TicketAddonItemViewModel getItem() {
        return mItem;
    }
    public abstract void setOnClick(android.view.View.OnClickListener OnClick);
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public static ItemAddonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the deprecated overload takes one explicitly.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemAddonBinding)ViewDataBinding.inflateInternal(inflater, net.zenvevik.oveit.R.layout.item_addon, root, attachToRoot, bindingComponent);
    }
    public static ItemAddonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddonBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ItemAddonBinding)ViewDataBinding.inflateInternal(inflater, net.zenvevik.oveit.R.layout.item_addon, null, false, bindingComponent);
    }
    public static ItemAddonBinding bind(View view) {
        // Wraps a view already inflated from item_addon instead of inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddonBinding bind(View view, Object bindingComponent) {
        return (ItemAddonBinding)bind(bindingComponent, view, net.zenvevik.oveit.R.layout.item_addon);
    }
}

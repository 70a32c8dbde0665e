/*
 * Binds a scanned-ticket add-on row, built from the item_scan_addon layout, to a
 * TicketAddonViewModel and a View.OnClickListener. Both are bindable fields with plain getters and
 * abstract setters, so a subclass decides how each change turns into redraws. The static factories
 * inflate or bind R.layout.item_scan_addon through ViewDataBinding, and the shorter overloads
 * supply DataBindingUtil.getDefaultComponent(). No views are exposed as fields.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.oveit.R;

public abstract class ItemScanAddonBinding extends ViewDataBinding {

  /**
   * This field is written only by a subclass setItem and is null until then.
   */
  @Bindable
  protected net.zenvevik.oveit.ui.checkin.scan.TicketAddonViewModel mItem;

  /**
   * The listener is held as it was given, and the subclass attaches it to a row view, so the
   * caller decides what a click does.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * The subclass passes 1 here: only the item is observed, not the listener.
   */
  protected ItemScanAddonBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItem(@Nullable net.zenvevik.oveit.ui.checkin.scan.TicketAddonViewModel Item);

  @Nullable
  public net.zenvevik.oveit.ui.checkin.scan.TicketAddonViewModel getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemScanAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemScanAddonBinding)inflateInternal(inflater, R.layout.item_scan_addon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemScanAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemScanAddonBinding)inflateInternal(inflater, R.layout.item_scan_addon, null, false, bindingComponent);
  }

  /**
   * Use this for a row view that was already inflated from item_scan_addon.
   */
  public static ItemScanAddonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanAddonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemScanAddonBinding)bind(bindingComponent, view, R.layout.item_scan_addon);
  }
}

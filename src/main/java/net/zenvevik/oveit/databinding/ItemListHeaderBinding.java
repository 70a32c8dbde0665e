/*
 * Binds a list header built from the item_list_header layout to a single nullable String kept in
 * mItem. Its inflate and bind factories hand R.layout.item_list_header to the ViewDataBinding
 * helpers, and the short overloads add DataBindingUtil.getDefaultComponent(). The constructor
 * exposes no views. A subclass puts the text on screen and schedules redraws from setItem.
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

public abstract class ItemListHeaderBinding extends ViewDataBinding {

  /**
   * Holds the header text; a subclass setItem assigns it, and getItem reads it back, null until it
   * is set.
   */
  @Bindable
  protected java.lang.String mItem;

  /**
   * There are no view fields to pass up. The subclass passes 0 here because it observes no
   * variables.
   */
  protected ItemListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItem(@Nullable java.lang.String Item);

  @Nullable
  public java.lang.String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the header is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemListHeaderBinding)inflateInternal(inflater, R.layout.item_list_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is null and attachToRoot is false, so the caller must attach the returned root view
    // itself.
    return (ItemListHeaderBinding)inflateInternal(inflater, R.layout.item_list_header, null, false, bindingComponent);
  }

  /**
   * Use this for a view that was already inflated from item_list_header.
   */
  public static ItemListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemListHeaderBinding)bind(bindingComponent, view, R.layout.item_list_header);
  }
}

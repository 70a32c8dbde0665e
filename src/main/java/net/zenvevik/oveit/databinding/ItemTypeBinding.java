/*
 * Holds a ticket-type row built from the item_type layout. It exposes three public views: a
 * check-in image, an extra-title text and a ticket-type button. It also has two bindable
 * variables, a TicketTypeItemViewModel and a TicketTypeController. The static inflate and bind
 * overloads pass R.layout.item_type to ViewDataBinding, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so a subclass owns change
 * tracking, while the getters return the stored fields.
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
import net.zenvevik.oveit.ui.tickettype.TicketTypeController;
import net.zenvevik.oveit.ui.tickettype.TicketTypeItemViewModel;
import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

public abstract class ItemTypeBinding extends ViewDataBinding {

  /**
   * This field is written only by a subclass setItem; getItem returns it unchanged and it is null
   * until set.
   */
  @Bindable
  protected TicketTypeItemViewModel mItem;

  /**
   * This field is written only by a subclass setDelegate; getDelegate returns it, and it is null
   * until set.
   */
  @Bindable
  protected TicketTypeController mDelegate;

  public final ExImageView ivCheckin;

  public final ExTextView tvExtraTitle;

  public final ExButton tvTicketType;

  /**
   * A subclass supplies these views after mapping the inflated hierarchy. They are final, so one
   * binding always drives the same three views.
   */
  protected ItemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExImageView ivCheckin, ExTextView tvExtraTitle, ExButton tvTicketType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckin = ivCheckin;
    this.tvExtraTitle = tvExtraTitle;
    this.tvTicketType = tvTicketType;
  }

  public abstract void setItem(@Nullable TicketTypeItemViewModel item);

  @Nullable
  public TicketTypeItemViewModel getItem() {
    return mItem;
  }

  public abstract void setDelegate(@Nullable TicketTypeController delegate);

  @Nullable
  public TicketTypeController getDelegate() {
    return mDelegate;
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemTypeBinding)inflateInternal(inflater, R.layout.item_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent, so the returned root view gets no layout parameters from a container
    // until someone adds it.
    return (ItemTypeBinding)inflateInternal(inflater, R.layout.item_type, null, false, bindingComponent);
  }

  /**
   * Use this for a view that was already inflated from item_type.
   */
  public static ItemTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemTypeBinding)bind(bindingComponent, view, R.layout.item_type);
  }
}

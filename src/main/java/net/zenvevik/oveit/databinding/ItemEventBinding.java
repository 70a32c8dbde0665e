/*
 * Holds one event row built from the item_event layout. It exposes four public views: the date,
 * the location, the ticket-type button and the title. It also has two bindable variables: the
 * event item model and a controller that receives clicks. Every static inflate and bind factory
 * passes R.layout.item_event to the ViewDataBinding helpers inflateInternal or bind, and the
 * overloads without a component add DataBindingUtil.getDefaultComponent(). The setters are
 * abstract, so a subclass decides how a new item or delegate marks views for redraw, while the
 * getters only return the stored fields.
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
import net.zenvevik.oveit.ui.eventlist.EventItemViewModel;
import net.zenvevik.oveit.ui.eventlist.EventListController;
import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExTextView;

public abstract class ItemEventBinding extends ViewDataBinding {

  /**
   * Only a subclass setter writes this field, and getItem returns it unchanged, so it stays null
   * until setItem runs.
   */
  @Bindable
  protected EventItemViewModel mItem;

  @Bindable
  protected EventListController mDelegate;

  public final ExTextView tvDate;

  public final ExTextView tvLocation;

  public final ExButton tvTicketType;

  public final ExTextView tvTitle;

  /**
   * The subclass pulls the four views out of the inflated hierarchy and hands them in.
   * _localFieldCount is the number of observed variables the base tracks, and the subclass passes
   * 2, one each for the item and the delegate.
   */
  protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExTextView tvDate, ExTextView tvLocation, ExButton tvTicketType, ExTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvTicketType = tvTicketType;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable EventItemViewModel item);

  @Nullable
  public EventItemViewModel getItem() {
    return mItem;
  }

  public abstract void setDelegate(@Nullable EventListController delegate);

  @Nullable
  public EventListController getDelegate() {
    return mDelegate;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root at once; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemEventBinding)inflateInternal(inflater, R.layout.item_event, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is null and attachToRoot is false, so the caller must add the returned root view to
    // a parent itself.
    return (ItemEventBinding)inflateInternal(inflater, R.layout.item_event, null, false, bindingComponent);
  }

  /**
   * Use this for a view that was already inflated from item_event; it uses the default component.
   */
  public static ItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemEventBinding)bind(bindingComponent, view, R.layout.item_event);
  }
}

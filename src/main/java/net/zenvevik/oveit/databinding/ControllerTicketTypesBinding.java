/*
 * Declares the typed binding for controller_ticket_types: it holds the layout's toolbar, a linear
 * layout, a RecyclerView and three text views as final fields, plus a nullable
 * TicketTypeController host. All static inflate and bind methods target that one layout resource.
 * The shorter forms supply the default binding component and delegate to the deprecated ones.
 * setHost is abstract and left to a subclass.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.ui.tickettype.TicketTypeController;
import net.zenvevik.ui.views.ExTextView;

public abstract class ControllerTicketTypesBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument; final and annotated non-null.
   */
  @NonNull
  public final LinearLayout linearInvis;

  @NonNull
  public final RecyclerView rvTicketTypes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ExTextView tvDate;

  @NonNull
  public final ExTextView tvLocation;

  @NonNull
  public final ExTextView tvTitle;

  /**
   * Null until a subclass's setHost stores a controller; getHost returns the stored reference.
   */
  @Bindable
  protected TicketTypeController mHost;

  /**
   * Views are stored in parameter order, so a subclass must pass them matching the names;
   * localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ControllerTicketTypesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearInvis, RecyclerView rvTicketTypes, Toolbar toolbar,
      ExTextView tvDate, ExTextView tvLocation, ExTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearInvis = linearInvis;
    this.rvTicketTypes = rvTicketTypes;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  public abstract void setHost(@Nullable TicketTypeController Host);

  @Nullable
  public TicketTypeController getHost() {
    return mHost;
  }

  /**
   * With attachToRoot true and a non-null root, the new view is added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ControllerTicketTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is passed on to inflateInternal as given.
   */
  @NonNull
  @Deprecated
  public static ControllerTicketTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControllerTicketTypesBinding>inflateInternal(inflater, R.layout.controller_ticket_types, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ControllerTicketTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerTicketTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ControllerTicketTypesBinding>inflateInternal(inflater, R.layout.controller_ticket_types, null, false, component);
  }

  /**
   * Binds an existing view from controller_ticket_types instead of inflating one.
   */
  public static ControllerTicketTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerTicketTypesBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast to this type, so the view must come from
    // R.layout.controller_ticket_types.
    return (ControllerTicketTypesBinding)bind(component, view, R.layout.controller_ticket_types);
  }
}

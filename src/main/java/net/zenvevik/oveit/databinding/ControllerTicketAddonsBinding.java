/*
 * Declares the typed binding for controller_ticket_addons: it holds the layout's toolbar, two
 * linear layouts, a RecyclerView and five text views as final fields, plus a nullable
 * TicketAddonController host. Static inflate and bind methods all target that one layout. The
 * shorter forms supply the default binding component and delegate to the deprecated forms.
 * ControllerTicketAddonsBindingImpl implements setHost and fills the views from the host.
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
import net.zenvevik.oveit.ui.ticketaddon.TicketAddonController;
import net.zenvevik.ui.views.ExTextView;

public abstract class ControllerTicketAddonsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned; the implementation
   * passes them in from its mapped bindings array.
   */
  @NonNull
  public final LinearLayout linearInvis;

  @NonNull
  public final LinearLayout linearVisible;

  @NonNull
  public final RecyclerView rvTicketTypes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ExTextView tvAddon;

  @NonNull
  public final ExTextView tvDateInvis;

  @NonNull
  public final ExTextView tvLocationInvis;

  @NonNull
  public final ExTextView tvTitle;

  @NonNull
  public final ExTextView tvTitleInvis;

  /**
   * Null until setHost stores a controller; getHost returns it as is.
   */
  @Bindable
  protected TicketAddonController mHost;

  /**
   * localFieldCount goes straight to ViewDataBinding, and the views are stored in the order given,
   * so a caller must pass them matching the parameter names.
   */
  protected ControllerTicketAddonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearInvis, LinearLayout linearVisible,
      RecyclerView rvTicketTypes, Toolbar toolbar, ExTextView tvAddon, ExTextView tvDateInvis,
      ExTextView tvLocationInvis, ExTextView tvTitle, ExTextView tvTitleInvis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearInvis = linearInvis;
    this.linearVisible = linearVisible;
    this.rvTicketTypes = rvTicketTypes;
    this.toolbar = toolbar;
    this.tvAddon = tvAddon;
    this.tvDateInvis = tvDateInvis;
    this.tvLocationInvis = tvLocationInvis;
    this.tvTitle = tvTitle;
    this.tvTitleInvis = tvTitleInvis;
  }

  /**
   * The implementation stores the host, registers it for property changes and schedules a rebind.
   */
  public abstract void setHost(@Nullable TicketAddonController Host);

  @Nullable
  public TicketAddonController getHost() {
    return mHost;
  }

  /**
   * attachToRoot true with a non-null root adds the inflated view to root; false uses root only
   * for layout parameters.
   */
  @NonNull
  public static ControllerTicketAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerTicketAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControllerTicketAddonsBinding>inflateInternal(inflater, R.layout.controller_ticket_addons, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent ViewGroup and without attaching.
   */
  @NonNull
  public static ControllerTicketAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerTicketAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ControllerTicketAddonsBinding>inflateInternal(inflater, R.layout.controller_ticket_addons, null, false, component);
  }

  /**
   * Binds a view already inflated from controller_ticket_addons instead of inflating anew.
   */
  public static ControllerTicketAddonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerTicketAddonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type.
    return (ControllerTicketAddonsBinding)bind(component, view, R.layout.controller_ticket_addons);
  }
}

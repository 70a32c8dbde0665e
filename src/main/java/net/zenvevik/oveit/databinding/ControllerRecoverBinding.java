/*
 * Declares the typed binding for the controller_recover layout: it exposes the email field view
 * and a nullable RecoverController host, and offers static inflate and bind entry points that all
 * resolve to that one layout resource. The shorter forms supply the data binding library's default
 * component and delegate to the deprecated forms, which do the work through ViewDataBinding.
 * ControllerRecoverBindingImpl implements setHost and rebinds the views.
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
import net.zenvevik.oveit.ui.init.RecoverController;
import net.zenvevik.ui.views.ExEditText;

public abstract class ControllerRecoverBinding extends ViewDataBinding {
  /**
   * Filled once in the constructor from the view mapped to the email id, and final, so it never
   * changes after binding.
   */
  @NonNull
  public final ExEditText email;

  /**
   * Null until a subclass's setHost stores a controller; getHost hands back the same reference.
   */
  @Bindable
  protected RecoverController mHost;

  protected ControllerRecoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExEditText email) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
  }

  /**
   * Abstract; the implementation records the host, marks the views dirty and schedules a rebind.
   */
  public abstract void setHost(@Nullable RecoverController Host);

  @Nullable
  public RecoverController getHost() {
    return mHost;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ControllerRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControllerRecoverBinding>inflateInternal(inflater, R.layout.controller_recover, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent ViewGroup and does not attach the result.
   */
  @NonNull
  public static ControllerRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ControllerRecoverBinding>inflateInternal(inflater, R.layout.controller_recover, null, false, component);
  }

  /**
   * Wraps a view already inflated from controller_recover rather than inflating a new one.
   */
  public static ControllerRecoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerRecoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type, so the view must come from
    // R.layout.controller_recover.
    return (ControllerRecoverBinding)bind(component, view, R.layout.controller_recover);
  }
}

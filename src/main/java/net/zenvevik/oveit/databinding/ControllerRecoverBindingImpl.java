/*
 * Implements the recover layout binding: it tracks pending work in a dirty-flag word, observes the
 * RecoverController host, and on rebind wires the back button and the recover text view to the
 * host's click handlers. setHost or a host property change sets a flag and schedules
 * executeBindings. That method snapshots and clears the flags under the lock, then reuses cached
 * listener objects pointed at the current host. Bit 0x1 marks a host change and 0x2 a full
 * invalidation, and either one triggers the same listener rebinding.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.oveit.R;

public class ControllerRecoverBindingImpl extends ControllerRecoverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the email view is looked up by id; slots 0 to 2 hold the views the constructor takes
    // from the bindings array without an id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.email, 3);
  }
  // views
  @NonNull
  private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageButton mboundView1;
  @NonNull
  private final net.zenvevik.ui.views.ExTextView mboundView2;
  private OnClickListenerImpl mHostOnRecoverClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mHostOnBackClickAndroidViewViewOnClickListener;

  // General Observable data. if any property is changed, this field is set as changed
  private long mDirtyFlags = -1L;

  public ControllerRecoverBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 4 slots, one for each view index the private constructor reads
    // (0 to 3).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ControllerRecoverBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field, the host, which setHost registers as field 0.
    super(bindingComponent, root, 1
        , (net.zenvevik.ui.views.ExEditText) bindings[3]
        );
    this.mboundView0 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0];
    // Clears the views' tags once they have been mapped into fields.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets the full-invalidation bit so the first executeBindings wires listeners even before any
    // host is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: a pending 0x1 bit is replaced, but mask 0x3 in executeBindings still
        // matches 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the -1L starting value, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.host is the host's variable id, the same id passed to notifyPropertyChanged below. Any
    // other id is reported as not set.
    if (net.zenvevik.oveit.BR.host == variableId) {
      setHost((net.zenvevik.oveit.ui.init.RecoverController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHost(@Nullable net.zenvevik.oveit.ui.init.RecoverController Host) {
    // Registers the new host as local field 0 so its property notifications reach onFieldChange,
    // replacing any earlier registration for that field.
    updateRegistration(0, Host);
    this.mHost = Host;
    synchronized(this) {
      // OR keeps a pending 0x2 bit from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(net.zenvevik.oveit.BR.host);
    // Schedules executeBindings rather than running it, so the views update on the next rebind
    // pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHost((net.zenvevik.oveit.ui.init.RecoverController) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHost(net.zenvevik.oveit.ui.init.RecoverController Host, int fieldId) {
    // Only a whole-object change matters, because the listeners depend on nothing but the host
    // reference; other property ids return false and set no bits.
    if (fieldId == net.zenvevik.oveit.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Executes pending binding logic.
   */
  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock, so changes that arrive during binding set new
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The host is read once after the snapshot, so both listeners point at the same controller.
    net.zenvevik.oveit.ui.init.RecoverController host = mHost;
    android.view.View.OnClickListener hostOnRecoverClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener hostOnBackClickAndroidViewViewOnClickListener = null;

    // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listeners
    // are computed; with a null host both stay null.
    if ((dirtyFlags & 0x3L) != 0) {



                // Each listener object is created on first use and reused afterwards, with
                // setValue pointing it at the current host.
                if (host != null) {
                    // read host::onRecoverClick
                    hostOnRecoverClickAndroidViewViewOnClickListener = (((mHostOnRecoverClickAndroidViewViewOnClickListener == null) ? (mHostOnRecoverClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnRecoverClickAndroidViewViewOnClickListener).setValue(host));
                    // read host::onBackClick
                    hostOnBackClickAndroidViewViewOnClickListener = (((mHostOnBackClickAndroidViewViewOnClickListener == null) ? (mHostOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnBackClickAndroidViewViewOnClickListener).setValue(host));
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // A null listener, from a null host, replaces any earlier handler on the view.
        this.mboundView1.setOnClickListener(hostOnBackClickAndroidViewViewOnClickListener);
        this.mboundView2.setOnClickListener(hostOnRecoverClickAndroidViewViewOnClickListener);
    }
}
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.init.RecoverController value;
        public OnClickListenerImpl setValue(net.zenvevik.oveit.ui.init.RecoverController value) {
            this.value = value;
            // Returns null for a null controller, so the view gets no listener rather than one
            // that would call into null.
            return value == null? null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the host stored by the last setValue.
            this.value.onRecoverClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.init.RecoverController value;
        public OnClickListenerImpl1 setValue(net.zenvevik.oveit.ui.init.RecoverController value) {
            this.value = value;
            return value == null? null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern routed to onBackClick; this listener is set on the image button.
            this.value.onBackClick(arg0);
        }
    }
}

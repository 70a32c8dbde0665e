/*
 * Shows one add-on: its name and status text in grey shades chosen by active state, a marker view
 * shown while it is inactive, and a click listener on the inner row. setItem and setOnClick store
 * their value, OR bit 0x1 or 0x2 into mDirtyFlags and request a rebind; a BR._all change on the
 * item also sets 0x1. executeBindings takes and clears the flags under the lock. Item bits (0x1,
 * 0x4) refresh the texts and colours, and bits 0x2 or 0x4 reattach the listener.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;

public class ItemScanAddonBindingImpl extends ItemScanAddonBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final net.zenvevik.ui.views.ExTextView mboundView2;
  @NonNull
  private final net.zenvevik.ui.views.ExTextView mboundView3;
  @NonNull
  private final android.view.View mboundView4;

  public ItemScanAddonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five views by index: 0 is the root FrameLayout, 1 the clickable LinearLayout, 2 the name
    // text, 3 the status text and 4 the marker view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemScanAddonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed slot, 0, which setItem fills through updateRegistration.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit and appears in both executeBindings masks (0x5 and 0x6), so
        // it alone refreshes everything.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // BR.item is the item and BR.onClick the click listener. Any other id returns false.
      if (BR.item == variableId) {
        setItem((net.zenvevik.oveit.ui.checkin.scan.TicketAddonViewModel) variable);
      }
      else if (BR.onClick == variableId) {
        setOnClick((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable net.zenvevik.oveit.ui.checkin.scan.TicketAddonViewModel Item) {
    // Registers the model in slot 0, so its notices reach onChangeItem through onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    // The listener is not registered for changes; replacing it sets only 0x2, which reattaches it
    // without rereading the item.
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((net.zenvevik.oveit.ui.checkin.scan.TicketAddonViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(net.zenvevik.oveit.ui.checkin.scan.TicketAddonViewModel Item, int fieldId) {
    // Only BR._all (all properties) causes a redraw. Notifications for a single property of the
    // item are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Swapping under the lock keeps any bits a setter sets during the pass for the next pass.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener OnClick = mOnClick;
    boolean notItemActive = false;
    int ItemActiveIntColorDarkGrayIntColorLightGray = 0;
    int mboundView2TextColor = 0;
    java.lang.String ItemName = null;
    net.zenvevik.oveit.ui.checkin.scan.TicketAddonViewModel Item = mItem;
    boolean ItemActive = false;
    java.lang.String ItemStatusText = null;

    if ((dirtyFlags & 0x5L) != 0) {

        // With a null item, the name and status stay null and active stays false, so both texts
        // turn light grey and the marker is shown.
        if (Item != null) {
          // read Item.statusText
          ItemStatusText = Item.getStatusText();
          // read Item.name
          ItemName = Item.getName();
          // read Item.active
          ItemActive = Item.isActive();
        }
        // Bits 0x8 through 0x40 only record the chosen branch in the local copy; no later test
        // reads them.
        if((dirtyFlags & 0x5L) != 0) {
          if(ItemActive) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
        }


        // read Item.active ? @color/dark_gray : @color/light_gray
        ItemActiveIntColorDarkGrayIntColorLightGray = ItemActive ? getColorFromResource(mboundView3, R.color.dark_gray) : getColorFromResource(mboundView3, R.color.light_gray);
        // read !Item.active
        notItemActive = !ItemActive;
        // read Item.active ? @color/dark_gray : @color/light_gray
        mboundView2TextColor = ItemActive ? getColorFromResource(mboundView2, R.color.dark_gray) : getColorFromResource(mboundView2, R.color.light_gray);
    }
    // Example: setOnClick alone gives 0x2, which passes this test but fails the 0x5 test, so the
    // texts and colours are not rewritten. A null listener is passed on to the view as null.
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView1.setOnClickListener(OnClick);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemName);
      this.mboundView2.setTextColor(mboundView2TextColor);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemStatusText);
      this.mboundView3.setTextColor(ItemActiveIntColorDarkGrayIntColorLightGray);
      // The marker view is visible only while the add-on is inactive.
      net.zenvevik.oveit.bindingsupport.BindingAdapters.setVisible(this.mboundView4, notItemActive);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

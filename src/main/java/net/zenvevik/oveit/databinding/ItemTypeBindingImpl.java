package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;

/**
 * Binds item_type and routes both click listeners back to _internalCallbackOnClick, told apart by
 * source id.
 */
public class ItemTypeBindingImpl extends ItemTypeBinding implements net.zenvevik.oveit.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // iv_checkin has an id but no bound expression, so it takes slot 4 after the bound views 0 to
    // 3. A tap on it reaches the card around it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_checkin, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ItemTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed slots: 0 for the item and 1 for the delegate. Views by index: 4 is the check-in
    // icon, 2 the title and 3 the addons button.
    super(bindingComponent, root, 2
      , (net.zenvevik.ui.views.ExImageView) bindings[4]
      , (net.zenvevik.ui.views.ExTextView) bindings[2]
      , (net.zenvevik.ui.views.ExButton) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvExtraTitle.setTag(null);
    this.tvTicketType.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new net.zenvevik.oveit.generated.callback.OnClickListener(this, 1);
    mCallback2 = new net.zenvevik.oveit.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit. Only this bit attaches the click listeners in
        // executeBindings.
        mDirtyFlags = 0x8L;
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
      // BR.item is the item id and BR.delegate the delegate id; other ids return false.
      if (BR.item == variableId) {
        setItem((net.zenvevik.oveit.ui.tickettype.TicketTypeItemViewModel) variable);
      }
      else if (BR.delegate == variableId) {
        setDelegate((net.zenvevik.oveit.ui.tickettype.TicketTypeController) variable);
      }
      else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable net.zenvevik.oveit.ui.tickettype.TicketTypeItemViewModel Item) {
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setDelegate(@Nullable net.zenvevik.oveit.ui.tickettype.TicketTypeController Delegate) {
    updateRegistration(1, Delegate);
    this.mDelegate = Delegate;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.delegate);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((net.zenvevik.oveit.ui.tickettype.TicketTypeItemViewModel) object, fieldId);
      case 1 :
        return onChangeDelegate((net.zenvevik.oveit.ui.tickettype.TicketTypeController) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(net.zenvevik.oveit.ui.tickettype.TicketTypeItemViewModel Item, int fieldId) {
    // BR._all means all properties changed. BR.totalAddonsString sets only 0x4, which refreshes
    // just the addons button text.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.totalAddonsString) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDelegate(net.zenvevik.oveit.ui.tickettype.TicketTypeController Delegate, int fieldId) {
    // Clicks read mDelegate at click time, so a delegate change redraws nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    boolean ItemHasAddons = false;
    net.zenvevik.oveit.ui.tickettype.TicketTypeItemViewModel Item = mItem;
    java.lang.String TicketTypeName = null;
    java.lang.String ItemTotalAddonsString = null;
    android.graphics.drawable.Drawable backgroundDrawable = null;
    net.zenvevik.oveit.models.TicketType ItemTicketType = null;

    // 0xd is item set (0x1), totalAddonsString changed (0x4) or full rebind (0x8).
    if ((dirtyFlags & 0xdL) != 0) {


      if ((dirtyFlags & 0x9L) != 0) {

            // With a null item the title stays null and hasAddons is false, which gives the full
            // background and hides the button.
            if (Item != null) {
          // read Item.hasAddons
          ItemHasAddons = Item.hasAddons();
          // read Item.ticketType
          ItemTicketType = Item.getTicketType();
        }

        // read Item.hasAddons ? R.drawable.btn_card_half : R.drawable.btn_card_full
        backgroundDrawable = getDrawableFromResource(this.mboundView1, ItemHasAddons ? R.drawable.btn_card_half : R.drawable.btn_card_full);

            if (ItemTicketType != null) {
          // read Item.ticketType.name
          TicketTypeName = ItemTicketType.getName();
        }
      }

          if (Item != null) {
        // read Item.totalAddonsString
        ItemTotalAddonsString = Item.getTotalAddonsString();
      }
    }

    // Runs when the item was replaced or on a full rebind.
    if ((dirtyFlags & 0x9L) != 0) {

      android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, backgroundDrawable);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtraTitle, TicketTypeName);
      net.zenvevik.oveit.bindingsupport.BindingAdapters.setVisible(this.tvTicketType, ItemHasAddons);
    }
    // Listeners are attached only on a full rebind. They read item and delegate when clicked.
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView1.setOnClickListener(mCallback1);
      this.tvTicketType.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketType, ItemTotalAddonsString);
    }
  }

  /**
   * Does nothing if the delegate or the item is null. Source 1 is the card (check-in with the
   * type), 2 the addons button.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // Item != null
    boolean ItemJavaLangObjectNull = false;
    // Item.ticketType
    net.zenvevik.oveit.models.TicketType ItemTicketType = null;
    // Item
    net.zenvevik.oveit.ui.tickettype.TicketTypeItemViewModel Item = mItem;
    // delegate != null
    boolean delegateJavaLangObjectNull = false;
    // delegate
    net.zenvevik.oveit.ui.tickettype.TicketTypeController delegate = mDelegate;



    switch(sourceId) {
      case 1: {
        // Item
        Item = mItem;
        // delegate
        delegate = mDelegate;

        delegateJavaLangObjectNull = (delegate) != (null);
        if (delegateJavaLangObjectNull) {
          ItemJavaLangObjectNull = (Item) != (null);
          if (ItemJavaLangObjectNull) {
            // Item.ticketType
            ItemTicketType = Item.getTicketType();

            delegate.onTicketTypeCheckinClicked(ItemTicketType);
          }
        }

        break;
      }
      case 2: {
        // Item
        Item = mItem;
        // delegate
        delegate = mDelegate;

        delegateJavaLangObjectNull = (delegate) != (null);
        if (delegateJavaLangObjectNull) {
          ItemJavaLangObjectNull = (Item) != (null);
          if (ItemJavaLangObjectNull) {
            // Item.ticketType
            ItemTicketType = Item.getTicketType();

            delegate.onTicketAddonsClicked(ItemTicketType);
          }
        }

        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): delegate
      flag 2 (0x4L): item.totalAddonsString
      flag 3 (0x8L): null
  flag mapping end*/
}

/*
 * Fills an event row from an EventItemViewModel and sends its two clicks to an
 * EventListController. Setters and observable change callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and writes
 * only the views the bits cover. Bit 0x1 means a new item, 0x2 a new delegate, 0x4 a change of
 * totalTicketTypeString and 0x8 a full rebind. Clicks pass through _internalCallbackOnClick, which
 * reads the current item and delegate at click time, so swapping either one needs no new listener.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;

public class ItemEventBindingImpl extends ItemEventBinding implements net.zenvevik.oveit.generated.callback.OnClickListener.Listener {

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
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  public ItemEventBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 6 views into an array by layout index; sIncludes and sViewsWithIds are
    // null, so there are no included layouts or id-only views to add.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemEventBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes map as follows: 2 is the title, 3 the date, 4 the location and 5 the ticket-type
    // button. The 2 passed here gives two observed slots, 0 for the item and 1 for the delegate,
    // which match the slot numbers used by updateRegistration.
    super(bindingComponent, root, 2
      , (net.zenvevik.ui.views.ExTextView) bindings[3]
      , (net.zenvevik.ui.views.ExTextView) bindings[4]
      , (net.zenvevik.ui.views.ExButton) bindings[5]
      , (net.zenvevik.ui.views.ExTextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvDate.setTag(null);
    this.tvLocation.setTag(null);
    this.tvTicketType.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new net.zenvevik.oveit.generated.callback.OnClickListener(this, 1);
    mCallback6 = new net.zenvevik.oveit.generated.callback.OnClickListener(this, 2);
    // Sets 0x8, so the first executeBindings writes every view and attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the flags rather than ORing them, because 0x8 alone passes every test in
        // executeBindings (0x9, 0xd and 0x8), so earlier bits add nothing.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left over from a setter or a change callback means the views stay stale until
        // executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids BR.item and BR.delegate match the ids passed to notifyPropertyChanged in the setters.
      // Any other id returns false, meaning the variable does not belong to this layout.
      if (BR.item == variableId) {
        setItem((net.zenvevik.oveit.ui.eventlist.EventItemViewModel) variable);
      }
      else if (BR.delegate == variableId) {
        setDelegate((net.zenvevik.oveit.ui.eventlist.EventListController) variable);
      }
      else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable net.zenvevik.oveit.ui.eventlist.EventItemViewModel Item) {
    // Registers the item in slot 0, so its change notices reach onFieldChange case 0 and then
    // onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      // The bit is ORed in so that a pending delegate or full-rebind bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setDelegate(@Nullable net.zenvevik.oveit.ui.eventlist.EventListController Delegate) {
    updateRegistration(1, Delegate);
    this.mDelegate = Delegate;
    synchronized(this) {
      // No branch of executeBindings tests bit 0x2, so a new delegate alone redraws nothing. It
      // still takes effect, because click handling reads mDelegate when the click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.delegate);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns true only when a dirty bit was set; a slot other than 0 or 1 gives false.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((net.zenvevik.oveit.ui.eventlist.EventItemViewModel) object, fieldId);
      case 1 :
        return onChangeDelegate((net.zenvevik.oveit.ui.eventlist.EventListController) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(net.zenvevik.oveit.ui.eventlist.EventItemViewModel Item, int fieldId) {
    // BR._all means all properties changed, so the whole item is reread.
    // BR.totalTicketTypeString sets only 0x4, which refreshes just the ticket type text.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.totalTicketTypeString) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Single-property changes of the controller are ignored. Only BR._all sets 0x2, and as with
   * setDelegate that bit updates no view.
   */
  private boolean onChangeDelegate(net.zenvevik.oveit.ui.eventlist.EventListController Delegate, int fieldId) {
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
      // Copying and clearing inside the lock means a setter running during the pass sets bits for
      // the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean ItemIsPerpetualEvent = false;
    boolean visibleBooleanIsPerpetualEvent = false;
    java.lang.String ItemEventTime = null;
    boolean ItemHasTicketTypes = false;
    net.zenvevik.oveit.ui.eventlist.EventItemViewModel Item = mItem;
    java.lang.String EventLocation = null;
    java.lang.String ItemTotalTicketTypeString = null;
    java.lang.String EventName = null;
    net.zenvevik.oveit.ui.eventlist.EventListController Delegate = mDelegate;
    android.graphics.drawable.Drawable backgroundDrawable = null;
    net.zenvevik.oveit.models.Event ItemEvent = null;

    // 0xd is item set (0x1), totalTicketTypeString changed (0x4) or full rebind (0x8). If only
    // totalTicketTypeString changed, the flags are 0x4 and only totalTicketTypeString is read.
    if ((dirtyFlags & 0xdL) != 0) {


      // For 0x9 (a new item or a full rebind) every item field is reread. With bit 0x4 alone this
      // block is skipped.
      if ((dirtyFlags & 0x9L) != 0) {

            if (Item != null) {
          // read Item.perpetualEvent
          ItemIsPerpetualEvent = Item.isPerpetualEvent();
          // read Item.eventTime
          ItemEventTime = Item.getEventTime();
          // read Item.hasTicketTypes
          ItemHasTicketTypes = Item.hasTicketTypes();
          // read Item.event
          ItemEvent = Item.getEvent();
        }
        // Bits 0x20 and 0x10 record which hasTicketTypes branch was taken. They live only in the
        // local copy, and no later test reads them.
        if((dirtyFlags & 0x9L) != 0) {
          if(ItemHasTicketTypes) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


        // read !Item.perpetualEvent
        visibleBooleanIsPerpetualEvent = !ItemIsPerpetualEvent;
        // read Item.hasTicketTypes ? R.drawable.btn_card_half : R.drawable.btn_card_full
        backgroundDrawable = getDrawableFromResource(this.mboundView1, ItemHasTicketTypes ? R.drawable.btn_card_half : R.drawable.btn_card_full);

            if (ItemEvent != null) {
          // read Item.event.location
          EventLocation = ItemEvent.getLocation();
          // read Item.event.name
          EventName = ItemEvent.getName();
        }
      }

          // Example: with flags 0x4, only this read and the ticket-button text write run; the
          // event itself is not reread.
          if (Item != null) {
        // read Item.totalTicketTypeString
        ItemTotalTicketTypeString = Item.getTotalTicketTypeString();
      }
    }

    // Flags of 0x4 fail this test, because 0x4 & 0x9 is 0, so the background, date, location,
    // title and both visibilities keep their old values.
    if ((dirtyFlags & 0x9L) != 0) {

      android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, backgroundDrawable);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, ItemEventTime);
      net.zenvevik.oveit.bindingsupport.BindingAdapters.setVisible(this.tvDate, visibleBooleanIsPerpetualEvent);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, EventLocation);
      net.zenvevik.oveit.bindingsupport.BindingAdapters.setVisible(this.tvTicketType, ItemHasTicketTypes);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, EventName);
    }
    // The listeners carry no data, so they are attached only on the full rebind.
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView1.setOnClickListener(mCallback5);
      this.tvTicketType.setOnClickListener(mCallback6);
    }
    // This uses the same 0xd test that guards the read, so the text is written whenever it was
    // read, and set to null when the item is null.
    if ((dirtyFlags & 0xdL) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketType, ItemTotalTicketTypeString);
    }
  }

  /**
   * Both branches act only when the delegate and the item are both non-null at click time. Each
   * then passes whatever getEvent returns to the controller. Source 1 is the card click, which
   * calls onEventCheckinClicked; source 2 is the ticket-type button, which calls
   * onTicketTypesClicked.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // Item != null
    boolean ItemJavaLangObjectNull = false;
    // Item.event
    net.zenvevik.oveit.models.Event ItemEvent = null;
    // Item
    net.zenvevik.oveit.ui.eventlist.EventItemViewModel Item = mItem;
    // delegate != null
    boolean delegateJavaLangObjectNull = false;
    // delegate
    net.zenvevik.oveit.ui.eventlist.EventListController delegate = mDelegate;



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
            // Item.event
            ItemEvent = Item.getEvent();

            delegate.onEventCheckinClicked(ItemEvent);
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
            // Item.event
            ItemEvent = Item.getEvent();

            delegate.onTicketTypesClicked(ItemEvent);
          }
        }

        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Feeds a RecyclerView from a flat list of arbitrary items, each shown with a data-binding layout
 * chosen per item. updateItems copies the caller's items and adds optional header and footer
 * entries. wrapItems then pairs every entry with its layout id, reusing wrappers by object
 * identity. The new wrapper list replaces the old one either with a full refresh or with a
 * DiffUtil diff dispatched to this adapter. The layout id doubles as the view type, so
 * onCreateViewHolder inflates it directly and the holder binds item, click handler and delegate
 * into the binding. setHeader and setFooter must run before updateItems to affect that update.
 */
package net.zenvevik.autobind.adapters.internal;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

import net.zenvevik.autobind.adapters.BR;
import net.zenvevik.autobind.adapters.ItemLayoutSelector;
import net.zenvevik.autobind.adapters.OnItemClickedListener;

class AutobindRecyclerAdapter extends RecyclerView.Adapter<AutobindRecyclerAdapter.AutobindViewHolder> {

    /**
     * Sentinels used as header and footer entries when the caller passes null, so each still has
     * its own identity for getItemLayout and is bound as a null item.
     */
    private final static Object DEFAULT_HEADER_ITEM = new Object();

    private final static Object DEFAULT_FOOTER_ITEM = new Object();

    private OnItemClickedListener onItemClickedListener;

    private ItemLayoutSelector itemLayoutSelector;

    private Object delegate;

    private Object headerItem;

    /**
     * A value of 0 means no header, and updateItems checks it to decide whether headerItem is
     * inserted; footerLayout follows the same rule.
     */
    private int headerLayout;

    private Object footerItem;

    private int footerLayout;

    private List<ItemWrapper> items;

    /**
     * Keyed by identity rather than equals, so a reused wrapper follows the same object instance
     * across updates.
     */
    private final IdentityHashMap<Object, ItemWrapper> itemToWrapperMap = new IdentityHashMap<>();

    void setDelegate(Object delegate) {
        this.delegate = delegate;
    }

    void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    void setHeader(Object headerItem, int layoutRes) {
        if (headerItem == null) {
            this.headerItem = DEFAULT_HEADER_ITEM;
        } else {
            this.headerItem = headerItem;
        }
        this.headerLayout = layoutRes;
    }

    void setFooter(Object footerItem, int layoutRes) {
        if (footerItem == null) {
            this.footerItem = DEFAULT_FOOTER_ITEM;
        } else {
            this.footerItem = footerItem;
        }
        this.footerLayout = layoutRes;
    }

    void updateItems(Collection<?> newItems, ItemLayoutSelector itemLayoutSelector, boolean animate) {
        this.itemLayoutSelector = itemLayoutSelector;

        List<Object> list = new ArrayList<>();
        if (newItems != null) {
            list.addAll(newItems);
        }
        // The header goes at index 0 and the footer at the end, so with items [A, B] and both set
        // the list becomes [header, A, B, footer].
        if (headerLayout != 0) {
            list.add(0, headerItem);
        }
        if (footerLayout != 0) {
            list.add(footerItem);
        }

        List<ItemWrapper> result = wrapItems(list);
        if (!animate) {
            this.items = result;
            notifyDataSetChanged();
        } else {
            // Diffs the previous wrapper list against the new one with move detection on. items is
            // assigned before dispatch so the notify callbacks already see the new data.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SimpleDiffCallback(items, result), true);
            items = result;
            diffResult.dispatchUpdatesTo(this);
        }
    }

    // Reuses existing wrappers by item identity so DiffUtil can match unchanged items
    private List<ItemWrapper> wrapItems(Collection<?> items) {
        if (items == null) {
            itemToWrapperMap.clear();
            return null;
        }

        List<ItemWrapper> result = new ArrayList<>();

        // The map is rebuilt only when there is no previous list, when some item got a new
        // wrapper, or when the size changed.
        boolean dirty = this.items == null;
        for (Object item : items) {
            if (item == null) {
                throw new IllegalArgumentException("null items are not allowed in Autobind adapters");
            }

            // The lookup is by identity, so an equal but distinct object gets a new wrapper and is
            // diffed as a different item. A new layout gets a new wrapper too, as the old one is
            // still in the current list, which the diff compares against.
            ItemWrapper wrapper = itemToWrapperMap.get(item);
            int layoutId = getItemLayout(item);
            if (wrapper == null || wrapper.layoutId != layoutId) {
                wrapper = new ItemWrapper(item);
                dirty = true;
            }
            wrapper.layoutId = layoutId;
            result.add(wrapper);
        }

        // Example: old [A, B, C] and new [A, C] reuse both wrappers, but the size check rebuilds
        // the map so B's wrapper is dropped. A reorder to [C, B, A] keeps every wrapper and leaves
        // the map as is, and the diff reports moves.
        if (dirty || result.size() != this.items.size()) {
            itemToWrapperMap.clear();
            for (ItemWrapper wrapper : result) {
                itemToWrapperMap.put(wrapper.item, wrapper);
            }
        }

        return result;
    }

    /**
     * Header and footer are matched by identity before the selector is asked, so the selector
     * never receives them.
     */
    private int getItemLayout(Object item) {
        if (item == headerItem) {
            return headerLayout;
        } else if (item == footerItem) {
            return footerLayout;
        }
        return itemLayoutSelector.getItemLayout(item);
    }

    @Override
    public AutobindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        return new AutobindViewHolder(DataBindingUtil.bind(root));
    }

    @Override
    public void onBindViewHolder(AutobindViewHolder holder, int position) {
        holder.bind(items.get(position).item);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id serves as the view type, which is why onCreateViewHolder can
        // inflate viewType as a layout.
        return items.get(position).layoutId;
    }

    class AutobindViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ViewDataBinding binding;

        private Object item;

        AutobindViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Object item) {
            // Variables are set only when a different instance arrives. executePendingBindings
            // always runs, so pending changes are applied right away rather than on the next
            // frame.
            if (this.item != item) {
                this.item = item;

                if (item == DEFAULT_HEADER_ITEM || item == DEFAULT_FOOTER_ITEM) {
                    binding.setVariable(BR.item, null);
                } else if (!binding.setVariable(BR.item, item)) {
                    Log.w("Autobind", "BR.item variable not found in binding (" + binding.getClass().getSimpleName() + ")");
                }

                // If the layout declares an onClick variable it receives this holder and decides
                // where clicks go; otherwise the whole row root becomes clickable.
                if (!binding.setVariable(BR.onClick, this)) {
                    binding.getRoot().setOnClickListener(this);
                }

                binding.setVariable(BR.delegate, delegate);
            }
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            if (onItemClickedListener != null) {
                // getAdapterPosition reports the row's current adapter position, which can differ
                // from the position at bind time after inserts or moves.
                onItemClickedListener.onItemClicked(v, item, getAdapterPosition());
            }
        }

    }

    private class ItemWrapper {

        final Object item;

        int layoutId;

        ItemWrapper(Object item) {
            this.item = item;
        }

        /**
         * Two wrappers are equal when their layout ids match and their items are equal by the
         * item's own equals; SimpleDiffCallback uses this for content checks.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ItemWrapper that = (ItemWrapper) o;

            return layoutId == that.layoutId &&
                    item.equals(that.item);

        }

    }

}

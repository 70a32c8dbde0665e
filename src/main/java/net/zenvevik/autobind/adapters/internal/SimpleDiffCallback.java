/*
 * Adapts two wrapper lists for DiffUtil, treating a null list as empty.
 */
package net.zenvevik.autobind.adapters.internal;

import android.support.v7.util.DiffUtil;

import java.util.List;

class SimpleDiffCallback extends DiffUtil.Callback {

    private final List<?> oldItems, newItems;

    SimpleDiffCallback(List<?> oldItems, List<?> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems != null ? oldItems.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newItems != null ? newItems.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity here means the same wrapper object. AutobindRecyclerAdapter reuses a wrapper
        // only for the same item instance with the same layout, so a match marks an item that
        // stayed or only moved.
        return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

}

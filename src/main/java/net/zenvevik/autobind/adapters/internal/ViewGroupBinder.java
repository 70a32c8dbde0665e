/*
 * Fills a plain ViewGroup with one data-bound child per item, without recycling. Each update
 * clears all children, then inflates the selected layout for every item. It binds item and
 * delegate into each child and gives it a click listener that remembers the item and its index.
 */
package net.zenvevik.autobind.adapters.internal;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.zenvevik.autobind.adapters.BR;
import net.zenvevik.autobind.adapters.ItemLayoutSelector;
import net.zenvevik.autobind.adapters.OnItemClickedListener;

public class ViewGroupBinder {

    private final ViewGroup viewGroup;

    private OnItemClickedListener itemClickedListener;

    public ViewGroupBinder(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public void update(Collection<?> items,
                       OnItemClickedListener clickedListener,
                       ItemLayoutSelector layoutSelector,
                       Object delegate) {
        this.itemClickedListener = clickedListener;

        List<Object> newItems = new ArrayList<>();

        if (items != null) {
            newItems.addAll(items);
        }

        // Children are removed before the empty check, so a null or empty collection leaves the
        // group empty.
        viewGroup.removeAllViews();

        if (newItems.size() == 0) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        for (int i = 0; i < newItems.size(); i++) {
            Object item = newItems.get(i);

            // Inflates with attach set to true, so each child is added to viewGroup in list order.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutSelector.getItemLayout(item), viewGroup, true);
            if (!binding.setVariable(BR.item, item)) {
                Log.w("Autobind", "BR.item variable not found in binding (" + binding.getClass().getSimpleName() + ")");
            }
            if (!binding.setVariable(BR.delegate, delegate)) {
                Log.w("Autobind", "BR.delegate variable not found in binding (" + binding.getClass().getSimpleName() + ")");
            }
            ChildClickListener clickListener = new ChildClickListener(item, i);
            // If the layout declares onClick it receives the listener; otherwise the root view
            // handles the click itself.
            if (!binding.setVariable(BR.onClick, clickListener)) {
                binding.getRoot().setOnClickListener(clickListener);
            }
            binding.executePendingBindings();
        }
    }

    /**
     * Keeps the item and index captured at inflation. The listener to call is read from the outer
     * field at click time, so the newest one set by update is used.
     */
    private class ChildClickListener implements View.OnClickListener {

        private final Object item;

        private final int position;

        ChildClickListener(Object item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickedListener != null) {
                itemClickedListener.onItemClicked(v, item, position);
            }
        }

    }

}

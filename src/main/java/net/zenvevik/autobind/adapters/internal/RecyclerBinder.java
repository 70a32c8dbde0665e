/*
 * Wires an AutobindRecyclerAdapter into a RecyclerView and refreshes it in one of two ways. One
 * takes a flat collection with optional header and footer; the other takes a map of groups and
 * flattens it into one list. Both paths set the click listener and pass animate as the inverse of
 * disableAnimations.
 */
package net.zenvevik.autobind.adapters.internal;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.zenvevik.autobind.adapters.ItemLayoutSelector;
import net.zenvevik.autobind.adapters.OnItemClickedListener;

public class RecyclerBinder {

    private AutobindRecyclerAdapter adapter = new AutobindRecyclerAdapter();

    public RecyclerBinder(RecyclerView recyclerView, Object delegate) {
        adapter.setDelegate(delegate);
        recyclerView.setAdapter(adapter);
    }

    public void update(Collection<?> items,
                       OnItemClickedListener clickedListener,
                       ItemLayoutSelector layoutSelector,
                       Object headerItem,
                       int headerLayout,
                       Object footerItem,
                       int footerLayout,
                       boolean disableAnimations) {
        adapter.setOnItemClickedListener(clickedListener);
        adapter.setHeader(headerItem, headerLayout);
        adapter.setFooter(footerItem, footerLayout);
        adapter.updateItems(items, layoutSelector, !disableAnimations);
    }

    public void update(Map<?, ? extends List<?>> items, int itemLayoutId, int groupLayoutId, OnItemClickedListener clickedListener, boolean disableAnimations) {
        List<Object> list = new ArrayList<>();
        // Each key is followed by its values in the map's iteration order, so {g1: [a, b], g2:
        // [c]} becomes [g1, a, b, g2, c].
        for (Object key : items.keySet()) {
            list.add(key);
            for (Object item : items.get(key)) {
                list.add(item);
            }
        }

        // Header and footer are not set here, so any left from an earlier flat update stay in
        // place.
        adapter.setOnItemClickedListener(clickedListener);
        adapter.updateItems(list, new GroupedItemLayoutSelector(itemLayoutId, groupLayoutId, items), !disableAnimations);
    }

    private class GroupedItemLayoutSelector implements ItemLayoutSelector {

        private final int groupLayoutId;
        private final int itemLayoutId;

        private final Map<?, ? extends List<?>> groupedItems;

        GroupedItemLayoutSelector(int itemLayoutId, int groupLayoutId, Map<?, ? extends List<?>> groupedItems) {
            this.itemLayoutId = itemLayoutId;
            this.groupLayoutId = groupLayoutId;
            this.groupedItems = groupedItems;
        }

        @Override
        public int getItemLayout(Object item) {
            // containsKey uses the map's own key lookup, usually equals, so a child item equal to
            // a group key also gets the group layout.
            return groupedItems.containsKey(item) ? groupLayoutId : itemLayoutId;
        }

    }

}

/*
 * Connects layout attributes on a RecyclerView to a RecyclerBinder that holds its list state. Each
 * adapter method first looks for a binder stored in the view's tag. On first use it creates one
 * and stores it there, then passes the attribute values to an update overload. One overload takes
 * a flat collection with an optional header and footer, the other a map of grouped lists. Both
 * methods use the same tag key, so a view keeps one binder across every rebind.
 */
package net.zenvevik.autobind.adapters;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.zenvevik.autobind.adapters.internal.RecyclerBinder;

public final class RecyclerDataBindingAdapters {
    /**
     * Attribute names as written in layout XML; the annotations below list which of them each
     * adapter accepts.
     */
    private static final String ATTR_ITEM_LAYOUT = "itemLayout";
    private static final String ATTR_ITEM_LAYOUT_SELECTOR = "itemLayoutSelector";
    private static final String ATTR_CLICK_LISTENER = "itemClickedListener";
    private static final String ATTR_DELEGATE = "delegate";
    private static final String ATTR_ITEMS = "bindItems";
    private static final String ATTR_GROUPED_ITEMS = "bindGroupedItems";
    private static final String ATTR_GROUP_LAYOUT = "groupHeaderLayout";
    private static final String ATTR_HEADER_LAYOUT = "headerLayout";
    private static final String ATTR_HEADER_ITEM = "headerItem";
    private static final String ATTR_FOOTER_LAYOUT = "footerLayout";
    private static final String ATTR_FOOTER_ITEM = "footerItem";
    private static final String ATTR_NO_DIFF_UTIL = "fullReload";

    /**
     * With requireAll false, any subset of these attributes triggers the call; unset object
     * arguments arrive as null, int layouts as 0 and fullReload as false.
     */
    @BindingAdapter(value = {ATTR_ITEMS, ATTR_ITEM_LAYOUT_SELECTOR,
            ATTR_CLICK_LISTENER, ATTR_DELEGATE, ATTR_HEADER_ITEM, ATTR_HEADER_LAYOUT,
            ATTR_FOOTER_ITEM, ATTR_FOOTER_LAYOUT, ATTR_NO_DIFF_UTIL}, requireAll = false)
    public static void setupRecyclerBinding(RecyclerView recyclerView, Collection<?> items,
                                            ItemLayoutSelector selector,
                                            OnItemClickedListener listener, Object delegate,
                                            Object headerItem, int headerLayout, Object footerItem,
                                            int footerLayout, boolean noDiffUtil) {

        // The tag lookup makes repeated bindings reuse one binder, so the delegate given on the
        // first call is the one kept; a later delegate value is not passed on to the binder.
        RecyclerBinder binder = (RecyclerBinder) recyclerView.getTag(R.id._autobind_tag_binder);
        if (binder == null) {
            binder = new RecyclerBinder(recyclerView, delegate);
            recyclerView.setTag(R.id._autobind_tag_binder, binder);
        }
        binder.update(items, listener, selector,
                headerItem, headerLayout, footerItem, footerLayout, noDiffUtil);
    }

    @BindingAdapter(value = {ATTR_GROUPED_ITEMS, ATTR_GROUP_LAYOUT, ATTR_ITEM_LAYOUT,
            ATTR_CLICK_LISTENER, ATTR_DELEGATE, ATTR_NO_DIFF_UTIL}, requireAll = false)
    public static void setupGroupedRecyclerBinding(RecyclerView recyclerView,
                                                   Map<?, ? extends List<?>> items,
                                                   int groupLayout, int layout,
                                                   OnItemClickedListener listener,
                                                   Object delegate, boolean noDiffUtil) {

        RecyclerBinder binder = (RecyclerBinder) recyclerView.getTag(R.id._autobind_tag_binder);
        if (binder == null) {
            binder = new RecyclerBinder(recyclerView, delegate);
            recyclerView.setTag(R.id._autobind_tag_binder, binder);
        }
        binder.update(items, groupLayout, layout, listener, noDiffUtil);
    }
}

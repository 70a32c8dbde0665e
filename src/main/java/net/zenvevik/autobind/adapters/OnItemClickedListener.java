package net.zenvevik.autobind.adapters;

import android.view.View;

/**
 * Told of a click on a bound list item, with the item and its position in the list.
 */
public interface OnItemClickedListener {
    void onItemClicked(View view, Object item, int position);
}

package net.zenvevik.autobind.adapters;

/**
 * Picks the layout resource a list item is shown with.
 */
public interface ItemLayoutSelector {
    int getItemLayout(Object item);
}

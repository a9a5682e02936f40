/*
 * Implemented by items in multi-layout adapters to give each row's view type.
 */
package app.ui.loadmore.adapter;

public interface ItemTypeProvider {
    int getItemType();
}

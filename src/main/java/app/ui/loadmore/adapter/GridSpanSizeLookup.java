/*
 * Makes header, footer, empty and load-more rows span every grid column while each data item takes
 * one, by asking the adapter for each position's view type.
 */
package app.ui.loadmore.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final BaseLoadMoreAdapter adapter;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(BaseLoadMoreAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        int itemViewType = adapter.getItemViewType(position);
        return adapter.isSpecialType(itemViewType) ? layoutManager.getSpanCount() : 1;
    }
}

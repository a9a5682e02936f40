package app.recycler.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BaseRecyclerAdapter adapter;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(BaseRecyclerAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // 273 and 819 are the header and footer types. They take one span only when the matching
        // single-span flag is set. Otherwise they fall through to the rules below.
        int viewType = adapter.getViewType(position);
        if (viewType == 273) {
            if (adapter.isHeaderSingleSpan())
                return 1;
        }
        if (viewType == 819) {
            if (adapter.isFooterSingleSpan())
                return 1;
        }

        if (BaseRecyclerAdapter.getSpanSizeLookup(adapter) == null) {
            // Full-span types take layoutManager.S(). Every other type takes 1 span.
            return adapter.isFullSpanType(viewType) ? layoutManager.getSpanCount() : 1;
        } else {
            //其余类型按适配器设置的规则计算，位置需扣除头部数量
            return adapter.isFullSpanType(viewType) ? layoutManager.getSpanCount() : BaseRecyclerAdapter.getSpanSizeLookup(adapter).getItemSpanSize(
                    layoutManager, position - adapter.getHeaderCount());
        }
    }
}

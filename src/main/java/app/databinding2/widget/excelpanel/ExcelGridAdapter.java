/*
 * Body of the excel panel: an outer list whose rows are each a nested vertical RecyclerView. Each
 * bound row gets a new cell adapter whose items are the title list, so it shows one cell per data
 * group. That row's index goes to the delegate for cell views. Every nested list shares the inner
 * scroll listener and is synced to the stored column index when bound.
 */
package app.databinding2.widget.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.widget.excelpanel.ExcelPanel;

import java.util.ArrayList;
import java.util.List;

public class ExcelGridAdapter<M> extends ExcelBaseAdapter<M> {

    /**
     * Vertical position given to each newly bound nested list. ExcelPanelAdapter.setSelectedIndex
     * writes it as the panel scrolls.
     */
    public int columnIndex = 0;
    public Context context3;
    public RecyclerView.OnScrollListener innerScrollListener;
    /**
     * Cell adapters currently set on nested lists. A row's old adapter is removed before its new
     * one is added, so there is one entry per bound list.
     */
    public List<RecyclerView.Adapter> adapters;
    public ExcelPanelDelegate delegate;
    public List<String> titles;

    public ExcelGridAdapter(Context context, List<M> items, ExcelPanelDelegate delegate) {
        super(context, items);
        this.context3 = context;
        this.adapters = new ArrayList<>();
        this.delegate = delegate;
    }

    public void setInnerScrollListener(RecyclerView.OnScrollListener innerScrollListener) {
        this.innerScrollListener = innerScrollListener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView recyclerView = new RecyclerView(context3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context3);
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(linearLayoutManager);
        return new ExcelNestedViewHolder(recyclerView);
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    /**
     * 外层使用第一组数据，内层列表的条目数与数据组数相同
     */
    @Override
    public void setItems(List<M> items) {
        // The outer list takes the first group as its items, so its row count is that group's
        // size. Input [[a,b,c],[d,e,f]] gives 3 outer rows.
        if (items != null && items.size() != 0) {
            super.setItems((List<M>) items.get(0));
        } else {
            super.setItems(null);
        }

        if (items != null) {
            // titles is rebuilt empty unless it exists and is shorter than the data. It is then
            // padded with empty strings up to the group count. With 1 old title and 3 groups, 2
            // are added. Cells bind by index, so only the length matters.
            if (titles == null || titles.size() >= items.size()) {
                titles = new ArrayList<>();
            }
            for (int i = titles.size(); i < items.size(); i++) {
                titles.add("");
            }
        } else {
            this.titles = null;
        }
    }

    //createItemViewHolder中只创建了列表，这里为每一项设置adapter
    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ExcelNestedViewHolder)) {
            return;
        }
        ExcelNestedViewHolder nestedViewHolder = (ExcelNestedViewHolder) holder;

        // A new cell adapter is built on every bind, with the outer position as its row index.
        ExcelBaseAdapter cellAdapter = new ExcelCellAdapter(context3, position, delegate);

        RecyclerView.Adapter oldAdapter = nestedViewHolder.recyclerView.getAdapter();
        if (oldAdapter != null) {
            adapters.remove(oldAdapter);
        }
        adapters.add(cellAdapter);
        cellAdapter.setItems(titles);
        nestedViewHolder.recyclerView.setAdapter(cellAdapter);

        /** 初始化完成后，需要立即滚动到当前滚动到的位置 */
        nestedViewHolder.recyclerView.removeOnScrollListener(innerScrollListener);
        nestedViewHolder.recyclerView.addOnScrollListener(innerScrollListener);
        ExcelPanel.syncChildScroll(columnIndex, nestedViewHolder.recyclerView);
    }


    static class ExcelNestedViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;

        public ExcelNestedViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView;
        }
    }

    /**
     * Adapter for one nested list. View types, creation and binding go to the delegate, with the
     * cell position as the column index and rowIndex as the row.
     */
    static class ExcelCellAdapter<C> extends ExcelBaseAdapter<C> {
        public ExcelPanelDelegate delegate;
        public int rowIndex;

        public ExcelCellAdapter(Context context, int rowIndex, ExcelPanelDelegate delegate) {
            super(context);
            this.rowIndex = rowIndex;
            this.delegate = delegate;
        }

        @Override
        public int getItemViewType(int position) {
            int viewtype = super.getItemViewType(position);
            if (viewtype == 2) {
                return delegate.getGridItemViewType(position, rowIndex);
            }
            return viewtype;
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            if (delegate != null) {
                return delegate.createGridViewHolder(parent, viewType);
            }
            return null;
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (delegate != null) {
                delegate.bindGridViewHolder(holder, position, rowIndex);
            }
        }
    }

}

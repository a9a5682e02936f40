/*
 * Base for an excel panel's data. It builds the top, left and grid adapters at construction, with
 * itself as their delegate, and pushes each data set into its adapter. setData feeds all three,
 * resets an attached panel, and adds a header view once all sets are present. Lookups return null
 * outside the data, and item view types default to 2.
 */
package app.databinding2.widget.excelpanel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.widget.excelpanel.ExcelPanel;

import app.util2.ListUtils;

import java.util.List;

public abstract class ExcelPanelAdapter<T, L, M> implements ExcelPanelDelegate {

    public List<T> topData;
    public List<L> leftData;
    public List<List<M>> gridData;
    public ExcelBaseAdapter topAdapter;
    public ExcelBaseAdapter leftAdapter;
    public ExcelBaseAdapter gridAdapter;

    public View headerView;
    public RecyclerView.OnScrollListener scrollListener;
    public Context context;
    /**
     * Layout size for the header view. It is read only when the header is first added in setData,
     * so it must be set before then.
     */
    public int headerWidth;
    public int headerHeight;
    public int selectedIndex = 0;
    public ExcelPanel panel;

    public ExcelPanelAdapter(Context context){
        this.context = context;
        // The adapters are built while all three data fields are still null, so they start empty
        // until the setters run.
        createAdapters();
    }


    public void setLeftData(List<L> data) {
        this.leftData = data;
        // The field keeps the caller's list while the adapter works on its copy. The item getters
        // below read the field.
        leftAdapter.setItems(data);
    }

    public void setGridData(List<List<M>> data) {
        this.gridData = data;
        gridAdapter.setItems(data);
    }

    public void setTopData(List<T> data) {
        this.topData = data;
        topAdapter.setItems(data);
    }

    public ExcelBaseAdapter getGridAdapter() {
        return gridAdapter;
    }

    //创建顶部、左侧和表格三个adapter
    public final void createAdapters() {
        topAdapter = new ExcelTopRowAdapter(context, topData, this);
        leftAdapter = new ExcelLeftColumnAdapter(context, leftData, this);
        gridAdapter = new ExcelGridAdapter(context, gridData, this);
    }

    public void setHeaderWidth(int headerWidth) {
        this.headerWidth = headerWidth;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public T getTopItem(int column) {
        if (!ListUtils.isEmpty(topData) && column >= 0 && column < topData.size()) {
            return topData.get(column);
        }
        return null;
    }

    public void setData(List<L> leftData, List<T> topData, List<List<M>> gridData) {
        setLeftData(leftData);
        setTopData(topData);
        setGridData(gridData);

        // Every new data set scrolls back to the start and refreshes the panel, once one is set.
        // Data goes left, then top, then grid.
        if (panel != null) {
            panel.setScrollPosition(0);
            panel.refresh();
        }

         // The header view is created only once, when all three sets are non-empty and a panel is
         // attached. After that, calls only hide it when left data is empty and show it otherwise.
         if (!ListUtils.isEmpty(leftData) && !ListUtils.isEmpty(topData) && panel != null && !ListUtils.isEmpty(gridData) && headerView == null) {
            headerView = createHeaderView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(headerWidth, headerHeight);
            panel.addView(headerView, layoutParams);
        } else if(headerView != null){
             if(ListUtils.isEmpty(leftData)){
                 headerView.setVisibility(View.GONE);
             } else {
                 headerView.setVisibility(View.VISIBLE);
             }
         }
    }

    public ExcelBaseAdapter getLeftAdapter() {
        return leftAdapter;
    }

    public ExcelBaseAdapter getTopAdapter() {
        return topAdapter;
    }

    public M getGridItem(int leftRowIndex, int column) {
        // Both indices are bounds-checked, so getGridItem(1, 5) on 2 rows of 3 returns null
        // instead of throwing.
        if (!ListUtils.isEmpty(gridData) && leftRowIndex >= 0 && leftRowIndex < gridData.size() && !ListUtils.isEmpty(gridData.get(leftRowIndex))) {
            if(column >= 0 && column < gridData.get(leftRowIndex).size()){
                return gridData.get(leftRowIndex).get(column);
            }
        }
        return null;
    }

    public L getLeftItem(int row) {
        if (!ListUtils.isEmpty(leftData) && row >= 0 && row < leftData.size()) {
            return leftData.get(row);
        }
        return null;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // The grid adapter stores this as its column index and syncs rows bound later to it.
        if (gridAdapter != null && gridAdapter instanceof ExcelGridAdapter) {
            ((ExcelGridAdapter) gridAdapter).setColumnIndex(selectedIndex);
        }
    }

    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        // Lists that are already bound keep their current listener until they are bound again.
        if (gridAdapter != null && gridAdapter instanceof ExcelGridAdapter) {
            ((ExcelGridAdapter) gridAdapter).setInnerScrollListener(scrollListener);
        }
    }

    public void setPanel(ExcelPanel panel) {
        this.panel = panel;
    }

    /**
     * The defaults return 2, the base adapter's item type, so items share one type unless a
     * subclass overrides this.
     */
    @Override
    public int getLeftItemViewType(int row) {
        return 2;
    }

    @Override
    public int getGridItemViewType(int column, int row) {
        return 2;
    }

    @Override
    public int getTopItemViewType(int column) {
        return 2;
    }
}

/*
 * Handles horizontal scrolling of the excel panel's outer list. Each scroll adds dx to the panel's
 * shared horizontal value and positions the grid and top-row containers from it. It may also
 * request more data near the end and report scrolling back within the fixed-column range. Finally
 * it shows or hides the scroll hint.
 */
package app.databinding2.widget.excelpanel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.widget.excelpanel.ExcelPanel;

public class ExcelPanelScrollListener extends RecyclerView.OnScrollListener {

    public final ExcelPanel panel;

    public ExcelPanelScrollListener(ExcelPanel panel){
        this.panel = panel;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 同步RecyclerView水平滚动位置
        ExcelPanel.setScrollX(panel, ExcelPanel.getScrollX(panel) + dx);
        ExcelPanel.syncHeaderPosition(panel, ExcelPanel.getScrollX(panel), panel.gridContainer, ExcelPanel.getMaxScrollX(panel), ExcelPanel.hasFixedColumns(panel));
        ExcelPanel.syncHeaderPosition(panel, ExcelPanel.getScrollX(panel), panel.topRowContainer, ExcelPanel.getMaxScrollX(panel), ExcelPanel.hasFixedColumns(panel));
        // 当滑动到末尾时，如果canLoadMore = true, 则触发加载更多事件
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleItemCount = recyclerView.getChildCount();
        // The check holds when the number of unshown items is at most the first fully visible
        // position. For example, 20 items, 5 children and first position 15 gives 15 ≤ 15. It
        // fires again on each later scroll while canLoadMore stays true.
        if (layoutManager.getItemCount() - visibleItemCount <= layoutManager.findFirstCompletelyVisibleItemPosition() &&
                ExcelPanel.getLoadMoreListener(panel) != null && ExcelPanel.canLoadMore(panel)) {
            ExcelPanel.getLoadMoreListener(panel).onLoadMore();
        }

        // 有固定列且滚动距离小于getMaxScrollX时，触发onScrollBack
        if (ExcelPanel.getScrollX(panel) < ExcelPanel.getMaxScrollX(panel) &&
                ExcelPanel.getLoadMoreListener(panel) != null && ExcelPanel.hasFixedColumns(panel)) {
            ExcelPanel.getLoadMoreListener(panel).onScrollBack();
        }

        // 控制scrollHint的显示
        if ((ExcelPanel.hasFixedColumns(panel) && ExcelPanel.getScrollX(panel) > ExcelPanel.getMaxScrollX(panel)
                || !ExcelPanel.hasFixedColumns(panel) && ExcelPanel.getScrollX(panel) > 0) && ExcelPanel.isIndicatorEnabled(panel)) {
            panel.scrollHint.setVisibility(View.VISIBLE);
        } else {
            panel.scrollHint.setVisibility(View.GONE);
        }
    }
}

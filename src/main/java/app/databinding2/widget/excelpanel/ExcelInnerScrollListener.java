/*
 * Keeps the excel panel's vertical lists together. Each vertical scroll of one nested list adds dy
 * to the panel's shared scroll value. That value is pushed to every RecyclerView in the grid
 * container and to the header row. It is also handed to the panel adapter, which passes it to the
 * grid adapter so rows bound later are synced to it too.
 */
package app.databinding2.widget.excelpanel;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.widget.excelpanel.ExcelPanel;

public class ExcelInnerScrollListener extends RecyclerView.OnScrollListener {
    public final ExcelPanel panel;

    public ExcelInnerScrollListener(ExcelPanel panel){
        this.panel = panel;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The value accumulates deltas, so it is correct only if every scroll of a tracked list
        // passes through here.
        ExcelPanel.setScrollY(panel, ExcelPanel.getScrollY(panel) + dy);
        for (int j = 0; j < panel.gridContainer.getChildCount(); j++) {
            if (panel.gridContainer.getChildAt(j) instanceof RecyclerView) {
                RecyclerView gridRow = (RecyclerView) panel.gridContainer.getChildAt(j);
                ExcelPanel.syncChildScroll(ExcelPanel.getScrollY(panel), gridRow);
            }
        }

        ExcelPanel.syncChildScroll(ExcelPanel.getScrollY(panel), panel.headerRow);
        ExcelPanelAdapter adapter = panel.adapter;
        if (adapter != null) {
            adapter.setSelectedIndex(ExcelPanel.getScrollY(panel));
        }
    }
}

package com.hikvision.security.support.widget.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.R;

import app.databinding2.widget.excelpanel.ExcelInnerScrollListener;
import app.databinding2.widget.excelpanel.ExcelPanelAdapter;
import app.databinding2.widget.excelpanel.ExcelPanelScrollListener;

/**
 * A table: the top row of column titles, the left column of row titles and the grid of cells, each
 * cell excel_cell_width by excel_cell_height. The grid is a sideways list of columns that scrolls
 * with the top row; each column scrolls up and down with the others and the left column.
 */
public class ExcelPanel extends FrameLayout {

    public interface OnLoadMoreListener {
        void onLoadMore();

        void onScrollBack();
    }

    public final RecyclerView topRowContainer;
    public final RecyclerView headerRow;
    public final RecyclerView gridContainer;
    public final View scrollHint;
    public ExcelPanelAdapter adapter;
    private final int leftWidth;
    private final int topHeight;
    private final int cellWidth;
    private int scrollX;
    private int scrollY;
    private OnLoadMoreListener loadMoreListener;

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftWidth = getResources().getDimensionPixelSize(R.dimen.excel_left_width);
        topHeight = getResources().getDimensionPixelSize(R.dimen.excel_top_height);
        cellWidth = getResources().getDimensionPixelSize(R.dimen.excel_cell_width);
        topRowContainer = list(context, LinearLayoutManager.HORIZONTAL, leftWidth, 0, LayoutParams.MATCH_PARENT, topHeight);
        headerRow = list(context, LinearLayoutManager.VERTICAL, 0, topHeight, leftWidth, LayoutParams.MATCH_PARENT);
        gridContainer = list(context, LinearLayoutManager.HORIZONTAL, leftWidth, topHeight, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollHint = new View(context);
        scrollHint.setBackgroundResource(R.color.excel_scroll_hint);
        scrollHint.setVisibility(GONE);
        LayoutParams hint = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.excel_hint_width), LayoutParams.MATCH_PARENT);
        hint.leftMargin = leftWidth;
        addView(scrollHint, hint);
        gridContainer.addOnScrollListener(new ExcelPanelScrollListener(this));
        headerRow.addOnScrollListener(new ExcelInnerScrollListener(this));
    }

    private RecyclerView list(Context context, int orientation, int left, int top, int width, int height) {
        RecyclerView list = new RecyclerView(context);
        // The grid's columns fill its height, so each one scrolls its own cells.
        list.setLayoutManager(new LinearLayoutManager(context, orientation, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        addView(list, params);
        return list;
    }

    public void setAdapter(ExcelPanelAdapter adapter) {
        this.adapter = adapter;
        adapter.setPanel(this);
        adapter.setHeaderWidth(leftWidth);
        adapter.setHeaderHeight(topHeight);
        adapter.setScrollListener(new ExcelInnerScrollListener(this));
        topRowContainer.setAdapter(adapter.getTopAdapter());
        headerRow.setAdapter(adapter.getLeftAdapter());
        gridContainer.setAdapter(adapter.getGridAdapter());
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** Scrolls the table sideways to x and back to its first row. */
    public void setScrollPosition(int x) {
        scrollX = x;
        scrollY = 0;
        if (adapter != null) {
            adapter.setSelectedIndex(0);
        }
        syncHeaderPosition(this, x, topRowContainer, getMaxScrollX(this), hasFixedColumns(this));
        syncHeaderPosition(this, x, gridContainer, getMaxScrollX(this), hasFixedColumns(this));
        syncChildScroll(0, headerRow);
    }

    /** Lays the three parts out again from the adapter's data. */
    public void refresh() {
        for (RecyclerView list : new RecyclerView[]{topRowContainer, headerRow, gridContainer}) {
            if (list.getAdapter() != null) {
                list.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /** Scrolls a vertical list of cells so that y pixels of it lie above its top. */
    public static void syncChildScroll(int y, RecyclerView list) {
        int height = list.getResources().getDimensionPixelSize(R.dimen.excel_cell_height);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(y / height, -(y % height));
    }

    /** Scrolls a sideways list to x; a fixed first column (the grid's header) is offset wide. */
    public static void syncHeaderPosition(ExcelPanel panel, int x, RecyclerView list, int offset, boolean fixed) {
        int position = 0;
        if (fixed && x >= offset) {
            x -= offset;
            position++;
        }
        position += x / panel.cellWidth;
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, -(x % panel.cellWidth));
    }

    public static int getScrollX(ExcelPanel panel) {
        return panel.scrollX;
    }

    public static void setScrollX(ExcelPanel panel, int x) {
        panel.scrollX = x;
    }

    public static int getScrollY(ExcelPanel panel) {
        return panel.scrollY;
    }

    public static void setScrollY(ExcelPanel panel, int y) {
        panel.scrollY = y;
    }

    /** The width of the fixed first column, when the top row has one. */
    public static int getMaxScrollX(ExcelPanel panel) {
        return hasFixedColumns(panel) ? panel.cellWidth : 0;
    }

    public static boolean hasFixedColumns(ExcelPanel panel) {
        return panel.adapter != null && panel.adapter.getTopAdapter().getHeaderCount() > 0;
    }

    public static OnLoadMoreListener getLoadMoreListener(ExcelPanel panel) {
        return panel.loadMoreListener;
    }

    /** More columns are asked for only once the table shows some. */
    public static boolean canLoadMore(ExcelPanel panel) {
        return panel.adapter != null && panel.adapter.getTopAdapter().getItemCount() > 0;
    }

    /** The hint line by the left column shows whenever the grid is scrolled off its start. */
    public static boolean isIndicatorEnabled(ExcelPanel panel) {
        return true;
    }
}

/*
 * A ViewPager that splits a list of items into pages of rows times columns, each page a
 * WrapContentGridView, and sizes itself to the tallest page. setGridViewPagerDataAdapter installs
 * a pager adapter over the gridViews list, copies items, rows and columns from the data object,
 * then calls refreshPages. refreshPages matches the number of grids to the page count, binds each
 * page's slice of items and its click listener, then tells the pager adapter the pages changed.
 * refreshPages needs dataAdapter, pagerAdapter, items, rows and columns set first, and rows times
 * columns must not be zero.
 */
package com.hikvision.security.support.widget.gridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import app.common.ui.support.widget.gridpager.GridPageClickListener;
import app.common.ui.support.widget.gridpager.GridViewPagerAdapter;
import app.common.ui.support.widget.gridpager.GridViewPagerData;

import java.util.ArrayList;
import java.util.List;

public class GridViewPager extends ViewPager {
    public List<GridView> gridViews = new ArrayList<>();
    public int rows;
    public int columns;
    public List items;
    public GridViewPagerData dataAdapter;
    public GridViewPagerAdapter pagerAdapter;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static form of getGridViewPagerDataAdapter that returns the given pager's data adapter.
     */
    public static GridViewPagerData getDataAdapterOf(GridViewPager x0) {
        return x0.dataAdapter;
    }

    public GridViewPagerData getGridViewPagerDataAdapter() {
        return this.dataAdapter;
    }

    public void refreshPages() {
        int i;
        WrapContentGridView gridView;
        int pageNum;
        int itemPerPage = this.rows * this.columns;
        // Page count is the ceiling of items divided by items per page: 10 items in a 2 by 3 grid
        // give 10/6 = 1 plus 1 for the remainder of 4, so 2 pages.
        int listSize = this.items.size() / itemPerPage + (this.items.size() % itemPerPage == 0 ? 0 : 1);
        if (this.gridViews.size() > listSize) {
            // Surplus grids are removed from the end backwards, so earlier indices stay valid
            // while removing and the grids that remain are the first pages.
            for (i = this.gridViews.size() - 1; i >= listSize; i--) {
                this.gridViews.remove(i);
            }
        }
        for (pageNum = 0; pageNum < listSize; pageNum++) {
            if (pageNum < this.gridViews.size()) {
                // Existing grids are reused and only rebound, so growing or shrinking the data
                // keeps earlier page views.
                gridView = (WrapContentGridView) this.gridViews.get(pageNum);
            } else {
                gridView = new WrapContentGridView(getContext());
                gridView.setGravity(17);
                gridView.setClickable(true);
                gridView.setFocusable(true);
                this.gridViews.add(gridView);
            }
            gridView.setNumColumns(this.columns);
            // Each page gets its slice of items: page 1 of 10 items at 6 per page covers indices 6
            // to min(12, 10) = 10, so a short last page is allowed.
            gridView.setAdapter(this.dataAdapter.createGridAdapter(this.items.subList(pageNum * itemPerPage, Math.min((pageNum + 1) * itemPerPage, this.items.size())), pageNum));
            gridView.setOnItemClickListener(new GridPageClickListener(this, pageNum));
        }
        // Called once after every page is rebound, so the pager sees the final page list.
        this.pagerAdapter.notifyPagesChanged();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pager takes the height of its tallest page
        for (int i = 0; this.gridViews != null && i < this.gridViews.size(); i++) {
            // Each page is measured at the pager's width with no height limit, so its measured
            // height is its full content height.
            this.gridViews.get(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
        }
        int subGridHeight = 0;
        for (int j = 0; this.gridViews != null && j < this.gridViews.size(); j++) {
            if (((GridView) this.gridViews.get(j)).getMeasuredHeight() > subGridHeight) {
                subGridHeight = ((GridView) this.gridViews.get(j)).getMeasuredHeight();
            }
        }
        // Example: a tallest page of 300 with top and bottom padding of 8 each gives an exact
        // height of 316.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(subGridHeight + (getPaddingTop() + getPaddingBottom()), MeasureSpec.EXACTLY));
    }

    public void setGridViewPagerDataAdapter(GridViewPagerData dataAdapter) {
        this.dataAdapter = dataAdapter;
        this.pagerAdapter = new GridViewPagerAdapter(getContext(), this.gridViews);
        setAdapter(this.pagerAdapter);
        // With a null or empty list the pager adapter is still installed, but no pages are built
        // and items, rows and columns keep their earlier values.
        if (dataAdapter.dataList != null && dataAdapter.dataList.size() != 0) {
            this.items = dataAdapter.dataList;
            this.rows = dataAdapter.rows;
            this.columns = dataAdapter.columns;
            refreshPages();
        }
    }
}

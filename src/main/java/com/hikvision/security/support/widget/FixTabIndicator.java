/*
 * Horizontal row that treats each child view as a tab and draws a selection line under the current
 * one. onFinishInflate makes the row the click listener of every inflated child and selects tab 0.
 * A tap on a child whose position is not in disabledTabs selects it and then calls the
 * TabClickListener. Selecting sets currentTab, marks only that child as selected and resets
 * indicatorOffset. dispatchDraw then places the line from either indicatorOffset or the tab's
 * equal-width slot.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A row of fixed tabs (its child views) with a line under the selected one. A tap on an enabled
 * tab selects it and tells the click listener.
 */
public class FixTabIndicator extends LinearLayout implements View.OnClickListener {

    public interface TabClickListener {
        void onTabClick(int position);
    }

    public interface TabIndicatorListener {
        void onTabSelected(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds positions, not views: a tap is ignored by position even if the child at that index was
     * added after setTabDisable ran.
     */
    private final Set<Integer> disabledTabs = new HashSet<>();
    private final float indicatorHeight;
    private float tabPadding;
    /**
     * Negative means no explicit offset, and dispatchDraw derives the start from currentTab. A
     * value of 0 or more set through setIndicatorOffset becomes the start x directly, until the
     * next setSelectPosition.
     */
    private float indicatorOffset = -1;
    private int currentTab;
    private TabClickListener tabClickListener;

    public FixTabIndicator(Context context) {
        this(context, null);
    }

    public FixTabIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // The line is 2 dp thick, and 24 dp of padding is split evenly on both sides of each tab
        // slot; at density 3 that is 6 px and 72 px.
        indicatorHeight = 2 * density;
        tabPadding = 24 * density;
        paint.setColor(0xFFE60012);
        paint.setStrokeWidth(indicatorHeight);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (View tab : getTabs(this)) {
            tab.setOnClickListener(this);
        }
        // Runs once, after inflation, so children added later through addView get no click
        // listener from here.
        setSelectPosition(0);
    }

    public static List<View> getTabs(FixTabIndicator indicator) {
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            tabs.add(indicator.getChildAt(i));
        }
        return tabs;
    }

    public static float getTabPadding(FixTabIndicator indicator) {
        return indicator.tabPadding;
    }

    /**
     * Only updates the field and each child's selected state; unlike setSelectPosition it neither
     * clears indicatorOffset nor redraws.
     */
    public static void setCurrentTab(FixTabIndicator indicator, int tab) {
        indicator.currentTab = tab;
        List<View> tabs = getTabs(indicator);
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == tab);
        }
    }

    public static void setIndicatorOffset(FixTabIndicator indicator, float offset) {
        indicator.indicatorOffset = offset;
    }

    public void setTabClickListener(TabClickListener listener) {
        tabClickListener = listener;
    }

    public TabClickListener getTabClickListener() {
        return tabClickListener;
    }

    /** Selects the tab without telling the listener; the line moves at the next draw. */
    public void setSelectPosition(int position) {
        setCurrentTab(this, position);
        indicatorOffset = -1;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        setSelectPosition(position);
    }

    public int getSelectedPosition() {
        return currentTab;
    }

    /** A disabled tab is greyed out and ignores taps. */
    public void setTabDisable(int position) {
        disabledTabs.add(position);
        if (position < getChildCount()) {
            getChildAt(position).setEnabled(false);
        }
    }

    /** The view of the tab at this position. */
    public View getOffsetView(int position) {
        return getChildAt(position);
    }

    public int getTabTop() {
        return getTop();
    }

    @Override
    public void onClick(View v) {
        // indexOfChild gives -1 for a view that is not a direct child, which the next check
        // ignores.
        int position = indexOfChild(v);
        if (position < 0 || disabledTabs.contains(position)) {
            return;
        }
        setSelectPosition(position);
        if (tabClickListener != null) {
            tabClickListener.onTabClick(position);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Example: a 1080 px row with 3 tabs at density 3 gives tabWidth 360 and tabPadding 72, so
        // tab 1 draws from 396 to 396 + 288 = 684. y sits half a stroke above the bottom so the
        // whole stroke stays inside the view, and Math.max keeps the length from going negative.
        float tabWidth = getWidth() / (float) count;
        float start = indicatorOffset >= 0 ? indicatorOffset : currentTab * tabWidth + tabPadding / 2;
        float y = getHeight() - indicatorHeight / 2;
        canvas.drawLine(start, y, start + Math.max(0, tabWidth - tabPadding), y, paint);
    }
}

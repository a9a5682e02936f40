/*
 * Segments are built by setTabData, one TextView per title, all sharing the width equally.
 * setCurrentTab recolours every child and then calls onPageChanged. A tap calls setCurrentTab
 * first and then selectPage, so the listener sees onPageChanged before selectPage. currentTab
 * survives a rebuild, clamped to the new count.
 */
package com.dalsabex.base.ui.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.widget.tab.listener.OnTabSelectListener;

/**
 * A row of equal segments with one selected, filled in the accent colour; taps report the segment.
 */
public class SegmentTabLayout extends LinearLayout {

    /**
     * One colour for the border, the unselected text and the selected fill.
     */
    private static final int ACCENT = Color.parseColor("#E02020");
    private OnTabSelectListener listener;
    private int currentTab;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        // Sizes are converted from dp to pixels. For example, at density 2.625 the 1dp stroke is
        // 2.625 and becomes 2 px after the int cast.
        border.setCornerRadius(dp(4));
        border.setStroke((int) dp(1), ACCENT);
        setBackground(border);
    }

    /** One segment a title, the first selected. */
    public void setTabData(String[] titles) {
        // Drops the old segments, so only TextViews made here are children, which the cast in
        // setCurrentTab relies on.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(v -> {
                setCurrentTab(position);
                if (listener != null) listener.selectPage(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Clamps the kept selection to the new range. For example, currentTab 3 with two titles
        // gives min(3, 1) = 1.
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.length - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return getChildCount();
    }

    public void setCurrentTab(int position) {
        // Not range-checked: a position outside 0..count-1 is stored as it is and leaves every
        // segment unselected.
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? Color.WHITE : ACCENT);
            tab.setBackgroundColor(selected ? ACCENT : Color.TRANSPARENT);
        }
        // Fires on every call, including the one setTabData makes.
        if (listener != null) listener.onPageChanged(position);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

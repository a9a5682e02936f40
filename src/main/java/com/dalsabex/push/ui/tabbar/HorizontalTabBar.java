/*
 * Builds a horizontal row of fixed-width text tabs from a list of TabItem entries, highlights one
 * of them, and can attach count badges to single tabs. setBars fills tabItems and calls buildTabs,
 * which inflates one child view per item in list order. As a result, the child index, the title's
 * tag and the item's list position are the same number. selectTab finds tabs by that index through
 * getChildAt, and setBadgeCount finds them through the title's tag. Clicks go through a
 * TabClickListener built with this bar.
 */
package com.dalsabex.push.ui.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.dalsabex.push.R;

import app.message.ui.tabbar.TabClickListener;
import app.support.nav.task.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Horizontal tab
 */
public class HorizontalTabBar extends LinearLayout
{
    @ColorInt
    public int selectedColor = getResources().getColor(R.color.red_f02c38);

    @ColorInt
    public int normalColor = getResources().getColor(R.color.text_dark1);

    public ArrayList<TabItem> tabItems;

    /**
     * Index of the highlighted child. selectTab reads it to clear the previous highlight before
     * overwriting it, so it must point at an existing child whenever selectTab runs.
     */
    public int selectedIndex = 0;

    public OnBarClickListener barClickListener;

    /**
     * Badges keyed by tab position. setBadgeCount creates them lazily, and setBars empties them
     * along with the tabs.
     */
    public SparseArray<QBadgeView> badgeViews;

    public HorizontalTabBar(Context ctx)
    {
        this(ctx, null);
    }

    public HorizontalTabBar(Context ctx, @Nullable AttributeSet attrs)
    {
        this(ctx, attrs, 0);
    }


    public HorizontalTabBar(Context ctx, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(ctx, attrs, defStyleAttr);
        initTabs();
    }


    public final void initTabs()
    {
        // Runs from the constructor, so both collections exist before any setBars call.
        tabItems = new ArrayList<>();
        badgeViews = new SparseArray<>();
        setOrientation(HORIZONTAL);
    }



    public final void buildTabs()
    {
        // Appends one view per item without removing existing children, so callers clear the bar
        // first, as setBars does.
        for (int i = 0; i < tabItems.size(); i++)
        {
            View tabView = createTabView(i, tabItems.get(i));
            addView(tabView);
        }

        // selectedIndex is 0 at this point, so selectTab skips the un-highlight step and only
        // highlights the first tab.
        selectTab(0);
    }


    public final View createTabView(int idx, TabItem item)
    {
        View tabView = View.inflate(getContext(), R.layout.item_horizontal_tabbar, null);
        TextView title = tabView.findViewById(R.id.tv_title);
        title.setText(item.title);
        // The title's tag holds the tab index as an Integer; setBadgeCount finds the tab again
        // through findViewWithTag with the same index.
        title.setTag(idx);

        tabView.setOnClickListener(new TabClickListener(this));

        LinearLayout.LayoutParams layoutParams = new LayoutParams(DisplayUtils.dpToPx(getContext(), 80f), LayoutParams.MATCH_PARENT);

        // Only tabs after the first get the 12dp gap, so three tabs span 3 × 80dp plus 2 × 12dp.
        if (idx != 0)
        {
            layoutParams.leftMargin = DisplayUtils.dpToPx(getContext(), 12f);
        }

        tabView.setLayoutParams(layoutParams);

        int barWidth = DisplayUtils.dpToPx(getContext(), 18f);
        tabView.setPadding(barWidth, 0, barWidth, 0);

        return tabView;
    }

    public void selectTab(int idx)
    {
        // Skipped when the current tab is selected again, so the highlight below is reapplied
        // without first being cleared.
        if (idx != selectedIndex)
        {
            View tab = getChildAt(selectedIndex);
            TextView tvTitle = tab.findViewById(R.id.tv_title);
            tvTitle.setTextColor(normalColor);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tab.findViewById(R.id.select_tag).setVisibility(GONE);
        }

        selectedIndex = idx;

        View tab = getChildAt(selectedIndex);

        TextView tvTitle = tab.findViewById(R.id.tv_title);
        tvTitle.setTextColor(selectedColor);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab.findViewById(R.id.select_tag).setVisibility(VISIBLE);
    }

    public int getSelectItem()
    {
        return selectedIndex;
    }

    /**
     * Replaces the item list and rebuilds the tabs from it: the old tabs, their badges and the
     * selection go, and the first new tab is highlighted.
     */
    public void setBars(List<TabItem> tabs)
    {
        tabItems.clear();
        tabItems.addAll(tabs);
        removeAllViews();
        badgeViews.clear();
        selectedIndex = 0;
        buildTabs();
    }

    public void setOnBarClickListener(OnBarClickListener listener)
    {
        this.barClickListener = listener;
    }

    /**
     * Tab click event listener
     */
    public interface OnBarClickListener
    {
        void onBarClick(int position, View tabView);
    }

    /**
     * Tab item data
     */
    public static class TabItem
    {
        public int tabId;
        public String title;

        public TabItem(int tabId, String title)
        {
            this.tabId = tabId;
            this.title = title;
        }
    }

    public void setBadgeCount(int pos, int count)
    {
        QBadgeView badgeView = badgeViews.get(pos);
        if (badgeView == null)
        {
            // A missing badge is only created for a positive count; a zero or negative count with
            // no badge does nothing.
            if (count > 0)
            {
                badgeView = new QBadgeView(getContext());
                badgeView.setBadgeBackgroundColor(0xfff02c38);
                // The tag lookup finds the title TextView, and its parent is the tab view that the
                // badge attaches to.
                badgeView.bindTarget((View) findViewWithTag(pos).getParent());
                badgeView.setBadgeTextSize(9f, true);
                badgeView.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                badgeView.stroke(Color.WHITE, 1f, true);
                badgeView.setShowShadow(false);

                badgeViews.append(pos, badgeView);
                badgeView.setBadgeNumber(count);
            }
        }
        else
        {
            // An existing badge is updated with any count, including zero, and stays in the map.
            badgeView.setBadgeNumber(count);
        }
    }

}

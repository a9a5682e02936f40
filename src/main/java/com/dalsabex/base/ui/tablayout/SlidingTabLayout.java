/*
 * Tabs are rebuilt from the titles list by notifyDataSetChanged, one TextView per title inside
 * tabsContainer. The setViewPager variants fill titles and call bindPager, which registers this
 * strip as the pager's page-change listener and copies its current page. A tap goes to onTabClick.
 * With a pager it moves the pager, whose onPageSelected then restyles the tabs and scrolls them;
 * without one it does that directly. onDraw paints the underline under the child at currentTab, so
 * currentTab, titles and tabsContainer's children must stay in step.
 */
package com.dalsabex.base.ui.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalsabex.base.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling strip of text tabs with an underline under the selected one, kept in step with a
 * ViewPager (its page titles, or the titles given), or used alone with tabs added one by one.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** Told when a tab is tapped: a new tab, or the one already selected. */
    public interface OnTabSelectListener {
        /**
         * Called after a tap on a different tab, once the move has been requested.
         */
        void onTabSelect(int position);

        /**
         * Called for a tap on the already selected tab. Nothing moves.
         */
        void onTabReselect(int position);
    }

    /**
     * The scroll view's only child. Its children are TextViews in title order, which
     * updateTabStyles and getTitleView cast to.
     */
    private final LinearLayout tabsContainer;
    /**
     * Source of the tabs. Every method here that changes it rebuilds the views afterwards.
     */
    private final List<String> titles = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null when the strip is used alone. Taps then go to setCurrentTabWithOutViewPager.
     */
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * Index of the selected tab. setCurrentTab stores it without a range check.
     */
    private int currentTab;
    /**
     * False by default, which makes tab taps and setCurrentTab(int) animate the pager.
     */
    private boolean snapOnTabClick;
    private int indicatorColor;
    private float indicatorHeight;
    /**
     * The default of -1 makes the underline span the whole tab. A positive value draws a bar of
     * that width centred on the tab.
     */
    private float indicatorWidth;
    private int textSelectColor;
    private int textUnselectColor;
    private float textSize;
    private float tabPadding;
    /**
     * True gives every tab weight 1 and width 0, so they share the strip equally. False lets each
     * tab wrap its text.
     */
    private boolean tabSpaceEqual;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the container to the strip's width, which equal-weight tabs need
        // to spread out. setWillNotDraw(false) ensures onDraw runs to paint the underline.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorColor = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, Color.parseColor("#E02020"));
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, dp(2));
        indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, -1);
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.parseColor("#333333"));
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.parseColor("#999999"));
        // Stored in pixels, which is why tabs are sized with COMPLEX_UNIT_PX.
        textSize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, sp(14));
        tabPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, dp(12));
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        // Recycled once every attribute has been read into a field.
        a.recycle();
    }

    /** Follows the pager; the tabs are the adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        titles.clear();
        // A pager with no adapter yields no tabs, and a null page title becomes an empty tab.
        if (vp.getAdapter() != null) {
            for (int i = 0; i < vp.getAdapter().getCount(); i++) {
                CharSequence title = vp.getAdapter().getPageTitle(i);
                titles.add(title == null ? "" : title.toString());
            }
        }
        bindPager(vp);
    }

    /** Follows the pager with the given titles. */
    public void setViewPager(ViewPager vp, String[] tabTitles) {
        titles.clear();
        // Copied, so later changes to the array do not change the tabs.
        for (String t : tabTitles) titles.add(t);
        bindPager(vp);
    }

    /** Gives the pager one page a fragment, titled in order, and follows it. */
    public void setViewPager(ViewPager vp, String[] tabTitles, FragmentActivity activity,
                             List<? extends Fragment> fragments, boolean smooth, FragmentManager manager) {
        // The page count comes from the fragments list, and each page's title is read from the
        // array at the same position.
        vp.setAdapter(new InnerPagerAdapter(manager, fragments, tabTitles));
        // Tabs come from the given titles, not from the adapter.
        setViewPager(vp, tabTitles);
    }

    public void setViewPager(ViewPager vp, String[] tabTitles, FragmentActivity activity, List<? extends Fragment> fragments) {
        // Uses the activity's support fragment manager, with smooth passed as false.
        setViewPager(vp, tabTitles, activity, fragments, false, activity.getSupportFragmentManager());
    }

    private void bindPager(ViewPager vp) {
        // Unregisters from any earlier pager so only one pager drives the strip. Binding the same
        // pager twice still leaves one registration.
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        // Starts from the pager's current page rather than 0.
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Rebuilds the tab views from the titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            // Uses pixels because textSize was already converted when read.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            tab.setOnClickListener(v -> onTabClick(position));
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        // Restyles only; the strip is not scrolled here.
        updateTabStyles();
    }

    /** Drops every tab (for a strip used without a pager). */
    public void clearTabs() {
        titles.clear();
        // Reset to 0 so an old index does not point past the new tabs.
        currentTab = 0;
        notifyDataSetChanged();
    }

    /** Adds one tab at the end (for a strip used without a pager). */
    public void addTab(String title) {
        titles.add(title);
        notifyDataSetChanged();
    }

    /** Builds the tabs again from what the strip holds. */
    public void initTabs() {
        notifyDataSetChanged();
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        if (viewPager != null) {
            // Animated unless snapOnTabClick is set. The pager's onPageSelected then brings
            // currentTab and the styles in step.
            viewPager.setCurrentItem(position, !snapOnTabClick);
        } else {
            setCurrentTabWithOutViewPager(position);
        }
        if (listener != null) listener.onTabSelect(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** True: a tapped tab shows its page at once, without the pager's scroll animation. */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return titles.size();
    }

    public void setCurrentTab(int position) {
        // The smoothness follows the snap flag: false snap gives a smooth move.
        setCurrentTab(position, !snapOnTabClick);
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        // Stores the position before moving the pager. Without a pager this only restyles, with no
        // range check and no scroll.
        currentTab = position;
        if (viewPager != null) viewPager.setCurrentItem(position, smoothScroll);
        updateTabStyles();
    }

    /** Marks the tab as selected and leaves the pager where it is. */
    public void setCurrentTabWithOutViewPager(int position) {
        // Out-of-range positions are ignored. For example, 5 with three titles changes nothing.
        if (position < 0 || position >= titles.size()) return;
        currentTab = position;
        updateTabStyles();
        scrollToCurrentTab();
    }

    public TextView getTitleView(int position) {
        // Null for an index outside the current children.
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        // Centres the tab in the visible width. For example, tab left 300, tab width 100, strip
        // width 400 gives 300 - 150 = 150. The max keeps tabs near the start from asking for a
        // negative scroll.
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No child exists when there are no tabs or currentTab is out of range, and then nothing
        // is drawn.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) return;
        indicatorPaint.setColor(indicatorColor);
        // Tab edges are relative to the container, so the strip's left padding is added.
        float left = tab.getLeft() + getPaddingLeft();
        float right = tab.getRight() + getPaddingLeft();
        if (indicatorWidth > 0) {
            float center = (left + right) / 2;
            // For example, tab edges 100..200 with indicatorWidth 40 give a centre of 150 and a
            // bar from 130 to 170.
            left = center - indicatorWidth / 2;
            right = center + indicatorWidth / 2;
        }
        // The bar sits along the bottom edge, indicatorHeight tall.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Any page change reported by the pager, whether from a swipe or a tap, restyles the tabs
        // and scrolls the strip to the selected one.
        setCurrentTabWithOutViewPager(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private static final class InnerPagerAdapter extends FragmentPagerAdapter {
        private final List<? extends Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager manager, List<? extends Fragment> fragments, String[] titles) {
            // Only the page on screen is resumed, and the other fragments stay at most started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}

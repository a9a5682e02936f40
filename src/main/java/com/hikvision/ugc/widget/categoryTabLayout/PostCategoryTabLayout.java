/*
 * Draws a horizontally scrolling strip of category tabs, held as children of tabsContainer, with
 * optional dividers, an underline and a selection indicator shaped as a line, triangle or rounded
 * block. As a ViewPager page listener it stores the page and scroll fraction in currentTab and
 * tabOffset; scrollToCurrentTab then centres the current tab, and onDraw asks calcIndicatorRect
 * for indicator bounds interpolated toward the next tab. onPageSelected and setTabSelected restyle
 * the titles found by the id tvTabName. Styling comes from the SlidingTabLayout attribute set read
 * in initAttrs, and setters convert dp or sp to pixels before invalidating or restyling. Loops
 * trust tabCount not to exceed the number of children, and getCurrentCategory indexes categories
 * by currentTab.
 */
package com.hikvision.ugc.widget.categoryTabLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;

import com.dalsabex.base.ui.tablayout.SlidingTabLayout;
import com.hikvision.data.bean.ugc.PostCategoryBean;
import com.hikvision.ugc.R;

import java.util.ArrayList;

public class PostCategoryTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Notified from onPageSelected with the new position after the titles are restyled.
     */
    public SlidingTabLayout.OnTabSelectListener tabSelectListener;

    public Context context;
    public LayoutInflater inflater;
    public LinearLayout tabsContainer;
    /**
     * Bounds every loop over tabsContainer's children and gates scrolling and drawing; at 0,
     * onDraw and scrollToCurrentTab return early.
     */
    public int tabCount;
    public int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab to the next tab, taken from the pager's
     * positionOffset and used to interpolate both indicator position and scroll.
     */
    public float tabOffset;

    /**
     * Only left and right are set, in tabsContainer coordinates; onDraw adds paddingLeft and works
     * out the vertical extent for each style.
     */
    public Rect indicatorRect = new Rect();
    /**
     * Interpolated tab bounds before any title or fixed-width narrowing; scrollToCurrentTab uses
     * its width to centre the tab.
     */
    public Rect tabRect = new Rect();
    public GradientDrawable indicatorDrawable = new GradientDrawable();

    public Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path trianglePath = new Path();
    public int indicatorStyle = 0;

    public float tabPadding;
    public boolean tabSpaceEqual;
    public float tabWidth;

    /**
     * Pixel height from XML, left at 0 when the height is match_parent, wrap_content or absent.
     */
    public int layoutHeight;

    public boolean indicatorWidthEqualTitle = false;

    public boolean snapOnTabClick;

    @AnimRes
    public int itemAnimation;

    @LayoutRes
    public int itemLayout;

    public boolean animateIndicator = true;

    public FragmentManager fragmentManager = null;
    public ViewDataBinding binding = null;

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float textOffset;

    public SparseArray<Boolean> selectedStates = new SparseArray<>();
    /**
     * Indexed by tab position through getCurrentCategory; starts empty in the constructor.
     */
    public ArrayList<PostCategoryBean> categories;

    //indicator
    public int indicatorColor;
    /**
     * May hold -1 until the first block-style draw replaces it with the computed height.
     */
    public float indicatorHeight;
    public float indicatorWidth;
    public float indicatorCornerRadius;
    public float indicatorMarginLeft;
    public float indicatorMarginTop;
    public float indicatorMarginRight;
    public float indicatorMarginBottom;
    public int indicatorGravity;
    //underline
    public int underlineColor;
    public float underlineHeight;
    public int underlineGravity;
    //divider
    public int dividerColor;
    public float dividerWidth;
    public float dividerPadding;
    //title
    public float textsize;
    public int textSelectColor;
    public int textUnselectColor;
    public int textBold;
    public boolean textAllCaps;

    public PostCategoryTabLayout(Context context) {
        this(context, null, 0);
    }

    public PostCategoryTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostCategoryTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setFillViewport(true);
        // setWillNotDraw(false) is needed for onDraw to run on a container view, and turning off
        // clipping lets the drawing reach the padding area.
        this.setWillNotDraw(false);
        this.setClipChildren(false);
        this.setClipToPadding(false);
        this.inflater = LayoutInflater.from(getContext());
        this.context = context;

        tabsContainer = new LinearLayout(context);
        // The single direct child that HorizontalScrollView allows; tab views go inside it.
        addView(tabsContainer);

        categories = new ArrayList<>();

        initAttrs(context, attrs);

        // Reads the raw attribute text. Only a value other than the literal match_parent (-1) or
        // wrap_content (-2) is resolved to pixels through a TypedArray.
        String height = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_height");
        if (height != null && !height.equals("-1") && !height.equals("-2")) {
            int[] systemAttrs = {android.R.attr.layout_height};
            TypedArray a = context.obtainStyledAttributes(attrs, systemAttrs);
            layoutHeight = a.getDimensionPixelSize(0, -2);
            a.recycle();
        }
    }

    /**
     * Reads styling from the SlidingTabLayout attribute set, so this view accepts the same tl_
     * attributes in XML; it is called from the three-argument constructor.
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        // style: 0 normal, 1 triangle, 2 block
        indicatorStyle = a.getInt(R.styleable.SlidingTabLayout_tl_indicator_style, 0);
        // Defaults depend on indicatorStyle, so the style must be read first. The -1 defaults are
        // raw pixel sentinels that feed the negative checks in onDraw and calcIndicatorRect.
        indicatorColor = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, Color.parseColor(indicatorStyle == 2 ? "#4B6A87" : "#ffffff"));
        // Worked defaults: style 0 gives a 2dp line across the full tab width; style 1 gives a
        // triangle 4dp tall and 10dp wide; style 2 gives a block whose height and corner radius
        // stay at -1, with 7dp top and bottom margins.
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, indicatorStyle == 2 ? -1 : dp2px(indicatorStyle == 1 ? 4 : 2));
        indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, indicatorStyle == 1 ? dp2px(10) : -1);
        indicatorCornerRadius = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_radius, indicatorStyle == 2 ? -1 : dp2px(0));
        indicatorMarginLeft = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_left, dp2px(0));
        indicatorMarginTop = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_top, dp2px(indicatorStyle == 2 ? 7 : 0));
        indicatorMarginRight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_right, dp2px(0));
        indicatorMarginBottom = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_bottom, dp2px(indicatorStyle == 2 ? 7 : 0));
        indicatorGravity = a.getInt(R.styleable.SlidingTabLayout_tl_indicator_gravity, Gravity.BOTTOM);
        indicatorWidthEqualTitle = a.getBoolean(R.styleable.SlidingTabLayout_tl_indicator_width_equal_title, false);

        underlineColor = a.getColor(R.styleable.SlidingTabLayout_tl_underline_color, Color.parseColor("#ffffff"));
        underlineHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_underline_height, dp2px(0));
        underlineGravity = a.getInt(R.styleable.SlidingTabLayout_tl_underline_gravity, Gravity.BOTTOM);

        dividerColor = a.getColor(R.styleable.SlidingTabLayout_tl_divider_color, Color.parseColor("#ffffff"));
        dividerWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_divider_width, dp2px(0));
        dividerPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_divider_padding, dp2px(12));

        textsize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, sp2px(14));
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.parseColor("#ffffff"));
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.parseColor("#AAffffff"));
        // bold: 0 none, 1 when selected, 2 both
        textBold = a.getInt(R.styleable.SlidingTabLayout_tl_textBold, 0);
        textAllCaps = a.getBoolean(R.styleable.SlidingTabLayout_tl_textAllCaps, false);

        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        // dp2px(-1) stays negative: -1 at density 2 is -1.5, truncated to -1, and at density 3 it
        // is -2. So tabWidth > 0 fails by default, and tabPadding defaults to 15dp unless
        // tabSpaceEqual is set.
        tabWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_width, dp2px(-1));
        tabPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, (tabSpaceEqual || tabWidth > 0) ? dp2px(0) : dp2px(15));

        a.recycle();
    }

    /**
     * Last scrollX passed to scrollTo, so repeated calls with the same target skip scrolling.
     */
    public int scrollOffset;

    /**
     * Scroll to selected tab
     */
    public void scrollToCurrentTab() {
        // Returns with no tabs, which also keeps calcIndicatorRect from using a missing child.
        if (tabCount <= 0) {
            return;
        }
        int offset = (int) (tabOffset * tabsContainer.getChildAt(currentTab).getWidth());
        int newScrollX = tabsContainer.getChildAt(currentTab).getLeft() + offset;
        // The first tab at rest stays aligned at its left edge. Any other case subtracts half the
        // visible width (less left padding) and adds half the interpolated tab width to centre the
        // tab. Example: width 400, padding 0, a tab at left 300 and 100 wide, offset 0 gives 300 -
        // 200 + 50 = 150, putting the tab centre at 350 onto screen x 200.
        if (currentTab > 0 || offset > 0) {
            newScrollX -= getWidth() / 2 - getPaddingLeft();
            // Refreshes tabRect, and may reset currentTab, before its width is read.
            calcIndicatorRect();
            newScrollX += ((tabRect.right - tabRect.left) / 2);
        }
        if (newScrollX != scrollOffset) {
            scrollOffset = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Applies colour, pixel text size, upper case and bold to each tab's tvTabName, skipping tabs
     * that have none.
     */
    public final void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View tabView = tabsContainer.getChildAt(i);
            TextView textView = tabView.findViewById(R.id.tvTabName);
            if (textView != null) {
                boolean select = (i == currentTab);
                textView.setTextColor(select ? textSelectColor : textUnselectColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                if (textAllCaps) {
                    // The upper-cased string is written back into the TextView, so clearing
                    // textAllCaps later does not restore the original case.
                    textView.setText(textView.getText().toString().toUpperCase());
                }

                if (textBold == 2) {
                    textView.getPaint().setFakeBoldText(true);
                } else if (textBold == 0) {
                    textView.getPaint().setFakeBoldText(false);
                } else if (textBold == 1) {
                    if (currentTab == i) {
                        textView.getPaint().setFakeBoldText(true);
                    }
                }
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException when categories has no entry at currentTab, for example
     * while it is still empty.
     */
    public PostCategoryBean getCurrentCategory() {
        return categories.get(getCurrentTab());
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public float getDividerPadding() {
        return dividerPadding;
    }

    public float getDividerWidth() {
        return dividerWidth;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public float getIndicatorCornerRadius() {
        return indicatorCornerRadius;
    }

    public float getIndicatorHeight() {
        return indicatorHeight;
    }

    public float getIndicatorMarginBottom() {
        return indicatorMarginBottom;
    }

    public float getIndicatorMarginLeft() {
        return indicatorMarginLeft;
    }

    public float getIndicatorMarginRight() {
        return indicatorMarginRight;
    }

    public float getIndicatorMarginTop() {
        return indicatorMarginTop;
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public float getIndicatorWidth() {
        return indicatorWidth;
    }

    public int getTabCount() {
        return tabCount;
    }

    public float getTabPadding() {
        return tabPadding;
    }

    public float getTabWidth() {
        return tabWidth;
    }

    public int getTextBold() {
        return textBold;
    }

    public int getTextSelectColor() {
        return textSelectColor;
    }

    public int getTextUnselectColor() {
        return textUnselectColor;
    }

    public float getTextsize() {
        return textsize;
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public float getUnderlineHeight() {
        return underlineHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped in the layout editor and when there are no tabs, a condition calcIndicatorRect
        // relies on.
        if (this.isInEditMode() || tabCount <= 0) {
            return;
        }

        int height = getHeight();
        // Tab coordinates are relative to tabsContainer, which sits after the left padding, so
        // each x below adds paddingLeft.
        int paddingLeft = getPaddingLeft();
        // draw divider
        if (dividerWidth > 0) {
            dividerPaint.setStrokeWidth(dividerWidth);
            dividerPaint.setColor(dividerColor);
            // Draws one vertical line at the right edge of every tab except the last, inset by
            // dividerPadding at top and bottom; a padding of half the height or more leaves
            // nothing visible.
            for (int i = 0; i < tabCount - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawLine(paddingLeft + tab.getRight(), dividerPadding, paddingLeft + tab.getRight(), height - dividerPadding, dividerPaint);
            }
        }
        // draw underline
        if (underlineHeight > 0) {
            underlinePaint.setColor(underlineColor);
            // The underline spans the full tabsContainer width, at the bottom for Gravity.BOTTOM
            // and at the top for any other value.
            if (underlineGravity == Gravity.BOTTOM) {
                canvas.drawRect(paddingLeft, height - underlineHeight, tabsContainer.getWidth() + paddingLeft, height, underlinePaint);
            } else {
                canvas.drawRect(paddingLeft, 0, tabsContainer.getWidth() + paddingLeft, underlineHeight, underlinePaint);
            }
        }
        // draw indicator line
        calcIndicatorRect();
        if (indicatorStyle == 1) {
            // triangle
            if (indicatorHeight > 0) {
                trianglePaint.setColor(indicatorColor);
                trianglePath.reset();
                // The base runs along the bottom edge between the indicator's left and right, and
                // the apex sits centred above it at indicatorHeight; with style 1 defaults this is
                // a 10dp by 4dp triangle.
                trianglePath.moveTo(paddingLeft + indicatorRect.left, height);
                trianglePath.lineTo(paddingLeft + indicatorRect.left / 2 + indicatorRect.right / 2, height - indicatorHeight);
                trianglePath.lineTo(paddingLeft + indicatorRect.right, height);
                trianglePath.close();
                canvas.drawPath(trianglePath, trianglePaint);
            }
        } else if (indicatorStyle == 2) {
            // block
            if (indicatorHeight < 0) {
                // The computed height is written back to the field, so it is fixed by the view
                // height at the first draw. Example: a 48px height with 14px margins top and
                // bottom gives 20px, and a -1 radius then becomes 10px, a pill shape.
                indicatorHeight = height - indicatorMarginTop - indicatorMarginBottom;
            }
            if (indicatorHeight > 0) {
                // Any radius larger than half the height is also clamped to half the height.
                if (indicatorCornerRadius < 0 || indicatorCornerRadius > indicatorHeight / 2) {
                    indicatorCornerRadius = indicatorHeight / 2;
                }
                indicatorDrawable.setColor(indicatorColor);
                // The horizontal margins narrow the block from both sides; vertically it starts at
                // indicatorMarginTop.
                indicatorDrawable.setBounds(paddingLeft + (int) indicatorMarginLeft + indicatorRect.left, (int) indicatorMarginTop,
                        (int) (paddingLeft + indicatorRect.right - indicatorMarginRight), (int) (indicatorMarginTop + indicatorHeight));
                indicatorDrawable.setCornerRadius(indicatorCornerRadius);
                indicatorDrawable.draw(canvas);
            }
        } else {
            if (indicatorHeight > 0) {
                indicatorDrawable.setColor(indicatorColor);
                // Gravity.BOTTOM anchors the line above indicatorMarginBottom; any other value
                // anchors it below indicatorMarginTop.
                if (indicatorGravity == Gravity.BOTTOM) {
                    indicatorDrawable.setBounds(paddingLeft + (int) indicatorMarginLeft + indicatorRect.left,
                            height - (int) indicatorHeight - (int) indicatorMarginBottom,
                            paddingLeft + indicatorRect.right - (int) indicatorMarginRight, height - (int) indicatorMarginBottom);
                } else {
                    indicatorDrawable.setBounds(paddingLeft + (int) indicatorMarginLeft + indicatorRect.left,
                            (int) indicatorMarginTop,
                            paddingLeft + indicatorRect.right - (int) indicatorMarginRight,
                            (int) indicatorHeight + (int) indicatorMarginTop);
                }
                indicatorDrawable.setCornerRadius(indicatorCornerRadius);
                indicatorDrawable.draw(canvas);
            }
        }
    }

    /**
     * Fills indicatorRect and tabRect from the current tab, moved toward the next tab by
     * tabOffset. A currentTab past the last child falls back to 0; with no children at all
     * currentTabView stays null, so callers check tabCount first.
     */
    public final void calcIndicatorRect() {
        View currentTabView = tabsContainer.getChildAt(this.currentTab);
        if (currentTabView == null && tabsContainer.getChildCount() > 0) {
            currentTab = 0;
            currentTabView = tabsContainer.getChildAt(0);
        }
        float left = currentTabView.getLeft();
        float right = currentTabView.getRight();
        // indicator width follows the title text
        if (indicatorStyle == 0 && indicatorWidthEqualTitle) {
            TextView tabText = currentTabView.findViewById(R.id.tvTabName);
            textPaint.setTextSize(textsize);
            // textOffset is half the spare room beside the title: a tab 120px wide with 80px of
            // text gives 20. It is measured with textPaint at textsize, not with the TextView's
            // own paint.
            textOffset = (right - left - textPaint.measureText(tabText.getText().toString())) / 2;
        }
        if (currentTab < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentTab + 1);
            float nextTabLeft = nextTab.getLeft();
            float nextTabRight = nextTab.getRight();
            // Linear interpolation: a current tab from 0 to 100 and a next tab from 100 to 260, at
            // tabOffset 0.5, give left 50 and right 180.
            left = left + tabOffset * (nextTabLeft - left);
            right = right + tabOffset * (nextTabRight - right);
            // indicator width follows the title text
            if (indicatorStyle == 0 && indicatorWidthEqualTitle) {
                TextView nextTabText = nextTab.findViewById(R.id.tvTabName);
                textPaint.setTextSize(textsize);
                float nextTextOffset = (nextTabRight - nextTabLeft - textPaint.measureText(nextTabText.getText().toString())) / 2;
                // The title inset is blended the same way, so the indicator width changes smoothly
                // between titles of different lengths.
                textOffset = textOffset + tabOffset * (nextTextOffset - textOffset);
            }
        }
        this.indicatorRect.left = (int) left;
        this.indicatorRect.right = (int) right;
        if (indicatorStyle == 0 && indicatorWidthEqualTitle) {
            // After the title inset is trimmed, both ends shift left by 1px.
            this.indicatorRect.left = (int) (left + textOffset - 1);
            this.indicatorRect.right = (int) (right - textOffset - 1);
        }

        tabRect.left = (int) left;
        tabRect.right = (int) right;

        // A non-negative indicatorWidth replaces the bounds above with a fixed width centred on
        // the current tab.
        if (!(indicatorWidth < 0)) {
            float indicatorLeft = currentTabView.getLeft() + (currentTabView.getWidth() - indicatorWidth) / 2;

            if (currentTab < tabCount - 1) {
                View nextTab = tabsContainer.getChildAt(currentTab + 1);
                // Slides by half of each tab's width (integer halves), the distance between their
                // centres; widths 100 and 140 at tabOffset 0.5 move it 60px.
                indicatorLeft = indicatorLeft + tabOffset * (currentTabView.getWidth() / 2 + nextTab.getWidth() / 2);
            }

            this.indicatorRect.left = (int) indicatorLeft;
            this.indicatorRect.right = (int) (this.indicatorRect.left + indicatorWidth);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Tracks the left page and scroll fraction so the indicator follows the drag.
        currentTab = position;
        tabOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // This restyles the titles and notifies the listener; the indicator moves through
        // onPageScrolled.
        setTabSelected(position);
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelect(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The keys match onSaveInstanceState, and the nested instanceState goes on to super.
            // Restyling runs only for a non-zero tab once tabs exist.
            currentTab = bundle.getInt("mCurrentTab");
            state = bundle.getParcelable("instanceState");
            if (currentTab != 0 && tabsContainer.getChildCount() > 0) {
                setTabSelected(currentTab);
                scrollToCurrentTab();
            }
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent state in a Bundle together with currentTab.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("mCurrentTab", currentTab);
        return bundle;
    }

    /**
     * set current tab when use no view-pager mode
     */
    public void setCurrentTabWithOutViewPager(int currentTab) {
        // Sets the tab directly. tabOffset is not reset, so the indicator and scroll still include
        // any stored fraction.
        this.currentTab = currentTab;
        setTabSelected(this.currentTab);
        scrollToCurrentTab();
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerPadding(float dividerPadding) {
        // Dimension setters take dp and store pixels via dp2px, then invalidate to redraw.
        this.dividerPadding = dp2px(dividerPadding);
        invalidate();
    }

    public void setDividerWidth(float dividerWidth) {
        this.dividerWidth = dp2px(dividerWidth);
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorCornerRadius(float indicatorCornerRadius) {
        this.indicatorCornerRadius = dp2px(indicatorCornerRadius);
        invalidate();
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        invalidate();
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = dp2px(indicatorHeight);
        invalidate();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        // Only the style changes; the defaults that initAttrs derived from the style stay as they
        // were.
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = dp2px(indicatorWidth);
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean indicatorWidthEqualTitle) {
        this.indicatorWidthEqualTitle = indicatorWidthEqualTitle;
        invalidate();
    }

    public void setItemAnimation(@AnimRes int itemAnimation) {
        this.itemAnimation = itemAnimation;
    }

    public void setItemLayout(@LayoutRes int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void setOnTabSelectListener(SlidingTabLayout.OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    public void setTabPadding(float tabPadding) {
        this.tabPadding = dp2px(tabPadding);
        updateTabStyles();
    }

    /**
     * Updates currentTab and the title colours. With textBold 1, bold follows the selection; other
     * modes keep their bold setting. This view itself is not invalidated here.
     */
    public void setTabSelected(int position) {
        currentTab = position;
        for (int i = 0; i < tabCount; i++) {
            final View tabView = tabsContainer.getChildAt(i);
            final boolean isSelect = (i == position);
            TextView textView = tabView.findViewById(R.id.tvTabName);
            if (textView != null) {
                textView.setTextColor(isSelect ? textSelectColor : textUnselectColor);
                if (textBold == 1) {
                    textView.getPaint().setFakeBoldText(isSelect);
                }
                textView.postInvalidate();
            }
        }
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    public void setTabWidth(float tabWidth) {
        this.tabWidth = dp2px(tabWidth);
        updateTabStyles();
    }

    public void setTextAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
        updateTabStyles();
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    public void setTextsize(float textsize) {
        // Takes sp and stores pixels via sp2px, which updateTabStyles then applies with
        // COMPLEX_UNIT_PX.
        this.textsize = sp2px(textsize);
        updateTabStyles();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineGravity(int underlineGravity) {
        this.underlineGravity = underlineGravity;
        invalidate();
    }

    public void setUnderlineHeight(float underlineHeight) {
        this.underlineHeight = dp2px(underlineHeight);
        invalidate();
    }

    /**
     * Rounds by adding 0.5 and then truncating: 15dp at density 2.75 is 41.25 + 0.5, which becomes
     * 41. Negative inputs truncate toward zero.
     */
    public int dp2px(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * scaledDensity includes the user's font scale, so 14sp at 3.0 gives 42px.
     */
    public int sp2px(float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}

/*
 * Base for calendar views that draw day cells. It sets up shared text and circle paints, tracks
 * touches to tell a tap from a vertical drag, and routes clicks to its own onClick, which
 * subclasses implement. setup must be called with a CalendarController before anything reads cell
 * sizes, because updateMetrics takes itemHeight from it and derives the text baseline from
 * textPaint. Subclasses fill days and itemWidth themselves.
 */
package com.dalsabex.base.ui.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.callbacks.calendar.CalendarController;
import app.ui.callbacks.calendar.CalendarDay;
import app.ui.callbacks.calendar.CalendarUtils;

import java.util.List;

public abstract class BaseView extends View implements View.OnClickListener {

    public Paint textPaint = new Paint();//绘制文字的画笔
    public Paint otherPaint = new Paint();//绘制文字的画笔
    public Paint circlePaint = new Paint();//绘制圆圈背景的画笔
    public Paint selectedPaint = new Paint();//绘制选中日期文字的画笔
    public Paint todayPaint = new Paint();
    public Paint holidayPaint = new Paint();//绘制节假日文字的画笔

    public CalendarController controller;//日历配置类
    public List<CalendarDay> days;//绘制日历的所有日期

    public float touchDownY;//用于区分滑动与点击事件
    public float touchDownX;//用于区分滑动与点击事件

    public int itemWidth;//日期的宽度
    public int itemHeight;//日期的高度
    public float textBaseline;//绘制日期时，基线对齐

    public boolean validClick = true;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaints(context);
    }

    /**
     * Every text paint uses centred alignment, so the x passed to drawText is a cell centre. Each
     * also uses size 14 converted by CalendarUtils.toPx. Registering this view as its own click
     * listener is what makes a finished tap reach onClick.
     */
    public final void initPaints(Context context) {
        //初始化画笔
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff333333);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(CalendarUtils.toPx(context, 14));


        otherPaint.setAntiAlias(true);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(0xffcccccc);
        otherPaint.setFakeBoldText(true);
        otherPaint.setTextSize(CalendarUtils.toPx(context, 14));

        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(0xffffffff);
        selectedPaint.setFakeBoldText(true);
        selectedPaint.setTextSize(CalendarUtils.toPx(context, 14));

        todayPaint.setAntiAlias(true);
        todayPaint.setTextAlign(Paint.Align.CENTER);
        todayPaint.setColor(0xffffffff);
        todayPaint.setFakeBoldText(true);
        todayPaint.setTypeface(Typeface.DEFAULT_BOLD);
        todayPaint.setTextSize(CalendarUtils.toPx(context, 14));

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xfff02c38);

        holidayPaint.setAntiAlias(true);
        holidayPaint.setTextAlign(Paint.Align.CENTER);
        holidayPaint.setColor(0xfff02c38);
        holidayPaint.setFakeBoldText(true);
        holidayPaint.setTextSize(CalendarUtils.toPx(context, 14));

        setOnClickListener(this);

    }

    /**
     * Hook for subclasses to recompute sizes that depend on itemWidth or itemHeight; the base
     * version does nothing.
     */
    public void updateLayoutSize() {
        //更新尺寸
    }

    public final void invalidateView() {
        invalidate();
    }

    /**
     * Needs controller to be set. The baseline centres text vertically in a cell: with itemHeight
     * 100, descent 8, top -40 and bottom 10 it is 50 - 8 + 25 = 67 below the cell top.
     */
    public void updateMetrics() {
        //更新尺寸
        itemHeight = controller.getItemHeight();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        textBaseline = (float) itemHeight / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Gestures with more than one pointer are not consumed and skip the click handling.
        if (event.getPointerCount() > 1) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                validClick = true;
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP overwrites the down point with the lift-off point. The click fired
                // after this uses these coordinates to find the tapped cell.
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            // Only vertical drift counts. Moving more than 50 pixels up or down marks the gesture
            // as a scroll, and validClick stays false until the next ACTION_DOWN, so onClick
            // ignores the gesture.
            case MotionEvent.ACTION_MOVE:
                //当移动的距离超过 一定范围时，则不去执行控件的事件
                if (validClick && Math.abs(event.getY() - touchDownY) > 50) {
                    validClick = false;
                }
                break;
            default:
                break;
        }

        // Passing the event on to View keeps its press and click handling, which is what calls
        // onClick.
        return super.onTouchEvent(event);
    }

    /**
     * Must run before MonthView.setYearMonth or any drawing, since both read controller and
     * itemHeight.
     */
    public void setup(CalendarController controller) {
        this.controller = controller;

        this.updateMetrics();
    }




}

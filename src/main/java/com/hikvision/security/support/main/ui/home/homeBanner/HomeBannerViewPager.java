/*
 * Implements a ViewPager that pages itself on a timer and can be set to ignore touch. Timing runs
 * through handler: startAutoScroll drops any pending message with what scrollMessageWhat, then
 * posts a new one delayed by autoScrollInterval, and BannerHandlerCallback, built with this pager,
 * is the handler's callback. The public static accessors let code holding a pager read the
 * interval and message code, and read, increment or set loopCount. setAdapter switches auto scroll
 * on, touches pause and resume it, and init asks FieldSetter to put a FixedDurationScroller in the
 * field named mScroller.
 */
package com.hikvision.security.support.main.ui.home.homeBanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.util.reflect.FieldSetter;
import app.banner.BannerHandlerCallback;
import app.banner.FixedDurationScroller;

/**
 * banner 专用viewPager
 */
public class HomeBannerViewPager extends ViewPager {

    /**
     * 用于循环滚动的消息标识
     */
    public int scrollMessageWhat = 1000;

    /**
     * 是否启用循环滚动
     */
    public boolean autoScrollEnabled;

    /**
     * 是否可触摸,默认可以触摸
     */
    public boolean touchable = true;

    /**
     * 是否正在滚动,默认没有
     */
    public boolean isScrolling = false;

    /**
     * 自动循环间隔时间
     */
    public long autoScrollInterval = 3000;

    /**
     * 循环次数记录
     */
    public int loopCount;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public HomeBannerViewPager(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public HomeBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run here, because handler, which startAutoScroll and stopAutoScroll use, is
        // only assigned there.
        init();
    }

    /**
     * Auto scroll starts disabled, and only setAdapter enables it.
     */
    @SuppressLint("HandlerLeak")
    public final void init() {
        // 处理滚动消息的类
        Handler.Callback callback = new BannerHandlerCallback(HomeBannerViewPager.this);

        // 默认没有开启循环滚动
        autoScrollEnabled = false;
        // 处理自动滚动消息
        this.handler = new Handler(callback);
        // 安装新的滚动类
        installScroller();
    }

    /**
     * 安装一个新的自己的滑动类
     */
    public final void installScroller() {
        // 创建一个新的滚动实现类
        FixedDurationScroller scroller = new FixedDurationScroller(getContext());
        // 同时设置当下滚动的类
        FieldSetter.of(this).set("mScroller", scroller);
    }

    /**
     * 处理自动滚动消息的Handler
     */
    public Handler handler;

    /**
     * These static accessors take the pager explicitly; incrementLoopCount returns the count after
     * the increment, and setLoopCount returns the value it stored.
     */
    public static int getScrollMessageWhat(HomeBannerViewPager pager) {
        return pager.scrollMessageWhat;
    }

    public static int getLoopCount(HomeBannerViewPager pager) {
        return pager.loopCount;
    }

    public static int incrementLoopCount(HomeBannerViewPager pager) {
        return ++pager.loopCount;
    }

    public static long getAutoScrollInterval(HomeBannerViewPager pager) {
        return pager.autoScrollInterval;
    }

    public static int setLoopCount(HomeBannerViewPager pager, int loopCount) {
        pager.loopCount = loopCount;
        return loopCount;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A pending scroll is dropped on finger down and posted again on finger up or cancel, so auto scroll
        // resumes autoScrollInterval ms after release.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 停止自动滚动
            stopAutoScroll();
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // 开启自动滚动
            startAutoScroll();
        }
        // Events still pass on to the pager after the pause or resume, and this runs even when
        // touchable is false, so touches pause auto scroll either way.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置适配器后启动自动滚动
     */
    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // Every adapter change enables auto scroll and restarts the timer, including when the
        // adapter is null.
        super.setAdapter(adapter);

        // 默认启动自动滚动
        autoScrollEnabled = true;
        // 启动自动滚动
        startAutoScroll();
    }

    /**
     * 开启自动滚动
     * 每次调用这个方法都需要将之前的未处理完的消息删除，
     * 之后再发送一条新的消息，开始滚动
     */
    public void startAutoScroll() {
        // 判断是否启动了自动滚动功能
        if (autoScrollEnabled) {
            // 如果已经加载了已经启动的滚动消息，将消息清除
            if (handler.hasMessages(scrollMessageWhat)) {
                // 去除该消息，防止影响新消息
                handler.removeMessages(scrollMessageWhat);
            }

            // 发送一条延时消息,开始滚动
            handler.sendEmptyMessageDelayed(scrollMessageWhat, autoScrollInterval);
        }
    }

    /**
     * 关闭自动滚动
     * 在dispatchTouchEvent中被调用，
     * 移除了当前待处理的滚动消息
     */
    public void stopAutoScroll() {
        // Removes the pending message regardless of autoScrollEnabled; the flag stays set, so the
        // next startAutoScroll resumes scrolling.
        handler.removeMessages(scrollMessageWhat);
    }

    /**
     * touch相关事件拦截
     * 不可触摸时不拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When touchable is false the pager neither intercepts nor consumes touches, so it cannot
        // be dragged, and events go to its children or back up to its parent.
        if (this.touchable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.touchable) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setAutoScrollInterval(long autoScrollInterval) {
        // A message that is already pending keeps its old delay; the new interval applies from the
        // next startAutoScroll.
        this.autoScrollInterval = autoScrollInterval;
    }

    /**
     * 设置当前的具体item
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    /**
     * 设置当前的具体item
     *
     * @param item         viewpage 显示的具体的位置
     * @param smoothScroll 是否开始以动画的形式滑过去
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * 设置是否可以进行触屏操作
     */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}

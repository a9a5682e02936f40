/*
 * Drives a pull-to-refresh header through the PtrUIHandler callbacks of a PtrFrameLayout. Prepare
 * shows the pull image and tip, position changes pick an image frame by pull distance and switch
 * the tip when the refresh offset is crossed, and refresh begin swaps in the loading image.
 * Completion hides that image and may schedule a delayed task, and reset returns the header to its
 * hidden state. Views are nullable and used through safe calls, so an absent view is skipped.
 */
package com.hikvision.ugc.widget

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.orhanobut.logger.Logger

import app.ui.layout2.dp2px

import post.list.ProductListAdapter

import `in`.srain.cube.views.ptr.PtrUIHandler

import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.indicator.PtrIndicator

/**
 * 列表下拉刷新头部
 */
@SuppressLint("ViewConstructor")
class PtrPostListHeader protected constructor():FrameLayout(null),PtrUIHandler {
    //刷新提示文字切换
    private var tipView:TextView? = null
    // 显示 lastUpdateText
    private var timeView:TextView? = null
    // 下拉时的提示图片
    private var pullImage:ImageView? = null
    // loading 图片
    private var loadingImage:ImageView? = null
    // loading 帧动画
    private var loadingAnimation:AnimationDrawable? = null
    // 文本
    private var lastUpdateText:String? = null
    // 下拉过程中依次显示的图片资源
    private var frameResIds:IntArray = intArrayOf()


    companion object {
        // Lets code outside the class read a given header's private time view.
        fun getTimeView(ptrPostHeader:PtrPostListHeader):TextView? {
            return ptrPostHeader.timeView
        }
    }

    /**
     * Used by onUIReset to hide both images, stop the frame animation and request a new layout in
     * the idle state.
     */
    private fun resetHeader() {
        hideArrow()
        loadingImage?.visibility = View.INVISIBLE
        loadingAnimation?.stop()
        loadingImage?.clearAnimation()
        requestLayout()
    }

    /**
     * The animation was started in onUIRefreshPrepare, so here the loading image only becomes
     * visible and the tip switches to the refreshing text.
     */
    override fun onUIRefreshBegin(frame:PtrFrameLayout) {
        Logger.t("mHasSendCancelEvent").d("onUIRefreshBegin");
        hideArrow()
        loadingImage?.setVisibility(View.VISIBLE)
        tipView?.visibility = View.VISIBLE
        tipView?.text = "正在刷新";
    }

    override fun onUIReset(frame:PtrFrameLayout) {
        resetHeader()
    }

    // 下拉未超过刷新位置时的提示文字
    private fun updateTipForPull(ptrFrame:PtrFrameLayout) {
        tipView?.visibility = View.VISIBLE
        if (ptrFrame.isRefreshing()) {
            tipView?.text = "正在刷新"
        } else {
            tipView?.text = "下拉刷新内容"
        }
    }

    // 超过刷新位置时的提示文字
    private fun showReleaseToRefresh(ptrFrame:PtrFrameLayout) {
        // While a refresh runs the tip is left alone, so the release text never replaces the
        // refreshing text.
        if (!ptrFrame.isRefreshing()) {
            tipView?.visibility = View.VISIBLE
            tipView?.text = "放开立即刷新"
        }
    }

    private fun hideArrow() {
        pullImage?.visibility = INVISIBLE
    }

    override fun onUIRefreshComplete(frame:PtrFrameLayout) {
        Logger.t("onUIRefreshComplete").d(frame.c().toString())
        // The call on the frame and the parent's layout request happen only when
        // getDurationCompleteViewStay is positive.
        if (frame.getDurationCompleteViewStay() > 0) {
            frame.a(dp2px(30), 300);
            parent.requestLayout()
        }
        hideArrow();
        loadingImage?.visibility = View.INVISIBLE
        tipView?.visibility = View.VISIBLE
        timeView?.text = lastUpdateText;
        Logger.t("mHasSendCancelEvent").d("3:" + System.currentTimeMillis() + ",,,hasSendCancelEvent:" + frame.c() +
                ",,,durationCompleteViewStay:" + frame.getDurationCompleteViewStay());
        // The task is posted only when frame.c() is false and the stay duration is positive, and
        // it runs one millisecond after that duration, so 800 gives 801; the ProductListAdapter
        // built with this header serves as the Runnable.
        if (!frame.c() && frame.getDurationCompleteViewStay() > 0) {
            Logger.t("mHasSendCancelEvent").d("4:" + System.currentTimeMillis());
            timeView?.visibility = View.VISIBLE
            postDelayed(ProductListAdapter(this), (frame.getDurationCompleteViewStay() + 1).toLong())
        }
    }

    override fun onUIRefreshPrepare(frame:PtrFrameLayout) {
        Logger.t("mHasSendCancelEvent").d("onUIRefreshPrepare");
        loadingImage?.visibility = View.INVISIBLE
        loadingAnimation?.start()
        pullImage?.visibility = View.VISIBLE
        tipView?.visibility = View.VISIBLE
        if (frame.isRefreshing()) {
            tipView?.text = "正在刷新"
        } else {
            tipView?.text = "下拉刷新内容"
        }
    }

    override fun onUIPositionChange(frame:PtrFrameLayout,isUnderTouch:Boolean,status:Byte,ptrIndicator:PtrIndicator) {

        var offsetToRefresh = frame.getOffsetToRefresh() // 下拉刷新位置
        val currentPos:Int = ptrIndicator.getCurrentPosY() // 当前坐标
        val lastPos = ptrIndicator.getLastPosY() // 最后的坐标

        // 根据下拉距离切换图片帧
        when {
            // Thresholds are fourteenths of the refresh offset with integer division; for an
            // offset of 140 they are 90, 100, 110, 120 and 130, so position 95 shows
            // frameResIds[2] and anything above 130 shows frameResIds[6].
            currentPos <= offsetToRefresh * 9 / 14 -> {
                pullImage?.setImageResource(frameResIds[1])
            }
            currentPos <= offsetToRefresh * 10 / 14 -> {
                pullImage?.setImageResource(frameResIds[2])
            }
            currentPos <= offsetToRefresh * 11 / 14 -> {
                pullImage?.setImageResource(frameResIds[3])
            }
            currentPos <= offsetToRefresh * 12 / 14 -> {
                pullImage?.setImageResource(frameResIds[4])
            }
            currentPos <= offsetToRefresh * 13 / 14 -> {
                pullImage?.setImageResource(frameResIds[5])
            }
            else -> {
                pullImage?.setImageResource(frameResIds[6])
            }
        }
        // With offset 140, moving from 141 to 138 takes the first branch and moving from 139 to
        // 142 takes the second, while landing exactly on 140 triggers neither; tips change only
        // while touched with status 2.
        if (currentPos + 1 <= offsetToRefresh && lastPos >= offsetToRefresh) {
            if (isUnderTouch && status == 2.toByte()) {
                updateTipForPull(frame)
            }
        } else if (lastPos <= offsetToRefresh && currentPos - 1 >= offsetToRefresh) {
            if (isUnderTouch && status == 2.toByte()) {
                showReleaseToRefresh(frame)
            }
        }
    }
}

/*
 * Shows a full-screen pager of a post's images, one PreviewFragment per graphic, with a top back
 * bar and a bottom bar for the description, page counter and browse count. onCreate reads the post
 * from the intent and then setupContent builds the pager; posts with a negative id skip the bottom
 * bar setup entirely. Helper callbacks such as DescLayoutListener and PreviewPageChangeListener
 * receive this activity and call back into toggleBars, toggleDescription and hideBrowseNum, with
 * barsVisible holding the shared show/hide state.
 */
package com.hikvision.ugc.preview

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment

import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.PostGraphicInfoBean
import com.hikvision.ugc.bean.PostItemBean

import app.common.StatusBarHelper
import app.util.GsonUtil

import app.ui.view.updateVisibility

import kotlinx.android.synthetic.main.ugc_activity_preview.*

import ugc.preview.callbacks.BackClickListener
import ugc.preview.callbacks.DescLayoutListener
import ugc.preview.callbacks.PreviewFragment
import ugc.preview.callbacks.PreviewPageChangeListener
import ugc.preview.callbacks.PreviewPagerAdapter

@Route(path = "/ugc/PreviewActivity")
class PreviewActivity : BaseSupportActivity() {
    /**
     * Added to the top bar's offset so it slides past the status bar area too.
     */
    val barHeight = StatusBarHelper.getStatusBarHeight()
    private var barsVisible = true
    lateinit var data: PostItemBean
    lateinit var pagerAdapter: PreviewPagerAdapter

    @SuppressLint("all")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS) // 转场动画
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ugc_activity_preview)
        // Takes a Parcelable post first and falls back to parsing a JSON string under the same
        // key.
        data = intent.getParcelableExtra<PostItemBean>("data") ?: GsonUtil.GsonToBean(intent.getStringExtra("data"), PostItemBean::class.java)
        setupContent()
    }

    override fun applyWindowStyle() {
        StatusBarHelper.setStatusBarColor(this, Color.BLACK) // 状态栏设为黑色
    }

    @SuppressLint("SetTextI18n")
    private fun setupContent() {
        val currentPosition = intent.getIntExtra("position", 0)
        // 主切换图片控件PagerAdapter
        with(viewPager) {
            // Keeps up to four pages on each side of the current one alive.
            offscreenPageLimit = 4
            pagerAdapter = PreviewPagerAdapter(supportFragmentManager)
            adapter = pagerAdapter
            val fragmentList = ArrayList<Fragment>()
            // Each graphic becomes one fragment carrying that graphic and the post id; a null list
            // gives an empty pager.
            data.graphicInfoList?.forEach {
                val bundle = Bundle()
                bundle.putParcelable("data", it) // 图片
                bundle.putLong("id", data.id) // 帖子ID
                val previewFragment = PreviewFragment().apply { arguments = bundle }
                fragmentList.add(previewFragment)
            }
            pagerAdapter.setFragments(fragmentList)
            this.currentItem = currentPosition
        }
        // 返回键关闭Activity
        ivBack.setOnClickListener(BackClickListener(this))

        // A negative id hides the bottom bar and returns, so no page listener, description or
        // counter is set up.
        if (data.id < 0) {
            // 不显示bottomBar
            clBottom.updateVisibility(View.GONE)
            return
        }
        setPageListener() // 切换图片监听
        // 设置描述
        tvDesc.text = data.normalContent
        tvDesc.post(DescLayoutListener(this)) // 绘制完成后执行
        // 设置图片位置
        tvCurrentPosition.text = "${currentPosition + 1}/${data.graphicInfoList!!.size}"
        // 设置浏览次数
        if (data.countBean?.browseCount != null) {
            browseCount = data.countBean!!.browseCount!!
        }
        // 设置浏览次数可见性
        hideBrowseNum(data.graphicInfoList!![currentPosition])
    }

    override fun onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        Jzvd.releaseAllVideos()
    }

    fun toggleBars(forceHide: Boolean = false) {
        // A forced call only hides; if the bars are already hidden nothing happens, whereas a
        // normal call flips the state.
        if (forceHide) {
            if (barsVisible) {
                barsVisible = false
                hideBars()
            }
        } else {
            if (barsVisible) {
                barsVisible = false
                hideBars()
            } else {
                barsVisible = true
                showBars()
            }
        }
    }

    private fun hideBars() {
        // Moves the top bar up by its height plus the status bar, e.g. 120 + 60 gives -180, and
        // the bottom bar down by its own height.
        ObjectAnimator.ofFloat(flTop, "translationY", 0f, -(flTop.height.toFloat() + barHeight)).apply {
            duration = 300
            interpolator = LinearInterpolator()
            start()
        }
        ObjectAnimator.ofFloat(clBottom, "translationY", 0f, clBottom.height.toFloat()).apply {
            duration = 300
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun showBars() {
        // Reverses hideBars from the same computed offsets back to zero.
        ObjectAnimator.ofFloat(flTop, "translationY", -(flTop.height.toFloat() + barHeight), 0f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            start()
        }
        ObjectAnimator.ofFloat(clBottom, "translationY", clBottom.height.toFloat(), 0f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun setPageListener() {
        viewPager.addOnPageChangeListener(PreviewPageChangeListener(this))
    }

    fun toggleDescription() {
        // The label text is the state: 展开 means collapsed, so expand to unlimited lines.
        if ("展开" == tvToggle.text) {
            tvDesc.maxLines = Integer.MAX_VALUE
            tvToggle.text = "收起"
        } else {
            tvDesc.maxLines = 3
            tvToggle.text = "展开"
        }
    }

    // 浏览
    @SuppressLint("SetTextI18n")
    fun hideBrowseNum(bean: PostGraphicInfoBean) {
        // INVISIBLE keeps the view's layout space while hiding the count.
        tvBrowseNum.updateVisibility(View.INVISIBLE)
    }

    /**
     * Stays 1 unless the post carries a browse count.
     */
    private var browseCount = 1

    companion object
}

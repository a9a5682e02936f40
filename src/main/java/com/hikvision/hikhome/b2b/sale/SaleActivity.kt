/*
 * Runs a two-tab sale screen: a ViewPager with page 0 for the draw tab and page 1 for the seckill
 * tab, a pair of header TextViews, and an indicator view that slides between them. Taps on the
 * headers go through onClick to showDrawTab or showSecKillTab. Each of these is gated by the two
 * selection flags, so it moves the indicator, recolours the labels and switches the page only when
 * the other tab was selected. The companion exposes the same two switches as static calls that
 * take the activity.
 */
package com.hikvision.hikhome.b2b.sale

import android.os.Bundle
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.business.support.main.listener.HeaderBackListener
import app.product.home.b2b.sale.PageChangeListener
import app.product.home.b2b.sale.SalePagerInitializer
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.aop.R
import com.hikvision.security.support.R.id

class SaleActivity : BaseSupportActivity(), View.OnClickListener {

    /**
     * The adapter is built on first access, which happens in setupViewPager after the layout is
     * set.
     */
    val mSalePagerAdapter by lazy(SalePagerInitializer(this@SaleActivity))

    /**
     * secKillSelected and drawSelected are kept opposite to each other; the screen starts on the
     * draw tab, so a first tap on the draw header does nothing.
     */
    var secKillSelected = false
    var drawSelected = true

    fun setupViewPager() {
        findViewById<ViewPager>(id.viewPager).adapter = mSalePagerAdapter
    }

    fun setupListeners() {
        // The safe call skips either header if the layout lacks it.
        arrayOf<View?>(findViewById<TextView>(id.tv_secKill), findViewById<TextView>(id.tv_draw)).forEach { it?.setOnClickListener(this@SaleActivity) }
        findViewById<ViewPager>(id.viewPager).addOnPageChangeListener(PageChangeListener(this@SaleActivity))
    }

    fun setupContentView() {
        setContentView(R.layout.activity_activity_sale)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            id.tv_secKill -> {
                showSecKillTab()
            }
            id.tv_draw -> {
                showDrawTab()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setupViewPager and setupListeners, because both look
        // up views from it.
        setupContentView()
        setupViewPager()
        setupListeners()
        findViewById<AppHeaderBar>(id.headerBar).setBackListener(HeaderBackListener(this@SaleActivity))
    }

    fun showDrawTab() {
        // The guard prevents replaying the slide when draw is already showing.
        if (secKillSelected) {
            // Slides the indicator back from an offset equal to the seckill label's width to 0,
            // e.g. 180 px to 0 for a label 180 px wide.
            slideIndicator(
                findViewById<View>(id.move_View),
                findViewById<TextView>(id.tv_secKill).width.toFloat(), 0f
            )
            findViewById<TextView>(id.tv_draw).setTextColor(ContextCompat.getColor(this@SaleActivity, R.color.red_f02c38))
            findViewById<TextView>(id.tv_secKill).setTextColor(ContextCompat.getColor(this@SaleActivity, R.color.white))
            findViewById<ViewPager>(id.viewPager).setCurrentItem(0)
            drawSelected = true
            secKillSelected = false

        }
    }

    fun showSecKillTab() {
        if (drawSelected) {
            // Slides from 0 to the seckill label's width, so a 180 px label gives a 0 to 180 px
            // move.
            slideIndicator(
                findViewById<View>(id.move_View),
                0f, findViewById<TextView>(id.tv_secKill).width.toFloat()
            )
            findViewById<TextView>(id.tv_draw).setTextColor(ContextCompat.getColor(this@SaleActivity, R.color.white))
            findViewById<TextView>(id.tv_secKill).setTextColor(ContextCompat.getColor(this@SaleActivity, R.color.red_f02c38))
            findViewById<ViewPager>(id.viewPager).setCurrentItem(1)
            secKillSelected = true
            drawSelected = false
        }
    }

    fun slideIndicator(indicatorView: View, fromX: Float, toX: Float) {
        val transAnimation = TranslateAnimation(fromX, toX, 0f, 0f)
        transAnimation.duration = 200L
        // fillAfter keeps the indicator drawn at toX after the 200 ms run, because a
        // TranslateAnimation does not move the view's layout position.
        transAnimation.fillAfter = true
        indicatorView.startAnimation(transAnimation)
    }

    companion object {

        @JvmStatic
        fun selectDrawTab(at:SaleActivity){
            at.showDrawTab()
        }

        @JvmStatic
        fun selectSecKillTab(at: SaleActivity){
            at.showSecKillTab()
        }
    }

}

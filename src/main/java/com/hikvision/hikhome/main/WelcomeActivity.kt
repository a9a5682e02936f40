/*
 * Builds one indicator dot per page image, with the first one selected, and a pager whose adapter
 * creates a full-size centre-cropped ImageView for each image. WelcomePageChangeListener gets this
 * activity and the page list to follow page changes. The start button starts out invisible;
 * clicking it writes the guide flag as false, opens SplashActivity and finishes.
 */
package com.hikvision.hikhome.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import app.cache.PrefsHelper
import app.home.WelcomePageChangeListener
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.aop.R
import com.hikvision.security.support.ui.SplashActivity
import kotlinx.android.synthetic.main.activity_welcome.*

/**
 * 引导页: 首次启动时由启动页打开, 翻到最后一页后"立即体验"回到启动页(再次检查环境后进入首页), 之后不再展示.
 */
class WelcomeActivity : BaseSupportActivity() {

    private val pages = listOf(R.drawable.welcome_page_1, R.drawable.welcome_page_2, R.drawable.welcome_page_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        setContentView(R.layout.activity_welcome)
        for (i in pages.indices) {
            val dot = View(this)
            dot.setBackgroundResource(R.drawable.welcome_indicator)
            dot.isSelected = i == 0
            // 8 dp in pixels, so 24 at density 3. This value sets the dot's width and height, and
            // half of it the margin on each side, so neighbouring dots are 8 dp apart.
            val size = (8 * resources.displayMetrics.density).toInt()
            val params = LinearLayout.LayoutParams(size, size)
            params.marginStart = size / 2
            params.marginEnd = size / 2
            lyIndicator.addView(dot, params)
        }
        vpWelcome.adapter = WelcomePagerAdapter()
        vpWelcome.addOnPageChangeListener(WelcomePageChangeListener(this, pages))
        // INVISIBLE keeps the button's space in the layout, so showing it later does not shift the
        // page.
        tvOpenApp.visibility = View.INVISIBLE
        tvOpenApp.setOnClickListener {
            // The flag is stored before the splash starts and before finish.
            PrefsHelper.putBoolean("show_guide_page_v27", false)
            // Back through the splash, which runs the environment check again before home.
            startActivity(Intent(this, SplashActivity::class.java))
            // finish removes the guide from the back stack, so going back from the splash does not
            // return here.
            finish()
        }
    }

    private inner class WelcomePagerAdapter : PagerAdapter() {
        override fun getCount() = pages.size

        /**
         * instantiateItem returns the ImageView itself as the page key, so an identity check
         * matches each view to its page.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setImageResource(pages[position])
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Removes the same ImageView that instantiateItem added. Views are not reused, so
            // returning to a page builds a new one.
            container.removeView(item as View)
        }
    }
}

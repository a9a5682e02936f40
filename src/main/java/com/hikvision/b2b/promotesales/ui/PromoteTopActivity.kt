/*
 * Sets up a tabbed promotion screen in which a tab strip and a ViewPager share a fragment list.
 * Each side gets a lazily created listener provider built around this activity, so tab selections
 * and page swipes can be relayed between them.
 */
package com.hikvision.b2b.promotesales.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvbase.BaseSupportActivity
import app.ui.pager.setSimpleAdapter
import app.promote.ui.CloseClickListener
import app.promote.ui.PagerListenerProvider
import app.promote.ui.PromoteTabList
import app.promote.ui.TabListenerProvider
import com.hikvision.b2b.R
import kotlinx.android.synthetic.main.b2b_activity_promote_sales.*

@Route(path = "/b2b/PromoteTopActivity")
class PromoteTopActivity : BaseSupportActivity() {

    // There are four tabs, and their order must match the pages supplied by PromoteTabList.
    private val tabTitles = arrayOf("拼团", "秒杀", "抽奖", "满送")

    // The PromoteTabList object itself serves as the lazy initializer for the fragment list.
    private val fragment by lazy(PromoteTabList)

    // Both listeners are created on first access in onCreate, and each wraps this activity.
    private val tabSelectListener by lazy(PagerListenerProvider(this))
    private val vpSelectListener by lazy (TabListenerProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.b2b_activity_promote_sales)

        img_back.setOnClickListener(CloseClickListener(this))
        val tabLayout = tab_title

        tabLayout.setTabData(tabTitles)
        tabLayout.setOnTabSelectListener(tabSelectListener)
        val vpPage = vp_page
        vpPage.setSimpleAdapter(supportFragmentManager, fragment)
        vpPage.addOnPageChangeListener(vpSelectListener)
        // A limit of 3 keeps three pages on each side of the current one, so with four tabs every
        // page stays created.
        vpPage.offscreenPageLimit = 3
    }
}

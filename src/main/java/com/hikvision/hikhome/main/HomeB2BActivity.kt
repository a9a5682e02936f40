/*
 * Fills the home shell with three pages, hot sale, found and mine, plus matching tab labels and
 * icons in the same order; only the first tab gets the selected icon. After setup it posts
 * PageSelectRunnable to the pager, so the runnable runs after the messages already queued on the
 * pager. selectPage moves to a tab by index after checking the index.
 */
package com.hikvision.hikhome.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.home.B2BFragmentListProvider
import app.home.PageSelectRunnable
import app.home.found.FoundFragment
import app.home.hotsale.HotSaleFragment
import app.mine.home.MineFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.security.support.R
import kotlinx.android.synthetic.main.activity_home.*

/**
 * 政企购首页: 首页(热销)、发现、我的
 */
@Route(path = "/home/HomeB2BActivity")
class HomeB2BActivity : HomeActivity() {

    // Created on first access by B2BFragmentListProvider. createFragmentList fills it only while
    // it is empty, so later calls return the same three fragments instead of new ones.
    private val fragments: ArrayList<Fragment> by lazy(B2BFragmentListProvider(this))

    override fun createFragmentList(): List<Fragment> {
        if (fragments.isEmpty()) {
            fragments.add(HotSaleFragment())
            fragments.add(FoundFragment())
            fragments.add(MineFragment())
        }
        return fragments
    }

    override fun createTabInfoList(): ArrayList<Pair<String, Int>> {
        return arrayListOf(
            Pair(getString(R.string.home_tab_home), R.drawable.img_select_bottom),
            Pair(getString(R.string.home_tab_found), R.drawable.img_unselect_bottom),
            Pair(getString(R.string.home_tab_mine), R.drawable.img_unselect_bottom)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        vpHome.post(PageSelectRunnable(this))
    }

    /**
     * 发现Tab上的积分提示跟随签到状态: 未签到时显示
     */
    fun setScoreLabelVisible(visible: Boolean) {
        // Returns quietly when the tab, its custom view or the tb_score view is missing.
        val label = tbHome.getTabAt(FOUND_TAB)?.customView?.findViewById<View>(R.id.tb_score) ?: return
        label.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Index of the found tab, matching its position in both createFragmentList and
         * createTabInfoList.
         */
        private const val FOUND_TAB = 1

        /**
         * 打开时带 page 参数则切到对应Tab, -1 表示不切换
         */
        fun selectPage(activity: HomeB2BActivity, page: Int) {
            // Valid indexes here are 0 to 2, so -1 and anything past the last page are ignored.
            // createFragmentList fills the list first if it is still empty.
            if (page >= 0 && page < activity.createFragmentList().size) {
                HomeActivity.selectTab(activity, page)
            }
        }
    }
}

/*
 * Supplies four pages to the home shell, reference projects, categories, found and mine, with tab
 * labels and icons in the same order; only the first tab gets the selected icon. After the base
 * setup, it sets a YunTabLoginChecker built with this activity as the base class's
 * pageSelectListener.
 */
package com.hikvision.hikhome.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.found.ui.FoundFragment
import app.home.YunTabLoginChecker
import app.product.category.ProductCategoryFragment
import app.home.recommend.ProjectReferenceFragment
import app.mine.MineFragment
import com.hikvision.security.support.R

/**
 * 云首页: 首页、分类、发现、我的(需登录)
 */
open class HomeYunActivity : HomeActivity() {

    /**
     * Filled on the first createFragmentList call and reused afterwards; TestHomeYunActivity takes
     * its size to find the last tab.
     */
    private val fragments = ArrayList<Fragment>()

    override fun createFragmentList(): List<Fragment> {
        if (fragments.isEmpty()) {
            fragments.add(ProjectReferenceFragment())
            fragments.add(ProductCategoryFragment())
            fragments.add(FoundFragment())
            fragments.add(MineFragment())
        }
        return fragments
    }

    override fun createTabInfoList(): ArrayList<Pair<String, Int>> {
        return arrayListOf(
            Pair(getString(R.string.home_tab_home), R.drawable.img_select_bottom),
            Pair(getString(R.string.home_tab_category), R.drawable.img_unselect_bottom),
            Pair(getString(R.string.home_tab_found), R.drawable.img_unselect_bottom),
            Pair(getString(R.string.home_tab_mine), R.drawable.img_unselect_bottom)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageSelectListener = YunTabLoginChecker(this)
    }
}

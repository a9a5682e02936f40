/*
 * Shows consult search results for one keyword as tabbed pages. initView reads the keyword and
 * starting tab from the intent and asks the presenter for titles. showTitles then builds one list
 * fragment per title, followed by two video fragments and a poster fragment, and binds them all to
 * the tab strip and view pager. Because tabTitles and fragments are filled in the same order, a
 * tab's index is also its fragment's index. onNewIntent relies on that to push a changed keyword
 * into the existing fragments instead of rebuilding the tabs.
 */
package com.hikvision.security.support.consult.home

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import cn.jzvd.Jzvd

import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.security.support.R
import com.hikvision.security.support.consult.bean.ConsultTitle

import app.consult.list.ConsultListFragment
import app.consult.list.ConsultListFragment2 as ConsultPosterFragment
import app.consult.list.ConsultListFragment3 as ConsultVideoFragment
import app.consult.title.ConsultSearchView
import app.consult.title.ConsultSearchPresenter
import app.consult.title.ConsultTabSelectListener
import velvavo.nav.VelvaVoNavigator

import kotlinx.android.synthetic.main.activity_consult_search_result.*

import java.util.ArrayList

class ConsultSearchResultActivity : BaseActivity<ConsultSearchView, ConsultSearchPresenter>(), ConsultSearchView,
    View.OnClickListener {

    private var searchKeyword: String? = null
    /**
     * Tab selected once the tabs exist. It indexes the combined list, where title tabs come first
     * and the three fixed tabs follow, and the default 0 selects the first title tab.
     */
    private var articlePosition: Int = 0
    private var tabTitles: MutableList<String> = ArrayList()
    /**
     * Kept in the same order as tabTitles so that index i is the page for tab i.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_consult_search_result

    override fun createPresenter(): ConsultSearchPresenter = ConsultSearchPresenter()

    override fun initView() {
        searchKeyword = intent.getStringExtra("keyword")
        articlePosition = intent.getIntExtra("article_position", 0)

        et_search.setText(searchKeyword)
        // Tabs are built only when the titles arrive in showTitles, so the tab strip has no pages
        // until then.
        presenter?.loadTitles()
        slidingTab.setOnTabSelectListener(ConsultTabSelectListener())
        img_back.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
        et_search.setOnClickListener(this)
    }

    override fun showTitles(list: MutableList<ConsultTitle>?) {
        for (index in 0 until list!!.size) {
            tabTitles.add(list[index].text!!)
            // Each title gets a list fragment that filters by that title's id and the current
            // keyword.
            ConsultListFragment().apply {
                val bundle = Bundle()
                bundle.putInt("id", list[index].id)
                bundle.putString("keyword", searchKeyword)
                arguments = bundle
            }.also {
                fragments.add(it)
            }
        }

        // The three fixed tabs go after the title tabs, and the fragments below must be added in
        // this same order. With 4 titles, for example, the learning videos sit at index 4, the
        // scene videos at 5 and the posters at 6.
        tabTitles.add("学习视频")
        tabTitles.add("场景视频")
        tabTitles.add("热门海报")

        ConsultVideoFragment().apply {
            val bundle = Bundle()
            bundle.putString("video_type", ProjectConsultEnum.LEARNING_VIDEO.type)
            bundle.putString("keyword", searchKeyword)
            arguments = bundle
        }.also {
            fragments.add(it)
        }

        ConsultVideoFragment().apply {
            val bundle = Bundle()
            bundle.putString("video_type", ProjectConsultEnum.SCENE_VIDEO.type)
            bundle.putString("keyword", searchKeyword)
            arguments = bundle
        }.also {
            fragments.add(it)
        }

        ConsultPosterFragment().apply {
            val bundle = Bundle()
            bundle.putString("keyword", searchKeyword)
            arguments = bundle
        }.also { fragments.add(it) }

        // Titles and fragments are paired by position, so both lists must be the same length.
        slidingTab.setViewPager(
            viewPager,
            tabTitles.toTypedArray(),
            this,
            fragments
        )

        // Applied after setViewPager because the tab index only has meaning once the pages are
        // bound.
        slidingTab.setCurrentTab(articlePosition)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.hikvision.aop.R.id.img_back, com.hikvision.aop.R.id.tv_cancel -> finish()
            R.id.et_search -> {
                // Tapping the field opens the scene search screen in search-only mode rather than
                // allowing editing here.
                VelvaVoNavigator.openSceneSearch(
                    onlySearch = true,
                    searchHistorySpTag = "SHARE_PRE_CONSULT_HISTORY"
                )
            }
        }
    }

    override fun showError(text: String?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Extras are read from the new intent, not from the activity's original one.
        if (intent == null) return
        val key = intent.getStringExtra("keyword")
        // A missing or unchanged keyword causes no reload.
        if (key != null && key != searchKeyword) {
            searchKeyword = key;
            et_search.setText(searchKeyword)
            for (index in 0 until fragments.size) {
                val fragment = fragments[index]
                if (fragment is ConsultListFragment) {
                    // The second argument is true only for the fragment whose tab is selected at
                    // that moment.
                    fragment.searchKeyword(searchKeyword!!, index == slidingTab.currentTab)
                } else if (fragment is ConsultVideoFragment) {
                    fragment.setKeyword(searchKeyword!!, index == slidingTab.currentTab)
                } else if (fragment is ConsultPosterFragment) {
                    fragment.applyKeyword(searchKeyword!!, index == slidingTab.currentTab)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops all video playback when the screen leaves the foreground, which covers the video
        // tabs.
        Jzvd.releaseAllVideos()
    }
}

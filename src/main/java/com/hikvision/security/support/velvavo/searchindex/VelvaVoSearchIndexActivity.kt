/*
 * Hosts a search result screen with two SolutionListFragment pages in a ViewPager, built with type
 * 0 and type 1 and seeded with the same keyword. The keyword comes from the launching intent, or
 * from onNewIntent when the activity is reused, and null is turned into an empty string before it
 * reaches the search box and the pages. Keyword changes, whether cleared here or delivered by a
 * new intent, are pushed to each page through onKeywordChanged instead of rebuilding the pages.
 * Both onClick and onNewIntent read fragments, which only initView assigns.
 */
package com.hikvision.security.support.velvavo.searchindex

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.FixTabIndicator
import app.velvavo.searchindex.IndexPageChangeListener
import app.velvavo.searchindex.IndexPagerAdapter
import app.velvavo.searchindex.PageSwitchTask
import app.velvavo.searchindex.SearchIndexPresenterImpl
import app.velvavo.searchindex.SearchIndexView
import app.velvavo.searchindex.SearchTextWatcher
import app.velvavo.searchindex.TabIndicatorListener
import velvavo.nav.VelvaVoNavigator
import app.velvavo.solution.SolutionListFragment
import app.search.KeywordProvider

@Route(path = "/home/VelvaVoSearchIndexActivity")
class VelvaVoSearchIndexActivity : BaseActivity<SearchIndexView, SearchIndexPresenterImpl>(),
    SearchIndexView, View.OnClickListener, KeywordProvider {
    /**
     * Holds the pages in tab order, index 0 for type 0 and index 1 for type 1; reading it before
     * initView throws.
     */
    lateinit var fragments: ArrayList<SolutionListFragment>

    /**
     * Lets Java code read and write the value as a plain field; once initView has run it holds an
     * empty string rather than null.
     */
    @JvmField
    var keyword: String? = null

    // The solution lists read the keyword from here.
    override fun getKeyword(): String? = keyword

    /**
     * Views are matched by identity against the ones inflated under each id. Tapping the search
     * box opens the keyword entry screen with the current keyword instead of editing in place.
     */
    override fun onClick(v: View?) {
        if (v === findViewById<View>(R.id.ivFinish)) {
            finish()
        } else if (v === findViewById<View>(R.id.tvTitleTip)) {
            finish()
        } else if (v === findViewById<View>(R.id.etSearch)) {
            VelvaVoNavigator.openSceneSearch(this, keyword, true)
        } else if (v === findViewById<View>(R.id.ivClear)) {
            keyword = ""
            findViewById<EditText>(R.id.etSearch).setText("")
            fragments.forEach { it.onKeywordChanged("") }
        }
    }

    override fun initView() {
        keyword = intent.getStringExtra("keyword")
        // A missing extra becomes an empty string, so the box, the bundles and getKeyword never
        // see null.
        if (keyword == null) {
            keyword = ""
        }
        // The watcher is attached before setText, so filling in the starting keyword already
        // passes through it.
        findViewById<EditText>(R.id.etSearch).addTextChangedListener(
            SearchTextWatcher(
                this
            )
        )
        findViewById<EditText>(R.id.etSearch).setText(keyword)

        // Each page gets its own Bundle carrying the same keyword; only the type value, 0 or 1,
        // differs.
        val bundle1 = Bundle()
        bundle1.putInt("type", 0)
        bundle1.putString("keyword", keyword)
        val fragment1 = SolutionListFragment()
        fragment1.arguments = bundle1

        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        bundle2.putString("keyword", keyword)
        val fragment2 = SolutionListFragment()
        fragment2.arguments = bundle2

        fragments = arrayListOf(fragment1, fragment2)

        findViewById<ViewPager>(R.id.viewPager).setAdapter(
            IndexPagerAdapter(
                supportFragmentManager,
                fragments
            )
        )
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(
            IndexPageChangeListener(
                this
            )
        )

        findViewById<FixTabIndicator>(R.id.tabIndicator).setTabClickListener(
            TabIndicatorListener(
                this
            )
        )


        findViewById<TextView>(R.id.tvTitleTip).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivFinish).setOnClickListener(this)
        findViewById<EditText>(R.id.etSearch).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClear).setOnClickListener(this)

        // The starting tab defaults to 0. Posting the switch to the indicator runs it on a later
        // turn of the main thread, after the views above are set up.
        val pageIndex = intent.getIntExtra("current_index", 0)
        findViewById<FixTabIndicator>(R.id.tabIndicator).post(
            PageSwitchTask(
                this,
                pageIndex
            )
        )
    }

    override fun createPresenter(): SearchIndexPresenterImpl {
        return SearchIndexPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_solution_index
    }

    /**
     * Handles a reused activity: null from the extra or from a null intent becomes an empty
     * string, so the !! below cannot fail, then the box and both pages are updated in place.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        keyword = intent?.getStringExtra("keyword")
        if (keyword == null) {
            keyword = ""
        }
        findViewById<EditText>(R.id.etSearch).setText(keyword)
        fragments.forEach { it.onKeywordChanged(keyword!!) }
    }
}

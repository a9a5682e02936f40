/*
 * Shows search results in a tab pager that holds one product fragment, created by reflection from
 * a class name, under a single title. onCreate injects the route extras, builds the pager through
 * setupViewPager and then gives the search bar the keyword and a listener. onNewIntent replaces
 * the keyword and pushes it to every fragment that implements KeywordRefreshable, so a repeated
 * launch reuses the existing pages.
 */
package com.hikvision.b2b.searchresult

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.dalsabex.base.ui.widget.search.SearchBar
import com.hikvision.b2b.R
import app.search.KeywordProvider
import app.search.KeywordRefreshable
import app.search.SearchBarListener

@Route(path = "/b2b/search_result_activity")
class SearchResultActivity : BaseSupportActivity(), KeywordProvider {

    @JvmField
    @Autowired(name = "childPosition")
    var childPosition = 0

    @JvmField
    @Autowired(name = "grandsonPosition")
    var grandsonPosition = 0

    @JvmField
    @Autowired(name = "keyword")
    var keyword: String? = null

    @JvmField
    @Autowired(name = "param")
    var param: String? = null

    @JvmField
    @Autowired(name = "relationPost")
    var relationPost: Boolean = false

    override fun getKeyword(): String? = keyword

    fun createFragment(): Fragment {
        // Class.forName throws if the class is absent, and the cast fails if it is not a Fragment;
        // newInstance needs a public no-argument constructor.
        return Class.forName("app.search.SearchProductFragment").newInstance() as Fragment
    }


   /**
    * Built on first access, so the fragment is created once per activity instance and the same one
    * is reached again from onNewIntent.
    */
   val fragments by lazy {
        arrayListOf<Fragment>().apply {
            add(createFragment())
        }
    }

    val titles by lazy { arrayListOf<String>("商品") }

    fun setupViewPager() {

        // With a single fragment only childPosition 0 matches; for example, childPosition 1 leaves
        // the fragment without any arguments.
        fragments.forEachIndexed { index, fragment ->
            if (index == childPosition) {
                Bundle().apply {
                    // The fragment receives grandsonPosition under the childPosition key, which
                    // moves the nested index down one level.
                    putInt("childPosition", grandsonPosition)
                    putString("param", param)
                    putBoolean("relationPost", relationPost)

                    fragment.arguments = this
                }
            }
        }
        findViewById<SlidingTabLayout>(R.id.slidingTab).apply {
            setSnapOnTabClick(true)
            setViewPager(this@SearchResultActivity.findViewById<ViewPager>(R.id.vp), titles.toTypedArray(), this@SearchResultActivity, fragments, false, supportFragmentManager)
        }
        findViewById<ViewPager>(R.id.vp)
            .also {
                it.setCurrentItem(childPosition)
            }
        // A relationPost launch hides the tab strip and sets a fixed hint on the search bar.
        if (relationPost) {
            findViewById<SlidingTabLayout>(R.id.slidingTab).visibility = View.GONE
            findViewById<SearchBar>(R.id.searchBar).setSearchHint("搜索商品")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.b2b_activity_search_result)
        setupViewPager()

        findViewById<SearchBar>(R.id.searchBar).setSearchText(keyword).setListener(SearchBarListener(this))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra sets keyword to null, and that null is then pushed to the search bar and
        // to the fragments.
        keyword = intent?.getStringExtra("keyword")
        findViewById<SearchBar>(R.id.searchBar).setSearchText(keyword)
        fragments.forEach {
            if (it is KeywordRefreshable) {
                it.refreshKeyword(keyword)
            }
        }
    }
}

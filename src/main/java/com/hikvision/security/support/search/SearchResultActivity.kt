/*
 * Search result screen opened through the ARouter path, with the keyword, tab positions, param and
 * relationPost injected into the @JvmField fields in onCreate before the layout and tabs are
 * built. setupTabs gives the fragment at childPosition a bundle with the nested position, param
 * and relationPost. It then binds the sliding tab strip to the ViewPager and opens that tab. When
 * a new intent arrives, the keyword is read again and pushed into the search bar and into every
 * fragment that implements KeywordRefreshable. getKeyword returns the current keyword to
 * KeywordProvider callers.
 */
package com.hikvision.security.support.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.search.KeywordProvider
import app.search.KeywordRefreshable
import app.search.SearchBarListener
import com.appkit.security.support.search.FragmentListInitializer
import com.appkit.security.support.search.PageChangeListener
import com.appkit.security.support.search.TitleListInitializer
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.security.support.R
import kotlinx.android.synthetic.main.support_activity_search_result.*

@Route(path = "/yun/search_result_activity")
class SearchResultActivity : BaseSupportActivity(), KeywordProvider {

    // Filled by ARouter from the "keyword" extra, then overwritten in onNewIntent.
    @Autowired(name = "keyword")
    @JvmField
    var keyword: String? = null

    // Index of the tab opened first and of the only fragment that receives arguments. It stays 0,
    // the first tab, when the extra is absent.
    @Autowired(name = "childPosition")
    @JvmField
    var childPosition: Int = 0

    // Not read by this activity; it is only forwarded to the selected fragment, one level down.
    @Autowired(name = "grandsonPosition")
    @JvmField
    var grandsonPosition: Int = 0

    @Autowired(name="param")
    @JvmField
    var param:String?=null

    // When true, setupTabs hides the tab strip and changes the search hint. The flag is also
    // forwarded to the selected fragment.
    @Autowired(name="relationPost")
    @JvmField
    var relationPost:Boolean=false

    // Built lazily on first access in setupTabs. setViewPager pairs titles with fragments by
    // index, so both lists must have the same order and length.
    private val titles: ArrayList<String> by lazy(TitleListInitializer)
    private val fragments: ArrayList<Fragment> by lazy(FragmentListInitializer(this))
    override fun getKeyword(): String? {
       return keyword
    }

    // The result fragment is instantiated reflectively by its class name
    fun createFragment(): Fragment {
        // Class.forName throws if the class cannot be loaded, and newInstance needs an accessible
        // no-argument constructor.
        return Class.forName("app.search.SearchProductFragment").newInstance() as Fragment
    }

    private fun setupTabs() {
        // Arguments are attached here, before setViewPager adds the fragments. If childPosition is
        // outside the list (for example 5 with three fragments), no fragment gets a bundle.
        for (i in fragments.indices) {
            if (i == childPosition){
                val bundle = Bundle()
                // grandsonPosition is stored under the key "childPosition", so the child fragment
                // reads it as its own child index.
                bundle.putInt("childPosition", grandsonPosition)
                bundle.putString("param",param)
                bundle.putBoolean("relationPost",relationPost)
                fragments[i].arguments = bundle
            }
        }
        slidingTab.setSnapOnTabClick(true)
        slidingTab.setViewPager(vp, titles.toTypedArray(), this, fragments, false, supportFragmentManager)
        // The page-change listener is added after this jump, so it is not told about the initial
        // selection.
        vp.currentItem = childPosition
        vp.addOnPageChangeListener(PageChangeListener(this))
        if(relationPost){
            slidingTab.visibility=View.GONE
            searchBar.setSearchHint("搜索商品")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before setupTabs, because setupTabs reads childPosition,
        // grandsonPosition, param and relationPost.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.support_activity_search_result)
        setupTabs()
        // setSearchText returns the bar, which allows the listener to be chained.
        searchBar.setSearchText(keyword).setListener(SearchBarListener(this))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The keyword is read straight from the intent, not through ARouter. It becomes null if
        // the intent or the extra is missing, and the tab fields keep their old values.
        keyword = intent?.getStringExtra("keyword")
        searchBar.setSearchText(keyword)
        // The fragments list was already built in onCreate, so each live fragment that supports
        // refreshing gets the new keyword.
        for (i in fragments.indices) {
            val it = fragments[i]
            if (it is KeywordRefreshable) {
                it.refreshKeyword(keyword)
            }
        }
    }
}

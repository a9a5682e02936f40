/*
 * Puts a SearchNewsFragment into flRoot beneath a search bar that is prefilled with the routed
 * keyword, and exposes that keyword through KeywordProvider. Injection runs before the fragment is
 * created, so getKeyword returns the routed value. The bar's back and click actions go to
 * listeners built around this activity.
 */
package com.hikvision.security.support.search

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvbase.BaseSupportActivity
import app.search.KeywordProvider
import app.search.SearchNewsFragment
import app.search.input.NewsClickListener
import app.search.input.SearchNewsBackClickListener
import com.hikvision.security.support.R
import kotlinx.android.synthetic.main.activity_search_news.*
import kotlin.jvm.JvmField

@Route(path = "/support/SearchNewsActivity")
class SearchNewsActivity : BaseSupportActivity(), KeywordProvider{

    @JvmField
    @Autowired(name = "keyword")
    var keyword: String? = null

    override fun getKeyword(): String? = keyword

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_search_news)
        val fragment = SearchNewsFragment()
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in,R.anim.fade_out)
                .replace(R.id.flRoot, fragment)
                .commit()
        searchView.apply {
            setSearchHint("搜索方案")
            // The keyword goes through even when it is null, unlike SearchProjectActivity, which
            // skips blank values.
            setSearchText(keyword)
            hideRightText()
            setMirrorModel(SearchNewsBackClickListener(this@SearchNewsActivity))
            setOnClickListener(NewsClickListener(this@SearchNewsActivity))
        }
    }

}

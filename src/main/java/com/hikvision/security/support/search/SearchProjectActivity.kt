/*
 * Shows a SolutionListFragment under a search bar, reuses the news search layout, and exposes the
 * routed keyword through KeywordProvider. The bar's cancel, click and search callbacks each
 * receive this activity and the same fragment instance that was committed into flRoot.
 */
package com.hikvision.security.support.search

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvbase.BaseSupportActivity
import app.search.KeywordProvider
import com.hikvision.security.support.R
import app.velvavo.solution.SolutionListFragment
import kotlinx.android.synthetic.main.activity_search_news.*
import kotlin.jvm.JvmField

@Route(path = "/support/SearchProjectActivity")
class SearchProjectActivity : BaseSupportActivity(), KeywordProvider{

    @JvmField
    @Autowired(name = "keyword")
    var keyword: String? = null

    /**
     * First read inside onCreate after injection; 0 hides the right text and any other value hides
     * the left image.
     */
    val fromPage  by lazy { FromPageInitializer(this).invoke() }

    override fun getKeyword(): String? = keyword

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_search_news)
        val fragment = SolutionListFragment()
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in,R.anim.fade_out)
                .replace(R.id.flRoot, fragment)
                .commit()
        searchView.apply {
            setSearchHint("搜索方案")
            // A null or blank keyword leaves the bar's text unset.
            if(!keyword.isNullOrBlank()){
                setSearchText(keyword)
            }
            if(fromPage == 0){
                hideRightText()
            }else{
                hideLeftImage()
            }
            setMirrorModel(ProjectCancelClickListener(this@SearchProjectActivity, fragment))
            setOnClickListener(ProjectClickListener(this@SearchProjectActivity, fragment))
            setListener(ProjectSearchViewListener(this, this@SearchProjectActivity, fragment))
        }
    }

}

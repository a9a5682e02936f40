/*
 * Opens a product search screen with one search fragment. Route extras are injected first. The
 * fragment is then placed in the container with param and relationPost as its arguments. The
 * search view gets a fixed hint, the incoming keyword and a listener that holds both this activity
 * and that fragment. The keyword is not put in the arguments; it is offered through getKeyword
 * instead.
 */
package com.hikvision.b2b.searchresult

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.dalsabex.base.ui.widget.search.SearchView
import com.hikvision.b2b.R
import app.productsearch.SearchProductFragment
import app.search.KeywordProvider
import app.search.SearchListener

@Route(path = "/b2b/search_b2b_product_activity")
class SearchB2bProductActivity : BaseSupportActivity(), KeywordProvider {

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fields are read below; otherwise param and keyword stay null and
        // relationPost stays false.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.b2b_activity_search_product_simple)
        supportFragmentManager.beginTransaction().let {
            it.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            val searchFragment = SearchProductFragment().apply {
                arguments = Bundle().apply {
                    putString("param", param)
                    putBoolean("relationPost", relationPost)
                }
            }
            it.replace(R.id.flContainer, searchFragment)
            it.commit()
            findViewById<SearchView>(R.id.searchView).setSearchHint("搜索商品").setSearchText(keyword)
            // The listener receives the same fragment instance that the committed transaction adds
            // to the container.
            findViewById<SearchView>(com.hikvision.b2b.R.id.searchView).setListener(SearchListener(this, searchFragment))

        }
    }

}

/*
 * Product search screen: after ARouter injects keyword, param and relationPost, it places a single
 * ProductListFragment into layFrame with a fade transition and passes param and relationPost as
 * arguments. The search view shows the keyword under a fixed product hint. Its listener receives
 * both this activity and the same fragment instance, so new searches reach the list on screen.
 */
package com.hikvision.security.support.search

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.search.KeywordProvider
import app.product.search.list.ProductListFragment
import com.appkit.security.support.search.YunProductSearchListener
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.security.support.R
import kotlinx.android.synthetic.main.common_activity_search_yun.*

@Route(path = "/support/SearchYunProductActivity")
class SearchYunProductActivity : BaseSupportActivity(), KeywordProvider {

    // Only shown in the search view and returned by getKeyword; it is not put into the fragment's
    // bundle.
    @Autowired(name = "keyword")
    @JvmField
    var keyword: String? = null

    @Autowired(name ="param")
    @JvmField
    var param:String?=null

    @Autowired(name="relationPost")
    @JvmField
    var relationPost:Boolean=false

    override fun getKeyword(): String? {
        return keyword
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the bundle is built, because the bundle reads param and
        // relationPost.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.common_activity_search_yun)
        val transaction = supportFragmentManager.beginTransaction()
        // Custom animations apply only to operations added after this call, so this call must come
        // before replace.
        transaction.setCustomAnimations(
            com.hikvision.aop.R.anim.fade_in,
            com.hikvision.aop.R.anim.fade_out
        )
        val fragment = ProductListFragment()
        val bundle=Bundle()
        bundle.putString("param",param)
        bundle.putBoolean("relationPost",relationPost)
        fragment.arguments=bundle
        transaction.replace(
            com.hikvision.security.support.R.id.layFrame
            , fragment
        )
        // commit runs asynchronously, but the local fragment reference is already valid for the
        // listener below.
        transaction.commit()
        searchView.setSearchHint("搜索商品").setSearchText(keyword)
        searchView.setListener(YunProductSearchListener(this, fragment))
    }
}

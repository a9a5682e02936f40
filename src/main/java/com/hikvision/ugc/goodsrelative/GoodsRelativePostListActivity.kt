/*
 * Screen that shows a GoodsRelativePostFragment, which receives a status and a goods id through
 * its arguments, under a header bar titled 相关讨论 whose back action finishes the activity. The
 * activity itself only reads the goods id from its intent and adds the fragment once.
 */
package com.hikvision.ugc.goodsrelative

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.goods.relative.GoodsRelativePostFragment
import app.goods.relative.GoodsRelativeViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.ugc.R
import kotlinx.android.synthetic.main.ugc_activity_goods_relative_post_list.*

@Route(path = "/ugc/GoodsRelativePostListActivity")
class GoodsRelativePostListActivity : BaseMVVMActivity<GoodsRelativeViewModel>() {

    // Missing intent extra yields an empty string rather than null, so the fragment always
    // receives a non-null goodsId.
    val goodsId: String by lazy { intent.getStringExtra("goodsId") ?: "" }

    override fun getLayout(): Any = R.layout.ugc_activity_goods_relative_post_list

    override fun createViewModelLazy(): Lazy<GoodsRelativeViewModel> {
        return lazy { ViewModelProvider(this).get(GoodsRelativeViewModel::class.java) }
    }

    override fun initData() {
        ahbHeaderBar.setTitle("相关讨论")
        ahbHeaderBar.setBackListener { finish() }

        val fragment = GoodsRelativePostFragment()
        val bundle = Bundle()
        // The same value 5 is reused as the fragment tag below, so the status and the tag must
        // stay in step.
        bundle.putInt("status", 5)
        bundle.putString("goodsId", goodsId)
        fragment.arguments = bundle
        // A fragment already restored under tag 5 is not added again; the new instance built above
        // is then discarded.
        if (supportFragmentManager.findFragmentByTag(5.toString()) == null) {
            supportFragmentManager.beginTransaction().run {
                add(R.id.flContainer, fragment, 5.toString())
                show(fragment)
                commit()
            }
        }
    }

    override fun initView() {
    }

    companion object
}

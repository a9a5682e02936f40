/*
 * Shows one published demand read-only. initView sets the header title and back handling, takes
 * the DemandPublishedBean passed in the launching intent, and fills four text views from it,
 * adding label prefixes to the number and area.
 */
package com.hikvision.security.support.demandpurchase.detail

import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.demandpurchase.bean.DemandPublishedBean
import kotlinx.android.synthetic.main.activity_demand_publish_detail.*
import app.demand.detail.DemandDetailCloseListener
import app.mvp.BasePresenter
import app.mvp.BaseView

/**
 * 需求发布 - 详情查看
 */
class DemandPublishedDetailActivity:BaseActivity<BaseView, BasePresenter<BaseView>>() {
    override fun getLayoutId(): Int = R.layout.activity_demand_publish_detail

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun initView() {
        appHeader.setTitle("需求详细")
        appHeader.setBackListener(DemandDetailCloseListener(this))
        // The caller must store the bean under exactly this key, because the field reads below
        // assume it is present.
        val demandDetail = intent.getParcelableExtra<DemandPublishedBean>("DemandPublished")
        tvDemandNumber.text = "需求编号:${demandDetail.demandNum}"
        tvTime.text = demandDetail.demandTime
        tvDemandArea.text = "需求区域:${demandDetail.demandArea}"
        tvDemandContent.text = demandDetail.demandDetail
    }
}

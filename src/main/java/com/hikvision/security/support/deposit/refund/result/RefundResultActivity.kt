/*
 * Shows a fixed confirmation screen after a VIP cancellation and refund request has been
 * submitted, and is opened through its ARouter route path. The header title, status texts and
 * prompt are set in code, not read from any data. The header back action goes to
 * RefundResultCloseListener and the confirm button goes to RefundIdClickListener, each built on
 * this activity. The refund id is resolved lazily, only when it is first read.
 */
package com.hikvision.security.support.deposit.refund.result

import android.os.Bundle
import android.widget.TextView
import refund.application.RefundResultPresenter
import refund.application.RefundResultView
import deposit.refund.result.listener.RefundIdClickListener
import deposit.refund.result.listener.RefundIdProvider
import deposit.refund.result.listener.RefundResultCloseListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R

@Route(path = "/deposit/deposit_result", name = "保证金结果页")
open class RefundResultActivity : BaseActivity<RefundResultView, RefundResultPresenter>(), RefundResultView {

    /**
     * Computed once by the RefundIdProvider built on this activity when first read, then cached by
     * lazy for later reads.
     */
    val mRefundId: String? by lazy(RefundIdProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so route-injected fields are already set while the
        // base class's onCreate runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        findViewById<AppHeaderBar>(R.id.header_bar).setBackListener(RefundResultCloseListener(this))
        bindViews()
    }

    fun bindViews() {
        findViewById<AppHeaderBar>(R.id.header_bar).setTitle("提交成功")
        findViewById<TextView>(R.id.tv_status_message).text = "VIP注销及退款申请提交成功"
        findViewById<TextView>(R.id.tv_status_description).text = "工作人员将尽快为您审批，审批进展可以查看对应退款审批进展详情"
        findViewById<TextView>(R.id.tv_prompt).text = "温馨提示：审批通过后将通过消息推送的方式告知，退款将返回到您填写的银行卡账号中"
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener(RefundIdClickListener(this))
    }

    override fun createPresenter(): RefundResultPresenter {
        return RefundResultPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_refund_result
    }

}

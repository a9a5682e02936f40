/*
 * Explains what cancelling the account costs before the user continues. On create it fills
 * tvAccount with the user's phone and two numbered notices, and each notice ends in a clickable
 * link. btnLast finishes the page and btnNext opens CancellationSubmitActivity. openMinePage sends
 * an "openMine" event over the event channel and then trims the activity stack down to a settings
 * activity.
 */
package com.hikvision.account.cancellation

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.account.R
import app.activity.ActivityStack
import app.account.AccountManager
import app.richtext.SpanBuilder
import service.locator.ServiceLocator
import d.n.a.account.TipsCancelCallback
import d.n.a.account.TipsCloseClickListener
import d.n.a.account.TipsConfirmCallback
import app.router.ServiceRouter
import kotlinx.android.synthetic.main.account_activity_cancellation_tips.*

class CancellationTipsActivity : BaseSupportActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_activity_cancellation_tips)
        headerBar.setBackListener(TipsCloseClickListener(this)) //退出按钮
        btnLast.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        showShutdownTips()
    }

    private fun showShutdownTips() {
        val phone = AccountManager.getPhone()

        SpanBuilder.create().apply {
            append("您如果注销账号${phone}之后，将造成以下结果：")
        }.applyToWithLinks(tvAccount)

        SpanBuilder.create().apply {
            append("1. 您个人信息，账户信息，会员权益，优惠券、积分等将被清空且无法恢复。查看账户信息")
            // Offsets 36 to 42 span the last six characters of this 42-character text, which are
            // the link words. Any change to the text must move both this range and the color range
            // below.
            setClickSpan(36, 42, false, TipsConfirmCallback(this@CancellationTipsActivity))
            setColor(ServiceLocator.getColor(R.color.blue_c1685ff), 36, 42)
        }.applyToWithLinks(tvShutdownTips1)

        SpanBuilder.create().apply {
            append("2. 您的交易记录将被删除，请确保您所有的交易已完结且无纠纷，账户删除后历史交易可能产生的资金返回权益等将视作自动放弃。查看交易记录")
            // Offsets 60 to 66 are the last six characters of this 66-character text. As above,
            // editing the wording shifts them.
            setClickSpan(60, 66, false, TipsCancelCallback(this@CancellationTipsActivity))
            setColor(ServiceLocator.getColor(R.color.blue_c1685ff), 60, 66)
        }.applyToWithLinks(tvShutdownTips2)
    }

    fun openMinePage() {
        val reactParam = HashMap<String, String>()
        reactParam["event"] = "openMine"
        ServiceRouter.getInstance().getEventChannel().sendEvent("homeClickListener", reactParam)
        // The target activity is named by a string, so renaming that class is not caught at
        // compile time.
        ActivityStack.getInstance().finishAboveActivity("com.hikvision.security.support.ui.MineSettingActivity", true)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the synthetic button references. Any other
        // view does nothing.
        when (v){
            btnLast -> finish()
            btnNext -> startActivity(Intent(this, CancellationSubmitActivity::class.java))
        }
    }
}

/*
 * Lists the reasons account cancellation failed. The list comes as a parcelable list in the
 * "reason" extra and is bound through FailAdapter with FailItemDecoration. A rich-text contact
 * notice goes into tvContact, and closing the page goes on to the account management route.
 */
package com.hikvision.account.cancellation

import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.account.R
import com.hikvision.account.bean.CancellationFailBean
import app.richtext.SpanBuilder
import app.screen.DensityUtils
import d.n.a.account.FailAdapter
import d.n.a.account.FailCloseClickListener
import d.n.a.account.FailItemDecoration
import d.n.a.account.WebOpenCallback
import kotlinx.android.synthetic.main.account_activity_cancellation_fail.*

class CancellationFailActivity : BaseSupportActivity() {

    val spacing = DensityUtils.dpToPx(1)

    private lateinit var adapter: FailAdapter

    // The route runs after super.finish(), so any path that finishes this page ends on
    // "/support/CountManageActivity".
    override fun finish() {
        super.finish()
        ARouter.getInstance().build("/support/CountManageActivity").navigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_activity_cancellation_fail)
        headerBar.setBackListener(FailCloseClickListener(this)) //退出按钮

        adapter = FailAdapter(context = this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(FailItemDecoration(activity = this))
        SpanBuilder.create().apply {
            append("注销云商账号后，将不能享有其服务，请谨慎操作。如有疑问，请咨询明远客服获得更多帮助")
            setClickableKeyword("", false, WebOpenCallback)
            colorKeyword(ContextCompat.getColor(this@CancellationFailActivity, R.color.blue_c1685ff), "")
        }.applyToWithLinks(tvContact)

        // This is null when the "reason" extra is missing; it goes to setData unchanged.
        val reason = intent.getParcelableArrayListExtra<CancellationFailBean>("reason")
        adapter.setData(reason)
    }
}

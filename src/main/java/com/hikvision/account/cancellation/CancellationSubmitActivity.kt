/*
 * MVVM page where the user picks cancellation reasons and submits them. The view model comes from
 * a ViewModelLazy built on this activity's store and factory. initView subscribes
 * SubmitResultObserver to the result LiveData, and initData sets up the three buttons, the reason
 * list and the red-starred tip.
 */
package com.hikvision.account.cancellation

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.account.R
import com.hikvision.account.bean.CancellationReasonBean
import app.richtext.SpanBuilder
import app.screen.DensityUtils
import d.n.a.account.ActivityViewModelFactoryLazy
import d.n.a.account.ActivityViewModelStoreLazy
import d.n.a.account.CancellationViewModel
import d.n.a.account.ReasonAdapter
import d.n.a.account.SubmitBackClickListener
import d.n.a.account.SubmitCancelClickListener
import d.n.a.account.SubmitClickListener
import d.n.a.account.SubmitItemDecoration
import d.n.a.account.SubmitResultObserver
import kotlinx.android.synthetic.main.account_activity_cancellation_submit.*

class CancellationSubmitActivity : BaseMVVMActivity<CancellationViewModel>() {

    val spacing = DensityUtils.dpToPx(1)

    // lateinit: it is assigned in initData, so reading it earlier throws.
    lateinit var adapter: ReasonAdapter

    override fun initView() {
        // The activity is the lifecycle owner, so results reach the observer only while the page
        // is active, and the subscription ends when it is destroyed.
        vm.getResultLiveData().observe(this, SubmitResultObserver(this))
    }

    override fun initData() {
        headerBar.setBackListener(SubmitBackClickListener(this))
        btnLast.setOnClickListener(SubmitCancelClickListener(this))
        btnNext.setOnClickListener(SubmitClickListener(this))

        recyclerView.addItemDecoration(SubmitItemDecoration(activity = this))
        adapter = ReasonAdapter(context = this)
        recyclerView.adapter = adapter
        // The list starts empty.
        adapter.setData( listOf<CancellationReasonBean>())

        SpanBuilder.create().apply {
            append("*请选择下面列出的原因（可多选）")
            // The range 0 to 1 covers only the leading asterisk, so only that character turns red.
            setColor(ContextCompat.getColor(this@CancellationSubmitActivity, R.color.color_f02c38), 0, 1)
        }.applyToWithLinks(tvTip)

    }

    override fun getLayout() = R.layout.account_activity_cancellation_submit

    // ViewModelLazy creates the model on first access to vm, using the store and factory from the
    // two lazies. Because the model is kept in that store, it survives configuration changes.
    override fun createViewModelLazy(): Lazy<CancellationViewModel> {
        val factory = ActivityViewModelFactoryLazy(this)
        return ViewModelLazy(CancellationViewModel::class, ActivityViewModelStoreLazy(this), factory)
    }
}

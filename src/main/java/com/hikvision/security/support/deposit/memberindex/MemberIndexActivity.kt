/*
 * Shows one of two fragments in the container, depending on the deposit status the presenter
 * reports. The paid state shows MemberPaidFragment and the unpaid state shows DepositVipFragment.
 * currentFragment records which one is on screen, so a repeated report of the same status changes
 * nothing, and onResume uses it to reload that fragment. The header menu that opens the record
 * list is visible only when unpaid. The error view appears only through showError, and either
 * status report hides it again.
 */
package com.hikvision.security.support.deposit.memberindex

import android.view.View
import androidx.fragment.app.Fragment
import app.activity.ActivityStack
import app.deposit.member.CloseClickListener
import app.deposit.member.OpenDepositRecordListener
import app.deposit.member.MemberIndexPresenter
import app.deposit.member.MemberIndexView
import app.deposit.index.MemberPaidFragment
import deposit.vip.ui.DepositVipFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R
import com.hikvision.security.support.webview.HikWebActivity

@Suppress("DEPRECATED_IDENTITY_EQUALS")
@Route(path = "/home/MemberIndexActivity")
class MemberIndexActivity : BaseActivity<MemberIndexView, MemberIndexPresenter>(),
    MemberIndexView {

    /**
     * Null until the first status report. It is assigned inside each transaction, just before
     * replace.
     */
    private var currentFragment: Fragment? = null

    override fun createPresenter() = MemberIndexPresenter()

    override fun getLayoutId() = R.layout.activity_member_index

    /**
     * Hides the error view before the early return, so a repeated paid report still clears an
     * earlier error.
     */
    override fun showDepositPaid() {
        if (findViewById<EmptyStatusView>(R.id.empty)?.visibility == View.VISIBLE) {
            findViewById<EmptyStatusView>(R.id.empty)?.visibility = View.GONE
        }

        if (currentFragment is MemberPaidFragment) {
            return
        }

        // The record menu is hidden in the paid state.
        findViewById<AppHeaderBar>(R.id.header).setMenuTitleVisibility(View.INVISIBLE)
        supportFragmentManager.beginTransaction().apply {
            // Custom animations apply only to operations added after them, so this call must come
            // before replace.
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            currentFragment = MemberPaidFragment()
            replace(R.id.container, currentFragment!!)
            commit()
        }

        // 关闭已打开的网页页面
        ActivityStack.getInstance()
            .finishActivityByName(HikWebActivity::class.java.name)
    }

    override fun showDepositUnpaid() {
        if (findViewById<EmptyStatusView>(R.id.empty)?.visibility == View.VISIBLE) {
            findViewById<EmptyStatusView>(R.id.empty)?.visibility = View.GONE
        }

        if (currentFragment is DepositVipFragment) {
            return
        }

        // The record menu is shown in the unpaid state.
        findViewById<AppHeaderBar>(R.id.header).setMenuTitleVisibility(View.VISIBLE)
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            currentFragment = DepositVipFragment()
            replace(R.id.container, currentFragment!!)
            commit()
        }

    }

    override fun showError(msg: String?) {
        findViewById<EmptyStatusView>(R.id.empty)?.setMsg(msg)
        findViewById<EmptyStatusView>(R.id.empty)?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Nothing reloads before the first status report has set a fragment.
        currentFragment?.let {
            when (currentFragment) {
                is MemberPaidFragment -> {
                    (currentFragment as MemberPaidFragment).loadData(false)
                }
                is DepositVipFragment -> {
                    // Asks the presenter for the status again, which may swap the unpaid fragment
                    // for the paid one.
                    refreshData()
                }
            }
        }
    }

    override fun initView() {
        findViewById<AppHeaderBar>(R.id.header).setTitle(getString(R.string.member_index_title))
        findViewById<AppHeaderBar>(R.id.header).setMenuTitle("VIP记录")
        findViewById<AppHeaderBar>(R.id.header).setMenuListener(OpenDepositRecordListener(this))
        // Stays hidden until a status report decides which state applies.
        findViewById<AppHeaderBar>(R.id.header).setMenuTitleVisibility(View.INVISIBLE)
        findViewById<AppHeaderBar>(R.id.header).setBackListener(CloseClickListener(this))
        refreshData()
    }

    /**
     * Loading is shown only once a fragment is on screen, so the first request, made from
     * initView, runs without it.
     */
    fun refreshData() {
        if (currentFragment != null) {
            showLoading()
        }
        presenter?.requestDepositStatus()
    }


}

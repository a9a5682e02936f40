/*
 * Entry page of account cancellation: it inflates its layout and gives the header back action and
 * the next button to listeners built with this activity, which decide where each one leads.
 */
package com.hikvision.account.cancellation

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.account.R
import d.n.a.account.EntryCloseClickListener
import d.n.a.account.EntryNextClickListener
import kotlinx.android.synthetic.main.account_activity_cancellation_entry.*

@Route(path = "/account_m/CancellationEntryActivity", name = "")
class CancellationEntryActivity : BaseSupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_activity_cancellation_entry)
        headerBar.setBackListener(EntryCloseClickListener(this)) //退出按钮
        btnNext.setOnClickListener(EntryNextClickListener(this))
    }

}

package com.hikvision.b2b.servicemanage.recently

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.b2b.R
import app.recentservice.ui.FinishClickListener
import app.recentservice.ui.RecentlyServiceObserver
import app.recentservice.ui.RecentlyServiceViewModel
import app.recentservice.ui.ServiceItemAdapter

/**
 * 最近使用页
 */
@Route(path = "/b2b/recently_service_activity")
class RecentlyServiceActivity : BaseSupportActivity() {
    private lateinit var recentlyServiceAdapter: ServiceItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.b2b_activity_recently_service)
        initViews()
        initViewModel()
    }

    fun initViews() {
        findViewById<AppHeaderBar>(R.id.appBar).setTitle("最近使用")
        findViewById<AppHeaderBar>(R.id.appBar).setBackListener(FinishClickListener(this))
        // The adapter must exist before initViewModel runs, because the observer registered there
        // is handed this activity and can fire as soon as data arrives.
        recentlyServiceAdapter = ServiceItemAdapter(this)
        findViewById<RecyclerView>(R.id.rv).apply {
            adapter = recentlyServiceAdapter
        }
    }

    fun initViewModel() {
        // The view model is scoped to this activity, so it survives configuration changes while
        // the activity is not finishing.
        val viewModel = ViewModelProviders.of(this).get(RecentlyServiceViewModel::class.java)
        viewModel.services.observe(this, RecentlyServiceObserver(this))
        // Observation is registered before loading starts, so the first value loadServices
        // delivers reaches RecentlyServiceObserver.
        viewModel.loadServices()
    }
}

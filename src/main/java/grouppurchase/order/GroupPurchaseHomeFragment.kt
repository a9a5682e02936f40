/*
 * Shows group purchase items in a two-column grid, loads them through the view model and runs a
 * one-second countdown over the loaded items. initView sets up the list and observes the view
 * model's list; run asks for items of the current status, and each list that arrives restarts the
 * countdown. Each tick moves items between states by their own times, removes some, then redraws
 * or reloads. Reloads also come from pull-to-refresh when a status argument was given, and from
 * RefreshGroupPurchaseListEvent, which this fragment posts and also receives.
 */
package grouppurchase.order

import android.text.TextUtils
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.sensors.SensorsAnalytics
import com.dalsabex.base.mvvm.core.MvvmFragment
import app.callback.Callback
import app.ui.layout2.addScrollFabCall
import app.ui.decoration.GridSpacingDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseBean
import com.hikvision.grouppurchase.bean.RefreshGroupPurchaseListEvent
import app.grouppurchase.ui.GroupPurchaseListAdapter
import app.grouppurchase.order.GroupPurchaseListViewModel
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.group_purchase_fragment_home_group_purchase.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Also serves as the adapter's item-click callback through the function type, and as a Callback
 * whose run starts a load.
 */
class GroupPurchaseHomeFragment : MvvmFragment<GroupPurchaseListViewModel>(), Callback, (Int, GroupPurchaseBean) -> Unit {
    /**
     * Countdown subscription; disposed and replaced on each restart, and disposed when the view is
     * destroyed.
     */
    private var disposable: Disposable? = null
    private var adapter: GroupPurchaseListAdapter? = null
    /**
     * Filter passed to updateList. It stays -1 without a "status" argument, which also leaves
     * pull-to-refresh unset and keeps newly started items in the list.
     */
    private var status = -1
    val emptyStatusView: EmptyStatusView by lazy(EmptyStatusViewFactory(this))

    override fun getLayout(): Any {
        return R.layout.group_purchase_fragment_home_group_purchase
    }

    override fun createViewModel(): Lazy<GroupPurchaseListViewModel> {
        return viewModels()
    }

    override fun initView() {
        // Registered here and unregistered in onDestroyView, so refresh events arrive only while
        // the view exists.
        EventBus.getDefault().register(this)
        rv.addScrollFabCall(activity)
        rv.addItemDecoration(GridSpacingDecoration())
        rv.layoutManager = GridLayoutManager(context, 2)
        rv.setHasFixedSize(true)
        // The fragment itself is the click callback; context!! throws if the fragment is not
        // attached.
        adapter = GroupPurchaseListAdapter(context!!, this)
        adapter?.setFooterView(LayoutInflater.from(context).inflate(R.layout.default_loading, null))
        rv.adapter = adapter
        // Every new list replaces the adapter data and restarts the countdown from each item's own
        // nowTime.
        vm.fetchList().observe(this, object : Observer<List<GroupPurchaseBean>> {
            override fun onChanged(list: List<GroupPurchaseBean>?) {
                adapter?.setData(list)
                startCountdown()
            }
        })
        // Arguments are read before the first run, so the first load already uses the given
        // status.
        arguments?.apply {
            status = getInt("status", -1)
        }
        if (status != -1) {
            setupPullToRefresh()
        }
        run()
    }

    fun setupPullToRefresh() {
        val header = PtrDefaultHeader(activity)
        ptrFrameLayout?.let {
            it.headerView = header
            it.addPtrUIHandler(header)
            it.disableWhenHorizontalMove(true)
            it.setLoadingMinTime(1500)
            it.setPtrHandler(object : PtrDefaultHandler() {
                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    // The refresh indicator closes at once, and the reload runs one second later.
                    frame.refreshComplete()
                    frame.postDelayed({ run() }, 1000)
                }
            })
        }
    }

    fun startCountdown() {
        // Disposing first keeps a single interval alive; otherwise each new list would add another
        // ticker.
        disposable?.dispose()
        // First tick comes one second after subscribing; ticks are handled on the main thread
        // because they change adapter data.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateCountdown() }
    }

    fun updateCountdown() {
        val adapter = this.adapter ?: return
        var shouldUpdateList = false
        // Walks backwards so removeItem(i) does not shift the items still to visit: with 3 items,
        // i goes 2, 1, 0, and removing index 2 leaves 0 and 1 in place.
        for (i in adapter.getDataCount() - 1 downTo 0) {
            val bean = adapter.getItem(i)!!
            if (bean.status == 1) {// 活动中
                // An item in status 1 whose end has come becomes status 2 and is removed; for
                // example dateEnd 10000 and nowTime 10000 give 0, which counts as ended.
                if (bean.dateEnd - bean.nowTime <= 0L) {
                    bean.status = 2
                    adapter.removeItem(i)
                    shouldUpdateList = true
                    continue
                }
            } else if (bean.status == 0 && bean.dateStart - bean.nowTime <= 0L) {// 即将开始
                // An item in status 0 whose start has come becomes status 1. With a status filter
                // it is also removed and an event is posted, which this fragment answers with run.
                bean.status = 1
                if (status != -1) {
                    adapter.removeItem(i)
                    EventBus.getDefault().post(RefreshGroupPurchaseListEvent())
                }
                shouldUpdateList = true
                // An item that changed state skips this tick's clock step and text update.
                continue
            }
            // Each item's clock advances 1000 ms per tick from its own value, not from the device
            // clock.
            bean.nowTime += 1000
            bean.updateTextView()
        }
        if (shouldUpdateList) {
            // Redraws while items remain; once removals have emptied the list, a reload replaces
            // the redraw.
            if (adapter.itemCount > 0) {
                adapter.notifyDataSetChanged()
            } else {
                run()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Stops list updates and the ticker. Clearing the adapter makes updateCountdown return at
        // once.
        vm.fetchList().removeObservers(this)
        disposable?.dispose()
        adapter = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: RefreshGroupPurchaseListEvent) {
        run()
    }

    override fun run() {
        // Loading happens only once the fragment's view exists.
        if (isViewCreated) {
            vm.updateList(status)
        }
    }

    fun filterByKeyword(keyword: String?) {
        // Clears the list and puts the empty view in the footer. A null or empty keyword hides
        // that view, but it still becomes the footer.
        adapter?.setData(null)
        if (TextUtils.isEmpty(keyword)) {
            emptyStatusView.hide()
        } else {
            emptyStatusView.show(keyword!!)
        }
        adapter?.setFooterView(emptyStatusView)
    }

    /**
     * Adapter click entry; passes the position and item unchanged to onItemClick.
     */
    override fun invoke(index: Int, data: GroupPurchaseBean) {
        onItemClick(index, data)
    }

    fun onItemClick(index: Int, data: GroupPurchaseBean) {
        // Opens the detail screen with the item id and small picture, then tracks a click event
        // with id, title and position. A JSONException from building that payload is only printed,
        // after navigation has already happened.
        ARouter.getInstance().build("/grouppurchase/GroupPurchaseDetailActivity")
            .withLong("id", data.id)
            .withString("picSmall", data.picSmall)
            .navigation()
        try {
            JSONObject().apply {
                put("commodityId", data.id)
                put("commodityName", data.title)
                put("commodityRank", index)
            }.also { SensorsAnalytics.track("B2BHomeGroupBuyClick", it) }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}

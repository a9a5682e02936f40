/*
 * Shows paged progress tasks in a two-column grid with a countdown on each card. run() asks the
 * presenter to refresh and RetryListener asks it for the next page, and the presenter answers
 * through showList or showError. A refresh cancels the timer, replaces the data and restarts the
 * timer. Each tick then updates every task's countdown in place. Tapping a card opens the delivery
 * detail page and sends an analytics event.
 */
package app.home.found.task

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.sensors.SensorsAnalytics
import app.mvp.BasePresenterFragment
import app.callback.Callback
import app.brisarel.progress.ProgressTaskAdapter
import app.brisarel.progress.ProgressTaskPresenter
import app.brisarel.progress.ProgressTaskView
import app.log.Logger
import app.router.navigateWithJob
import app.ui.callbacks.toast.ToastUtils
import app.ui.decoration.GridSpacingDecoration
import app.ui.layout2.addScrollFabCall
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.b2b.bean.ProgressTaskBean
import com.hikvision.security.support.R
import kotlinx.android.synthetic.main.activity_progress_task_list.*
import org.json.JSONException
import org.json.JSONObject

class ProgressTaskListFragment : BasePresenterFragment<ProgressTaskView, ProgressTaskPresenter>()
    , ProgressTaskView, Callback, Function2<Int, ProgressTaskBean, Unit> {

    private val emptyStatusView by lazy { EmptyStatusView(context) }

    // 每秒更新一次倒计时
    private val timer by lazy {
        // A duration of Long.MAX_VALUE keeps the timer ticking every second until it is cancelled.
        object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onFinish() {
                Logger.log("onFinish")
            }

            override fun onTick(millisUntilFinished: Long) {
                // The adapter is null after onDestroyView, so ticks that land after the view is
                // gone do nothing.
                val taskAdapter = adapter ?: return
                var needRefresh = false
                for (i in 0 until taskAdapter.dataCount()) {
                    val progressBean: ProgressTaskBean = taskAdapter.getItem(i)!! as ProgressTaskBean
                    // Example: a waiting task with countDown 1 drops to 0 on one tick and switches
                    // to countStatus 1 on the next, which forces a full rebind.
                    if (progressBean.countStatus == 0 && progressBean.countDown <= 0) {
                        progressBean.countDown = 0
                        progressBean.countStatus = 1
                        needRefresh = true
                    } else {
                        progressBean.countDown -= 1
                    }
                }
                if (needRefresh) {
                    if (taskAdapter.itemCount > 0) {
                        taskAdapter.notifyDataSetChanged()
                    } else {
                        // When the adapter shows no items, the list is reloaded from the presenter
                        // instead.
                        run()
                    }
                } else {
                    // When no status changed, all items are rebound with a payload so the adapter
                    // can rebind them partially instead of fully.
                    taskAdapter.notifyItemRangeChanged(0, taskAdapter.itemCount, "payload")
                }
            }
        }
    }

    private var adapter: ProgressTaskAdapter? = null

    override fun createPresenter() = ProgressTaskPresenter()

    override fun run() {
        presenter?.refresh()
    }

    override fun initView() {
        rv.addScrollFabCall(activity)
        rv.addItemDecoration(GridSpacingDecoration())
        rv.layoutManager = GridLayoutManager(context, 2)
        rv.setHasFixedSize(true)
        adapter = ProgressTaskAdapter(context!!, this)
        adapter?.setFooterView(
            LayoutInflater.from(context).inflate(com.hikvision.aop.R.layout.default_loading, null))
        rv.adapter = adapter
        adapter?.setOnLoadMoreListener(RetryListener(this))
        // The first load starts only after the adapter exists, because results are delivered into
        // it.
        run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        // Cancelled here so the lazily created timer stops ticking once the list is gone.
        timer.cancel()
    }

    override fun getLayoutId() = R.layout.activity_progress_task_list

    override fun showError(isRefresh: Boolean, message: String?) {
        adapter?.loadMoreComplete()
        if (isRefresh) {
            // A failed refresh replaces the list with the empty view and the message. A failed
            // next page keeps the list and shows a toast.
            showEmptyMessage(message)
        } else {
            ToastUtils.showToast(message)
        }
    }

    override fun showList(isRefresh: Boolean, data: List<ProgressTaskBean>) {
        if (isRefresh && data.isEmpty()) {
            showEmptyMessage(null)
        }
        if (isRefresh) {
            // Stopping the timer before setData keeps ticks from touching the old items while they
            // are replaced, and start restarts the one-second cadence.
            timer.cancel()
            adapter?.setData(data)
            timer.start()
        } else {
            adapter?.addData(data)
        }
        // Example: a page of 9 items sets load-more state 2, while a page of 10 or more calls
        // loadMoreComplete.
        if (data.size < 10) {
            adapter?.setLoadMoreState(2)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    fun showEmptyMessage(message: String?) {
        // The empty view replaces the footer, so it shows below an emptied list.
        adapter?.setData(null)
        if (TextUtils.isEmpty(message)) {
            emptyStatusView.showEmpty()
        } else {
            emptyStatusView.showMessage(message)
        }
        adapter?.setFooterView(emptyStatusView)
    }

    override fun invoke(position: Int, task: ProgressTaskBean) {
        // Status 2 opens the detail page with the task icon and isGoing true. Any other status
        // passes no icon and isGoing false.
        if (task.progressStatus == 2) {
            navigateWithJob("/b2b/FullDeliveryDetailActivity") {
                withInt("taskId", task.id)
                withString("taskIcon", task.picUrl)
                withBoolean("isGoing", true)
            }
        } else {
            navigateWithJob("/b2b/FullDeliveryDetailActivity") {
                withInt("taskId", task.id)
                withBoolean("isGoing", false)
            }
        }
        // Navigation runs first, so a JSON error only loses the analytics event.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("commodityId", task.id)
            jsonObject.put("commodityName", task.title)
            // commodityRank is the clicked position.
            jsonObject.put("commodityRank", position)
            SensorsAnalytics.track("B2BHomeFullPresentClick", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}

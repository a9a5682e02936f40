/*
 * Shows a two-column grid of seckill items for the status given in the fragment arguments, loaded
 * through PromotionViewModel. A countdown timer updates each item's remaining seconds once a
 * second. SeckillListObserver restarts the timer whenever new data arrives, and onDestroy cancels
 * it. On each tick, items with status 1 count down restSecondsEnd and are switched to 3 and
 * removed once it reaches zero. Items with status 2 count down restSeconds and are switched to 1
 * at zero.
 */
package app.seckill.fragments

import android.os.CountDownTimer
import android.text.format.DateUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.listpage.BaseListFragment
import app.log.Logger
import app.promo.viewmodel.PromotionViewModel
import app.router.navigateWithJob
import app.seckill.SeckillAdapter

class SeckillListFragment : BaseListFragment<SeckillAdapter, PromotionViewModel>() {
    /**
     * Read lazily from the arguments, so it throws if they were never set; SeckillTabFragment
     * passes 1 or 2.
     */
    val status by lazy { arguments!!.getInt("status") }

    // Ticks once a second and counts down the remaining seconds of every item
    val timer: CountDownTimer by lazy {
        // A duration of Long.MAX_VALUE means it keeps ticking until cancel() is called, so
        // onFinish is not expected in practice.
        object : CountDownTimer(
                Long.MAX_VALUE,
                DateUtils.SECOND_IN_MILLIS
        ) {
            override fun onFinish() {
                Logger.d("onFinish")
            }

            override fun onTick(millisUntilFinished: Long) {
                adapter.run {
                    var flag = false
                    // Walks from the last position to the first, so that if removeItem shifts
                    // later entries down, the positions still to be visited stay valid.
                    for (position in itemCount - 1 downTo 0) {
                        val item = getItem(position)!!
                        if (item.activityStatus == 1) {
                            // Running activity has ended: mark it and drop it from the list
                            if (item.restSecondsEnd > 0) {
                                item.restSecondsEnd--
                            } else {
                                item.restSecondsEnd = 0
                                item.activityStatus = 3
                                removeItem(position)
                                flag = true
                            }
                        } else if (item.activityStatus == 2) {
                            // Upcoming activity has started
                            if (item.restSeconds > 0) {
                                item.restSeconds--
                            } else {
                                item.restSeconds = 0
                                item.activityStatus = 1
                                flag = true
                            }
                        }
                    }
                    // A removal or status change alters the list, so everything is redrawn;
                    // otherwise the "payload" partial change lets the adapter redraw only the
                    // countdowns.
                    if (flag) {
                        notifyDataSetChanged()
                    } else {
                        notifyItemRangeChanged(0, itemCount, "payload")
                    }
                }
            }
        }
    }

    override fun createViewModel() = viewModels<PromotionViewModel>()
    override fun createLayoutManager() = GridLayoutManager(context, 2)

    /**
     * A click opens the detail screen with the item's id and costTimes.
     */
    override fun createAdapter() = SeckillAdapter(activity!!) { _, item ->
        navigateWithJob("/home/SecKillDetailActivity") {
            withInt("id", item.id)
            withString("costTimes", item.costTimes)
        }
    }

    /**
     * Loading starts once the list is set up, and the observer is bound to this fragment's
     * lifecycle.
     */
    override fun configureRecyclerView(recyclerView: RecyclerView) {
        loadData()
        vm.seckillList.observe(this, SeckillListObserver(this))
    }


    override fun loadData() {
        vm.loadSeckillList(status)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from touching the adapter after the fragment is gone.
        timer.cancel()
    }
}

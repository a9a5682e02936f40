/*
 * Shows a paged two-column grid of progress tasks for one status. The fragment asks the view model
 * for the first page and observes both the task list and the no-more-data flag. TaskListObserver
 * passes each loaded list to the adapter and restarts a countdown timer that updates items every
 * second until the view is destroyed.
 */
package app.promote.ui.progress

import android.os.CountDownTimer
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.listpage.BaseListFragment
import app.brisarel.progress.ProgressTaskAdapter
import app.promo.viewmodel.PromotionViewModel
import app.ui.loadmore.adapter.OnLoadMoreListener

class ProgressTaskFragment : BaseListFragment<ProgressTaskAdapter, PromotionViewModel>(),
  OnLoadMoreListener {

  /**
   * Read once from the "status" argument; the read fails if the fragment was created without
   * arguments.
   */
  private val status: Int by lazy(StatusArgumentProvider(host = this))

  /**
   * Created on first use, either when TaskListObserver cancels or starts it or when onDestroyView
   * cancels it, and shared by those calls.
   */
  internal val timer: CountDownTimer by lazy(CountDownTimerProvider(host = this))

  override fun loadData() { vm.loadProgressTasks(status, true) }
  override fun createViewModel(): Lazy<PromotionViewModel> {
    return createViewModelLazy(PromotionViewModel::class, OwnerStoreProvider(FragmentHolder(this)), null)
  }
  override fun onLoadMore() {
    vm.loadProgressTasks(status, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops the per-second ticks so they no longer update the adapter after the view is gone.
    timer.cancel()
  }

  override fun configureRecyclerView(recyclerView: RecyclerView) {
    // The first page is requested before the observers are registered.
    loadData()

    vm?.progressTaskList?.observe(
        this,
        TaskListObserver<Unit>(host = this)
    )
    vm?.noMoreData?.observe(
        this,
        StatusObserver<Unit>(host = this)
    )
  }

  override fun createLayoutManager(): GridLayoutManager = GridLayoutManager(context, 2)

  override fun createAdapter(): ProgressTaskAdapter =
      ProgressTaskAdapter(activity!!, itemClick = TaskClickRouter).apply {
        setLoadMoreListener(this@ProgressTaskFragment)
      }
}

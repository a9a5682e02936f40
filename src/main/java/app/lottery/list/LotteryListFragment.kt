/*
 * Shows a two-column grid of lottery entries for one type, which is read lazily from the fragment
 * arguments. Loading goes through the view model, and each list it emits is rendered by
 * LotteryListObserver.
 */
package app.lottery.list

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lottery.LotteryAdapter
import app.base.listpage.BaseListFragment
import app.promo.viewmodel.PromotionViewModel

class LotteryListFragment:BaseListFragment<LotteryAdapter, PromotionViewModel>() {

    val type by lazy(FragmentTypeProvider(this))

    override fun loadData() {
        vm.loadLotteryList(type)
    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        loadData()
        vm.lotteryList.observe(this, LotteryListObserver(this))
    }

    // View model scoped to this fragment
    override fun createViewModel(): Lazy<PromotionViewModel> {
        // Despite the name, ParentFragmentProvider returns this fragment itself, so each list tab
        // gets its own view model rather than the parent's.
        return createViewModelLazy(
                PromotionViewModel::class,
                ViewModelStoreProvider(ParentFragmentProvider(this))
        )
    }

    override fun createAdapter(): LotteryAdapter {
        // Item taps go to LotteryWebOpener; `activity!!` throws if the fragment is detached.
        return LotteryAdapter(activity!!, LotteryWebOpener)
    }

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 2)
    }
}

/*
 * Shows a paged, pull-to-refresh list of group purchase vouchers, filtered by a status taken from
 * the fragment arguments. initView sets up the refresh layout and the recycler view, registers a
 * VoucherListObserver on the view model's vouchers, then requests the first page. The observer
 * reads and updates refreshing and currentPage to tell the first load, a pull-to-refresh and a
 * load-more apart. The refresh handler resets currentPage to 0 before it reloads.
 */
package grouppurchase.order

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels

import app.grouppurchase.ui.VoucherListAdapter
import app.grouppurchase.databinding.AbstractRefreshListBinding
import app.grouppurchase.order.VoucherViewModel
import com.dalsabex.base.mvvm.core.MvvmFragment
import app.ui.loadmore.adapter.OnLoadMoreListener
import app.ui.decoration.VerticalSpaceDecoration
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderStatus

import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

/**
 * Function: 团购通用代金券列表
 *
 */
class VoucherListFragment : MvvmFragment<VoucherViewModel>(), OnLoadMoreListener {

    /**
     * True until the first result arrives. While it is true, Loading results show the blocking
     * dialog and the observer replaces the list's items.
     */
    var refreshing = true
    var currentPage = 0

    /**
     * status, listBinding and adapter are each created on first access through a provider that
     * holds this fragment.
     */
    private val statusLazy = lazy(VoucherStatusProvider(this))
    val status: Int? by statusLazy

    private val bindingLazy = lazy(VoucherListBinderProvider(this))
    val listBinding: AbstractRefreshListBinding by bindingLazy

    val binding2: ViewDataBinding
        get() = binding

    private val adapterLazy = lazy(VoucherListAdapterProvider(this))
    val adapter: VoucherListAdapter by adapterLazy

    override fun initView() {
        listBinding.refreshLayout.apply {
            val ptrHeader = PtrDefaultHeader(activity)
            headerView = ptrHeader
            addPtrUIHandler(ptrHeader)
            disableWhenHorizontalMove(true)
            // Keeps the refresh header visible for at least 500 ms, even when the reload returns
            // sooner.
            setLoadingMinTime(500)
            setPtrHandler(VoucherListRefreshHandler(this@VoucherListFragment))
        }

        listBinding.recyclerView.apply {
            addItemDecoration(VerticalSpaceDecoration(8f, true))
            adapter = this@VoucherListFragment.adapter
        }

        val observer = VoucherListObserver(this@VoucherListFragment)
        vm.vouchers.observe(this@VoucherListFragment, observer)
        vm.loadVouchers(status, currentPage)
    }

    fun getStatusArgument(): Int? {
        // A status argument, when present, takes priority; without one the list falls back to the
        // GROUPNONE status.
        return if (arguments?.containsKey("status") == true) {
            arguments?.getInt("status")
        } else {
            GroupPurchaseOrderStatus.GROUPNONE.status
        }
    }

    override fun getLayout(): Any = R.layout.group_purchase_fragment_voucher_list

    override fun createViewModel(): Lazy<VoucherViewModel> {
        return viewModels()
    }

    /**
     * Requests the page stored in currentPage, which the observer last set from a response.
     */
    override fun onLoadMore() {
        vm.loadVouchers(status, currentPage)
    }

    override fun useDataBinding(): Boolean {
        return true
    }
}

/*
 * Shows product search results in a two-column grid. It reloads the first page whenever the
 * keyword, sort or filter changes, and appends further pages as the list scrolls to its end. Every
 * load reads the keyword from the host activity when that activity is a KeywordProvider, and
 * passes the current sort codes, price bounds, category and popup filters to
 * SearchOtherProductPresenter. The presenter answers through showProducts and showError, which
 * fill the adapter, stop the refresh spinner, and choose either the load-more state or an empty
 * view. The adapter exists only between initView and onDestroyView, so every adapter call is
 * null-safe and keyword refreshes outside that span load nothing.
 */
package product.searchother

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.mvp.BasePresenterFragment
import app.ui.loadmore.adapter.OnLoadMoreListener
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.HikProductBean
import com.hikvision.b2b.product.option.ProductSearchSortView
import app.router.navigateWithJob
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.b2b_fragment_search_other_product.*
import app.productsearch.FilterParamPopupWindow
import app.productsearch.ItemSpacingDecoration
import app.productsearch.ProductSearchAdapter
import app.search.KeywordProvider
import app.search.KeywordRefreshable

class SearchOtherProductFragment : BasePresenterFragment<ProductListView, SearchOtherProductPresenter>(),
    ProductListView,
    FilterParamPopupWindow.OnFilterConfirmListener,
    View.OnClickListener,
    KeywordRefreshable,
    // item click callback handed to the adapter
    (Int) -> Unit {
    /**
     * Created in initView and cleared in onDestroyView; refreshKeyword treats a non-null adapter
     * as the sign that the view exists.
     */
    private var adapter: ProductSearchAdapter? = null
    /**
     * Filters chosen in the popup, where null means unset; updateFilterState marks the filter
     * button selected when any of the three is non-null.
     */
    private var brandFilter: String? = null
    private var attributeFilter: String? = null
    private var tagFilter: String? = null

    // sort codes sent with the search request
    private var sortType: Int = 2
    /**
     * Starts at 5, the same code the time sort's ascending listener sets; the price sort uses 1
     * and 2, and the time sort uses 3 and 5. sortType is never reassigned, so every request sends
     * 2.
     */
    private var sortOrder: Int = 5

    /**
     * Neither price bound is changed in this class, so every request sends 0 for both.
     */
    private var minPrice: Int = 0
    private var maxPrice: Int = 0

    /**
     * Fixed at 0 and sent as the category argument of every load.
     */
    private val categoryFilter: Int = 0
    private val emptyStatusView: EmptyStatusView by lazy { EmptyStatusView(context) }
    /**
     * Created on the first tap of the filter button; activity!! throws if the fragment is not
     * attached at that moment.
     */
    private val paramPopupWindow: FilterParamPopupWindow by lazy { FilterParamPopupWindow(activity!!, this) }


    override fun getLayoutId(): Int {
        return R.layout.b2b_fragment_search_other_product
    }

    override fun createPresenter(): SearchOtherProductPresenter {
        return SearchOtherProductPresenter()
    }

    /**
     * The adapter and listeners must exist before loadProducts runs, because results arrive
     * through the adapter. The loading layout serves as its empty view until the first page
     * returns.
     */
    override fun initView() {
        recyclerView.addItemDecoration(ItemSpacingDecoration())
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        adapter = ProductSearchAdapter(context!!, false, this)
        val loadingLayout = LayoutInflater.from(context).inflate(R.layout.default_loading, null)
        adapter?.setEmptyView(loadingLayout)
        recyclerView.adapter = adapter
        bindListeners()
        updateFilterState()
        loadProducts()
    }

    /**
     * Returns null when the host activity is not a KeywordProvider, and the search then runs
     * without a keyword.
     */
    private fun getKeyword(): String? {
        val keywordProvider = activity as? KeywordProvider
        return keywordProvider?.getKeyword()
    }

    private fun bindListeners() {
        refreshLayout.setOnRefreshListener {
            loadProducts()
        }
        // Next pages reuse the sort and filter values as they stand at the moment of scrolling,
        // passed in the same order as in loadProducts.
        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                presenter?.loadNextPage(
                    sortType,
                    sortOrder,
                    maxPrice,
                    minPrice,
                    getKeyword(),
                    categoryFilter,
                    brandFilter,
                    attributeFilter,
                    tagFilter
                )
            }
        })
        timeSort.setOnClickListener(this)
        priceSort.setOnClickListener(this)
        priceSort.setSort("价格", 0)
        timeSort.setSort("上架时间", 1)
        priceSort.setCheckStatusListener(
            object : ProductSearchSortView.OnSortCheckListener {
                override fun onDescending() {
                    sortOrder = 2
                    loadProducts()
                }

                override fun onAscending() {
                    sortOrder = 1
                    loadProducts()
                }
            })
        timeSort.setCheckStatusListener(
            object : ProductSearchSortView.OnSortCheckListener {
                override fun onDescending() {
                    sortOrder = 3
                    loadProducts()
                }

                override fun onAscending() {
                    sortOrder = 5
                    loadProducts()
                }
            })

        tvFilter.setOnClickListener(this)

    }

    private fun updateFilterState() {
        tvFilter.setSelected(tagFilter != null || brandFilter != null || attributeFilter != null)
    }

    /**
     * Always restarts at page one through reloadFirstPage, which also shows the loading indicator.
     */
    fun loadProducts() {
        presenter?.reloadFirstPage(
            sortType,
            sortOrder,
            maxPrice,
            minPrice,
            getKeyword(),
            categoryFilter,
            brandFilter,
            attributeFilter,
            tagFilter
        )
    }

    /**
     * Tapping one sort view toggles it and resets the other, so only one sort is active. onClick
     * itself starts no load; reloads come from the sort listeners set in bindListeners.
     */
    override fun onClick(v: View?) {
        if (v == timeSort) {
            timeSort.toggleSort()
            priceSort.resetSort()
        } else if (v == priceSort) {
            priceSort.toggleSort()
            timeSort.resetSort()
        } else if (v == tvFilter) {
            paramPopupWindow.showAt(tvFilter)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    /**
     * The keyword argument is not used, because loadProducts reads the current keyword from the
     * activity. Before initView or after onDestroyView the adapter is null and nothing loads.
     */
    override fun refreshKeyword(keyword: String?) {
        if (adapter != null) {
            loadProducts()
        }
    }

    /**
     * Clears the list and swaps in the empty view. A null or empty text shows the plain empty
     * state; any other text is shown as the message.
     */
    private fun applyKeywordResult(keyword: String?) {
        adapter?.setNewData(null)
        if (TextUtils.isEmpty(keyword))
            emptyStatusView.showEmpty()
        else
            emptyStatusView.showMessage(keyword)
        adapter?.setEmptyView(emptyStatusView)
    }

    /**
     * The fragment is passed to the adapter as its click callback in initView, and each click's
     * position is forwarded here.
     */
    override fun invoke(position: Int) {
        onItemClick(position)
    }

    private fun onItemClick(position: Int) {
        // Nothing happens when the adapter returns no item for this position.
        val bean: HikProductBean? = adapter?.getItem(position)
        if (bean != null) {
            Logger.t("devtrace").d("detail_other")
            // Opens the detail screen with the product id and cart item type, tagged detail_other
            // and with isHot false.
            navigateWithJob("/product/ProductDetailB2BActivity") {
                withInt("id", bean.getId())
                withInt("cartItemType", bean.getCartItemType())
                withBoolean("isHot", false)
                withString("b2b_product_detail", "detail_other")
            }
        }
    }


    override fun showProducts(isRefresh: Boolean, data: List<HikProductBean>, pageSize: Int) {
        // An empty first page swaps in the empty state before setNewData clears the list.
        if (isRefresh && data.isEmpty()) {
            applyKeywordResult(null)
        }
        if (isRefresh) {
            adapter?.setNewData(data)
            refreshLayout.isRefreshing = false
        } else {
            adapter?.addData(data)
        }
        // A page shorter than pageSize is treated as the last. With pageSize 20, 13 rows set
        // load-more state 2, while exactly 20 rows call loadMoreComplete so the next scroll asks
        // for another page.
        if (data.size < pageSize) {
            adapter?.setLoadMoreState(2)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    /**
     * Both spinners are stopped first. A failed first page shows the message in the empty view,
     * while a failed later page keeps the loaded rows and only shows a toast.
     */
    override fun showError(isRefresh: Boolean, message: String?) {
        refreshLayout.isRefreshing = false
        adapter?.loadMoreComplete()
        if (isRefresh) {
            applyKeywordResult(message)
        } else
            ToastUtils.showToast(message)
    }

    override fun onFilterConfirmed(brand: String?, attribute: String?, tag: String?) {
        // Brand, attribute and tag from the popup are stored and used for the active state.
        this.brandFilter = brand
        this.attributeFilter = attribute
        this.tagFilter = tag
        updateFilterState()

        // A change of filter restarts the search from page one.
        loadProducts()
    }
}

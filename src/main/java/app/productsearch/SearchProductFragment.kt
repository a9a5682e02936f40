/*
 * Shows product search results in a two-column grid and lets the user narrow them by category,
 * filter parameters and sort order. The fragment holds the current query state (category ids,
 * saleTag, filterName, paramValue), and each change ends in requestProducts. That method passes
 * the state, plus the host activity's keyword, to the presenter. The presenter's callbacks answer
 * through onProductsLoaded, onLoadFailed, onCategoriesLoaded and onParamLabelsLoaded. initView
 * needs the view to exist, since it reads the arguments, builds the adapter and starts the
 * category, label and first product requests. Two lazily built popups return the user's choices
 * through onSelected and onFilterConfirmed.
 */
package app.productsearch

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mvp.BasePresenterFragment
import app.ui.callbacks.toast.ToastUtils
import app.router.navigateWithJob
import app.search.KeywordProvider
import app.search.KeywordRefreshable
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.dalsabex.base.ui.widget.SelectConditionView
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.HikProductBean
import com.hikvision.b2b.bean.HikProductCategoryBean
import com.hikvision.b2b.bean.ProductParamLabelBean
import com.hikvision.b2b.product.option.ProductSearchSortView
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import ui.category.filter.CategoryFilterPopup
import ui.category.filter.CategorySelectListener

class SearchProductFragment : BasePresenterFragment<ProductSearchView, SearchProductPresenter>()
    , ProductSearchView, CategorySelectListener, View.OnClickListener, FilterParamPopupWindow.OnFilterConfirmListener
    , KeywordRefreshable, Function1<Int, Unit> {

    internal var brandId = 0
    internal var categoryId = 0
    internal var parentCategoryId = 0
    // Read from the arguments in initView and passed to the adapter when it is built.
    private var relationPost = false//关联内容
    private var adapter: ProductSearchAdapter? = null
    // Passed unchanged as the second pair of paging arguments to searchProducts. The presenter's
    // own pageNo and pageSize form the first pair, and end-of-list detection uses the presenter's
    // size.
    internal var pageIndex = 1
    internal var pageSize = 5
    // Any non-null value among these three marks tvFilter as selected, and onSelected clears all
    // three when the category changes.
    internal var saleTag: String? = null
    internal var filterName: String? = null
    internal var paramValue: String? = null

    // Pairs with onDismiss, which sets the same mask view back to GONE.
    override fun onShown() {
        requireView().findViewById<View>(R.id.viewMask).visibility = View.VISIBLE
    }

    override fun initView() {
        // The "param" argument is a JSON string. For example, {"cpid":3,"cid":12} sets
        // parentCategoryId to 3 and categoryId to 12, and absent keys keep their defaults of 0 or
        // null. A malformed value is only logged, and keys read before the error stay applied.
        arguments?.run {
            val param = getString("param")
            relationPost = getBoolean("relationPost")
            if (!TextUtils.isEmpty(param)) {
                try {
                    val paramJson = JSONObject(param)
                    if (paramJson.has("title")) {
                        requireView().findViewById<SelectConditionView>(R.id.scCategory).setConditionText(paramJson.getString("title"))
                    }
                    if (paramJson.has("cpid")) {
                        parentCategoryId = paramJson.getInt("cpid")
                    }
                    if (paramJson.has("cid")) {
                        categoryId = paramJson.getInt("cid")
                    }
                    if (paramJson.has("saleTag")) {
                        saleTag = paramJson.getString("saleTag")
                    }
                } catch (e: JSONException) {
                    Logger.d("传递参数构建异常：" + e.message)
                }

            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(ItemSpacingDecoration())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, 2)
        // The adapter gets this fragment as its Function1 click handler, which routes positions to
        // invoke. The loading layout is its empty view until a reply arrives.
        adapter = ProductSearchAdapter(requireContext(), relationPost, this)
        adapter?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.default_loading, null))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        bindListeners()
        // Runs after the arguments are parsed, so a saleTag passed in already highlights tvFilter.
        updateFilterState()
        presenter?.loadCategories()
        // Labels are requested for the parsed ids, and the presenter uses the child id whenever it
        // is non-zero.
        presenter?.loadParamLabels(parentCategoryId, categoryId)
        requestProducts()
    }

    override fun getLayoutId(): Int {
        return R.layout.b2b_fragment_search_hik_product
    }

    // The keyword is null unless the host activity implements KeywordProvider, and null is sent as
    // the search keyword.
    internal fun getKeyword(): String? {
        return if (activity is KeywordProvider) (activity as KeywordProvider).getKeyword() else null
    }

    // The refresh and load-more handlers wrap this fragment. The two sort views receive their
    // labels and differing second setSort arguments, 0 for price and 1 for time.
    private fun bindListeners() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(ProductSearchRefreshListener(this))
        adapter?.setLoadMoreListener(ProductSearchRefreshCallback(this))
        requireView().findViewById<SelectConditionView>(R.id.scCategory).setOnClickListener(this)
        requireView().findViewById<ProductSearchSortView>(R.id.timeSort).setOnClickListener(this)
        requireView().findViewById<ProductSearchSortView>(R.id.priceSort).setOnClickListener(this)
        requireView().findViewById<ProductSearchSortView>(R.id.priceSort).setSort("价格", 0)
        requireView().findViewById<ProductSearchSortView>(R.id.timeSort).setSort("上架时间", 1)
        requireView().findViewById<ProductSearchSortView>(R.id.priceSort).setCheckStatusListener(ProductSortFirstListener(this))
        requireView().findViewById<ProductSearchSortView>(R.id.timeSort).setCheckStatusListener(ProductSortSecondListener(this))
        requireView().findViewById<TextView>(R.id.tvFilter).setOnClickListener(this)
    }

    private fun updateFilterState() {
        requireView().findViewById<SelectConditionView>(R.id.scCategory).isSelected = true
        requireView().findViewById<TextView>(R.id.tvFilter).isSelected = (paramValue != null || saleTag != null || filterName != null)
    }

    // v is compared with each view looked up by id. The two sort views are exclusive: toggling one
    // resets the other. The category and filter popups are created on first click, because their
    // properties are lazy.
    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<SelectConditionView>(R.id.scCategory) -> {
                mTwoLevelPopupWindow?.showAt(requireView().findViewById<SelectConditionView>(R.id.scCategory))
            }
            requireView().findViewById<ProductSearchSortView>(R.id.timeSort) -> {
                requireView().findViewById<ProductSearchSortView>(R.id.timeSort).toggleSort()
                requireView().findViewById<ProductSearchSortView>(R.id.priceSort).resetSort()
            }
            requireView().findViewById<ProductSearchSortView>(R.id.priceSort) -> {
                requireView().findViewById<ProductSearchSortView>(R.id.priceSort).toggleSort()
                requireView().findViewById<ProductSearchSortView>(R.id.timeSort).resetSort()
            }
            requireView().findViewById<TextView>(R.id.tvFilter) -> {
                paramPopupWindow.showAt(requireView().findViewById<TextView>(R.id.tvFilter))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the adapter nulled, refreshKeyword stops issuing requests and the adapter?. calls
        // do nothing after the view is gone.
        adapter = null
    }

    override fun onDismiss() {
        requireView().findViewById<View>(R.id.viewMask).visibility = View.GONE
        // The arrow on the category selector is collapsed only when the category popup reports
        // itself open.
        if (mTwoLevelPopupWindow.isOpen()) {
            requireView().findViewById<SelectConditionView>(R.id.scCategory).collapseArrow()
        }
    }

    // The new keyword is not stored, because requestProducts reads the current one through
    // getKeyword. Nothing is requested while adapter is null, that is, before initView or after
    // onDestroyView.
    override fun refreshKeyword(keyword: String?) {
        if (adapter != null) {
            requestProducts()
        }
    }

    // A null or empty message shows the plain empty state, and any other message is shown as text.
    // The lazily created view's retry button runs requestProducts again.
    private fun showEmptyState(message: String?) {
        adapter?.setData(null)
        if (TextUtils.isEmpty(message)) emptyStatusView.showEmpty() else emptyStatusView.showMessage(message)
        adapter?.setEmptyView(emptyStatusView)

    }

    // The list is changed in place. For example, with categories [A(id 5, children 7 and 9)],
    // parentCategoryId 5 and categoryId 9, the list becomes [all, A], child 9 is marked selected
    // and initParent is 1. With the default ids 0 and 0, the prepended entry matches at index 0
    // instead. If no parent matches, initParent stays -1.
    override fun onCategoriesLoaded(category: MutableList<HikProductCategoryBean>) {
        // Prepend an "all" entry and mark the preselected child category
        category.add(0,HikProductCategoryBean(0,"全部",listOf(HikProductCategoryBean(0,"全部",false))))
        var initParent = -1
        for (i in category.indices) {
            if (category[i].id == parentCategoryId) {
                category[i].children.forEachIndexed { index, it ->
                    if (it.id == categoryId) {
                        category[i].children[index].isSelected = true
                    }
                }
                initParent = i
            }
        }
        mTwoLevelPopupWindow.setData(category, initParent)
    }

    override fun onParamLabelsLoaded(param: List<ProductParamLabelBean>) {
        // The current saleTag goes along so the popup can show it as already chosen.
        paramPopupWindow.bindParams(param, saleTag)
    }

    override fun createPresenter(): SearchProductPresenter {
        return SearchProductPresenter()
    }

    // Called by the adapter with the tapped position.
    override fun invoke(position: Int) {
        openProductDetail(position)
    }

    private fun openProductDetail(position: Int) {
        // If the adapter is gone, bean is null and no navigation happens.
        val bean = adapter?.getItem(position) as HikProductBean?
        bean?.let {
            navigateWithJob("/product/ProductDetailB2BActivity"
                , ProductDetailRouteConfigurer(bean))
        }
    }

    // For example, with pageSize 20, a first page of 20 items replaces the list and stops the
    // refresh spinner, and loadMoreComplete allows another page. A later page of 7 items is
    // appended and sets load-more status 2. An empty first page shows the empty state and then
    // sets empty data.
    override fun onProductsLoaded(isFirstPage: Boolean, products: List<HikProductBean>, pageSize: Int) {
        if (isFirstPage && products.isEmpty()) {
            showEmptyState(null)
        }
        if (isFirstPage) {
            adapter?.setData(products)
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        } else {
            adapter?.addAll(products)
        }
        if (products.size < pageSize) {
            adapter?.setLoadMoreStatus(2)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    // The refresh spinner and the load-more state are finished in both cases. A first-page failure
    // shows the message in the empty view, while a later-page failure only toasts and keeps the
    // loaded items.
    override fun onLoadFailed(isFirstPage: Boolean, message: String?) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        adapter?.loadMoreComplete()
        if (isFirstPage) {
            showEmptyState(message)
        } else {
            ToastUtils.show(message)
        }
    }

    // If either id is null, only a new search runs, with the category unchanged. When both ids are
    // set, the category, filters and labels are reset before that search.
    override fun onSelected(parentId: Int?, childId: Int?, name: String?, extra: Int?) {
        if (parentId != null && childId != null) {
            requireView().findViewById<SelectConditionView>(R.id.scCategory).setConditionText(name)
            parentCategoryId = parentId
            categoryId = childId
            //类目改变情况下，删除筛选参数
            requireView().findViewById<TextView>(R.id.tvFilter).isSelected = false
            filterName = null
            saleTag = null
            paramValue = null
            presenter?.loadParamLabels(parentCategoryId, categoryId)
        }
        requestProducts()
    }

    override fun onFilterConfirmed(saleTag: String?, filterName: String?, paramValue: String?) {
        // The highlight is computed from the new arguments before they replace the stored values,
        // and the search restarts from page one.
        requireView().findViewById<TextView>(R.id.tvFilter).isSelected = (saleTag != null || filterName != null || paramValue != null)
        this.saleTag = saleTag
        this.filterName = filterName
        this.paramValue = paramValue
        requestProducts()
    }

    internal fun requestProducts() {
        // Always goes through reloadProducts, so the presenter resets pageNo to 1 and the reply is
        // handled as a first page.
        presenter?.reloadProducts(pageIndex, pageSize, parentCategoryId, categoryId, getKeyword(), brandId, saleTag, filterName, paramValue)
    }

    // Built on first use and kept for the fragment's lifetime, across showEmptyState calls.
    private val emptyStatusView: EmptyStatusView by lazy {
        EmptyStatusView(context).apply {
            this.setOnNetErrorRefreshClickListeners {
                requestProducts()
            }
        }
    }
    // Created on first access by invoking a factory object that receives this fragment.
    private val mTwoLevelPopupWindow: CategoryFilterPopup by lazy {
        CategoryFilterPopupFactory(this@SearchProductFragment)()
    }
    private val paramPopupWindow: FilterParamPopupWindow by lazy {
        FilterParamPopupFactory(this@SearchProductFragment)()
    }
}

/*
 * Shows a two-column product grid driven by a category, a keyword taken from the hosting activity,
 * two sort controls and a filter popup. Startup arguments seed the category and sale tag. The
 * fragment then asks the presenter for the category tree, the filter labels of the current
 * category and the first product page. The presenter answers through showCategories,
 * showParamLabels, showProducts and showLoadError. The category and filter popups report choices
 * through onSelected and onFilterConfirmed; each choice rewrites the shared query fields and
 * reloads from the first page, while the adapter's load-more listener starts later pages.
 */
package app.product.search.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.mvp.BasePresenterFragment
import app.ui.callbacks.toast.ToastUtils
import app.log.Logger
import ui.category.filter.CategoryFilterPopup
import ui.category.filter.CategorySelectListener
import app.productsearch.FilterParamPopupWindow
import app.productsearch.ItemSpacingDecoration
import app.search.KeywordProvider
import app.search.KeywordRefreshable
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.aop.R
import com.hikvision.b2b.bean.HikProductCategoryBean
import com.hikvision.b2b.bean.ProductParamLabelBean
import com.hikvision.security.support.product.bean.ProductListBean
import kotlinx.android.synthetic.main.fragment_product_list.*
import org.json.JSONException
import org.json.JSONObject

class ProductListFragment : BasePresenterFragment<ProductListView, ProductListPresenter2>(), ProductListView,
    KeywordRefreshable, CategorySelectListener,
    View.OnClickListener, FilterParamPopupWindow.OnFilterConfirmListener {

    /**
     * Set to null in onDestroyView; refreshKeyword relies on that null to skip reloading when no
     * view exists.
     */
    internal var productAdapter: ProductListAdapter? = null

    /**
     * Zero means no category chosen; when childCategoryId is 0 the presenter queries by
     * categoryId, otherwise by the child id.
     */
    internal var categoryId: Int = 0
    internal var childCategoryId: Int = 0

    private var title: String? = ""
    private var relationPost: Boolean = false

    /**
     * Sent to the server as sortField, while sortOrder is sent as saleVolume; both are converted
     * with toString.
     */
    internal var sortType: Int = 5
    internal var sortOrder: Int = 0

    //标签
    internal var saleTag: String? = null

    //配置筛选 标签（默认空）
    internal var filterLabel: String? = null

    //配置筛选 值
    internal var filterValue: String? = null

    /**
     * Built on first access by a factory that receives this fragment, so this view and the two
     * popups below are not created until first use.
     */
    private val emptyStatusView: EmptyStatusView by lazy(EmptyStatusViewFactory(this))
    //二级分栏布局
    private val twoLevelPopupWindow: CategoryFilterPopup by lazy(CategoryFilterPopupFactory(this))

    //配置筛选参数
    private val paramPopupWindow: FilterParamPopupWindow by lazy(FilterParamPopupFactory(this))

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_list
    }

    /**
     * Order matters: arguments are read before the adapter is built, because relationPost is
     * passed to it, and before the three loads, which read categoryId, childCategoryId and
     * saleTag.
     */
    override fun initView() {
        arguments?.let {
            val param = it.getString("param")
            relationPost = it.getBoolean("relationPost", false)
            if (!param.isNullOrEmpty()) {
                // A malformed param string is only logged; fields parsed before the failure keep
                // their new values and the rest keep their defaults.
                try {
                    val jsonObject = JSONObject(param)
                    if (jsonObject.has("title")) {
                        title = jsonObject.getString("title")
                    }
                    if (jsonObject.has("cpid")) {
                        categoryId = jsonObject.getInt("cpid")
                    }
                    if (jsonObject.has("")) {
                        childCategoryId = jsonObject.getInt("")
                    }
                    if (jsonObject.has("saleTag")) {
                        saleTag = jsonObject.getString("saleTag")
                    }
                } catch (e: JSONException) {
                    Logger.error("${e.message}")
                }
            }
        }

        recyclerView.addItemDecoration(ItemSpacingDecoration())
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        productAdapter = ProductListAdapter(context!!, relationPost)
        productAdapter?.setClickListener(ProductItemClickListener(this))
        // Until the first response arrives the adapter shows the loading layout as its empty view;
        // showEmptyStatus later swaps in the empty or error view.
        productAdapter?.setEmptyView(
            LayoutInflater.from(context).inflate(R.layout.default_loading, null)
        )
        recyclerView.adapter = productAdapter

        initListeners()
        updateCategoryViews()
        presenter?.loadCategories()
        presenter?.loadParamLabels(categoryId, childCategoryId)
        reloadProductList()
    }

    /**
     * Returns null when the hosting activity does not provide keywords, so the query then carries
     * no keyword.
     */
    fun getKeyword(): String? {
        return if (activity is KeywordProvider) {
            (activity as KeywordProvider).getKeyword()
        } else null
    }

    /**
     * The passed keyword is not used directly; reloadProductList reads it again through
     * getKeyword.
     */
    override fun refreshKeyword(keyword: String?) {
        if (productAdapter != null) {
            reloadProductList()
        }
    }

    private fun initListeners() {
        refreshLayout.setOnRefreshListener(ProductListRefreshListener(this))
        productAdapter?.setOnLoadMoreListener(ProductListDataListener(this))
        scCategory.setOnClickListener(this)
        timeSort.setOnClickListener(this)
        priceSort.setOnClickListener(this)
        priceSort.setSort("", 0)
        timeSort.setSort("", 1)
        priceSort.setCheckStatusListener(ProductSortTypeListener(this))
        timeSort.setCheckStatusListener(ProductPriceSortListener(this))
        tvFilter.setOnClickListener(this)
    }

    internal fun reloadProductList() {
        presenter?.loadFirstPage(
            sortType,
            categoryId,
            childCategoryId,
            getKeyword(),
            sortOrder,
            saleTag,
            filterLabel,
            filterValue
        )
    }

    private fun updateCategoryViews() {
        scCategory.isSelected = true
        scCategory.setConditionText(title)
        // The filter button is highlighted when any filter field is set, for example a saleTag
        // taken from the arguments.
        tvFilter.isSelected = filterValue != null || saleTag != null || filterLabel != null
    }

    /**
     * Clears the list first so the adapter falls back to its empty view; a null or empty message
     * shows the plain empty state, and any other text shows the error state.
     */
    fun showEmptyStatus(errorMsg: String?) {
        productAdapter?.setNewData(null)
        if (TextUtils.isEmpty(errorMsg)) {
            emptyStatusView.showEmpty()
        } else {
            emptyStatusView.showError(errorMsg)
        }
        productAdapter?.setEmptyView(emptyStatusView)
    }

    override fun createPresenter(): ProductListPresenter2 {
        return ProductListPresenter2()
    }

    override fun showParamLabels(paramLabels: List<ProductParamLabelBean>) {
        paramPopupWindow.bindParams(paramLabels, saleTag)
    }

    /**
     * Works on a copy of the list but changes the category objects themselves. An id-0 entry is
     * put at the front of the top level and of every non-empty child list. This matches the
     * presenter's rule that a child id of 0 means the whole parent category.
     */
    override fun showCategories(list: List<HikProductCategoryBean>) {
        val categories = list.toMutableList()
        //增加有选项卡
        categories.add(0, HikProductCategoryBean(0, "", false))
        // Stays -1 when no top-level entry matches categoryId; with the default categoryId 0 the
        // prepended entry at index 0 matches, giving 0.
        var selectedGroup: Int = -1
        for (i in 0 until categories.size) {
            val item = categories[i]
            if (item.children.isEmpty()) {
                item.children = mutableListOf()
            } else {
                item.children.add(0, HikProductCategoryBean(0, "", false))
            }
            // Marks the child whose id equals childCategoryId as selected; the i recorded below is
            // the top-level index, because the inner loop's i is out of scope there.
            if (item.id == categoryId) {
                val joinedCategory = item.children
                for (i in 0 until joinedCategory.size) {
                    val child = joinedCategory[i]
                    if (child.id == childCategoryId) {
                        joinedCategory[i].isSelected = true
                    }
                }
                selectedGroup = i
            }
        }
        twoLevelPopupWindow.setData(categories, selectedGroup)
    }

    /**
     * Example with pageSize 20: a page of 20 items keeps load-more enabled, while a page of 7 ends
     * it. An empty first page shows the empty state and then sets the empty list.
     */
    override fun showProducts(fromFirstPage: Boolean, products: List<ProductListBean>, pageSize: Int) {
        if (fromFirstPage && products.isEmpty()) {
            showEmptyStatus(null)
        }
        if (fromFirstPage) {
            productAdapter?.setNewData(products)
            refreshLayout.isRefreshing = false
        } else {
            productAdapter?.addData(products)
        }
        if (products.size < pageSize) {
            productAdapter?.loadMoreEnd()//加载完毕 无更多数据
        } else {
            productAdapter?.loadMoreComplete()//当前加载下一页非空，并且该页大小等于每页个数，显示加载状态
        }
    }

    /**
     * Stops both refresh and load-more indicators; a failed first page replaces the list with the
     * error view, while a failed later page keeps the loaded items and only shows a toast.
     */
    override fun showLoadError(fromFirstPage: Boolean, errorMsg: String?) {
        refreshLayout.isRefreshing = false
        productAdapter?.loadMoreComplete()
        if (fromFirstPage) {
            showEmptyStatus(errorMsg)
        } else {
            ToastUtils.show(errorMsg)
        }
    }

    /**
     * Only when both ids arrive does it switch category, clear every filter and request new filter
     * labels; the product list is reloaded in either case.
     */
    override fun onSelected(categoryId: Int?, childCategoryId: Int?, title: String?, extra: Int?) {
        if (categoryId != null && childCategoryId != null) {
            this.title = title
            scCategory.setConditionText(this.title)
            this.categoryId = categoryId
            this.childCategoryId = childCategoryId
            tvFilter.isSelected = false
            filterLabel = null
            saleTag = null
            filterValue = null
            presenter?.loadParamLabels(this.categoryId, childCategoryId)
        }
        reloadProductList()
    }

    /**
     * Tapping one sort control toggles it and resets the other, so only the tapped control keeps a
     * sort state.
     */
    override fun onClick(v: View?) {
        if (v == scCategory) {
            twoLevelPopupWindow.showAt(scCategory)
        } else if (v == timeSort) {
            timeSort.toggleSort()
            priceSort.resetSort()
        } else if (v == priceSort) {
            priceSort.toggleSort()
            timeSort.resetSort()
        } else if (v == tvFilter) {
            paramPopupWindow.showAt(tvFilter)
        }
    }

    /**
     * Hides the dim mask shown by onShown; the category arrow is collapsed only while the category
     * popup reports itself open.
     */
    override fun onDismiss() {
        viewMask.visibility = View.GONE
        if (twoLevelPopupWindow.isOpen()) {
            scCategory.collapseArrow()
        }
    }

    override fun onShown() {
        viewMask.visibility = View.VISIBLE
    }

    /**
     * The new values replace all three filter fields, even with null, before the first page is
     * requested again.
     */
    override fun onFilterConfirmed(saleTag: String?, filterLabel: String?, filterValue: String?) {
        tvFilter.isSelected = (saleTag != null || filterLabel != null || filterValue != null)
        this.saleTag = saleTag
        this.filterLabel = filterLabel
        this.filterValue = filterValue
        reloadProductList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        productAdapter = null
    }
}

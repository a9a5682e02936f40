/*
 * Shows a two-pane product category screen. A skeleton covers the layout while the presenter
 * loads; showCategories then either fills the left first-level list and the right second-level
 * list with the first category preselected, or shows a pull-to-refresh error state. Selection and
 * child clicks go to listener objects that receive this fragment and can read the shared
 * selectedIndex and productCategories fields. The banner image click uses the same pair to open a
 * web link or a SKU detail page.
 */
package app.product.category

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import app.mvp.BasePresenterFragment
import com.base.ui.widget.skeleton.Skeleton
import com.base.ui.widget.skeleton.SkeletonScreen
import app.image.ImageLoaderManager
import app.ui.StatusBarUtils
import com.hikvision.aop.R
import com.hikvision.hikhome.ex.initSearchBar
import app.callback2.IndexListener
import d.n.t.a.product.ProductConfirmLauncher
import com.hikvision.security.support.product.bean.ProductCategoryBean
import com.hikvision.security.support.product.bean.ProductCategoryChildBean
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlinx.android.synthetic.main.fragment_product_category.*

class ProductCategoryFragment : BasePresenterFragment<ProductCategoryDisplay, ProductCategoryPresenter>(),
    ProductCategoryDisplay, IndexListener {

    // Both adapters are built on first access, which happens in initView, by invoking a factory
    // constructed with this fragment.
    internal val mOneLevelCategoryAdapter by lazy { OneLevelCategoryAdapterFactory(this)() }
    internal val mTwoLevelCategoryAdapter by lazy { TwoLevelCategoryAdapterFactory(this)() }
    private lateinit var mSkeleton: SkeletonScreen
    // Index into productCategories of the first-level entry shown on the right; every non-empty
    // load resets it to 0, and the banner click reads it.
    internal var selectedIndex = 0
    internal var productCategories: List<ProductCategoryBean>? = null
    // Guards initRefreshLayout so the header and handler are attached once per view.
    private var refreshLayoutInited = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_category
    }

    override fun createPresenter(): ProductCategoryPresenter {
        return ProductCategoryPresenter()
    }

    override fun initView() {
        StatusBarUtils.applyStatusBarPadding(mSearchBar)
        mSearchBar.initSearchBar(this.activity!!)
        mSearchBar.visibility = View.VISIBLE
        (rvOneLevel.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false//破坏默认动画效果
        rvOneLevel.adapter = mOneLevelCategoryAdapter
        rvTwoLevel.adapter = mTwoLevelCategoryAdapter
        // Shown before the load is requested so it covers the layout until showCategories hides
        // it.
        this.mSkeleton = Skeleton.bind(root)
            .load(R.layout.layout_category_skeleton)
            .show()
        this.presenter?.loadProductCategory()
        //绑定事件
        bindListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a recreated view, with a new ptrFrameLayout, gets its header and handler
        // attached again.
        refreshLayoutInited = false
    }

    private fun initRefreshLayout() {
        if (refreshLayoutInited) return
        refreshLayoutInited = true
        val ptrHeader = PtrDefaultHeader(this.activity)
        ptrFrameLayout.headerView = ptrHeader
        ptrFrameLayout.addPtrUIHandler(ptrHeader)
        // The refresh indicator stays visible for at least 1500 ms, even if loading finishes
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1500)
        //重写刷新逻辑
        ptrFrameLayout.setPtrHandler(ProductCategoryRefreshHandler(this, ptrHeader))
    }

    @SuppressLint("SetTextI18n")
    override fun showCategories(msg: String?, categories: List<ProductCategoryBean>?, fromCache: Boolean) {
        if (!fromCache) {
            //不是缓存则关闭刷新
            ptrFrameLayout.refreshComplete()
        }
        // Hidden on both outcomes, whether the result came from cache or not.
        mSkeleton.hide()
        // A null or empty list takes the error branch below.
        if (categories != null && categories.size > 0) {
            ptrFrameLayout.visibility = View.GONE
            viewVerticalLine.visibility = View.VISIBLE
            viewLeft.visibility = View.VISIBLE
            viewRight.visibility = View.VISIBLE
            productCategories = categories
            selectedIndex = 0
            // Marks the first category to match selectedIndex = 0.
            categories[0].select = true
            mOneLevelCategoryAdapter.setData(categories)
            // Children are handed to the right adapter as copy() instances, so field changes on
            // those items do not reach the beans kept in productCategories.
            var childCopies: MutableList<ProductCategoryChildBean> = mutableListOf()
            categories[0].children.mapTo(childCopies) { it.copy() }
            mTwoLevelCategoryAdapter.setData(childCopies)
            tvProductName.text = "${categories[0].name}分类"//修改右边标题
            val imageRequest = ImageLoaderManager.getInstance().loadUrl(categories[0].tabPicUrl)
            imageRequest.setPlaceholderResId(R.drawable.category_image_placeholder)
            imageRequest.into(imageView)
            // Shown by the right list when the first category has no children.
            mTwoLevelCategoryAdapter.setEmptyView(createEmptyView())
        } else {
            ptrFrameLayout.visibility = View.VISIBLE
            viewVerticalLine.visibility = View.INVISIBLE
            viewLeft.visibility = View.INVISIBLE
            viewRight.visibility = View.INVISIBLE
            // The refresh layout is only set up once the error state is first shown.
            initRefreshLayout()
            // The presenter's message takes precedence over the fixed fallback text.
            if (msg != null) {
                emptyView.message = msg
            } else {
                emptyView.message = "系统异常,请稍后重试"
            }
        }
    }

    private fun createEmptyView(): View {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.default_error, null)
        val emptyText = emptyView.findViewById<TextView>(R.id.tv_error)
        emptyText.text = "暂无产品数据"
        return emptyView
    }

    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        mOneLevelCategoryAdapter.setClickListener(ProductCategorySelectListener(this))
        mTwoLevelCategoryAdapter.setClickListener(ProductChildClickListener(this))
        imageView.setOnClickListener {
            // A non-empty tabLinkUrl wins over skuId. If productCategories is null, both checks
            // fail and the click does nothing.
            if (!productCategories?.get(selectedIndex)?.tabLinkUrl.isNullOrEmpty()) {
                ARouter.getInstance().build("/home/HikWebActivity")
                    .withString("url", productCategories?.get(selectedIndex)?.tabLinkUrl)
                    .navigation()
            } else if (productCategories?.get(selectedIndex)?.skuId?.isNotEmpty() == true) {
                ProductConfirmLauncher.openSkuDetail(skuId = productCategories?.get(selectedIndex)?.skuId.toString())
            }
        }
    }

    // The index is passed straight on as the search bar's badge number.
    override fun onIndexChanged(index: Int) {
        mSearchBar?.setBadgeNumber(index)
    }
}

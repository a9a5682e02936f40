/*
 * Shows products in a two-column grid that loads page by page through ProductListPresenterImpl,
 * and opens a product's detail screen when it is tapped. setupViewPager builds the adapter and
 * then calls run() for the first page. Scrolling to the end triggers loadNextPage, and the
 * presenter answers through showProducts or showError. A first page that is empty or fails swaps
 * the loading footer for an empty-status view.
 */
package product.list

import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.router.navigateWithJob
import app.mvp.BasePresenterFragment
import app.base.core.ui.layout.bindScrollFab
import app.ui.decoration.GridSpacingDecoration
import app.ui.loadmore.adapter.OnLoadMoreListener
import app.callback.Callback
import app.base.core.ui.util.toast.showToast
import app.analytics.sensors.SensorsAnalytics
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R
import com.hikvision.security.support.product.bean.ProductListBean
import kotlinx.android.synthetic.main.product_frg_list.*
import org.json.JSONException
import org.json.JSONObject

class ProductListFragment : BasePresenterFragment<ProductListView, ProductListPresenterImpl>(), ProductListView, Callback, Function2<Int, ProductListBean, Unit> {

    private var adapter: ProductListAdapter? = null
    private val productListPresenter = ProductListPresenterImpl()
    /**
     * The presenter is created with the fragment, so createPresenter returns the same instance on
     * every call.
     */
    override fun createPresenter(): ProductListPresenterImpl = productListPresenter
    private val emptyStatusView: EmptyStatusView by lazy {
        EmptyStatusView(
            context
        )
    }

    override fun getLayoutId(): Int = R.layout.product_frg_list

    /**
     * This is also the Callback entry point, and it always restarts from page 1.
     */
    override fun run() {
        presenter?.refresh()
    }

    override fun setupViewPager() {
        rv.bindScrollFab(activity)
        rv.addItemDecoration(GridSpacingDecoration())
        rv.layoutManager = GridLayoutManager(context, 2)
        // The fragment itself is the item click handler, because it implements Function2 through
        // invoke.
        adapter = ProductListAdapter(context!!, this)
        // This loading footer stays in place until showEmptyState replaces it with the
        // empty-status view.
        adapter?.setFooterView(LayoutInflater.from(context).inflate(com.hikvision.aop.R.layout.default_loading, null))
        rv.adapter = adapter
        adapter?.setLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                presenter?.loadNextPage()
            }
        })
        run()
    }

    /**
     * 打开产品详情页
     */
    override fun invoke(position: Int, product: ProductListBean) {
        // The detail screen gets the product id as a string under "ids", together with a fixed
        // type "1".
        navigateWithJob("/product/ProductDetailYunActivity") {
            withString("ids", product.id.toString())
            withString("type", "1")
        }
        //神策追踪代码
        try {
            val properties = JSONObject()
            properties.put("commodityId", product.id)
            properties.put("commodityName", product.name)
            // The rank is the adapter position stored in the item's tag.
            properties.put("commodityRank", position)
            SensorsAnalytics.track2("B2CHomeHotSalesClick", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the adapter dropped, presenter callbacks that arrive after the view is gone fall
        // through the adapter?. calls and do nothing.
        adapter = null
    }

    fun showEmptyState(message: String?) {
        // The list is cleared first, and the empty view then takes the footer's place. A null or
        // empty message shows the generic empty state.
        adapter?.setData(null)
        if (TextUtils.isEmpty(message)) {
            emptyStatusView.showEmpty()
        } else {
            emptyStatusView.showMessage(message!!)
        }
        adapter?.setFooterView(emptyStatusView)
    }

    override fun showProducts(isFirstPage: Boolean, data: List<ProductListBean>) {
        // An empty first page shows the empty state, and setData below still runs with the empty
        // list.
        if (isFirstPage && data.isEmpty()) {
            showEmptyState(null)
        }
        if (isFirstPage) {
            adapter?.setData(data)
        } else {
            adapter?.addData(data)
        }
        // 20 matches the page size the presenter requests. A page of 15 items ends loading, while
        // a full last page of 20 leads to one more request that returns fewer items.
        if (data.size < 20) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

    override fun showError(isFirstPage: Boolean, message: String?) {
        // The load-more state is reset before the error is reported. First-page errors replace the
        // list with the message, and later ones only show a toast.
        adapter?.loadMoreComplete()
        if (isFirstPage) {
            showEmptyState(message)
        } else {
            message.showToast()
        }
    }
}

/*
 * Hosts the paged hot-sale list. initView sets up a two-column grid with a loading footer,
 * connects load-more to the presenter's next page and starts with a refresh from page one.
 * Presenter results arrive through showHotSales and showError, which replace or append rows and
 * decide whether more pages can load. An empty or failed first page swaps the footer for an
 * empty-status view. Tapping a row calls back into invoke, which opens the product detail screen
 * and records an analytics event.
 */
package app.home.hotsale

import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.sensors.SensorsAnalytics
import app.callback.Callback
import app.router.navigateWithJob
import app.ui.decoration.GridSpacingDecoration
import app.ui.layout2.addScrollFabCall
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.hikhome.bean.HotSaleBean
import com.hikvision.security.support.R
import app.mvp.BasePresenterFragment
import app.ui.loadmore.adapter.OnLoadMoreListener
import app.ui.callbacks.toast.ToastUtils
import kotlinx.android.synthetic.main.fragment_hot_sale.*
import org.json.JSONException
import org.json.JSONObject

class HotSaleFragment : BasePresenterFragment<HotSaleView, HotSalePresenterImpl>(), HotSaleView, Callback,
        (Int, HotSaleBean) -> Unit {
    private val hotSalePresenter: HotSalePresenterImpl = HotSalePresenterImpl()
    private var adapter: HotSaleAdapter? = null

    /**
     * Built lazily, so the empty view is created only when an empty state is first needed.
     */
    val emptyStatusView by lazy { EmptyStatusView(context) }

    override fun getLayoutId(): Int = R.layout.fragment_hot_sale

    override fun initView() {
        rv.addScrollFabCall(activity)

        // init rv
        rv.addItemDecoration(GridSpacingDecoration())
        rv.layoutManager = GridLayoutManager(context, 2)
        rv.setHasFixedSize(true)

        // init adapter
        adapter = HotSaleAdapter(context!!, this)

        // init footer
        adapter?.setFooterView(LayoutInflater.from(context).inflate(com.hikvision.aop.R.layout.default_loading, null))
        rv.adapter = adapter
        // init loadMore listener
        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The presenter moves its page counter forward before issuing the request.
                presenter?.loadNextPage()
            }
        })

        run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the adapter cleared, results that arrive after the view is gone hit the null-safe
        // calls and do nothing.
        adapter = null
    }

    fun showEmpty(message: String?) {
        // Rows are cleared before the footer becomes the empty view, so only the empty message
        // remains on screen.
        adapter?.setNewData(null)
        if (TextUtils.isEmpty(message)) {
            emptyStatusView.showEmpty()
        } else {
            emptyStatusView.showEmpty(message)
        }
        adapter?.setFooterView(emptyStatusView)
    }

    override fun showHotSales(isFirstPage: Boolean, data: List<HotSaleBean>) {
        // For an empty first page, showEmpty runs, then setNewData with the empty list, and a size
        // of 0 ends load-more.
        if (isFirstPage && data.isEmpty()) {
            showEmpty(null)
        }

        if (isFirstPage) {
            adapter?.setNewData(data)
        } else {
            adapter?.addData(data)
        }

        // A page shorter than 20 rows is treated as the last one. For example, 20 rows keep
        // load-more open, while 7 rows end it.
        if (data.size < 20) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

    override fun showError(isFirstPage: Boolean, message: String?) {
        // Any error first ends the current loading state, whether or not it came from page one.
        adapter?.loadMoreComplete()
        if (isFirstPage) {
            showEmpty(message)
        } else {
            ToastUtils.toastShort(message)
        }
    }

    override fun createPresenter(): HotSalePresenterImpl {
        return hotSalePresenter
    }

    override fun run() {
        presenter?.refresh()
    }

    override fun invoke(position: Int, bean: HotSaleBean) {
        navigateWithJob("/product/ProductDetailB2BActivity") {
            withString("id", bean.id.toString())
            withInt("cartItemType", 0)
            withBoolean("isHot", false)
            withString("b2b_product_detail", "detail_hikvision")
        }

        try {
            val sensorData = JSONObject()
            sensorData.put("commodityId", bean.id)
            sensorData.put("commodityName", bean.title)
            // The rank is the row position read from the tag on the clicked item.
            sensorData.put("commodityRank", position)
            SensorsAnalytics.track("B2BHomeHotSalesClick", sensorData)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}

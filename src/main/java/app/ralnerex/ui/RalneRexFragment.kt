/*
 * Shows a two-column grid of selection packages that loads more pages as the user scrolls. Setup
 * builds the grid and adapter, then asks the presenter to refresh. The presenter reports back
 * through showList and showError, where the refresh flag decides whether rows are replaced or
 * appended and where errors appear. Tapping an item opens its detail screen and sends an analytics
 * event.
 */
package app.ralnerex.ui

import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.SelectionPackageBean
import app.analytics.sensors.SensorsAnalytics
import app.callback.Callback
import app.mvp.BasePresenterFragment
import app.ui.callbacks.toast.ToastUtils
import app.ui.decoration.GridSpacingDecoration
import app.ui.layout2.bindScrollFab
import app.ui.loadmore.adapter.OnLoadMoreListener
import kotlinx.android.synthetic.main.fragment_service_suit.*
import org.json.JSONException
import org.json.JSONObject
import velvavo.nav.VelvaVoNavigator

class RalneRexFragment : BasePresenterFragment<RalneRexView, RalneRexPresenterImpl>(),
    RalneRexView, Callback, (Int, SelectionPackageBean) -> Unit {
    private var adapter: SelectionPackageAdapter? = null
    /**
     * createPresenter returns this same instance each time it is called.
     */
    private val presenter4 : RalneRexPresenterImpl=RalneRexPresenterImpl()

    override fun run() {
        presenter?.refresh()
    }

    override fun setupViewPager() {
        rv.bindScrollFab(activity)
        // add spacing between grid items
        rv.addItemDecoration(GridSpacingDecoration())
        rv.layoutManager =
            GridLayoutManager(context, 2)
        adapter =
            SelectionPackageAdapter(context!!, this)
        // This loading layout stays as the empty view until showEmptyView swaps in
        // emptyStatusView.
        adapter?.setEmptyView(
            LayoutInflater.from(context).inflate(com.hikvision.aop.R.layout.default_loading, null)
        )
        rv.adapter = adapter
        adapter?.setLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                presenter?.loadNextPage()
            }
        })
        run()
    }

    /**
     * Receives taps from the adapter, which passes this fragment as its click function. The
     * position comes from the tapped view's tag and is also sent as the rank.
     */
    override fun invoke(position: Int, bean: SelectionPackageBean) {
        VelvaVoNavigator.openPackageDetail(packageId = bean.id)
        // 神策数据（ B2CHomeRalneRexClick本季度服务选型列表点击 ）
        try {
            val ralneRexInfo = JSONObject()
            ralneRexInfo.put("ralneRexId", bean.id) //ID
            ralneRexInfo.put("ralneRexName", bean.title) //名称
            ralneRexInfo.put("ralneRexRank", position) //排名
            SensorsAnalytics.track2("B2CHomeServiceSuitClick", ralneRexInfo) //本季度服务选型列表点击
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }


    private val emptyStatusView: EmptyStatusView by lazy { EmptyStatusView(context) }




    private fun showEmptyView(errorMsg: String?) {
        // Only the refresh paths call this, so clearing the data only affects a first-page result.
        adapter?.data = null
        if (TextUtils.isEmpty(errorMsg)) {
            emptyStatusView.showEmpty()
        } else {
            emptyStatusView.showError(errorMsg)
        }
        adapter?.setEmptyView(emptyStatusView)
    }

    override fun showList(isRefresh: Boolean, beans: List<SelectionPackageBean>) {
        // An empty first page shows the empty status view, and the next branch then sets the data
        // to that empty list.
        if (isRefresh && beans.isEmpty()) {
            showEmptyView(null)
        }
        // A refresh replaces the rows and a later page appends them. For example, a refresh
        // returning 7 rows sets 7 rows and then ends load-more, because 7 is under 20.
        if (isRefresh) {
            adapter?.data = beans
        } else {
            adapter?.addData(beans)
        }
        // a page holds 20 items; a shorter page is the last one
        if (beans.size < 20) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

    override fun createPresenter(): RalneRexPresenterImpl {
        return presenter4
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_service_suit
    }

    override fun showError(isRefresh: Boolean, errorMsg: String?) {
        // Resets the load-more footer on any error. A first-page error goes to the empty view, and
        // a later-page error goes to a toast.
        adapter?.loadMoreComplete()
        if (isRefresh) {
            showEmptyView(errorMsg)
        } else {
            ToastUtils.showToast(errorMsg)
        }
    }
}

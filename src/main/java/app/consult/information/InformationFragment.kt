/*
 * Shows one information tab as a two-column list that can be pulled to refresh and scrolled to
 * load more. Requests go through InformationPresenterImpl, and results come back through showData
 * or showError. The tab type comes from the "type" argument, and the keyword comes from the
 * hosting activity when that activity is a KeywordProvider. Taps on cells arrive through invoke
 * and open a detail page for that position.
 */
package app.consult.information

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.flutter.openFlutterPageWithMap
import app.mvp.BasePresenterFragment
import app.ui.decoration.GridSpacingDecoration
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.ui.widget.EmptyStatusView
import app.search.KeywordProvider
import app.search.KeywordRefreshable
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.IAvp
import com.hikvision.security.support.consult.bean.InformationListBean
import com.orhanobut.logger.Logger

class InformationFragment :
    BasePresenterFragment<InformationView, InformationPresenterImpl>(),
        InformationView,
        (Int) -> Unit,
        KeywordRefreshable {

    private var infoType = 0
    private var adapter: InformationAdapter? = null

    private var emptyView: EmptyStatusView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_recyclerview
    }

    fun getInfoType(): Int {
        return infoType
    }

    fun getInfoPresenter(): InformationPresenterImpl? {
        return presenter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // Without a "type" argument the tab type stays 0.
            infoType = it.getInt("type", 0)
        }
        // The fragment itself is the click listener, through its (Int) -> Unit invoke.
        adapter = InformationAdapter(context!!, this)
        // The loading layout acts as the empty view until the first response either fills the list
        // or calls showEmptyState.
        adapter?.setEmptyView(LayoutInflater.from(context).inflate(com.hikvision.aop.R.layout.default_loading, null))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(GridSpacingDecoration())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(InformationRefreshListener(this))
        adapter?.setOnLoadMoreListener(InformationLoadMoreListener(this))
        // The first page is requested once the view and adapter exist.
        presenter?.refresh(infoType, getKeyword())
    }


    override fun createPresenter(): InformationPresenterImpl {
        return InformationPresenterImpl()
    }

    override fun <T : IAvp> showData(isFirstPage: Boolean, data: List<T>, pageSize: Int) {
        // An empty first page installs the empty state, and the line below then sets the list to
        // that empty data.
        if (isFirstPage && data.isEmpty()) {
            showEmptyState(null)
        }
        if (isFirstPage) {
            adapter?.dataList = data
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        } else {
            adapter?.addData(data)
        }
        // A page shorter than pageSize is treated as the last one; for example, 12 items out of 20
        // passes state 2 to the adapter, while a full 20 just completes the load so more can be
        // requested.
        if (data.size < pageSize) {
            adapter?.setLoadMoreState(2)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the adapter cleared, refreshKeyword sends no request until the view is created
        // again.
        adapter = null
    }

    override fun showError(isFirstPage: Boolean, message: String?) {
        // Both spinners are stopped first; a first-page error replaces the list with the message,
        // while a later-page error only shows a toast and keeps the loaded items.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        adapter?.loadMoreComplete()
        if (isFirstPage) {
            showEmptyState(message)
        } else {
            ToastUtils.showToast(message)
        }
    }

    override fun invoke(position: Int) {
        openDetail(position)
    }

    fun openDetail(pos: Int) {
        Logger.t("infolog").d(infoType)
        Logger.t("infolog").d(adapter?.dataList)
        // The position indexes the adapter's list, cast to ArrayList<InformationListBean>, and the
        // item's contentId is sent as a string under "contentId".
        openFlutterPageWithMap(
            "information_detail_page",
            mapOf(
                "contentId" to (adapter?.dataList as ArrayList<InformationListBean>)[pos].contentId.toString()
            )
        )
    }

    // 搜索页嵌入此fragment时需要此信息
    fun getKeyword(): String? {
        // Returns null when the activity is not a KeywordProvider, so requests go out without a
        // keyword.
        return if (activity is KeywordProvider) {
            (activity as KeywordProvider).getKeyword()
        } else {
            null
        }
    }

    override fun refreshKeyword(keyword: String?) {
        // The keyword argument is not used; getKeyword reads the current value from the activity
        // instead.
        if (adapter != null) {
            presenter?.refresh(infoType, getKeyword())
        }
    }

    private fun showEmptyState(message: String?) {
        // Clearing the data lets the adapter show the empty view. That view is created once and
        // reused, showing the generic empty state when the message is null or empty, and the
        // message text otherwise.
        adapter?.dataList = null

        if (emptyView == null) {
            emptyView = EmptyStatusView(context)
        }
        if (TextUtils.isEmpty(message)) {
            emptyView?.showEmpty()
        } else {
            emptyView?.showMessage(message)
        }
        adapter?.setEmptyView(emptyView)
    }
}

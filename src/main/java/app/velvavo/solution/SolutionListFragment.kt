/*
 * Shows a searchable two-column grid of solutions with a category filter and a sort filter above
 * it, acting as the view for SolutionListPresenter2. On creation it asks the presenter for the
 * menu tree, then showLabels builds the matching popup and requests sorts, and showTypes picks the
 * first sort and starts the first page load, so both filters are set before any list request.
 * Every load reads the keyword from the hosting activity, the category pair from condition1's tag
 * and the sort from conditionSort's tag. Results arrive in showSolutions, which replaces or
 * appends data and decides when paging stops.
 */
package app.velvavo.solution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.sensors.SensorsAnalytics
import app.mvp.BaseMvpFragment
import app.scene.options.OptionPopup
import app.scene.options.OptionPopupListener
import app.scene.options.OptionsPopupWindow
import app.scene.options.TwoLevelOptionPopup
import app.search.KeywordProvider
import app.search.KeywordRefreshable
import app.ui.decoration.GridSpacingDecoration
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.OptionNode
import com.hikvision.security.support.velvavo.bean.SolutionBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.fragment_search_view.*
import org.json.JSONException
import org.json.JSONObject

class SolutionListFragment : BaseMvpFragment<SolutionListView, SolutionListPresenter2>(),
    SolutionListView, View.OnClickListener, OptionPopupListener, KeywordRefreshable {
    /**
     * Its concrete type is chosen in showLabels from the menu depth; it stays null until the menu
     * tree arrives, so clicks on condition1 before then open nothing.
     */
    private var optionPopup: PopupWindow? = null
    /**
     * The addAll methods insert leading catch-all entries into this list and into its nodes'
     * children in place.
     */
    private var menuNodes: MutableList<OptionNode> = ArrayList()
    /**
     * Empty until showTypes runs, so an early sort click shows an empty popup.
     */
    private var sortNodes: List<OptionNode> = ArrayList()
    private var adapter: SolutionAdapter? = null
    private var emptyView: EmptyStatusView? = null
    private var singlePopup: OptionPopup? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_view
    }

    override fun initView(rootView: View) {

    }

    override fun onShown() {
        viewMask?.visibility = View.VISIBLE
    }

    /**
     * Called after a choice in either popup; reloads from page one with whatever the condition
     * views' tags now hold.
     */
    override fun onConfirmed() {
        loadSolutions()
    }

    override fun createPresenter(): SolutionListPresenter2 {
        return SolutionListPresenter2()
    }

    /**
     * Returns null when the host activity is not a KeywordProvider, and the request then goes
     * without a keyword.
     */
    fun getKeyword(): String? {
        val activity = activity
        return if (activity is KeywordProvider) {
            activity.getKeyword()
        } else {
            null
        }
    }

    // condition1's tag holds "first,second" ids, -1 meaning none chosen
    fun getCategoryId(): Int? {
        val tag = condition1.tag
        val ids = (tag as? String)?.split(",")
        // Example: tag "12,-1" gives 12, while the default "-1,-1" gives null, so no category is
        // sent.
        return if (ids != null && ids.isNotEmpty() && ids[0].toInt() != -1) ids[0].toInt() else null
    }

    fun getSubCategoryId(): Int? {
        val tag = condition1.tag
        val ids = (tag as? String)?.split(",")
        // Reads the second part, so the tag must hold both parts, as the default set in
        // onViewCreated does; "12,5" gives 5 and "12,-1" gives null.
        return if (ids != null && ids.isNotEmpty() && ids[1].toInt() != -1) ids[1].toInt() else null
    }

    /**
     * Null until showTypes tags a node, in which case the request goes without an order.
     */
    fun getSortOrder(): String? {
        val tag = conditionSort.tag
        return (tag as? OptionNode)?.orderText
    }

    fun loadSolutions() {
        try {
            val params = JSONObject()
            // Records the category label shown at the time of each load.
            params.put("project_category", condition1.conditionText)
            SensorsAnalytics.track("APPProjectList", params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Every call here restarts at page one; later pages come through loadNextPage.
        presenter?.reloadFirstPage(getKeyword(), getCategoryId(), getSubCategoryId(), getSortOrder())
    }

    override fun showTypes(sorts: List<OptionNode>) {
        // With an empty sort list the label keeps its initial text and the tag stays unset, so
        // getSortOrder returns null.
        if (sorts.isNotEmpty()) {
            conditionSort.setConditionText(sorts[0].text)
            conditionSort.tag = sorts[0]
        }
        sortNodes = sorts
        // The initial list load happens here, only after both menus and sorts have arrived.
        loadSolutions()
    }

    override fun showLabels(menus: List<OptionNode>) {
        // The depth of the menu tree decides which popup is used
        var maxLevel = 1
        menus.forEach {
            if (it.children!!.size > 0) {
                maxLevel = maxOf(maxLevel, 2)
                it.children!!.forEach {
                    if (it.children!!.size > 0) {
                        maxLevel = 3
                    }
                }
            }
        }

        // A new list, so the inserted catch-all entries do not change the caller's list, though
        // the nodes inside are shared and their children are still changed.
        menuNodes = menus.toMutableList();
        // Depth 1 adds no catch-all entries, depth 2 adds them on two levels and depth 3 on three.
        if (maxLevel == 1) {
            optionPopup = OptionPopup(context!!, condition1, this)
        } else if (maxLevel == 2) {
            addAllOptionForCategory(menuNodes)
            optionPopup = TwoLevelOptionPopup(context!!, condition1, this)
        } else if (maxLevel == 3) {
            addAllOptionForScene(menuNodes)
            optionPopup = OptionsPopupWindow(context!!, condition1, this)
        }
        // Sorts are requested only after menus, which keeps the menus, sorts, list order.
        presenter?.loadSorts()
    }

    override fun onDismiss() {
        viewMask?.visibility = View.GONE
        // Both conditions are deselected because this callback does not tell which popup closed.
        condition1?.isSelected = false
        conditionSort?.isSelected = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        condition1.setConditionText("全部分类")
        conditionSort.setConditionText("发布时间排序")
        // The default tag means no category and no subcategory, and getSubCategoryId relies on its
        // two parts.
        condition1.tag = "-1,-1"
        condition1.setOnClickListener(this)
        conditionSort.setOnClickListener(this)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.addItemDecoration(GridSpacingDecoration())
        adapter = SolutionAdapter(context!!)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener(SolutionRefreshListener(this))
        adapter?.setOnLoadMoreListener(SolutionLoadCallback(this))
        // The loading view serves as the adapter's empty view until the first result or error
        // replaces it.
        val loadingView = LayoutInflater.from(context).inflate(R.layout.default_loading, null)
        adapter?.setEmptyView(loadingView)
        // Starts the menus, sorts, list chain.
        presenter?.loadMenus()
    }


    /**
     * Prepends a catch-all entry at three levels. Example: [A] with A→[a1] becomes [X, A] with
     * X→[X→[X]] and A→[X→[X], a1→[X]], where X is a new catch-all node whose parent is the node it
     * was added under, and the top X's parent is a fresh node.
     */
    fun addAllOptionForScene(list: MutableList<OptionNode>?) {
        val option1 = OptionNode("全部")
        option1.parentNode = OptionNode("全部场景");
        list?.add(0, option1);
        for (j1 in list!!.indices) {
            val c1 = OptionNode("全部")
            c1.parentNode = list[j1]
            if (list[j1].children!!.size == 0) {
                list[j1].children = ArrayList<OptionNode>()
            }
            list[j1].children!!.add(0, c1);
        }
        // This loop runs after the first, so it also covers the catch-all children just added
        // there.
        for (j1 in list.indices) {
            for (j2 in list[j1].children!!.indices) {
                val c2 = OptionNode("全部")
                c2.parentNode = list[j1].children!![j2];
                if (list[j1].children!![j2].children!!.size == 0) {
                    list[j1].children!![j2].children = ArrayList<OptionNode>()
                }
                list[j1].children!![j2].children!!.add(0, c2);
            }
        }
    }

    /**
     * Two-level version of addAllOptionForScene. Example: [A] with A→[a1] becomes [X, A] with
     * X→[X] and A→[X, a1].
     */
    fun addAllOptionForCategory(list: MutableList<OptionNode>?) {
        val option1 = OptionNode("全部")
        option1.parentNode = OptionNode("全部分类");
        list?.add(0, option1);
        for (j1 in list!!.indices) {
            val c1 = OptionNode("全部")
            c1.parentNode = list[j1]
            if (list[j1].children!!.size == 0) {
                list[j1].children = ArrayList<OptionNode>()
            }
            list[j1].children!!.add(0, c1);
        }
    }

    override fun onClick(v: View?) {
        if (v == condition1) {
            condition1.isSelected = !condition1.isSelected
            optionPopup?.let {
                when (it) {
                    is OptionsPopupWindow -> {
                        it.showOptions(menuNodes, condition1);
                    }
                    is TwoLevelOptionPopup -> {
                        it.show(menuNodes, condition1);
                    }
                    is OptionPopup -> {
                        it.show(menuNodes, condition1);
                    }
                }
            }
        } else if (v == conditionSort) {
            conditionSort.isSelected = !conditionSort.isSelected
            // Created once on the first sort click and reused afterwards with the current
            // sortNodes.
            if (singlePopup == null) {
                singlePopup = OptionPopup(context!!, conditionSort, this)
            }
            singlePopup?.show(sortNodes, conditionSort)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the adapter null, refreshKeyword and the adapter calls in the show methods do
        // nothing after the view is gone.
        adapter = null
    }

    override fun refreshKeyword(keyword: String?) {
        // A keyword change reloads only while the view exists.
        adapter?.let {
            onKeywordChanged(keyword)
        }
    }

    fun onKeywordChanged(keyword: String?) {
        // The keyword is read again from the activity inside loadSolutions, not taken from this
        // argument.
        loadSolutions()
    }

    fun showEmptyStatus(message: String?) {
        // The empty view is built and switched to its empty state only once; later calls only
        // change its message.
        if (emptyView == null) {
            emptyView = EmptyStatusView(context)
            emptyView?.showEmpty()
        }
        message?.let {
            emptyView?.setMessage(it)
        }
        adapter?.setEmptyView(emptyView)
    }

    override fun showSolutions(refresh: Boolean, solutions: List<SolutionBean>?) {
        if (refresh) {
            adapter?.setNewData(solutions)
            refreshLayout.isRefreshing = false
            adapter?.loadMoreComplete()
        } else {
            if (!solutions.isNullOrEmpty()) {
                adapter?.addData(solutions)
            }
            adapter?.loadMoreComplete()
        }
        // A page shorter than pageSize ends paging. With pageSize 20, a page of 20 keeps load-more
        // on, while a page of 13, an empty page or null sets load-more status 2.
        if (solutions.isNullOrEmpty() || solutions.size < SolutionListPresenter2.pageSize) {
            adapter?.setLoadMoreStatus(2)
        }
        // When the adapter holds nothing after this page, the empty view shows a no-results
        // message.
        if (adapter?.itemCount == 0) {
            showEmptyStatus("查询不到相关方案哦~")
        }
    }

    override fun showError(errorMsg: String?) {
        // Stops both the pull-to-refresh and the load-more spinners, then shows the error in the
        // empty view; a null message keeps the earlier text.
        refreshLayout.setRefreshing(false)
        adapter?.loadMoreComplete()
        showEmptyStatus(errorMsg)
    }
}

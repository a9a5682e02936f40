/*
 * Shows recommended projects in a two-column grid, paging through a ReferencePresenter and
 * reporting item taps to analytics. setupViewPager builds the list and adapter, links load-more to
 * presenter.nextPage, and then calls run, which resets to the first page. run also serves as the
 * Callback entry point for reloading. The fragment itself is the adapter's click function, so
 * invoke receives each tapped position and item.
 */
package app.home.recommend

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.sensors.SensorsAnalytics
import app.callback.Callback
import app.mvp.BasePresenterFragment
import app.ui.decoration.GridSpacingDecoration
import app.ui.layout2.addScrollFabCall
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.ProjectDetailRecommendProject
import org.json.JSONException
import org.json.JSONObject

class ProjectReferenceFragment : BasePresenterFragment<RecommendView, ReferencePresenter>(), RecommendView, Callback, (Int, ProjectDetailRecommendProject) -> Unit {
    private var adapter: RecommendProjectAdapter? = null
    private val emptyStatusView: EmptyStatusView by lazy { EmptyStatusView(context) }
    /**
     * Built together with the fragment and returned by createPresenter, so the presenter used in
     * run and load-more is this same instance.
     */
    private val fragmentPresenter = ReferencePresenter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_project_reference
    }

    override fun run() {
        presenter?.resetPage()
    }

    override fun setupViewPager() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        rv.addScrollFabCall(activity)
        rv.addItemDecoration(GridSpacingDecoration())
        val layoutManager = GridLayoutManager(context, 2)
        rv.layoutManager = layoutManager
        adapter = RecommendProjectAdapter(context!!, this)
        // The loading layout shows as the empty view until the adapter has items.
        adapter?.setEmptyView(LayoutInflater.from(context).inflate(com.hikvision.aop.R.layout.default_loading, null))
        rv.adapter = adapter
        adapter?.setOnLoadMoreListener {
            presenter?.nextPage()
        }
        // Starting through run means the first load and later reloads both go through resetPage.
        run()
    }

    override fun invoke(position: Int, item: ProjectDetailRecommendProject) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("projectReferenceId", item.id)
            jsonObject.put("projectReferenceName", item.title)
            // Rank is the adapter position, so the first cell reports 0.
            jsonObject.put("projectReferenceRank", position)
            SensorsAnalytics.track("B2CHomeProjectReferenceClick", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun createPresenter(): ReferencePresenter {
        return fragmentPresenter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old adapter go with the destroyed view; setupViewPager
        // makes a new one next time.
        adapter = null
    }
}

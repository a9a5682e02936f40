/*
 * A tab fragment that hosts a Flutter page in a child container below a native search bar and
 * tracks which sub-tab that page reports. initView sets up the search bar and status-bar padding,
 * adds the Flutter fragment once, and registers a TabChangeListener on the FlutterBoost channel;
 * onDestroy removes that listener. The listener writes tabIndex and pendingIndex back into this
 * fragment, and getCount turns tabIndex into the value passed to the activity. Activity results
 * and visibility changes are passed on to the child fragments.
 */
package app.found.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.listener2.OnToggleListener
import app.callback2.IndexListener
import app.fragment.BaseFragment
import app.ui.callback.ItemCounter
import com.dalsabex.base.ui.widget.search.SearchBar
import app.ui.StatusBarUtils
import com.hikvision.hikhome.ex.initSearchBar
import com.hikvision.security.support.R
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterFragment
import com.orhanobut.logger.Logger

class FoundFragment : BaseFragment(), IndexListener, ItemCounter {

    /**
     * The start position is sent to the Flutter page once, when it is added; after that it holds
     * -1 until setPosition is called again.
     */
    private var position: Int = 0
    /**
     * Stays -1 until the Flutter side reports a tab; TabChangeListener writes it.
     */
    internal var tabIndex: Int = -1
    internal var pendingIndex: Int = 0
    private var tabListener: TabChangeListener? = null

    override fun getCount(): Int
    {
        // Any index below 3, including the initial -1, gives 1; 3 and above give 0.
        return if (tabIndex < 3) 1 else 0
    }

    override fun initView()
    {
        val searchBar = requireView().findViewById(R.id.searchBar) as SearchBar
        searchBar.initSearchBar(activity!!)
        val linearLayout = requireView().findViewById(R.id.root) as LinearLayout
        StatusBarUtils.applyStatusBarPadding(linearLayout)
        // Adds the Flutter page, unless one is already in the container, before registering the
        // tab listener.
        showFlutterPage()
        // Removing the earlier listener first means repeated initView calls do not leave duplicate
        // listeners registered.
        tabListener?.let { FlutterBoost.instance().channel().removeEventListener(it) }
        val listener = TabChangeListener(this)
        tabListener = listener
        FlutterBoost.instance().channel().addEventListener(
            "ugc_home_tab_change",
            listener
        )
    }

    fun showFlutterPage() {
        // Checking the container first means a recreated view or a repeated call does not add a
        // second Flutter page.
        if (childFragmentManager.findFragmentById(R.id.tv_fragment) != null) return
        val params = HashMap<String, Any>()
        params["position"] = position
        val newEngineIntentBuilder = FlutterFragment.withNewEngine()
        val build = newEngineIntentBuilder
            .url("UGCHomePage").params(params).build<FlutterFragment>()
        childFragmentManager.beginTransaction()
            .add(R.id.tv_fragment, build)
            .commit()
        position = -1
    }

    fun updateSearchBar(number: Int)
    {
        // A detached fragment, or one whose view is gone, has no view to update, so the badge
        // update is dropped.
        if (activity != null && view != null)
        {
            val searchBar = requireView().findViewById(R.id.searchBar) as SearchBar
            searchBar.setBadgeNumber(number)
        }
    }

    fun setPosition(position: Int)
    {
        this.position = position
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.t("PostListFragment").d("FoundFragment--onActivityResult")
        val fragments = childFragmentManager.fragments
        // Every child receives every result; filtering by requestCode is left to each child.
        for (fragment in fragments)
        {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_post_pager, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        tabListener?.let { FlutterBoost.instance().channel().removeEventListener(it) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.t("PostListFragmentVisible--setUserVisibleHint")
            .d("FoundFragment:$isVisibleToUser")
        // Without an activity the child fragments are not touched. Only children that implement
        // OnToggleListener are told about the change.
        if (activity != null) {
            val fragments = childFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment is OnToggleListener)
                {
                    (fragment as OnToggleListener).onToggled(isVisibleToUser)
                }
            }
        }
    }

    /**
     * Index changes from the index callback are shown as the search bar's badge number.
     */
    override fun onIndexChanged(number: Int) {
        updateSearchBar(number)
    }

}

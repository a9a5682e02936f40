/*
 * Hosts a Flutter page for the found and cart screens under a native search bar and sign-in icon.
 * initView embeds the Flutter fragment once and registers a TabChangeListener for the
 * "ugc_home_tab_change" channel event. That listener updates lastIndex and selectedTab and reports
 * getCount to the host activity. On each resume the fragment asks the server for sign-in state,
 * and SignCheckCallback shows or hides ivSignIn. When the fragment becomes visible, the visibility
 * goes to OnToggleListener children and SignGuideRunnable may show a one-time guide. setFoundPos
 * and setHomePos only reach the Flutter page if they are called before showFlutterFragment builds
 * it.
 */
package app.home.found

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.AccountManager
import app.fragment.BaseFragment
import app.callback2.IndexListener
import app.home.api.HomeApiClient
import app.listener2.OnToggleListener
import app.log.Logger
import app.net.rx.RxSchedulers
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostPlugin
import app.ui.StatusBarUtils
import app.ui.callback.ItemCounter
import app.ui.view.setVisibility
import com.hikvision.hikhome.ex.initSearchBar
import com.hikvision.security.support.R
import com.idlefish.flutterboost.containers.FlutterFragment
import kotlinx.android.synthetic.main.found_fragment.*

class FoundFragment : BaseFragment(), IndexListener, ItemCounter {

    // Kept so the same instance can be removed from the channel on a later initView or in
    // onDestroy.
    private var tabListener: FlutterBoostPlugin.EventListener? = null
    var lastIndex = 0
    private var foundPos = 0
    private var homePos = 2
    // Starts at -1 until the first tab event arrives, so the first event with a non-negative index
    // always counts as a change.
    var selectedTab = -1

    override fun getCount(): Int {
        // Example: selectedTab -1, 0, 1 or 2 gives 1, while 3 or higher gives 0.
        return if (selectedTab < 3) 1 else 0
    }

    override fun initView() {
        searchBar.initSearchBar(activity!!)
        searchBar.hideLeftIcon()
        ivSignIn.setOnClickListener(PersonalIntegralClickListener)
        StatusBarUtils.applyStatusBarPadding(root)
        showFlutterFragment()
        // A listener from an earlier view is removed first, so only one stays registered.
        tabListener?.let { FlutterBoost.instance().channel().removeEventListener(it) }
        tabListener = TabChangeListener(this)
        FlutterBoost.instance().channel().addEventListener("ugc_home_tab_change", tabListener)
    }

    @Suppress("DEPRECATION")
    fun showFlutterFragment() {
        // A child already in flFound, such as one kept by the child fragment manager across a view
        // rebuild, is reused instead of a second engine being created.
        if (childFragmentManager.findFragmentById(R.id.flFound) != null) return
        val params = HashMap<String, Any?>()
        params["foundPos"] = foundPos
        params["homePos"] = homePos
        val fragment = FlutterFragment.withNewEngine()
            .url("b2b_home_found_and_cart")
            .params(params)
            .build<FlutterFragment>()
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.flFound, fragment)
        transaction.commit()
        // The map already holds the old value, so this only changes what a later rebuild would
        // pass.
        foundPos = -1
    }

    override fun onIndexChanged(index: Int) {
        // The index is passed straight through as the search bar's badge number.
        setSearchBarAlpha(index)
    }

    fun setSearchBarAlpha(alpha: Int) {
        if (activity != null && view != null) {
            searchBar.setBadgeNumber(alpha)
        }
    }

    fun setFoundPos(pos: Int) {
        foundPos = pos
    }

    fun setHomePos(pos: Int) {
        homePos = pos
        // Other values are stored but leave both views as they are.
        if (homePos == 2) {
            setVisibility(tvCartTitle, View.GONE)
            setVisibility(lySearchBar, View.VISIBLE)
        } else if (homePos == 3) {
            setVisibility(tvCartTitle, View.VISIBLE)
            setVisibility(lySearchBar, View.GONE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.tag("PostListFragment").log("FoundFragment--onActivityResult")
        // Forwarded to every child so the embedded Flutter fragment also receives the result.
        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = LayoutInflater.from(context).inflate(R.layout.found_fragment, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // initView registers again on each view creation, so the last registration is removed only
        // here, when the fragment itself is destroyed.
        if (tabListener != null) {
            FlutterBoost.instance().channel().removeEventListener(tabListener)
        }
    }

    override fun onResume() {
        super.onResume()
        // 查询签到状态
        HomeApiClient.instance
            .checkSignNow(AccountManager.getAuthorizationHeader())
            .compose(RxSchedulers.ioToMain())
            .subscribe(SignCheckCallback(this, null))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.tag("PostListFragmentVisible--setUserVisibleHint").log("FoundFragment:" + isVisibleToUser)
        // Skipped while no activity is attached, because the hint can arrive before the view
        // exists.
        if (activity != null) {
            val fragments = childFragmentManager.fragments
            val size = fragments.size
            for (i in 0 until size) {
                val fragment = fragments[i]
                if (fragment != null && fragment is OnToggleListener) {
                    fragment.onToggled(isVisibleToUser)
                }
            }
            if (ivSignIn != null && ivSignIn.visibility == View.VISIBLE) {
                // Posted so the guide runs after the current message on the view's queue, once the
                // icon has been laid out.
                ivSignIn.post(SignGuideRunnable(this))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

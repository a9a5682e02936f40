/*
 * Defers a subclass's one-time view setup until the fragment's view exists and the fragment is
 * visible to the user, then runs that setup once for each new view. Visibility arrives through
 * setUserVisibleHint or is checked again in onResume, and onDestroyView rearms the flag so a
 * recreated view loads again.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import java.util.HashMap

abstract class BaseFragment : BaseFragment2() {

    var isViewCreated = false
        private set

    private var needsLoad = true

    private var viewCache: HashMap<Any, Any>? = null

    // Loads only once per view, after the view exists and the page is visible
    private fun loadIfNeeded() {
        if (needsLoad && isViewCreated) {
            needsLoad = false
            setupViewPager()
        }
    }

    /**
     * Hook called by loadIfNeeded; by default it forwards to initView, which does nothing, so
     * subclasses may override either one.
     */
    open fun setupViewPager() = initView()

    open fun initView() {}

    override fun onDestroyView() {
        super.onDestroyView()
        needsLoad = true
        isViewCreated = false
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            loadIfNeeded()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadIfNeeded()
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }
}

/*
 * Gives subclasses a coroutine scope on the main thread and reports lifecycle and visibility
 * changes to the Sensors Data analytics helper. Each overridden callback calls super first and
 * then forwards the same arguments to SensorsDataAutoTrackHelper.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Coroutines that subclasses launch through this scope run on the main dispatcher and are
 * cancelled together in onDestroy.
 */
open class BaseFragment2 : Fragment(), CoroutineScope by MainScope() {
    private var viewCache: HashMap<Any, Any>? = null

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope's job, so any coroutine still running when the fragment is destroyed
        // stops; new launches in this scope are cancelled from then on.
        cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}

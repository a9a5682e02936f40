/*
 * Extends Fragment directly instead of BaseFragment2, so it repeats the same Sensors Data tracking
 * calls itself and has no coroutine scope. Its presenter spans the whole fragment life: it is
 * created and attached in onCreate, before any view exists, and detached only in onDestroy, so it
 * stays attached while the view is destroyed and recreated. Each inflated layout is passed to
 * initView, and loading calls go to the delegate through the LoadingDialog interface.
 */
package app.mvp

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.loading.LoadingDelegate
import app.fragment.loading.LoadingDialog
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.HashMap

abstract class MvpSupportFragment<V : BaseView, P : BasePresenter<V>>(
    val delegate: LoadingDelegate = LoadingDelegate()
) : Fragment(), BaseView, LoadingDialog {

    /**
     * Private here, unlike in the other base fragments, so subclasses cannot read it.
     */
    private var presenter: P? = null

    private var viewCache: HashMap<Any, Any>? = null

    abstract fun createPresenter(): P

    abstract fun getLayoutId(): Int
    abstract fun initView(view: View)

    private fun attachPresenter() {
        delegate.bindActivity(activity as Activity)
        presenter?.attachView(this as V)
    }

    private fun detachPresenter() {
        presenter?.detachView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        // Binding here works because the fragment is attached to its activity before onCreate; the
        // presenter's view is set before any layout is inflated.
        attachPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        detachPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    open fun clearViewCache() {
        viewCache?.clear()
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


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}

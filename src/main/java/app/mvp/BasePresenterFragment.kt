package app.mvp

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.BaseFragment
import app.fragment.loading.LoadingDelegate
import app.fragment.loading.LoadingDialog
import java.util.HashMap

abstract class BasePresenterFragment<V : BaseView, P : BasePresenter<V>>(
    val delegate: LoadingDelegate = LoadingDelegate()
) : BaseFragment(), BaseView, LoadingDialog {

    var presenter: P? = null
        private set

    protected var rootView: View? = null
    private var viewCache: HashMap<Any, Any>? = null

    abstract fun createPresenter(): P

    abstract fun getLayoutId(): Int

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
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detachPresenter()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun removeImage() {
        delegate.removeImage()
    }

    override fun dismiss() {
        delegate.dismiss()
    }

    override fun show() {
        delegate.show()
    }
}

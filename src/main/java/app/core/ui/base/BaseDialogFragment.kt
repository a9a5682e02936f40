/*
 * Base for MVP dialog fragments: onCreate builds the presenter through createPresenter,
 * onViewCreated binds the loading delegate to the host activity, attaches the presenter with this
 * fragment as its view and then calls initView, and onDestroyView detaches it. The BaseView
 * loading calls go to the LoadingDelegate.
 */
package app.core.ui.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.fragment.loading.LoadingDelegate
import app.mvp.BasePresenter
import app.mvp.BaseView

/**
 * A dialog fragment with a presenter, as BaseMvpFragment is for fragments. dismiss() stays the
 * dialog's own and closes it.
 */
abstract class BaseDialogFragment<V : BaseView, P : BasePresenter<V>>(
    val delegate: LoadingDelegate = LoadingDelegate()
) : DialogFragment(), BaseView {

    var presenter: P? = null
        private set

    abstract fun createPresenter(): P

    abstract fun getLayoutId(): Int

    abstract fun initView(mRootView: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, before any view exists, so it outlives view
        // recreation; it is attached and detached with each view.
        presenter = createPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.bindActivity(activity as Activity)
        presenter?.attachView(this as V)
        // Runs after attachView, so initView may already call the presenter.
        initView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
    }

    override fun showWithText(text: String) {
        delegate.showWithText(text)
    }

    override fun show() {
        delegate.show()
    }

    override fun addImage(drawableRes: Int): ImageView? = delegate.addImage(drawableRes)

    override fun removeImage() = delegate.removeImage()
}

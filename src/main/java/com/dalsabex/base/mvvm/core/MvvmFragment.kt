/*
 * Base fragment that builds its view from getLayout, optionally through data binding. It forwards
 * loading calls to a LoadingDelegate that is bound to the host activity in onViewCreated.
 */
package com.dalsabex.base.mvvm.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.fragment.BaseFragment
import app.fragment.loading.LoadingDelegate
import com.dalsabex.base.ui.loading.LoadingDialog

/**
 * ViewModel + Arch Components Fragment
 *
 * [MvvmFragment]
 * 提供 [getLayout]获取Layout布局文件Id、返回Layout文件根view，作为[onCreateView]返回的view
 */
abstract class MvvmFragment<VM : MvvmViewModel>(
    private val delegate: LoadingDelegate = LoadingDelegate()
) : BaseFragment(), LoadingDialog {

    val vm: VM by createViewModel()

    abstract fun createViewModel(): Lazy<VM>

    /**
     * @return 返回的类型为 [View] 或者 [Int] 类型
     */
    abstract fun getLayout(): Any

    protected open fun useDataBinding(): Boolean = false

    /**
     * getLayout is called once per fragment instance and the result is cached, so a returned View
     * is reused if onCreateView runs again.
     */
    private val rootView: Any by lazy(RootViewFactory(this))

    /**
     * Set only when getLayout returns a layout id and useDataBinding is true; reading it in any
     * other case throws.
     */
    protected lateinit var binding: ViewDataBinding

    /**
     * The cast is unchecked, so a wrong B fails where the result is used; JvmName keeps this from
     * clashing with the binding property's getter on the JVM.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedBinding")
    protected fun <B : ViewDataBinding> getBinding(): B = binding as B


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout: Any = rootView
        return if (layout is Int) {
            if (useDataBinding()) {
                binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, container, false)
                binding.root
            } else {
                inflater.inflate(layout, container, false)
            }
        } else if (layout is View) {
            layout
        } else {
            throw IllegalArgumentException("getLayout 返回值只能为Int 或 View")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { delegate.bindActivity(it) }


    }


    override fun showLoading(text: String) {
        delegate.showWithText(text)
    }

    override fun dismissLoading() {
        delegate.dismiss()
    }
}

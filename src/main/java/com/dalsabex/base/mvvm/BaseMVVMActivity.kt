package com.dalsabex.base.mvvm

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.fragment.loading.LoadingDelegate
import app.fragment.loading.LoadingDialog

/**
 * VM 表示具体的 BaseViewModel 实现类
 */
abstract class BaseMVVMActivity<VM : MvvmViewModel>(private val delegate: LoadingDelegate = LoadingDelegate()) :
    BaseSupportActivity(),
    LoadingDialog by delegate {
    /**
     * Created on first access, so initData or initView may read it once onCreate has set up the
     * layout.
     */
    val vm: VM by createViewModelLazy()

    /**
     * Return a layout xml id, View or ViewDataBinding
     */
    abstract fun getLayout(): Any

    /**
     * Return a lazily created ViewModel
     */
    abstract fun createViewModelLazy(): Lazy<VM>

    /**
     * 子类初始化数据
     */
    abstract fun initData()
    abstract fun initView()

    fun attachView() {
        delegate.bindActivity(this)
    }

    /**
     * 如果返回Any类型是Int或View类型则设置为布局， 如果返回 DataBinding的子类类型，则不在此处设置布局
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = getLayout()
        // Int is taken as a layout resource id and View as the content view itself.
        if (result is Int) {
            setContentView(result)
        } else if (result is View) {
            setContentView(result)
        } else if (result is ViewDataBinding) {
        } else {
            // Any other return type fails onCreate.
            throw IllegalArgumentException("getLayout \u8fd4\u56de\u503c\u53ea\u80fd\u4e3aInt \u6216 View")
        }
        attachView()
        // initData runs before initView, after the loading delegate is attached.
        initData()
        initView()
    }
}

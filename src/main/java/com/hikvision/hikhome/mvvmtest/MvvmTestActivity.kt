/*
 * Supplies the base MVVM activity with a lazily created ResultViewModel scoped to this activity.
 */
package com.hikvision.hikhome.mvvmtest

import androidx.lifecycle.ViewModelLazy
import app.viewmodel.AndroidViewModelFactoryProvider
import app.viewmodel.ResultViewModel
import app.viewmodel.ViewModelStoreProvider
import com.dalsabex.base.mvvm.BaseMVVMActivity

class MvvmTestActivity: BaseMVVMActivity<ResultViewModel>() {
    /**
     * ViewModelLazy creates the ResultViewModel on first access, using the store and factory these
     * providers give for this activity, and keeps that instance for later accesses.
     */
    override fun createViewModelLazy(): Lazy<ResultViewModel> {
        val vmStoreProvider = ViewModelStoreProvider(this)
        val vmFacProvider = AndroidViewModelFactoryProvider(this)
        return ViewModelLazy(ResultViewModel::class, vmStoreProvider, vmFacProvider)
    }

    override fun getLayout(): Any {
        TODO("not implemented")
    }

    override fun initView() {

    }

    override fun initData() {

    }
}

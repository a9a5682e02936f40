/*
 * Base view model that holds a lazily created CompositeDisposable and an error LiveData, and
 * empties that composite when cleared.
 */
package com.dalsabex.base.mvvm.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 *
 * ViewModel 基类
 *
 */
abstract class MvvmViewModel : ViewModel() {

    val mDisposable: CompositeDisposable by lazy(CompositeDisposableFactory)

    val disposable: CompositeDisposable
        get() = mDisposable

    /**
     * 错误提示
     */
    private val mErrorLiveData = MutableLiveData<Pair<Int, String>>()

    val errorLiveData: MutableLiveData<Pair<Int, String>>
        get() = mErrorLiveData


    /**
     * Made public so MvvmDialogFragment can call it on dismiss; clear() leaves the composite
     * usable for later additions.
     */
    public override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }
}

/*
 * Creates a new CompositeDisposable on each call and serves as the lazy initializer for
 * MvvmViewModel's mDisposable.
 */
package com.dalsabex.base.mvvm.core

import io.reactivex.disposables.CompositeDisposable

/**
 * 懒加载 CompositeDisposable
 */
internal object CompositeDisposableFactory : () -> CompositeDisposable {

    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}

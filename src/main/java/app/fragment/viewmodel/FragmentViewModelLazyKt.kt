/*
 * Wraps ViewModelLazy so the store and the factory are resolved on first access. When no factory
 * is given, it falls back to the host application's AndroidViewModelFactory.
 */
package app.fragment.viewmodel

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

@MainThread
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> =
    ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: FragmentFactoryProducer(this))

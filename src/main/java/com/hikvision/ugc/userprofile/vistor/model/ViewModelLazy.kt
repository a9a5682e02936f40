/*
 * Resolves the view model through Koin's getViewModel on the given owner, so repeated calls on the
 * same owner go through its ViewModelStore. The result is typed only as ViewModel, so callers need
 * a cast to reach FollowLineViewModel members.
 */
package com.hikvision.ugc.userprofile.vistor.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Supplies the FollowLineViewModel scoped to owner, passing the qualifier and parameters
 * through unchanged.
 */
class ViewModelLazy(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: (() -> Any?)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return owner.getViewModel(qualifier, null, FollowLineViewModel::class, parameters as ParametersDefinition?)
    }
}

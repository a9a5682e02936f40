/*
 * Resolves VisitorListViewModel through Koin against the given ViewModelStoreOwner, with an
 * optional qualifier and parameters. Repeated calls on one owner return the instance already held
 * in its store.
 */
package com.hikvision.ugc.userprofile.vistor.ui

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ViewModelLazyProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> VisitorListViewModel {

    override fun invoke(): VisitorListViewModel = owner.getViewModel(
        qualifier,
        null,
        VisitorListViewModel::class,
        parameters
    )
}

/*
 * Supplies the post editor's PublishViewModel by asking Koin for it from the given owner, passing
 * the optional qualifier and parameters through unchanged.
 */
package com.hikvision.ugc.post

import androidx.lifecycle.ViewModelStoreOwner
import app.post.publish.PublishViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The editor's view model, from Koin.
 */
class PublishViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PublishViewModel {
    /**
     * Koin stores the view model in the owner's ViewModelStore.
     */
    override fun invoke(): PublishViewModel = owner.getViewModel(qualifier = qualifier, clazz = PublishViewModel::class, parameters = parameters)
}

/*
 * Lazy factory that resolves UserInfoViewModel through Koin for the given store owner, qualifier
 * and parameters. Because the store owner keeps its view models, repeated calls return the same
 * instance while that store lives.
 */
package app.userinfo.ui

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

internal class TextInfoViewModelLazy(private val viewModelStoreOwner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parametersProvider: ParametersDefinition?): () -> UserInfoViewModel {
    override fun invoke(): UserInfoViewModel {
        return viewModelStoreOwner.getViewModel(qualifier, null, UserInfoViewModel::class, parametersProvider)
    }
}

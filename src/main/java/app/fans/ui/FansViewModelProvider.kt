/*
 * Fetches the fans list view model from Koin for the given store owner, qualifier and parameters,
 * so repeated calls on the same owner get its stored instance.
 */
package app.fans.ui

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class FansViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> FansListViewModel {

    override fun invoke(): FansListViewModel {
        return owner.getViewModel(qualifier, null, FansListViewModel::class, parameters)
    }
}

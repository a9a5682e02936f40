/*
 * Supplies ProductViewModel through Koin, tied to the given ViewModelStoreOwner with an optional
 * qualifier and parameters. The same owner keeps getting its retained instance across calls.
 */
package associate.product

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ProductViewModel> {
    override fun invoke(): ProductViewModel {
        // The parameters lambda is run by Koin only when it actually creates the view model.
        return owner.getViewModel(qualifier, null, ProductViewModel::class, parameters)
    }
}

/*
 * Function object that resolves LabelViewModel through Koin for the given ViewModelStoreOwner. It
 * passes the optional qualifier and parameters through unchanged, and either of them may be null.
 */
package app.choosecategory

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 *    function: 通过 Koin 获取 LabelViewModel
 */
class ChooseCategoryViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LabelViewModel  {
    override fun invoke(): LabelViewModel =
        owner.getViewModel(qualifier, null, LabelViewModel::class, parameters)
}

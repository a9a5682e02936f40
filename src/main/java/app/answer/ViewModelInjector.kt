/*
 * Supplies the answer view model for the given store owner, passing on the optional qualifier and
 * parameter definition. Because the instance is kept in that owner's ViewModelStore, repeated
 * calls for the same owner return one shared view model.
 */
package app.answer

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelInjector(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AnswerViewModel {
    // Resolves the view model through Koin
    override fun invoke(): AnswerViewModel = owner.getViewModel(qualifier = qualifier, clazz = AnswerViewModel::class, parameters = parameters)
}

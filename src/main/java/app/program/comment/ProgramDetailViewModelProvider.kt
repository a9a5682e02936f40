/*
 * Resolves ProgramDetailViewModel through Koin's getViewModel for the given owner, passing the
 * optional qualifier and parameters. Repeated calls with the same owner get that owner's stored
 * instance.
 */
package app.program.comment

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProgramDetailViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ProgramDetailViewModel {
    override fun invoke(): ProgramDetailViewModel =
        owner.getViewModel(qualifier = qualifier, clazz = ProgramDetailViewModel::class, parameters = parameters)
}

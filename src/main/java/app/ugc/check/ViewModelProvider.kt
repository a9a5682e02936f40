/*
 * Function object that gets a CheckViewModel from Koin for the given ViewModelStoreOwner, passing
 * the optional qualifier and parameters. The instance is kept in that owner's ViewModelStore.
 */
package app.ugc.check

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ViewModelProvider(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : () -> CheckViewModel {

    override fun invoke(): CheckViewModel {
        return owner.getViewModel(clazz = CheckViewModel::class, qualifier = qualifier,
                parameters = parameters)
    }

}

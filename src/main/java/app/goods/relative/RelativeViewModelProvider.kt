/*
 * Acts as a lazy-initializer function that gets the GoodsRelativeViewModel from Koin, scoped to
 * the given ViewModelStoreOwner. The qualifier and parameters are passed through unchanged. The
 * result is typed only as ViewModel, so callers must cast it to use its members.
 */
package app.goods.relative

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RelativeViewModelProvider(private val owner: ViewModelStoreOwner,
                                private val qualifier: Qualifier?
                                ,
                                private val parameters: ParametersDefinition?) : () -> ViewModel{
    override fun invoke(): ViewModel {
        return owner.getViewModel<GoodsRelativeViewModel>(qualifier, parameters = parameters)
    }
}

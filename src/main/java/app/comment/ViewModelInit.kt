/*
 * A no-argument function that resolves CommentListViewModel through Koin for the given owner, with
 * optional qualifier and parameters, so it can serve as a lazy initializer.
 */
package app.comment

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelInit(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<CommentListViewModel> {
  override fun invoke(): CommentListViewModel = owner.getViewModel(qualifier = qualifier, clazz = CommentListViewModel::class, parameters = parameters)
}

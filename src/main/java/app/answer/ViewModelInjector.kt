package app.answer

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelInjector(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AnswerViewModel {
    // Resolves the view model through Koin
    override fun invoke(): AnswerViewModel = owner.getViewModel(AnswerViewModel::class, qualifier, parameters)
}

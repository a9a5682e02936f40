/*
 * Supplies an AndroidViewModelFactory built from the fragment's host application, and throws
 * IllegalStateException through error() when the fragment has no activity.
 */
package app.fragment.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.AndroidViewModelFactory> {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        return fragment.activity?.application?.let {
            ViewModelProvider.AndroidViewModelFactory.getInstance(it)
        } ?: error("ViewModel can be accessed only when Fragment is attached")
    }
}

/*
 * Gives each ViewModel one lazily created scope on the main dispatcher. setTagIfAbsent keeps the
 * first stored scope, so repeated reads return the same instance.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val ViewModel.viewModelScope: CoroutineScope
    get() {
        return this.getTag(ViewModelCoroutineScope.JOB_KEY)
            ?: this.setTagIfAbsent(
                ViewModelCoroutineScope.JOB_KEY,
                ViewModelCoroutineScope(SupervisorJob() + Dispatchers.Main)
            )
    }

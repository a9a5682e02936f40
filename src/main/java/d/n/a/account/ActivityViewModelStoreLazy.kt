/*
 * Function that returns the activity's view-model store on each call, so the lookup can be
 * deferred.
 */
package d.n.a.account

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLazy(private val activity: ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

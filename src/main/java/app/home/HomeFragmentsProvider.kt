/*
 * Supplies the home screen's fragments by delegating to createFragmentList on the held
 * HomeActivity each time it is invoked.
 */
package app.home

import androidx.fragment.app.Fragment
import com.hikvision.hikhome.main.HomeActivity

class HomeFragmentsProvider(val activity:HomeActivity) : Function0<List<Fragment>> {
    override fun invoke(): List<Fragment> {
        return activity.createFragmentList()
    }
}

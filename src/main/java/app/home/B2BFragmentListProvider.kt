/*
 * Supplies a fragment list on demand, returning a new empty ArrayList on each invocation.
 */
package app.home

import androidx.fragment.app.Fragment
import com.hikvision.hikhome.main.HomeB2BActivity

class B2BFragmentListProvider(val activity: HomeB2BActivity) : Function0<ArrayList<Fragment>>{
    override fun invoke(): ArrayList<Fragment> {
        return arrayListOf<Fragment>()
    }
}

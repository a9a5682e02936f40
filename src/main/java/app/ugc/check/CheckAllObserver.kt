/*
 * Forwards each observed Boolean to the activity's setEditMode.
 */
package app.ugc.check

import androidx.lifecycle.Observer
import com.hikvision.ugc.collet.UGCColletListActivity

class CheckAllObserver(private val activity: UGCColletListActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        activity.setEditMode(it)
    }
}

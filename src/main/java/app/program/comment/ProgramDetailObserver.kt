/*
 * Applies a successful detail result to the activity. A null bean leaves the loading state on with
 * a fixed message. A present bean clears loading, shows the enterBar toolbar, binds the detail and
 * sets up tabs.
 */
package app.program.comment

import android.view.View
import app.ui.view.updateVisibility
import com.dalsabex.base.ui.enteraction.EnterActionToolBar
import com.hikvision.quavinix.R
import com.hikvision.quavinix.bean.ProgramDetailBean

class ProgramDetailObserver(private val owner: ProgramDetailResultObserver) : (ProgramDetailBean?) -> Unit {
    override fun invoke(data: ProgramDetailBean?) {
        val activity = owner.activity
        if (data == null) {
            activity.setLoading(true, "无该方案详情")
        } else {
            activity.setLoading(false)
            activity.findViewById<EnterActionToolBar>(R.id.enterBar).updateVisibility(View.VISIBLE)
        }
        // Skipped for null, so bindDetail and setupTabs only ever receive a non-null bean, and
        // only after setLoading(false) has run.
        data?.let {
            activity.bindDetail(it)
            activity.setupTabs()
        }
    }
}

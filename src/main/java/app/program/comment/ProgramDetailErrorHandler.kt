/*
 * Handles a failed detail load by ignoring code and msg. It keeps the activity in its loading
 * state with an empty message and hides the enterBar toolbar.
 */
package app.program.comment

import android.view.View
import app.ui.view.updateVisibility
import com.dalsabex.base.ui.enteraction.EnterActionToolBar
import com.hikvision.quavinix.R

class ProgramDetailErrorHandler(private val owner: ProgramDetailResultObserver) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        owner.activity.run {
            setLoading(true, "")
            findViewById<EnterActionToolBar>(R.id.enterBar).updateVisibility(View.GONE)
        }
    }
}

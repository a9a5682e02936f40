/*
 * Closes the modify screen on cancel without saving anything entered.
 */
package matchlist.modify

import android.view.View
import com.hikvision.matchlist.history.modify.ModifyMatchListInfoActivity

class CancelClickListener(private val activity: ModifyMatchListInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

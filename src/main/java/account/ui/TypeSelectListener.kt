/*
 * Writes the label picked in the first picker column into the activity's etType field.
 */
package account.ui

import android.view.View
import android.widget.EditText
import lib.base.core.ui.widget.picker.listener.OnOptionsSelectListener
import com.hikvision.security.support.R
import com.hikvision.security.support.account.ui.PerfectUserInfoActivity

class TypeSelectListener(private val activity: PerfectUserInfoActivity,
                         private val options: Array<String>
) : OnOptionsSelectListener {

    override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View?) {
        // Only option1 is read. An index outside options throws ArrayIndexOutOfBoundsException,
        // and if etType is not found, ?. skips the update.
        activity.findViewById<EditText>(R.id.etType)?.setText(
            options[option1]
        )
    }
}

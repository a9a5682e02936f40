/*
 * Copies each observed Boolean onto the selected state of the activity's ivSelectAll image, so the
 * select-all icon follows that value.
 */
package app.ugc.check

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.hikvision.ugc.R
import com.hikvision.ugc.collet.UGCColletListActivity

class SelectAllStateObserver(private val activity: UGCColletListActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        activity.findViewById<ImageView>(R.id.ivSelectAll).isSelected = it
    }
}

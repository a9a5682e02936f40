/*
 * Returns the textView looked up in the activity's dialogView on every invocation.
 */
package app.brisarel.detail

import android.widget.TextView
import com.hikvision.b2b.R
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

class TextViewProvider(private val activity: BrisaRelDetailActivity) :
    Function0<TextView> {

    override fun invoke(): TextView {
        return activity.dialogView
            .findViewById(R.id.textView)
    }
}

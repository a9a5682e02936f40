/*
 * Closes the given InputDialog on click without calling its listener; InputDialog attaches it to
 * the cancel button.
 */
package app.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 *Description: dismiss dialog
 */
class DismissClickListener(private val dialog:InputDialog):View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
            dialog.dismiss()
    }
}

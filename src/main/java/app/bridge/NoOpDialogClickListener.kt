/*
 * A dialog click listener that only reports the click to the analytics auto-tracker; the
 * permission dialog uses it for its cancel button.
 */
package app.bridge

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object NoOpDialogClickListener : DialogInterface.OnClickListener
{
    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

}

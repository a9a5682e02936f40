/*
 * Returns the input_field text box, found directly on the activity rather than inside a label, as
 * a () -> EditText function.
 */
package refund.application

import android.widget.EditText
import com.hikvision.security.support.R
import com.hikvision.security.support.deposit.refund.RefundApplicationActivity
import kotlin.jvm.internal.Lambda

class InputFieldProvider(val activity: RefundApplicationActivity) :
    Lambda<EditText>(0), () -> EditText {
    override fun invoke()=activity.findViewById<EditText>(
        R.id.input_field
    )
}

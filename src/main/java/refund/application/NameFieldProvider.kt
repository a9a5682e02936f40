/*
 * Returns the applicant name text box as a () -> EditText function, looked up anew on each call.
 */
package refund.application

import android.view.View
import android.widget.EditText
import com.hikvision.security.support.R
import com.hikvision.security.support.deposit.refund.RefundApplicationActivity
import kotlin.jvm.internal.Lambda

/*
 * 功能： 申请人输入框
 */
class NameFieldProvider(val activity: RefundApplicationActivity) :
    Lambda<EditText>(0), () -> EditText {
    /**
     * Scoped to label_name because label_card_number holds an item_input too.
     */
    override fun invoke() = activity.findViewById<View>(R.id.label_name).findViewById<EditText>(
        R.id.item_input
    )
}

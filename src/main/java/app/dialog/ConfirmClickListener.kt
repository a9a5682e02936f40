/*
 * Handles the InputDialog confirm button: blank trimmed input shows a toast naming the dialog
 * title, while any other input closes the dialog and goes to its listener.
 */
package app.dialog

import android.view.View
import android.widget.EditText
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.ui.R
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 *Description:点击编辑框确认被执行
 */
class ConfirmClickListener(private val dialog: InputDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val editText = dialog.findViewById<EditText>(R.id.editText)
        val inputNo = editText.text.toString().trim()
        if (inputNo.isBlank()) {
            ToastUtils.show("请输入${dialog.title}")
        } else {
            // The dialog is dismissed before the listener is called with the trimmed text.
            dialog.dismiss()
            dialog.listener.invoke(inputNo)
        }
    }
}

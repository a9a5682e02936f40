/*
 * Asks for a phone number in a dialog whose description has a count formatted in. onCreate sets
 * the layout and width before bindViews wires the clicks and the clear-button watcher; the views
 * exist only after setContentView, so fillPhone also needs onCreate to have run. Confirm passes a
 * phone that Validator.matchesPhone accepts to itemClick and closes; any other input shows a toast
 * and keeps the dialog open.
 */
package app.grouppurchase.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.ui.callbacks.toast.ToastUtils
import app.validation.Validator
import com.hikvision.grouppurchase.R
import java.util.Locale

class RemindDialog(
    context: Context,
    private val count: Int,
    private val itemClick: (String) -> Unit
) : Dialog(context, R.style.base_dialog), View.OnClickListener {
    private fun bindViews() {
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvSure).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDelete).setOnClickListener(this)
        // The count is the single format argument for the string resource, formatted with the
        // default locale.
        findViewById<AppCompatTextView>(R.id.tvDesc).text = String.format(
            Locale.getDefault(),
            context.getString(R.string.group_purchase_start_remind_desc),
            *arrayOf(count)
        )
        //清空按钮显示
        findViewById<AppCompatEditText>(R.id.et).addTextChangedListener(
            DeleteButtonWatcher(
                this
            )
        )
    }

    override fun onClick(v: View) {
        if (v == findViewById<AppCompatTextView>(R.id.tvCancel)) {
            dismiss()
        } else if (v == findViewById<AppCompatTextView>(R.id.tvSure)) {
            val phone = findViewById<AppCompatEditText>(R.id.et).text.toString()
            if (Validator.matchesPhone(phone)) {
                itemClick(phone)
                dismiss()
            } else {
                ToastUtils.show("请输入正确的手机号")
            }

        } else if (v == findViewById<TextView>(R.id.tvDelete)) {
            // Clearing the text also fires the watcher, which hides tvDelete; the next line sets
            // the same state directly.
            findViewById<AppCompatEditText>(R.id.et).setText("")
            findViewById<TextView>(R.id.tvDelete).visibility = View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.group_purchase_remind_dialog)
        // dialog width is 284/375 of the screen width
        val attributes = window?.attributes
        attributes?.apply {
            // Integer math truncates: on a 1080 px wide screen, 1080 * 284 / 375 = 817 px.
            width = context.resources.displayMetrics.widthPixels * 284 / 375
        }
        // Assigning the attributes back applies the new width to the window.
        window?.attributes = attributes
        bindViews()
    }

    fun fillPhone(mobile: String) {
        findViewById<AppCompatEditText>(R.id.et).setText(mobile)
        findViewById<AppCompatEditText>(R.id.et).requestFocus()
    }
}

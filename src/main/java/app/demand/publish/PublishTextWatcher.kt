/*
 * Keeps the character counter and the publish button in step with the explanation text. The
 * activity's pickerReady flag, which RegionPickerListener also sets, records the button state, so
 * the button is switched only when validity changes.
 */
package app.demand.publish

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import com.hikvision.security.support.R
import com.hikvision.security.support.demandpurchase.publish.DemandPublishActivity

class PublishTextWatcher(private val activity: DemandPublishActivity) : TextWatcher {
    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(data: Editable?) {
        // Assumes a non-null Editable. Example: 37 characters show 37/250.
        val length = data!!.length

        if (length > 0) {
            activity.findViewById<TextView>(R.id.tvCount).text = "${data.length}/250"
        } else {
            activity.findViewById<TextView>(R.id.tvCount).text = "0/250"
        }

        // Acts only on the change to invalid, meaning an empty area or fewer than 10 characters.
        // With an area chosen, deleting from 10 to 9 characters disables the button.
        if (activity.pickerReady && (activity.findViewById<TextView>(R.id.tvSelectArea).text.isEmpty() || data.length < 10)) {
            activity.pickerReady = false

            val btnPublish = activity.findViewById<Button>(R.id.btnPublish)
            btnPublish.isEnabled = false
            btnPublish.isSelected = false

            return
        }

        // The opposite change needs both a chosen area and at least 10 characters. The return
        // above keeps both branches from running in one call.
        if (!activity.pickerReady && activity.findViewById<TextView>(R.id.tvSelectArea).text.isNotEmpty() && data.length >= 10) {
            activity.pickerReady = true

            val publishBtn = activity.findViewById<Button>(R.id.btnPublish)
            publishBtn.isEnabled = true
            publishBtn.isSelected = true
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}

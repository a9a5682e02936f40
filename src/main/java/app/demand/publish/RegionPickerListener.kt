/*
 * Handles a three-level region pick on the publish screen. It looks up the chosen names in nested
 * option lists and writes them to the area field as first-second-third. It enables the publish
 * button when the explanation already has 10 or more characters.
 */
package app.demand.publish

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.hikvision.security.support.R
import com.hikvision.security.support.demandpurchase.publish.DemandPublishActivity
import lib.base.core.ui.widget.picker.listener.OnOptionsSelectListener

class RegionPickerListener(
    private val activity: DemandPublishActivity,
    private val options1Items: List<String>,
    private val options2Items: List<List<String>>,
    private val options3Items: List<List<List<String>>>,
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // Each index selects within the lists chosen by the levels above. Indices (2,0,5) read
        // options1Items[2], options2Items[2][0] and options3Items[2][0][5], and an out-of-range
        // index throws.
        val opt1tx: String? = options1Items[options1]
        val opt2tx: String? = options2Items[options1][options2]
        val opt3tx: String? = options3Items[options1][options2][options3]

        activity.findViewById<TextView>(R.id.tvSelectArea).text =
            "$opt1tx-$opt2tx-$opt3tx"

        val explain = activity.findViewById<EditText>(R.id.etExplain)

        // This listener only enables the button. It sets pickerReady so that PublishTextWatcher
        // can later disable the button if the text drops below 10 characters.
        if (explain.text.toString().isNotEmpty() && explain.text.toString().length >= 10) {
            activity.pickerReady = true

            val publishBtn = activity.findViewById<Button>(R.id.btnPublish)
            publishBtn.isEnabled = true
            publishBtn.isSelected = true
        }
    }
}

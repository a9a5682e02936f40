/*
 * Handles the save click. It reads the product list passed in the intent under "data_1". When that
 * list is non-empty, it shows the loading dialog and asks the presenter to create a match from the
 * trimmed field texts and those products. Otherwise it shows a toast instead.
 */
package app.matchlist.perfectinfo.listener

import android.view.View
import android.widget.EditText
import app.ui.callbacks.toast.ToastUtils
import app.util2.isNotEmpty
import com.hikvision.matchlist.R
import com.hikvision.matchlist.bean.MatchProductBean
import com.hikvision.matchlist.bean.params.CreateMatchParams
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity

class SaveClickListener(private val activity: MatchListPerfectActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val data = activity.intent.extras?.getParcelableArrayList<MatchProductBean>("data_1")
        if (isNotEmpty(data)) {
            // The loading dialog is shown only for the request; onSaveResult dismisses it.
            activity.mCloudLoading.show()
            val name = activity.findViewById<EditText>(R.id.etName).text.toString().trim()
            // level comes from the etUnit field, while client comes from activity.unit, which
            // InputTextListener fills.
            val level = activity.findViewById<EditText>(R.id.etUnit).text.toString().trim()
            val client = activity.unit.trim()
            activity.presenter?.createMatch(CreateMatchParams(name, level, client, productLists = data!!))
        } else {
            ToastUtils.showToast("请先选择产品")
        }
    }
}

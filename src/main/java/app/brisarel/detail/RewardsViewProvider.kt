/*
 * Inflates the rewards layout without a parent and wires its confirm button, so a click dismisses
 * the activity's alert dialog through DismissClickListener2.
 */
package app.brisarel.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.hikvision.b2b.R
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

class RewardsViewProvider(val activity: BrisaRelDetailActivity) :
    Function0<View> {

    override fun invoke(): View {
        // A null root means the XML root's layout params are not applied here.
        return LayoutInflater.from(activity)
            .inflate(R.layout.b2b_item_rewards, null)
            .apply {
                findViewById<Button>(R.id.btn_sure).apply {
                    setOnClickListener(DismissClickListener2(this@RewardsViewProvider))
                }
            }
    }
}

/*
 * Observer that opens the submit screen from the given activity whenever it receives true; false
 * is ignored.
 */
package app.apply.submit

import android.content.Intent
import androidx.lifecycle.Observer
import com.hikvision.security.support.b2b.apply.ApplyNextActivity
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

internal class BooleanStartActivityObserver(val activity: ApplyNextActivity): Observer<Boolean> {
    override fun onChanged(value: Boolean) {
            // Keeps no state, so every true value received starts the activity again.
            if (value) {
                val intent = Intent(activity, ApplySubmitV2Activity::class.java)
                activity.startActivity(intent)
            }
    }
}

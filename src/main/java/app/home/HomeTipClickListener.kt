/*
 * On click, shows the home dialog chosen by HomeActivity's current position, without passing a
 * user type.
 */
package app.home

import android.view.View
import com.hikvision.hikhome.main.HomeActivity

class HomeTipClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        HomeDialogHelper.showDialog(HomeActivity.getCurrentPosition(activity))
    }
}

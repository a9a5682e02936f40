/*
 * Click listener bound to a fixed page index; each click selects that tab on TestHomeYunActivity.
 */
package app.home

import android.view.View
import com.hikvision.hikhome.main.TestHomeYunActivity

class TestPageClickListener(private val activity: TestHomeYunActivity, private val page: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        TestHomeYunActivity.selectTab(activity, page)
    }
}

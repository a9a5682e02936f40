/*
 * Callable that copies the title of tabView into a Postcard as the extra order_list_tab_title.
 */
package app.home.switcher

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard

class OrderTabTitleAction(private val tabView: View) : (Postcard) -> Unit {

    override fun invoke(postcard: Postcard) {
        putTabTitle(postcard)
    }

    fun putTabTitle(postcard: Postcard) {
        // Expects a FrameLayout whose second child is a TextView, and any other layout fails the
        // casts.
        val title = ((tabView as FrameLayout).getChildAt(1) as TextView).text.toString()
        postcard.withString("order_list_tab_title", title)
    }

}

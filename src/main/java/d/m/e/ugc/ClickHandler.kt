/*
 * Contract for reacting to a click on a view that is bound to a message item.
 */
package d.m.e.ugc

import android.view.View
import com.dalsabex.push.bean.MessageBaseBean

interface ClickHandler {
    fun onClick(view:View, item : MessageBaseBean)
}

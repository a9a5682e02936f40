/*
 * Creates a new vertical LinearLayoutManager for each call, with smooth scrollbars and
 * auto-measure turned on.
 */
package app.order.confirm

import androidx.recyclerview.widget.LinearLayoutManager
import com.hikvision.security.support.b2b.confirmorder.ui.BaseConfirmActivity

internal class LinearLayoutManagerFactory(private val activity: BaseConfirmActivity<*, *>) :
    Function0<LinearLayoutManager> {
    override fun invoke(): LinearLayoutManager {
        return LinearLayoutManager(activity).also {
            it.setSmoothScrollbarEnabled(true)
            it.setAutoMeasureEnabled(true)
        }
    }
}

/*
 * Creates a MyAppAdapter with the activity as its context each time it is invoked.
 */
package app.servicemanage

import com.hikvision.b2b.servicemanage.ServiceManageActivity

class MyAppAdapterFactory(private val activity: ServiceManageActivity) : () -> MyAppAdapter {
    override fun invoke(): MyAppAdapter {
        return MyAppAdapter(activity)
    }
}

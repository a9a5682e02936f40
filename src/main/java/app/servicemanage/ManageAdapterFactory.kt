/*
 * Builds a new ServiceManageAdapter each time it is invoked, passing the activity both as the
 * context and as the item click listener.
 */
package app.servicemanage

import com.hikvision.b2b.servicemanage.ServiceManageActivity

class ManageAdapterFactory(private val activity: ServiceManageActivity) : () -> ServiceManageAdapter {
    override fun invoke(): ServiceManageAdapter {
        return ServiceManageAdapter(activity, activity)
    }
}

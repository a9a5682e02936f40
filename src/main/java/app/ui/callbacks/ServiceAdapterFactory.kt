package app.ui.callbacks

import com.dalsabex.base.ui.widget.ServiceWidget

class ServiceAdapterFactory(private val widget: ServiceWidget) : Function0<ServiceWidget.ServiceAdapter> {

    /**
     * Builds a new inner ServiceAdapter on the widget's context on each call.
     */
    override fun invoke(): ServiceWidget.ServiceAdapter = widget.ServiceAdapter( widget.context)

}

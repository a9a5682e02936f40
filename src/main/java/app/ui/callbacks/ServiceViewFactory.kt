package app.ui.callbacks

import com.dalsabex.base.ui.widget.ServiceWidget

class ServiceViewFactory(private val widget: ServiceWidget) : Function0<ServiceWidget.ServiceView> {

    /**
     * Builds a new inner ServiceView on the widget's context on each call.
     */
    override fun invoke(): ServiceWidget.ServiceView = widget.ServiceView( widget.context)

}

/*
 * Creates a new inner ToolAdapter of the given ToolItemWidget, bound to that widget's context, on
 * each call.
 */
package app.ui.callbacks

import com.dalsabex.base.ui.widget.ToolItemWidget

class ToolItemFactory(private val widget: ToolItemWidget) : () -> ToolItemWidget.ToolAdapter{
    override fun invoke(): ToolItemWidget.ToolAdapter {
        return widget.ToolAdapter(widget.context)
    }
}

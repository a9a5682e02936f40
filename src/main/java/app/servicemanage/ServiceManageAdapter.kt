/*
 * Renders each ServiceManageBean section as one ServiceWidget row on the manage screen.
 * updateWidgets stores the edit flag and the current selection and redraws every row. convert
 * pushes both into each widget, then gives it the section's apps and the shared click listener.
 */
package app.servicemanage

import android.content.Context
import android.widget.LinearLayout
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.dalsabex.base.ui.widget.ServiceWidget
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.ServiceManageBean

class ServiceManageAdapter(context: Context, private val clickListener: ServiceWidget.OnItemClickListener) : BaseRecyclerAdapter<ServiceManageBean>(R.layout.b2b_item_service_manage, context) {
    var editMode: Boolean = false
    /**
     * Null means no selection is passed to the rows.
     */
    var selectedWidgets: List<ServiceWidget.ServiceItem>? = null

    fun updateWidgets(editMode: Boolean, selectedWidgets: List<ServiceWidget.ServiceItem>?) {
        this.editMode = editMode
        this.selectedWidgets = selectedWidgets
        // A full redraw is needed because every row shows the edit state and the selection.
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder?, bean: ServiceManageBean?) {
        if (null == holder) {
            throw KotlinNullPointerException()
        }
        // The item layout's root must be a ServiceWidget, or this cast throws.
        val serviceWidget = holder.itemView as ServiceWidget
        // The last section fills the parent, the others wrap their content
        if (holder.position() == getDataCount() - 1) {
            // With four sections, only position 3 gets a MATCH_PARENT height.
            val params = holder.itemView.layoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.height = LinearLayout.LayoutParams.MATCH_PARENT
            holder.itemView.layoutParams = params
        } else {
            val params = holder.itemView.layoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            holder.itemView.layoutParams = params
        }

        // Each row gets its own mutable copy, so changes inside one widget do not reach the
        // adapter's list or the other rows.
        serviceWidget.updateEditing(editMode, selectedWidgets?.toMutableList())

        // The first section is shown without a module. Later sections also pass the bean's module.
        if (holder.position() == 0) {
            serviceWidget.setData(null, null, bean!!.applicationList, ServiceWidget.ServiceType.OTHER_SERVICE)
        } else {
            serviceWidget.setData(bean!!.module, null, bean.applicationList, ServiceWidget.ServiceType.OTHER_SERVICE)
        }
        serviceWidget.setItemClickListener(clickListener)
    }
}

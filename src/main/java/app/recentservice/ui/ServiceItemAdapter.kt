/*
 * Recycler adapter showing each service item's name and large icon. The adapter is itself the
 * click listener for every row. Binding stores the row position in the item view's tag, and a
 * click uses that tag to pick the item from mData and open it through a method found by
 * reflection.
 */
package app.recentservice.ui

import android.content.Context
import android.view.View
import app.ui.callbacks.toast.ToastUtils
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.image.ImageLoaderManager
import com.dalsabex.base.ui.widget.ServiceWidget.ServiceItem
import com.hikvision.b2b.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ServiceItemAdapter(context: Context) : BaseRecyclerAdapter<ServiceItem>(R.layout.b2b_item_recently_service, context), View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // 调用钻石区点击方法实现跳转
        try {
            // Looks up the target class by name, reads its INSTANCE field and calls its
            // openYunPage method with the clicked item; any lookup or invocation failure shows a
            // toast instead of crashing.
            val cls = Class.forName("com.hikvision.hikhome.ex.DiamondTypeEx")
            val filed = cls.getDeclaredField("INSTANCE")
            filed.isAccessible = true
            val instance = filed[cls]

            val methodOpen = cls.getDeclaredMethod("openYunPage", ServiceItem::class.java)
            methodOpen.invoke(instance, mData[v.tag as Int])
        } catch (e: Exception) {
            ToastUtils.show("调用方法异常~")
        }
        // Tracking runs after the attempt, whether it succeeded or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onBindItem(holder: ViewHolder, item: ServiceItem) {
        holder.setText(R.id.tv, item.widgetName)
        val request = ImageLoaderManager.getInstance()
                .loadUrl(item.widgetIconBig)
        request.setPlaceholderResId(R.drawable.product_placeholder_148x148)
        request.into(holder.getView(R.id.iv))
        // onClick casts this tag to an Int position, so it must stay an Int.
        holder.itemView.tag = holder.adapterPosition
        holder.itemView.setOnClickListener(this)
    }
}

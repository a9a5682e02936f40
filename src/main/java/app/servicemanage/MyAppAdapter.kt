/*
 * Binds each ServiceItem of the my apps strip to its row by loading the item's small icon URL into
 * the ivApp image, with a placeholder until it loads.
 */
package app.servicemanage

import android.content.Context
import app.image.ImageLoaderManager
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.dalsabex.base.ui.widget.ServiceWidget
import com.hikvision.b2b.R
import com.dalsabex.base.ui.R as BaseUiR

class MyAppAdapter(context: Context) : BaseRecyclerAdapter<ServiceWidget.ServiceItem>(R.layout.b2b_item_my_app, context) {
    override fun getItemCount(): Int {
        // Shows at most five apps
        return Math.min(super.getItemCount(), 5)
    }

    override fun convert(holder: ViewHolder?, item: ServiceWidget.ServiceItem?) {
        // A null item or holder throws here.
        val request = ImageLoaderManager.getInstance().loadUrl(item!!.widgetIconSmall)
        request.setPlaceholderResId(BaseUiR.drawable.product_placeholder_148x148)
        request.into(holder!!.getView(R.id.ivApp))
    }
}

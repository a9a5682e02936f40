/*
 * Binds package product rows in the list_item_package_product layout. Each row shows the image
 * from picUrl, the quantity as x followed by num, and the product name as title.
 */
package app.order.packageconfirm

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import app.ui.util.loadRemoteImage
import com.hikvision.security.support.R
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageProductBean

class ProductAdapter(context: Context) : BaseRecyclerAdapter<PackageProductBean>(R.layout.list_item_package_product, context) {

    fun getProducts(): List<PackageProductBean>? {
        // Exposes the adapter's backing dataList, which may be null, so callers can read the
        // products currently listed.
        return dataList
    }

    override fun convert(holder: ViewHolder?, data: PackageProductBean?) {
        // A null item leaves the recycled row as it is, still showing whatever an earlier item
        // bound.
        if (data == null) {
            return
        }
        val ivPackage = holder!!.getView<ImageView>(R.id.ivPackageFlag)
        ivPackage.loadRemoteImage(data.picUrl)

        val tvNumber = holder.getView<TextView>(R.id.tvNumber)
        // For example, num 3 shows x3.
        tvNumber.text = "x" + data.num

        val tvTitle = holder.getView<TextView>(R.id.tvPackageTitle)
        tvTitle.text = data.productName
    }
}

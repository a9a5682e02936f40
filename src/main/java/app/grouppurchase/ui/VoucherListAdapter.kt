/*
 * Renders pick-up voucher rows in a load-more list and sends every click through one handler on
 * the adapter itself. Tapping the invite button builds a share text from the voucher's item count
 * and prices and opens a share dialog for a web page. Tapping anywhere else on the row opens the
 * group purchase order screen with the voucher id and, when known, its status. Header, empty and
 * retry footer rows bind nothing.
 */
package app.grouppurchase.ui

import android.app.Activity
import android.content.Context
import android.view.View
import com.dalsabex.share.ShareDialog
import app.ui.databinding.BR
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseVoucherBean
import app.grouppurchase.databinding.GroupPurchaseVoucherBinding
import app.server.config.ApiUrls
import app.router.navigateWithJob
import app.ui.loadmore.adapter.BaseLoadMoreAdapter
import app.ui.loadmore.adapter.BindingViewHolder
import app.recycler.listener.OnItemClickListener
import app.ui.resources.getAppString
import java.util.Locale

class VoucherListAdapter(val context: Context?) :
    BaseLoadMoreAdapter<GroupPurchaseVoucherBean>(R.layout.group_purchase_item_voucher_list),
    OnItemClickListener {

    private val shareDialog: ShareDialog by lazy {
        // The dialog is created on the first share only; the cast needs the adapter's context to
        // be an Activity, so a null or non-Activity context throws here.
        ShareDialog(context as Activity)
    }

    init {
        setOnItemClickListener(this)
    }

    override fun bindItem(holder: BindingViewHolder?, position: Int) {
        if (holder == null) return
        val item = getItem(position)
        val binding = holder.binding as GroupPurchaseVoucherBinding
        binding.apply {
            // The container, status view, invite button and whole row all report to onItemClick,
            // which tells them apart only by view id.
            bindItemClick(holder, container)
            bindItemClick(holder, statusView)
            bindItemClick(holder, root.findViewById(R.id.tvInvite))
            bindItemClick(holder, holder.itemView)
            setVariable(BR.voucher, item)
            executePendingBindings()
        }
    }

    override fun bindHeader(holder: BindingViewHolder?, position: Int) {
    }

    override fun bindEmpty(holder: BindingViewHolder?, position: Int) {

    }

    override fun bindRetryFooter(holder: BindingViewHolder?, position: Int) {

    }

    override fun onItemClick(view: View, position: Int) {
        if (view.id == R.id.tvInvite) {
            val item = getItem(position)
            showShareDialog(
                item.groupPurchaseId,
                item.groupPurchaseTitle,
                item.lowestPrice,
                item.originPrice,
                item.groupPurchaseProductNumber,
                item.groupPurchaseImage
            )
        } else {
            // The item is looked up inside the builder block; its status is added only when
            // non-null, and the extra is left out otherwise.
            navigateWithJob("/grouppurchase/GroupPurchaseOrderActivity") {
                val item = getItem(position)
                withInt("group_purchase_id", item.id)
                item.status?.let {
                    withInt("group_purchase_status", it)
                }
            }
        }
    }

    fun showShareDialog(
        id: String?,
        title: String?,
        lowestPrice: Double?,
        originPrice: Double?,
        productNumber: Int?,
        imageUrl: String?
    ) {
        val url = ApiUrls.wechatBaseUrl + "mallshare/#/assemble?id=" + id
        val desc = StringBuilder()
        desc.append("我在优选商城上发现一个拼团活动，赶快来参加。")
        // Each part of the description is optional: the item count appears only when known, and
        // prices appear only when both are present. Each price is formatted with the app's price
        // format string in the default locale.
        if (productNumber != null) {
            desc.append("共")
            desc.append(productNumber)
            desc.append("件商品，")
        }
        if (lowestPrice != null && originPrice != null) {
            desc.append("最低拼团价：")
            desc.append(
                String.format(
                    Locale.getDefault(),
                    getAppString(R.string.group_purchase_price_format)!!,
                    lowestPrice
                )
            )
            desc.append("；原价：")
            desc.append(
                String.format(
                    Locale.getDefault(),
                    getAppString(R.string.group_purchase_price_format)!!,
                    originPrice
                )
            )
        }
        // A missing title is shared as an empty string.
        shareDialog.initShareWebPageContent(
            url,
            title ?: "",
            desc.toString(),
            imageUrl
        )
        shareDialog.show()
    }

}

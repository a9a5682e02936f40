/*
 * Binds scene product rows: name, an optional model code, the price, the image and a click
 * listener. Prices depend on the account state. When AccountManager.isExpired() is true, the
 * dealer price is shown with the regular price as the original price; otherwise only the regular
 * price is shown. onItemClick is the caller's hook, which SceneProductClickListener uses on the
 * B2B path.
 */
package app.scene.detail

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dalsabex.base.ui.widget.DiscountPriceTextView
import com.hikvision.aop.R
import com.hikvision.security.support.bean.SceneDetailProduct
import app.account.AccountManager
import app.recycler.adapter.BaseRecyclerAdapter
import app.tools.CommentCountFormatter
import app.ui.recycler.ViewHolder

class SceneProductAdapter(context: Context, val onItemClick:((itemId: Int) -> Unit)?)
    : BaseRecyclerAdapter<SceneDetailProduct>(R.layout.item_scene_detail_product_without_title, context) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, product: SceneDetailProduct?) {
        holder.setText(R.id.tvName, product?.getMainAndSubTitle())
        // The model is shown only when non-empty. A null product also hides it, because the safe
        // call yields null.
        if (!product?.model.isNullOrEmpty()) {
            holder.setViewVisible(R.id.tvPrductCode, true)
            holder.setText(R.id.tvPrductCode, product?.model)
        } else {
            holder.setVisible(R.id.tvPrductCode, false)
        }

        // b2b 使用经销商价格
        if (AccountManager.isExpired()) { // b2b
            // Only a strictly positive dealer price is formatted, so 12.5 becomes ¥12.50. Zero, a
            // negative value or a null product shows 暂无价格.
            if (product != null &&product.dealerPrice > 0) {
                holder.setText(R.id.tvPrice, String.format("\u00A5%.2f", product.dealerPrice))
            } else {
                holder.setText(R.id.tvPrice, "暂无价格")
            }
            // The original price is set only when it is positive, and is cleared otherwise so a
            // recycled view does not keep its previous text.
            if (product != null && product.price > 0) { // 原价
                holder.getView<DiscountPriceTextView>(R.id.tvOriginalPrice)?.text =
                    String.format("\u00A5%.2f", product.price)
            } else {
                holder.getView<DiscountPriceTextView>(R.id.tvOriginalPrice)?.text = ""
            }

        } else { // b2c
            if (product != null && product.price > 0) {
                holder.setText(R.id.tvPrice, String.format("\u00A5%.2f", product.price))
            } else {
                holder.setText(R.id.tvPrice, "暂无价格")
            }
        }


        // The layout must contain ivPic. Glide loads picUrl, which is null when the product is
        // null.
        val ivPic = holder.getView<ImageView>(R.id.ivPic)!!
        Glide.with(mContext)
            .applyDefaultRequestOptions(CommentCountFormatter.imageOptions())
            .load(product?.picUrl)
            .into(ivPic)

        product?.itemId
        // The listener captures this product, and SceneProductClickListener needs its itemId to be
        // non-null.
        holder.itemView.setOnClickListener(SceneProductClickListener(this, holder, product))
    }
}

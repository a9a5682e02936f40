/*
 * Binds each product row of the evaluation form: star rating, score text, names, image, comment
 * input, upload images and the secret toggle. The listeners attached here write the user's edits
 * back into the row's EvaluateProductEntity, so the list items hold the form state, and an image
 * add reports the row index to callback.
 */
package app.mall.evaluate

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dalsabex.base.ui.widget.EvaluateStar
import com.dalsabex.base.ui.widget.MaxInputEditText
import com.hikvision.aop.R
import com.hikvision.security.support.bean.EvaluateProductEntity
import com.hikvision.security.support.widget.upload.MultiplyUploadImageView
import app.recycler.adapter.BaseRecyclerAdapter
import app.image.ImageLoaderManager
import app.ui.recycler.ViewHolder
import upload.IndexCallback

class EvaluateProductAdapter(val activity: AppCompatActivity, val callback: IndexCallback?) : BaseRecyclerAdapter<EvaluateProductEntity>(R.layout.item_evaluate_product, activity) {
    override fun bind(holder: ViewHolder?, item: EvaluateProductEntity?) {
        val ratingBar = holder?.getView(R.id.rating_bar) as EvaluateStar?
        ratingBar?.setRating(item!!.evaluateStar)
        ratingBar?.listener = ProductRatingListener(item!!, holder)
        val inputView = holder?.getView(R.id.input) as MaxInputEditText?
        val ivProduct = holder?.getView(R.id.iv_product) as ImageView?
        holder?.setText(R.id.tv_shop, item!!.evaluateCommodityName)
        holder?.setText(R.id.tv_product_name, item!!.evaluateProductName)
        // Stars are truncated for the label: 3.5 shows as "3分".
        holder?.setText(R.id.tv_score, "${item!!.evaluateStar.toInt()}分")
        val loader = ImageLoaderManager.getInstance().loadUrl(item!!.evaluateProductImg)
        loader.setPlaceholderResId(R.drawable.product_seat)
        loader.into(ivProduct)
        // Resets the input's counter, then restores the stored comment and puts the cursor at its
        // end.
        inputView?.current = 0
        inputView?.etMessage?.setText(item.evaluateContent)
        inputView?.etMessage?.setSelection(item.evaluateContent.length)
        // the tag lets the text listener ignore changes after the view is rebound
        inputView?.tag = holder?.position!!
        // A new watcher per bind ties this view to the current item, replacing the previous row's
        // watcher.
        inputView?.textChangeListener = ProductTextWatcher(inputView!!, holder, item)
        val upload = holder!!.getView(R.id.upload) as MultiplyUploadImageView?
        upload?.clickAddListener = ProductImageAddListener(this, holder)
        upload?.setImages(item.uploadImages)
        val ivSecret = holder.getView(R.id.iv_secret) as ImageView?
        ivSecret?.setSelected(item.secret)
        // Selected state is set from the item above, so a reused view shows this item's flag.
        ivSecret?.setOnClickListener(SecretToggleListener(item, ivSecret))
    }
}

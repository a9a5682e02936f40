/*
 * Shows each image URL in a PhotoView as wide as the screen, with a placeholder and a failure
 * image. Taps on any image go through the adapter itself to the optional item listener, then are
 * recorded for analytics.
 */
package product.commentpicture.support

import android.content.Context
import android.view.View
import app.image.ImageLoaderManager
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import com.hikvision.product.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import uk.co.senab.photoview.PhotoView

class PictureAdapter(context: Context, private val clickListener: OnItemClickListener?) : BaseRecyclerAdapter<String>(R.layout.item_comment_picture, context), View.OnClickListener {
    /**
     * Read once when the adapter is built; later size changes such as rotation do not update it.
     */
    private val screenWidth: Int = context.resources.displayMetrics.widthPixels
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Position is always 0, whichever image was tapped.
        clickListener?.onItemClick(view!!, 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun convert(holder: ViewHolder?, item: String?) {// 设置宽度为屏幕宽度自适应
        val photoView = holder?.itemView as PhotoView
        photoView.layoutParams.width = screenWidth
        val request = ImageLoaderManager.getInstance().loadUrl(item) // 填充显示地址
        request.setPlaceholderResId(R.drawable.product_seat) // 占位图
        request.setErrorResId(R.drawable.load_failed) // 加载失败时的图
        request.into(photoView) // 填充到的 ImageView

        // 设置点击事件
        holder!!.itemView.setOnClickListener(this)
    }

}

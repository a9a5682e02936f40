/*
 * Feeds a RecyclerView with the picked images, followed by one add tile while fewer than maxCount
 * exist. Each image cell shows the loaded picture, a remove button and a state taken from the
 * entity's flags: failed shows retry, a set result key hides the indicators, otherwise a progress
 * ring spins. Taps go to the optional UploadListener. images and maxCount are plain public fields,
 * so callers must call notifyDataSetChanged after changing them.
 */
package upload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoaderManager
import com.dalsabex.base.ui.view.CircleProgressView
import com.hikvision.aop.R
import com.hikvision.security.support.widget.upload.UploadImageEntity
import kotlin.math.min

class UploadImageAdapter(private val context: Context, val listener: UploadListener?) :
    RecyclerView.Adapter<UploadImageAdapter.Companion.ViewHolder>() {

    var images: MutableList<UploadImageEntity> = arrayListOf()

    var maxCount: Int = 9

    /**
     * One extra slot for the add tile, capped at maxCount: 3 images with a max of 9 give 4 items,
     * 9 images give 9 and no add tile, and images beyond maxCount are never shown.
     */
    override fun getItemCount() = min(images.size + 1, maxCount)

    override fun onBindViewHolder(holder: UploadImageAdapter.Companion.ViewHolder, position: Int) {
        // The add tile sits right after the last image and appears only while the limit is not yet
        // reached.
        if (images.size < maxCount && position == images.size) {
            //添加按钮
            holder.uploadImage.setImageResource(R.drawable.add_upload_image)
            holder.tvAddMessage.visibility = View.VISIBLE
            // Position equals the image count here, so the label reads the current total, e.g. 2/9
            // after two picks.
            holder.tvAddMessage.text = "添加图片$position/$maxCount"
            holder.ivRemove.visibility = View.INVISIBLE
            holder.progressView.visibility = View.INVISIBLE
            holder.ivRetry.visibility = View.INVISIBLE
            holder.loading.visibility = View.INVISIBLE
            // The click listener is set on every bind because recycled holders can switch between
            // add tile and image cell.
            holder.itemView.setOnClickListener { listener?.onAddClick() }
        } else {
            val imageEntity = images[position]
            ImageLoaderManager.getInstance()
                .loadUrl(imageEntity.filePath)
                .into(holder.uploadImage)
            holder.tvAddMessage.visibility = View.GONE
            holder.ivRemove.visibility = View.VISIBLE
            if (imageEntity.uploadFailed) {
                holder.ivRetry.visibility = View.VISIBLE
                holder.progressView.visibility = View.INVISIBLE
                holder.loading.visibility = View.VISIBLE
            } else {
                holder.ivRetry.visibility = View.INVISIBLE
                // Capped at 99, so the ring never looks finished before onSuccess stores a result
                // key.
                holder.progressView.progress = min(imageEntity.uploadProgress, 99)
                //已经上传成功
                if (imageEntity.uploadResultKey != null) {
                    holder.progressView.visibility = View.INVISIBLE
                    holder.loading.visibility = View.INVISIBLE
                } else {
                    holder.progressView.visibility = View.VISIBLE
                    holder.loading.visibility = View.VISIBLE
                }
            }
            holder.itemView.setOnClickListener { listener?.onItemClick(imageEntity) }
            // Passes the position captured at bind time, so after a removal other rows need
            // rebinding for their indices to stay correct.
            holder.ivRemove.setOnClickListener { listener?.onRemove(position) }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadImageAdapter.Companion.ViewHolder =
        ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false)
        )

    companion object {
        // Looks up each child of item_image_upload once per inflated row, so binding reuses them.
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val uploadImage: ImageView = itemView.findViewById(R.id.ivUpload)
            val tvAddMessage: TextView = itemView.findViewById(R.id.tvAddMessage)
            val ivRemove: ImageView = itemView.findViewById(R.id.ivRemove)
            val progressView: CircleProgressView = itemView.findViewById(R.id.progressView)
            val ivRetry: ImageView = itemView.findViewById(R.id.ivRetry)
            val loading: View = itemView.findViewById(R.id.loading)
        }
    }
}

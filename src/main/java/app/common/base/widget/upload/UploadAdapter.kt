/*
 * Binds the upload grid from items, a list filled and reordered from outside. Each file cell loads
 * its local path through Glide and shows its upload state from fileStatus, fileFail and
 * fileProgress. Clicks, removal and long presses go out through the two listeners, using the
 * holder's position at the moment of the event.
 */
package app.common.base.widget.upload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsabex.base.ui.view.CircleProgressView
import com.hikvision.aop.R
import java.io.File
import kotlin.math.min

/**
 * Cells of the upload grid: one per file and, while there is room, an add cell after the last.
 */
class UploadAdapter(
    private val context: Context,
    private val maxCount: Int,
    private val supportVideo: Boolean,
    private val actionListener: ItemActionListener,
    private val dragListener: DragStartListener
) : RecyclerView.Adapter<UploadAdapter.Holder>() {

    val items: MutableList<MediaFileInfo> = mutableListOf()

    interface ItemActionListener {
        fun onAddClick()

        fun onItemClick(i: Int)

        fun removeItem(i: Int)
    }

    interface DragStartListener {
        fun startDrag(holder: RecyclerView.ViewHolder)
    }

    /**
     * Example with maxCount 9: 3 files give 4 cells, the last being the add cell; 9 files give 9
     * cells and no add cell.
     */
    override fun getItemCount() = min(items.size + 1, maxCount)

    /**
     * This must agree with getItemCount: the add cell exists only below maxCount, and it always
     * sits right after the last file.
     */
    fun isAddCell(position: Int) = items.size < maxCount && position == items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (isAddCell(position)) {
            holder.image.setImageResource(R.drawable.add_upload_image)
            holder.addMessage.visibility = View.VISIBLE
            // On the add cell, position equals the number of files, so 3 files out of 9 show 3/9.
            holder.addMessage.text = if (supportVideo) "添加图片/视频$position/$maxCount" else "添加图片$position/$maxCount"
            holder.remove.visibility = View.INVISIBLE
            holder.progress.visibility = View.INVISIBLE
            holder.retry.visibility = View.INVISIBLE
            holder.loading.visibility = View.INVISIBLE
            holder.itemView.setOnClickListener { actionListener.onAddClick() }
            // Clears any long-click listener left from a recycled file cell, so a long press on
            // the add cell starts no drag.
            holder.itemView.setOnLongClickListener(null)
            return
        }
        val file = items[position]
        Glide.with(context).load(File(file.filePath)).into(holder.image)
        holder.addMessage.visibility = View.GONE
        holder.remove.visibility = View.VISIBLE
        // Statuses 1 and 2 count as uploading.
        val uploading = file.fileStatus == 1 || file.fileStatus == 2
        holder.retry.visibility = if (file.fileFail) View.VISIBLE else View.INVISIBLE
        holder.progress.visibility = if (uploading && !file.fileFail) View.VISIBLE else View.INVISIBLE
        // The ring shows at most 99, even when the file reports 100.
        holder.progress.progress = min(file.fileProgress, 99)
        // The loading view shows for both uploading and failed files.
        holder.loading.visibility = if (uploading || file.fileFail) View.VISIBLE else View.INVISIBLE
        // adapterPosition is read at click time, so it names the row's current place after moves.
        // It can be RecyclerView.NO_POSITION while the row is being removed.
        holder.remove.setOnClickListener { actionListener.removeItem(holder.adapterPosition) }
        holder.itemView.setOnClickListener { actionListener.onItemClick(holder.adapterPosition) }
        holder.itemView.setOnLongClickListener {
            dragListener.startDrag(holder)
            true
        }
    }

    /**
     * Each view is looked up once per holder, so item_image_upload must contain all six ids.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivUpload)
        val addMessage: TextView = view.findViewById(R.id.tvAddMessage)
        val remove: ImageView = view.findViewById(R.id.ivRemove)
        val progress: CircleProgressView = view.findViewById(R.id.progressView)
        val retry: ImageView = view.findViewById(R.id.ivRetry)
        val loading: View = view.findViewById(R.id.loading)
    }
}

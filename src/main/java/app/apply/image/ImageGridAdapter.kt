/*
 * Drives a capped grid of local image files followed by one add cell. The paths list holds the
 * images. getItemCount and onBindViewHolder together decide whether the last cell is the add slot.
 * Each bound cell gets new listener objects that pass taps to the shared ImageActionListener with
 * the holder's current position. The add and remove methods send fine-grained notifications, and
 * these must stay in step with that item count.
 */
package app.apply.image

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.GlideHelper
import com.hikvision.security.support.R

class ImageGridAdapter(private val mContext: Context,
                       val listener: ImageActionListener?) : RecyclerView.Adapter<ImageGridAdapter.ViewHolder>() {
    private val paths = ArrayList<String>()

    /**
     * Returns the live list itself, so changes made through it send no notifications.
     */
    fun getPaths(): ArrayList<String> {
        return paths
    }

    fun addPath(path: String) {
        paths.add(path)
        // At the cap the new image takes the add slot's cell instead of adding one
        if (paths.size < maxCount) notifyItemInserted(paths.size - 1) else notifyItemChanged(paths.size - 1)
    }

    /**
     * Paths past maxCount are kept in the list but not shown, since getItemCount stops at the cap.
     */
    fun addPaths(paths: List<String>) {
        this.paths.addAll(paths)
        notifyDataSetChanged()
    }

    fun removeAt(index: Int) {
        paths.removeAt(index)
        notifyItemRemoved(index)
        // A grid that was full gets its add slot back at the end
        if (paths.size == maxCount - 1) notifyItemInserted(paths.size)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_image_b2b, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The slot after the last image is the "add" button while there is room left
        if (paths.size < maxCount && holder.adapterPosition == paths.size) {
            holder.image.setImageResource(R.mipmap.ifo_img_logo)
            holder.deleteButton.visibility = View.INVISIBLE
            holder.image.setOnClickListener(AddClickListener(this))
        } else {
            val path = "file://${paths[position]}"
            GlideHelper.with(mContext).load(path).into(holder.image)
            holder.deleteButton.visibility = View.VISIBLE
            holder.image.setOnClickListener(ImageClickListener(this, holder))
            holder.deleteButton.setOnClickListener(DeleteClickListener(this, holder))

        }
    }

    override fun getItemCount(): Int {
        // Example with maxCount 5: 3 paths give 4 cells, the last one being the add slot; 5 or
        // more paths give 5 cells and no add slot.
        return Math.min(paths.size + 1, maxCount)
    }

    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.imagePic)
        val deleteButton: ImageView = itemView.findViewById(R.id.ivDelete)
    }

    companion object {
        /**
         * Shared by every adapter instance, so changing it affects all grids.
         */
        var maxCount = 5
    }
}

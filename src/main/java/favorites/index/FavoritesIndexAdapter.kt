/*
 * Shows a fixed five-row menu of favorite categories with icons and counts. Titles, icons and
 * counts are parallel arrays indexed by row position, and IndexItemClickListener maps the same
 * positions to destinations, so reordering one means reordering all of them.
 */
package favorites.index

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.aop.R
import com.hikvision.security.support.bean.FavoritesIndexBean

internal class FavoritesIndexAdapter(val context: Context) :
    RecyclerView.Adapter<FavoritesIndexAdapter.IndexViewHolder>() {

    private val titles = arrayOf("发现帖子", "三分钟学云商", "资讯文章", "资讯视频", "方案库")
    private val iconResIds = arrayOf(
        R.drawable.vhr_ic_my_collect_summary,
        R.drawable.vhr_ic_sc_learn_cloud_business,
        R.drawable.vhr_ic_zxwz_select,
        R.drawable.vhr_ic_video_blue,
        R.drawable.vhr_ic_scene_video
    )

    /**
     * Counts start at zero, so every count label stays hidden until setIndexData fills them.
     */
    private val counts = arrayOf(0, 0, 0, 0, 0)

    fun setIndexData(data: FavoritesIndexBean) {
        // Slot order must match the titles and icons: topic at 0, studyVideo at 1, article at 2,
        // sceneVideo at 3, solutionLibrary at 4.
        counts[0] = data.topic
        counts[1] = data.studyVideo
        counts[2] = data.article
        counts[3] = data.sceneVideo
        counts[4] = data.solutionLibrary
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.vhr_item_favorites_index, parent, false)
        return IndexViewHolder(view)
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        holder.titleView.text = titles[position]
        holder.iconView.setImageResource(iconResIds[position])
        // A zero count is made invisible rather than gone, so the row keeps its layout space.
        holder.countView.visibility = if (counts[position] == 0) View.INVISIBLE else View.VISIBLE
        when (position) {
            // Row 3 gets a different unit suffix: a count of 7 there becomes 7 followed by that
            // suffix, while rows 0, 1, 2 and 4 share the other one.
            0, 1, 2, 4 -> holder.countView.text = counts[position].toString() + "篇"
            3 -> holder.countView.text = counts[position].toString() + "个视频"
        }
        holder.itemView.setOnClickListener(IndexItemClickListener(this, position))
    }

    inner class IndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvName)
        val countView: TextView = itemView.findViewById(R.id.tvNumber)
        val iconView: ImageView = itemView.findViewById(R.id.ivIcon)
    }

}

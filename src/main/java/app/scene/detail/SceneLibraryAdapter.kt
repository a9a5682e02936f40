/*
 * Shows a scene's effect groups. Each outer row sets the group's key as its title and passes the
 * group's items to a nested RecyclerView run by the inner EffectItemAdapter. The inner adapter
 * shows a type 1 item as an image and a type 2 item as a titled video card, switching visibility
 * between the two in one shared row layout.
 */
package app.scene.detail

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import app.tools.CommentCountFormatter
import com.bumptech.glide.Glide
import com.hikvision.aop.R
import com.hikvision.security.support.bean.SceneLibraryDetail
import com.hikvision.security.support.widget.HikConsultJzvdStd

class SceneLibraryAdapter(context: Context) :
    BaseRecyclerAdapter<SceneLibraryDetail.EffectShow>(R.layout.detail_item_scene_library, context) {

    override fun convert(holder: ViewHolder?, item: SceneLibraryDetail.EffectShow?) {
        holder?.setText(R.id.tvTitle, item?.key)

        val recyclerView = holder?.getView<RecyclerView>(R.id.recyclerView)
        // The nested adapter is created once per outer row view and kept; a recycled row only gets
        // new data through setData.
        if (recyclerView?.adapter == null) {
            recyclerView?.adapter = EffectItemAdapter()
        }
        (recyclerView?.adapter as EffectItemAdapter).setData(item?.value)
    }

    /**
     * Inner class, so it uses the outer adapter's mContext for its base class and its Glide calls.
     */
    inner class EffectItemAdapter : BaseRecyclerAdapter<SceneLibraryDetail.EffectShowItem>(R.layout.detail_item_scene_library_pic, mContext) {

        override fun convert(holder: ViewHolder?, item: SceneLibraryDetail.EffectShowItem?) {
            // Both views are set on every bind because rows are recycled; an item of any other
            // type leaves the row's earlier visibility and content as they were.
            if (item?.type == 1) {
                val imageView = holder?.getView<ImageView>(R.id.ivShow)
                val rlContainer = holder?.getView<CardView>(R.id.rlContainer)
                imageView?.visibility = View.VISIBLE
                rlContainer?.visibility = View.GONE
                Glide.with(mContext).applyDefaultRequestOptions(CommentCountFormatter.imageOptions())
                    .load(item.imageUrl).into(imageView!!)
            } else if (item?.type == 2) {
                val imageView = holder?.getView<ImageView>(R.id.ivShow)
                val rlContainer = holder?.getView<CardView>(R.id.rlContainer)
                imageView?.visibility = View.GONE
                rlContainer?.visibility = View.VISIBLE


                holder?.setText(R.id.tvVideoTitle, item.title)

                val jZVideoPlayer =
                    holder?.getView<HikConsultJzvdStd>(R.id.jZVideoPlayer)

                jZVideoPlayer?.setUp(item.videoUrl, item.title, 0)

                // The video thumbnail is always the same bundled play background image.
                Glide.with(mContext)
                    .load(R.drawable.img_default_play_bg)
                    .into(jZVideoPlayer?.thumbImageView!!)
            }
        }
    }
}

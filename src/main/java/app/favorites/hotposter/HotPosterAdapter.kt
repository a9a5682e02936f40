/*
 * Binds favorited hot posters into list rows, showing the title, comment and browse counts
 * shortened by TextFormatter, and a cover loaded by Glide. In edit mode each row shows a mask with
 * a checked or unchecked icon taken from the poster's checked flag. Clicks and long presses go
 * through per-row listener objects to the ItemActionListener given at construction.
 */
package app.favorites.hotposter

import android.content.Context
import android.widget.ImageView
import app.favorites.ItemActionListener
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.tools.CommentCountFormatter
import app.util3.TextFormatter
import com.hikvision.security.support.bean.FavoriteHotPosterData
import com.bumptech.glide.Glide

/**
 * 适配器
 */
class HotPosterAdapter(context: Context, val listener: ItemActionListener?) :
        BaseRecyclerAdapter<FavoriteHotPosterData.FavoriteHotPoster>(com.hikvision.security.support.R.layout.item_favorite_poster, context) {

    private var editMode = false

    /**
     * Clears every checked flag both when entering and when leaving edit mode, so selections never
     * carry over; with no data only the flag changes and nothing is redrawn.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        if (mData != null) {
            for (i in 0 until mData!!.size) {
                mData!![i].checked = false
            }
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: ViewHolder?, poster: FavoriteHotPosterData.FavoriteHotPoster?) {
        // This bind-time position is stored in the listeners created below, so a click reports
        // where the row was when it was last bound.
        val position = holder!!.adapterPosition
        holder.setText(com.hikvision.security.support.R.id.tv_title, poster?.title)
        holder.setText(com.hikvision.security.support.R.id.tv_comment,
                TextFormatter.toShortCount(poster?.commentsQuantity!!) + "跟帖")
        holder.setText(com.hikvision.security.support.R.id.tv_browse,
                TextFormatter.toShortCount(poster.browseQuantity) + "浏览")
        val imageView = holder.getView(com.hikvision.security.support.R.id.iv_cover) as ImageView
        Glide.with(context)
                .applyDefaultRequestOptions(CommentCountFormatter.requestOptions())
                .load(poster.picUrl)
                .into(imageView)
        // Both branches set the mask's visibility because a recycled row keeps whatever state its
        // previous poster left.
        if (editMode) {
            holder.setVisible(com.hikvision.security.support.R.id.view_mask, true)
            if (poster.checked) {
                holder.setImageResource(com.hikvision.security.support.R.id.iv_checked,
                        com.hikvision.security.support.R.drawable.favorite_icon_sel)
            } else {
                holder.setImageResource(com.hikvision.security.support.R.id.iv_checked,
                        com.hikvision.security.support.R.drawable.favorite_icon_unsel)
            }
        } else {
            holder.setVisible(com.hikvision.security.support.R.id.view_mask, false)
        }
        holder.itemView.setOnClickListener(HotPosterItemClickListener(this, position))
        holder.itemView.setOnLongClickListener(HotPosterItemLongClickListener(this, position))
    }
}

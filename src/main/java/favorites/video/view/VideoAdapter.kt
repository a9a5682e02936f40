/*
 * Binds favorite study and scene videos to one shared row layout, each row holding a player with a
 * thumbnail, a title, and comment and view counts. An edit flag decides whether each row shows its
 * select box and which click handlers it gets; setEditMode flips the flag, unchecks every item and
 * redraws. Taps, select-box taps and long presses all reach the constructor's listener by row
 * position.
 */
package favorites.video.view

import android.content.Context
import android.widget.FrameLayout
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseMultiTypeAdapter
import app.util3.TextFormatter
import app.favorites.ItemActionListener
import com.hikvision.aop.R
import com.hikvision.security.support.bean.FavoritesSceneVideo
import com.hikvision.security.support.bean.FavoritesStudyVideo
import com.hikvision.security.support.bean.MultiCheckedItemEntity
import com.hikvision.security.support.widget.HikJzvdStd
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class VideoAdapter(context: Context, val listener: ItemActionListener?):
    BaseMultiTypeAdapter<MultiCheckedItemEntity>(0, context) {

    /**
     * Read by convert on every bind and changed only by setEditMode, so a mode switch must go
     * through setEditMode to redraw the rows.
     */
    private var editMode = false

    init {
        addItemType(VideoType.STUDY.code, R.layout.favorite_item_video)
        addItemType(VideoType.SCENES.code, R.layout.favorite_item_video)
    }

    fun setEditMode(value: Boolean) {
        editMode = value
        // With no data there is nothing to uncheck or redraw; otherwise every item starts the new
        // mode unchecked.
        if (mData != null) {
            for (i in 0 until mData.size) {
                (mData[i]).isChecked = false
            }
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: ViewHolder?, entity: MultiCheckedItemEntity?) {

        // The position is taken at bind time and stored in the click handlers made below, so they
        // report that position.
        val position = holder!!.position()

        // The item type decides the cast: an entity whose type code is STUDY must be a
        // FavoritesStudyVideo, and one whose code is SCENES must be a FavoritesSceneVideo.
        if (entity != null && entity.getItemType() == VideoType.STUDY.code) {
            val video = entity as FavoritesStudyVideo
            holder.setText(R.id.tv_title, video.getTitle())
            holder.setText(R.id.tv_comment, TextFormatter.toShortCount(
                video.commentsQuantity) + "跟帖")
            holder.setText(R.id.tv_view, TextFormatter.toShortCount(
                video.browseQuantity) + "浏览")
            val std = holder.getView(R.id.item_video) as HikJzvdStd
            std.setUp(video.getVideoUrl(), video.getTitle(), 0)

            // If the thumbnail fails to load, Glide shows the product_seat drawable in its place.
            Glide.with(mContext)
                .applyDefaultRequestOptions(RequestOptions()
                    .error(R.drawable.product_seat))
                .load(video.getPicUrl())
                .into(std.thumbImageView)
        } else if (entity != null && entity.getItemType() == VideoType.SCENES.code) {
            val video = entity as FavoritesSceneVideo
            holder.setText(R.id.tv_title, video.title)
            holder.setText(R.id.tv_comment, TextFormatter.toShortCount(
                video.commentsQuantity) + "跟帖")
            holder.setText(R.id.tv_view, TextFormatter.toShortCount(
                video.browseQuantity) + "浏览")
            val std = holder.getView(R.id.item_video) as HikJzvdStd
            std.setUp(video.videoUrl, video.title, 0)

            Glide.with(mContext)
                .applyDefaultRequestOptions(RequestOptions()
                    .error(R.drawable.product_seat))
                .load(video.picUrl)
                .into(std.thumbImageView)
        }

        if (editMode) {
            holder.setVisible(R.id.fl_select, true)

            // The select icon mirrors the item's checked flag, which setEditMode clears.
            if (entity?.isChecked!!) {
                holder.setImageResource(R.id.iv_select, R.mipmap.login_select_pressed)
            } else {
                holder.setImageResource(R.id.iv_select, R.mipmap.login_select_normal)
            }

        } else {
            holder.setVisible(R.id.fl_select, false)
        }

        val flSelect = holder.getView(R.id.fl_select) as FrameLayout

        // The row's click handler is set again in both modes, so a recycled row never keeps an
        // old position; in edit mode its long-click handler is cleared.
        holder.itemView.setOnClickListener(ItemClickListener(this, position))
        // Only edit mode gives the select box its own handler, and that handler reports the same
        // onItemClick as a tap on the row.
        if (editMode) {
            flSelect.setOnClickListener(CheckboxClickListener(this, position))
            holder.itemView.setOnLongClickListener(null)
        } else {
            holder.itemView.setOnLongClickListener(
                ItemLongClickListener(this, position))
        }
    }
}

/*
 * Renders favorited news, scene and project entries in one list, choosing a layout by each
 * entity's itemType code and filling it from the matching bean type. Edit mode is one flag shared
 * by every row: setEditMode flips it, clears all checks and redraws, and convert reads it to show
 * or hide the selection frame. Taps and long presses go through small listener objects that carry
 * the bound position back to the optional ItemActionListener.
 */
package app.tab

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.feature.program.helper.LabelStyler
import app.favorites.ItemActionListener
import app.tools.CommentCountFormatter
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseMultiTypeAdapter
import app.util3.TextFormatter
import com.hikvision.aop.R
import com.hikvision.security.support.bean.FavoriteInformation
import com.hikvision.security.support.bean.FavoriteProjectLibrary
import com.hikvision.security.support.bean.FavoriteSceneLibrary
import com.hikvision.security.support.bean.MultiCheckedItemEntity
import com.bumptech.glide.Glide

internal class FavoritesAdapter(
    context: Context,
    val listener: ItemActionListener?
) : BaseMultiTypeAdapter<MultiCheckedItemEntity>(0, context) {

    private var editMode = false

    init {
        // Each type code maps to its own layout, and convert branches on the same three codes; a
        // row whose code matches none of its branches gets no text or image set.
        addItemType(TabType.NEWS.code, R.layout.vhr_item_favorites_news)
        addItemType(TabType.SCENES.code, R.layout.vhr_item_favorites_scene)
        addItemType(TabType.PROJECTS.code, R.layout.vhr_item_favorites_project)
    }

    /**
     * Every entity's check is cleared whenever the mode changes, on or off, so a new edit session
     * starts with nothing selected; with no data the flag still changes but nothing is redrawn.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        if (mData != null) {
            for (entity in mData) {
                entity.isChecked = false
            }
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: ViewHolder?, entity: MultiCheckedItemEntity?) {
        // The position is read at bind time and built into both listeners, so a click reports the
        // index the row had when it was last bound; a null holder throws here.
        val position = holder!!.position
        if (entity?.itemType == TabType.NEWS.code) {
            // The cast relies on itemType matching the bean class, so a NEWS code on an entity
            // that is not a FavoriteInformation throws ClassCastException.
            val information = entity as FavoriteInformation
            holder.setText(R.id.tvTitle, information.title)
            // Counts pass through toShortCount and then get a fixed text suffix, and the scene and
            // project branches repeat the same two lines.
            holder.setText(R.id.tvNews, TextFormatter.toShortCount(information.commentsQuantity) + "跟帖")
            holder.setText(R.id.tvHouseNeed, TextFormatter.toShortCount(information.browseQuantity) + "浏览")
            Glide.with(mContext)
                .applyDefaultRequestOptions(CommentCountFormatter.options())
                .load(information.picUrl)
                .into(holder.getView<ImageView>(R.id.ivNews))
        } else if (entity?.itemType == TabType.SCENES.code) {
            val library = entity as FavoriteSceneLibrary
            val labelView = holder.getView<TextView>(R.id.tvSceneLabel)
            LabelStyler.showEditionLabel(library.tag, labelView)
            holder.setText(R.id.tvSceneTitle, library.title)
            holder.setText(R.id.tvDesc, library.description)
            holder.setText(R.id.tvNews, TextFormatter.toShortCount(library.commentsQuantity) + "跟帖")
            holder.setText(R.id.tvHouseNeed, TextFormatter.toShortCount(library.browseQuantity) + "浏览")
            Glide.with(mContext)
                .applyDefaultRequestOptions(CommentCountFormatter.options())
                .load(library.picUrl)
                .into(holder.getView<ImageView>(R.id.ivScene))
        } else if (entity?.itemType == TabType.PROJECTS.code) {
            val library = entity as FavoriteProjectLibrary
            val labelView = holder.getView<TextView>(R.id.tvProjectLabel)
            LabelStyler.showCategoryLabel(library.tag, labelView)
            holder.setText(R.id.tvProjectTitle, library.title)
            holder.setText(R.id.tvDesc, library.description)
            holder.setText(R.id.tvNews, TextFormatter.toShortCount(library.commentsQuantity) + "跟帖")
            holder.setText(R.id.tvHouseNeed, TextFormatter.toShortCount(library.browseQuantity) + "浏览")
            Glide.with(mContext)
                .applyDefaultRequestOptions(CommentCountFormatter.options())
                .load(library.picUrl)
                .into(holder.getView<ImageView>(R.id.ivProject))
        }
        if (editMode) {
            holder.setVisible(R.id.flSelect, true)
            // In edit mode the entity must not be null, and the icon switches between the selected
            // and unselected drawables by isChecked.
            if (entity!!.isChecked) {
                holder.setImageResource(R.id.ivSelect, R.drawable.vhr_ic_select)
            } else {
                holder.setImageResource(R.id.ivSelect, R.drawable.vhr_ic_select_no)
            }
        } else {
            holder.setVisible(R.id.flSelect, false)
        }
        holder.itemView.setOnClickListener(FavoritesItemClickListener(this, position))
        holder.itemView.setOnLongClickListener((FavoritesItemLongClickListener(this, position)))
    }

}

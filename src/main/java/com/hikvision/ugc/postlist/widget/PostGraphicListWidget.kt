/*
 * Renders a post's media as a horizontal row of at most three tiles and opens a preview screen
 * when a tile is tapped. setGraphicList sorts the post's graphicInfoList with PostOrderComparator,
 * writes the sorted list back into the post, then calls refreshViews to inflate one tile per shown
 * item. getDisplayType gives each tile a mode: 1 for a lone item shown at its natural size, 2 for
 * the third tile of a longer list, which carries a "+N" overlay, and 0 for the other square grid
 * cells. Each tile's tag holds its list index, which onClick sends with the post to
 * PreviewActivity.
 */
package com.hikvision.ugc.postlist.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.transition.Fade
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.PostGraphicInfoBean
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.preview.PreviewActivity
import ugc.post.util.LayoutInflaterProvider
import ugc.post.util.PostOrderComparator
import app.image.binding.ImageBindingAdapters
import app.ui.layout2.dp2px
import app.ui.ScreenUtils2
import app.util2.isNotEmpty

class PostGraphicListWidget @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet), View.OnClickListener {
    /**
     * Set by setGraphicList and read by refreshViews and onClick.
     */
    var graphicInfos: List<PostGraphicInfoBean>? = null
    var postItem: PostItemBean? = null
    private var itemMargin: Int = dp2px(4)
    /**
     * Caps the number of tiles and is also used for the "+N" count and the choice of display type.
     */
    private val maxCount = 3

    init {
        orientation = HORIZONTAL
    }

    @SuppressLint("SetTextI18n")
    fun refreshViews() {
        removeAllViews()
        graphicInfos?.let {
            // An empty list leaves the row with no children; visibility is left as setGraphicList
            // set it.
            if (it.isEmpty()) return
            val itemSize = it.size
            // Example: 5 items give 3 tiles.
            val viewCount = Math.min(maxCount, itemSize)

            for (i in 0 until viewCount) {
                // Inflated with no parent; the layout params are supplied by addView at the end of
                // the loop.
                val view = inflater.inflate(R.layout.ugc_item_graphic_list, null, false)
                val displayType = getDisplayType(i, itemSize)
                val item = it[i]
                val tvMoreNumber = view.findViewById<TextView>(R.id.tvMoreNumber)
                if (displayType == 2) {
                    // Example: with 5 items, the third tile shows "+2 ".
                    tvMoreNumber.text = "+${itemSize - maxCount} "
                    tvMoreNumber.visibility = View.VISIBLE
                } else {
                    tvMoreNumber.visibility = View.GONE
                }
                val ivImage = view.findViewById<ImageView>(R.id.ivImage)

                // A lone item loads the full imageUrl at its source size; grid tiles load
                // smallImageUrl cropped to fill the cell.
                if (displayType == 1) {
                    if (item.isVideo) {
                        displayVideo(item.imageUrl, ivImage)
                    } else {
                        displayImage(item.imageUrl, ivImage)
                    }
                } else {
                    ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    ivImage.adjustViewBounds = false
                    ivImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    ivImage.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    ImageBindingAdapters.loadRemoteImage(ivImage, item.smallImageUrl)
                }


                // onClick reads this index to tell PreviewActivity which item was tapped.
                view.tag = i
                view.setOnClickListener(this)
                // The 112dp default is replaced in both branches below.
                val lp = LayoutParams(dp2px(112), dp2px(112))
                if (displayType == 1) {
                    lp.width = LayoutParams.WRAP_CONTENT
                    lp.height = LayoutParams.WRAP_CONTENT
                } else {
                    lp.width = getItemWidth(displayType)
                    lp.height = getItemHeight(displayType, lp.width)
                }
                // Only tiles after the first get a left margin, giving a 4dp gap between tiles.
                if (i != 0) {
                    lp.leftMargin = itemMargin
                }

                val ivStartVideo = view.findViewById<ImageView>(R.id.ivStartVideo)

                // This cast requires ivStartVideo's parent in the item layout to be a FrameLayout.
                val flp = ivStartVideo.layoutParams as FrameLayout.LayoutParams
                flp.width = getPlayIconSize(displayType)
                flp.height = flp.width
                ivStartVideo.visibility = if (item.isVideo) View.VISIBLE else View.GONE

                val tvViewNumber = view.findViewById<TextView>(R.id.tvViewNumber)

                // The view count is shown only for a lone video that assertHasBrowsed reports as
                // browsed.
                if (displayType != 1 || !item.isVideo || !item.assertHasBrowsed()) {
                    tvViewNumber.visibility = View.GONE
                } else {
                    tvViewNumber.visibility = View.VISIBLE
                    tvViewNumber.text = item.viewTimesMessage
                }
                addView(view, lp)
            }
        }
    }

    /**
     * Wrap-content bounds with SIZE_ORIGINAL let the tile take the media's own dimensions, with a
     * placeholder shown while loading; displayImage applies the same settings.
     */
    private fun displayVideo(url: String?, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.adjustViewBounds = true
        imageView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        imageView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val options = RequestOptions().placeholder(R.drawable.product_seat)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        Glide.with(imageView.context).applyDefaultRequestOptions(options).load(url).into(imageView)
    }

    private fun displayImage(url: String?, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.adjustViewBounds = true
        imageView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        imageView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val options = RequestOptions().placeholder(R.drawable.product_seat)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        Glide.with(imageView.context).applyDefaultRequestOptions(options).load(url).into(imageView)
    }

    /**
     * Examples: total 1 gives 1; total 5 at index 2 gives 2; total 3 at index 2 gives 0, so no
     * overlay appears.
     */
    fun getDisplayType(index: Int, total: Int): Int {
        return if (total == 1) {
            1
        } else if (total > maxCount && index == maxCount - 1) {
            2
        } else {
            0
        }
    }

    /**
     * Created on first use through LayoutInflaterProvider for this view's context.
     */
    private val inflater: LayoutInflater by lazy(LayoutInflaterProvider(context))

    /**
     * Three columns share the width left after two 4dp gaps. Example at dp2px(4) = 12: (1080 - 24)
     * / 3 = 352 for a grid cell. refreshViews never requests type 1, because it wraps content
     * instead.
     */
    fun getItemWidth(type: Int): Int {
        return if (type == 1) {
            ((ScreenUtils2.getScreenWidth() - (paddingLeft + paddingRight) - dp2px(4) * 2) / 3) * 2 + dp2px(4)
        } else {

            (ScreenUtils2.getScreenWidth() - (paddingLeft + paddingRight) - dp2px(4) * 2) / 3
        }
    }

    /**
     * Type 1 uses a 16:9 ratio, e.g. 716 gives 402; other types are square.
     */
    fun getItemHeight(type: Int, width: Int): Int {
        return if (type == 1) {
            return width * 9 / 16
        } else {
            width
        }

    }

    /**
     * 54dp play icon for a lone tile, 32dp for grid cells.
     */
    fun getPlayIconSize(type: Int): Int {
        return if (type == 1) dp2px(54) else dp2px(32)
    }


    override fun onClick(v: View?) {
        // Tags that are not an Int, or indexes beyond the current list, start nothing.
        v?.tag?.let {
            if (it is Int) {
                if (isNotEmpty(graphicInfos)) {
                    if (it < graphicInfos!!.size) {
                        // This cast requires the widget to be hosted directly in an Activity
                        // context.
                        val mActivity = context as Activity
                        val intent = Intent(mActivity, PreviewActivity::class.java)
                        intent.putExtra("position", it)
                        intent.putExtra("data", postItem)
                        mActivity.startActivity(
                            intent,
                            ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle()
                        )
                        val window = mActivity.window
                        // Sets a fade enter transition on this activity's window once the preview
                        // has been started with a scene transition.
                        window.enterTransition = Fade()
                    }
                }

            }
        }
    }

    /**
     * A post without a graphic list hides the whole row.
     */
    fun setGraphicList(postItem: PostItemBean?) {
        this.postItem = postItem
        if (postItem?.graphicInfoList == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // The sorted list is written back into the post, so the item passed to PreviewActivity
            // has the same order as the tile indexes.
            postItem.graphicInfoList = postItem.graphicInfoList!!.sortedWith(PostOrderComparator())
            graphicInfos = postItem.graphicInfoList!!
            refreshViews()
        }
    }


    companion object
}

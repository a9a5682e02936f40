/*
 * Card view for a live-stream post that sizes itself from the screen width and shows a cover,
 * mask, status badge and time line chosen by the post's live status. bindData drives everything:
 * it resizes the card, picks the first graphic as the poster, and then one branch per status sets
 * the image and the visibility and content of tvAnchor, vMask, llStatus and
 * llNotInProgressContainer. Status 1 and 2 load the cover through ImageLoaderManager, while status
 * 3 loads a blurred cover through Glide. Any other status hides the whole card.
 */
package com.hikvision.ugc.live.list.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.layout2.dp2px
import app.ui.resources.getAppDrawable
import app.util2.isNotEmpty
import app.datetime.DateUtils
import app.image.GlideHelper
import app.image.ImageLoaderManager
import app.ui.ScreenUtils2
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.PostItemBean
import kotlinx.android.synthetic.main.ugc_live_graphic.view.*
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Every constructor inflates the same layout into this ConstraintLayout, so the synthetic view
 * references work whichever constructor is used.
 */
class LiveListGrahpicWidget : ConstraintLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.ugc_live_graphic, this)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.ugc_live_graphic, this)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.ugc_live_graphic, this)
    }

    /**
     * @param bean 直播帖子详情
     */
    @SuppressLint("SetTextI18n")
    fun bindData(bean: PostItemBean?) {
        // A null bean changes nothing. Height keeps the 343:192 ratio of the card width, with
        // integer math multiplying before dividing: a 1080px screen at 3x density gives (1080 -
        // 96) * 192 / 343 = 550px.
        bean?.run {
            //高度 = (屏幕宽度 - 32dp) × 192 / 343
            (layoutParams as ConstraintLayout.LayoutParams).height =
                ((ScreenUtils2.getScreenWidth() - dp2px(32)) * 192) / 343

            // Poster is the source of the first graphic; an empty or null list leaves it null.
            val poster: String? = if (isNotEmpty(graphicInfoList)) {
                graphicInfoList!![0].source
            } else {
                null
            }

            // A null liveInfo gives a null status, which falls to the else branch. Each real
            // branch sets the visibility of the same four shared views, so a card rebound with a
            // different status keeps no stale visibility.
            val status = liveInfo?.status
            this@LiveListGrahpicWidget.visibility = View.VISIBLE
            when (status) {
                1/*待直播*/ -> {
                    // 封面
                    ImageLoaderManager.getInstance().loadUrl(poster).apply {
                        placeholderResId = R.drawable.product_seat
                    }.into(ivPoster)
                    // 主播
                    tvAnchor.visibility = View.GONE
                    // 蒙层
                    vMask.visibility = View.VISIBLE
                    // Waiting state uses a full-height translucent mask over the whole cover.
                    vMask.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    vMask.background = getAppDrawable(R.drawable.ugc_rect_4d000000)
                    //待直播标签
                    llStatus.visibility = View.VISIBLE
                    llStatus.background = getAppDrawable(
                        R.drawable.ugc_rect_0c0c0c_radius_4
                    )
                    // An accessType of 1 replaces the status icon with the lock image, both here
                    // and in the in-progress branch.
                    if (liveInfo?.accessType == 1) {
                        ivStatus.setImageResource(R.drawable.img_liveroom_lock)
                    } else {
                        ivStatus.setImageResource(R.drawable.img_live_status_not_start)
                    }
                    tvStatus.text = "待直播"
                    //直播时间布局显示
                    llNotInProgressContainer.visibility = View.VISIBLE
                    tvStatusMessage.text = "直播未开始"
                    // A missing live time falls back to the current time, so the line always shows
                    // a formatted MM-dd HH:mm value.
                    tvLiveTimeMessage.text = "开始时间 " +
                            DateUtils.formatWithPattern(
                                liveInfo?.liveTime ?: System.currentTimeMillis(),
                                "MM-dd HH:mm"
                            )

                }
                2/*进行中*/ -> {
                    // 封面
                    ImageLoaderManager.getInstance().loadUrl(poster).apply {
                        placeholderResId = R.drawable.product_seat
                    }.into(ivPoster)
                    // 主播名
                    tvAnchor.text = userName
                    tvAnchor.visibility = View.VISIBLE
                    // 蒙层
                    vMask.visibility = View.VISIBLE
                    // In progress, the mask is cut to 70dp with a gradient background instead of
                    // covering the whole card.
                    vMask.layoutParams.height = dp2px(70)
                    vMask.background = getAppDrawable(R.drawable.ugc_rect_0000_gradient_4d000000)
                    //直播中标签
                    llStatus.background = getAppDrawable(
                        R.drawable.ugc_rect_gradient_f85061_f02c38_degree_270_radius_4
                    )
                    if (liveInfo?.accessType == 1) {
                        ivStatus.setImageResource(R.drawable.img_liveroom_lock)
                    } else {
                        // Without the lock, the status icon is animated by calling startAnimation
                        // rather than setting an image resource.
                        ivStatus.startAnimation()
                    }
                    tvStatus.text = "直播中"
                    llStatus.visibility = View.VISIBLE

                    //直播时间布局隐藏
                    llNotInProgressContainer.visibility = View.GONE
                }
                3 -> {
                    // 封面
                    GlideHelper.with(this@LiveListGrahpicWidget).load(poster).apply {
                        placeholder(R.drawable.product_seat)
                        centerCrop()
                        transform(BlurTransformation(60))
                    }.into(ivPoster)
                    // 主播名
                    tvAnchor.visibility = View.GONE
                    // 蒙层
                    vMask.visibility = View.VISIBLE
                    vMask.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    vMask.background = getAppDrawable(R.drawable.ugc_rect_4d000000)
                    //直播状态标签
                    llStatus.visibility = View.GONE
                    //已结束标签
                    llNotInProgressContainer.visibility = View.VISIBLE
                    tvStatusMessage.text = "直播已结束"
                    // A missing liveInfo shows an elapsed time of 0.
                    tvLiveTimeMessage.text = "直播时长 " +
                            DateUtils.formatElapsed(liveInfo?.getLiveDuraion() ?: 0L)
                    llNotInProgressContainer.visibility = View.VISIBLE
                }
                else -> {
                    // Hiding is undone at the start of each binding, before the status is checked.
                    visibility = View.GONE
                }
            }
        }
    }
}

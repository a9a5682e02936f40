/*
 * Wraps one post together with the list type it is shown in, and derives the values an item layout
 * binds to: content, first image and duration, the date line, follow state, and live or VIP
 * styling. Several checks depend on the list type, so the same post can render differently in
 * different lists.
 */
package app.post.ui

import app.richtext.StringUtils
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.PostItemBean

class PostItemHelper(private val type: Int, private val bean: PostItemBean) {

    fun getPostItem() = bean

    fun getContent(): String {
        return bean.normalContent ?: ""
    }

    fun getFirstImageUrl(): String? {
        val graphicInfoList = bean.graphicInfoList
        if (!graphicInfoList.isNullOrEmpty()) {
            return graphicInfoList[0].imageUrl
        }
        return null
    }

    /**
     * The date is prefixed only when type is not 0. For type 1 with title "A" the result is the
     * date, a space, then "A". The result is never null.
     */
    fun getDateAndTitle(): String? {
        val result = StringBuilder()
        if (type != 0) {
            result.append(bean.getDateMessage()).append(" ")
        }
        if (StringUtils.hasText(bean.userTitle)) {
            result.append(bean.userTitle)
        }
        return result.toString()
    }

    fun getDuration(): String {
        return bean.graphicInfoList?.firstOrNull()?.duration ?: ""
    }


    fun isLive(): Boolean {
        return bean.liveId > 0
    }

    fun isSpecialType(): Boolean {
        return type == 7 || type == 8 || type == 4 || type == 10

    }

    fun shouldShowFollow(): Boolean {
        if (!bean.isMyPost() && !bean.hasFollow() && (type == 0 || type == 1 || type == 9)) {
            return true
        }

        return false
    }

    /**
     * Live styling needs both a live id above zero and a list type of 0, 1, 5, 6 or 9. It selects
     * the red avatar border and hides the VIP mark.
     */
    fun isLiveStyled(): Boolean {
        if (isLive() && (type == 0 ||
                    type == 1 ||
                    type == 5 ||
                    type == 6 ||
                    type == 9)
        )

            return true

        return false
    }

    fun getAvatarBorderRes(): Int {

        val res = if (isLiveStyled())
            R.drawable.ugc_circle_stroke_red_1_white_padding_1
        else
            R.drawable.circle_stroke_0_5_eee

        return res

    }

    fun isVipUser(): Boolean {
        return bean.isVip != null && bean.isVip == 1 && !isLiveStyled()
    }

    fun getFollowText(): String {
        return if (bean.hasFollow()) "已关注" else "关注"
    }
}

/*
 * Callback for a click on a comment row, implemented by the adapter.
 */
package app.live.comments

import android.view.View
import com.hikvision.ugc.bean.LiveCommentBean

interface OnCommentClickListener {

    fun onCommentClick(view: View,liveCommentBean: LiveCommentBean)

}

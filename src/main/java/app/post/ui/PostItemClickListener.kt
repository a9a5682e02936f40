/*
 * Callback for a click on a child view of a post item.
 */
package app.post.ui

import android.view.View
import com.hikvision.ugc.bean.PostItemBean

interface PostItemClickListener {
    fun onItemChildClick(view: View,postItemBean: PostItemBean?)
}

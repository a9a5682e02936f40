/*
 * Data binding adapter for the bindLiveInfo attribute that passes a non-null post to the widget's
 * bindData and leaves the widget untouched when the post is null.
 */
package app.post.binding

import androidx.databinding.BindingAdapter
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.live.list.widget.LiveListGrahpicWidget
import kotlin.jvm.JvmStatic

object LivePostBindingAdapter {

    @BindingAdapter("bindLiveInfo")
    @JvmStatic
    fun bindLiveInfo(view: LiveListGrahpicWidget, bean: PostItemBean?) {
        bean?.let { view.bindData(it) }
    }
}

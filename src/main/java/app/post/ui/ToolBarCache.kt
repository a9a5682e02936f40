/*
 * Returns a new empty map from Long keys to weakly held toolbars on every call.
 */
package app.post.ui

import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar
import java.lang.ref.WeakReference

internal object ToolBarCache : () -> HashMap<Long, WeakReference<PostActionToolBar>> {
  override fun invoke(): HashMap<Long, WeakReference<PostActionToolBar>> {
    return hashMapOf()
  }
}

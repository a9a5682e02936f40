/*
 * Builds a new PostActionMenu from the owning adapter's callback on every invocation.
 */
package app.post.ui

import app.post.menu.PostActionMenu

internal class PostActionMenuFactory(private val owner: PostListAdapter) : () -> PostActionMenu {
    override fun invoke(): PostActionMenu {
        return PostActionMenu(owner.getCallback())
    }
}

/*
 * When the large comment box's expand animation ends, moves the cursor to the end of its text and
 * gives the box focus.
 */
package app.ui.comment

import android.view.animation.Animation
import kotlinx.android.synthetic.main.ugc_add_comment_dialog.*

class CommentAnimationListener(private val dialog: CommentDialog) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        // Putting the cursor at the end leaves text copied from the small box ready to be added
        // to.
        dialog.etInputCommentLarge.setSelection(dialog.etInputCommentLarge.text.length)
        dialog.etInputCommentLarge.requestFocus()
    }

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit
}

/*
 * Click handler that only dismisses the comment dialog; unlike CommentSubmitListener it does not
 * touch the input text.
 */
package app.apply.dialog

import android.view.View
import com.hikvision.security.support.dialog.AddCommentsDialog

//点击返回，关闭评论弹窗
class CommentCancelListener(private val dialog: AddCommentsDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.dialog.dismiss()
    }
}

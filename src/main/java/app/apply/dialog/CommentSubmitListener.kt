/*
 * Sends trimmed comment text from the dialog's input to its mCommentsCallBack, then clears the
 * field and closes the dialog; blank text only gets a toast.
 */
package app.apply.dialog

import android.text.TextUtils
import android.view.View
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.security.support.dialog.AddCommentsDialog
import com.hikvision.security.support.widget.BackEditText

//评论提交
class CommentSubmitListener(private val dialog: AddCommentsDialog,
                            private val input: BackEditText) : View.OnClickListener {
    override fun onClick(v: View?) {
        val s = input.text?.trim().toString()
        // Because the text is trimmed first, whitespace-only input such as "   " ends up empty and
        // takes the toast branch.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast("不能评论空内容")
        } else {
            dialog.mCommentsCallBack.onCommentSubmitted(s)
            //清空输入框
            input.setText("")
            dialog.dismiss()
        }
    }
}

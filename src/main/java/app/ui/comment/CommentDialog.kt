/*
 * Runs a bottom comment dialog with a small input box that can expand into a large box with a
 * header, and hands the typed text to the sendBack callback. onCreate sets up the full-screen
 * window and wires clicks, a shared text watcher and a dismiss listener. expand switches to large
 * mode and the dismiss listener switches back, so each showing starts in small mode. Send buttons
 * stay enabled only while the trimmed text is non-empty, and show and dismiss are reported to the
 * activity tracker.
 */
package app.ui.comment

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import app.ui.view.setVisibility
import app.track.ActivityTrackHelper
import com.dalsabex.base.ui.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.ugc_add_comment_dialog.*

class CommentDialog(private val activity: Activity, val hint: String? = null, val sendBack: (String) -> Unit) : Dialog(activity, R.style.ugc_addCommentDialogStyle), View.OnClickListener {

    // While true, a dismissal is tracked. When false, the next dismissal skips tracking and resets
    // the flag to true.
    private var ready = true

    private fun bindViews() {
        ivEnlarge.setOnClickListener(this)
        tvBack.setOnClickListener(this)
        tvSend.setOnClickListener(this)
        tvSendLarge.setOnClickListener(this)
        maskView.setOnClickListener(this)
        val textWatcher = CommentTextWatcher()
        etInputComment.addTextChangedListener(textWatcher)
        etInputCommentLarge.addTextChangedListener(textWatcher)
        // 关闭时恢复小输入框的状态
        setOnDismissListener {
            if (ready) {
                ActivityTrackHelper.trackDismiss(activity)
            } else {
                ready = true
            }

            // Restores small mode and the 0.4 dim that expand removed, so the next show starts
            // small.
            setVisibility(header, View.INVISIBLE)
            setVisibility(etInputComment, View.VISIBLE)
            setVisibility(etInputCommentLarge, View.GONE)
            window?.setDimAmount(0.4f)
        }
        // Views exist only after setContentView, so the constructor's hint is applied here rather
        // than at construction.
        if (!TextUtils.isEmpty(hint)) {
            setHint(hint!!)
        }
    }

    private fun setupWindow() {
        window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
            // Full-screen attributes plus bottom gravity place the content at the bottom of the
            // screen with no decor padding.
            it.setGravity(Gravity.BOTTOM)
            if (Build.VERSION.SDK_INT >= 23) {
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    private fun submit() {
        // The small box is VISIBLE only in small mode; after expand it is INVISIBLE, so the large
        // box's text is sent. The text is passed on untrimmed.
        val text = if (etInputComment.visibility == View.VISIBLE) etInputComment.text.toString() else etInputCommentLarge.text.toString()
        sendBack.invoke(text)
        dismiss()
    }

    /**
     * 点击看大按钮时, 将输入框的内容拷贝至大的输入框内
     */
    private fun copyInputToLarge() {
        etInputCommentLarge.setText(etInputComment.text)
        // setText already fires the watcher, but the enabled state is also copied so both send
        // buttons match.
        tvSendLarge.isEnabled = tvSend.isEnabled
    }


    inner class CommentTextWatcher : TextWatcher {
        override fun afterTextChanged(edit: Editable) {
            // Trimming keeps whitespace-only input, such as three spaces, from enabling send. One
            // watcher serves both boxes, so an edit in either box updates both buttons.
            val text = edit.trim()
            tvSend.isEnabled = text.isNotEmpty()
            tvSendLarge.isEnabled = text.isNotEmpty()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v) {
            ivEnlarge -> expand() // 放大
            tvBack -> dismiss() // 返回
            tvSend, tvSendLarge -> submit() // 发送
            maskView -> {
                // In large mode a mask tap is ignored, so only Back, sending or another dismissal
                // closes the dialog.
                if (etInputComment.visibility == View.VISIBLE) {
                    dismiss() // 仅小的模式下点击遮罩关闭
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ugc_add_comment_dialog)
        setupWindow()
        bindViews()
    }


    override fun show() {
        super.show()
        // Overwrites any mask color set by expand during an earlier showing.
        findViewById<View>(R.id.maskView).setBackgroundColor(0x00000000)
        ActivityTrackHelper.trackShow(activity)
    }

    /**
     * 放大
     */
    private fun expand() {
        // While the dialog is expanded, the mask view's color takes the place of the window dim.
        window?.setDimAmount(0f) //去除阴影
        findViewById<View>(R.id.maskView).setBackgroundColor(Color.parseColor("#66666666"))
        setVisibility(header, View.VISIBLE) // 显示头部
        // INVISIBLE keeps the small box's space in the layout and also marks large mode for submit
        // and the mask click.
        setVisibility(etInputComment, View.INVISIBLE)//还占有控件的位置。只不过是透明的。
        copyInputToLarge() // 附上值
        val expandAnimation = AnimationUtils.loadAnimation(activity, R.anim.translate_bottom_in)
        expandAnimation.setAnimationListener(CommentAnimationListener(this))
        // The animation is attached before the box becomes visible so it plays as the box appears;
        // CommentAnimationListener focuses the box when it ends.
        etInputCommentLarge.animation = expandAnimation
        setVisibility(etInputCommentLarge, View.VISIBLE)
    }

    // Sets both boxes so the hint stays the same when switching modes.
    fun setHint(hint: String) {
        etInputComment.hint = hint
        etInputCommentLarge.hint = hint
    }

    /**
     * 清除输入框内容
     */
    fun clearInput() {
        etInputComment.setText("")
        etInputCommentLarge.setText("")
    }

    /**
     * 设置标题
     */
    fun setTitleText(title: String) {
        tvTitle.text = title
    }
}

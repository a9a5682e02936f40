/*
 * Shows a bottom-anchored, full-screen dialog that collects comment text, a one-to-five star score
 * and an anonymous flag, then passes all three to sendBack. onCreate inflates the layout, makes
 * this dialog the click listener for the stars and buttons, and sizes the window, so every click
 * is routed through onClick. Text is typed either in a compact input or in a large input that
 * expandInput reveals after copying the compact text into it, and sendComment reads whichever one
 * is visible. A shared watcher keeps both send buttons enabled only for non-blank text. The
 * dismiss listener restores compact mode for the next show.
 */
package app.comment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.account.AccountManager
import app.auth.LoginRouter.openSmsLogin
import app.track.ActivityTrackHelper
import app.ui.view.updateVisibility as setViewVisibility
import com.dalsabex.base.ui.widget.HikCheckBox
import com.dalsabex.base.ui.widget.MaxInputEditText
import com.hikvision.quavinix.R

/**
 * sendBack receives the content, the current score and the anonymous flag, in that order, and is
 * invoked only from sendComment, just before the dialog is dismissed.
 */
class AddCommentDialog(
        private val activity: Activity,
        private val hint: String?,
        private val sendBack: (String, Int, Boolean) -> Unit
) : Dialog(activity, R.style.ugc_addCommentDialogStyle), View.OnClickListener {

    private lateinit var firstStar: ImageView
    private lateinit var secondStar: ImageView
    private lateinit var thirdStar: ImageView
    private lateinit var fourthStar: ImageView
    private lateinit var fifthStar: ImageView
    private lateinit var scoreTip: TextView
    private lateinit var anonymousCheckBox: HikCheckBox

    /**
     * Written only by AnonymousCheckListener, so it follows the checkbox; it starts false.
     */
    private var anonymous = false
    /**
     * Read by DialogDismissListener: when true the dismiss is tracked, when false it is only set
     * back to true.
     */
    private var ready: Boolean = true
    /**
     * Kept in step with the selected stars by setScore; the default 5 means all stars start
     * selected.
     */
    private var score = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quavinix_add_comments)

        firstStar = findViewById(R.id.ivStar1)
        secondStar = findViewById(R.id.ivStar2)
        thirdStar = findViewById(R.id.ivStar3)
        fourthStar = findViewById(R.id.ivStar4)
        fifthStar = findViewById(R.id.ivStar5)
        scoreTip = findViewById(R.id.tvScoreTip)
        anonymousCheckBox = findViewById(R.id.cbAnonymous)

        firstStar.setOnClickListener(this)
        secondStar.setOnClickListener(this)
        thirdStar.setOnClickListener(this)
        fourthStar.setOnClickListener(this)
        fifthStar.setOnClickListener(this)

        // The insertion order fixes each star's index, which setScore compares against the score.
        stars.add(firstStar)
        stars.add(secondStar)
        stars.add(thirdStar)
        stars.add(fourthStar)
        stars.add(fifthStar)

        // Must run after the stars are added; with an empty list, no star would be selected.
        setScore(score)
        stars.forEach { it.setOnClickListener(this) }

        setupWindow()
        bindListeners()
    }

    private fun bindListeners() {
        findViewById<ImageView>(R.id.ivEnlarge).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSend).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSendLarge).setOnClickListener(this)
        findViewById<View>(R.id.maskView).setOnClickListener(this)

        val watcher = SendButtonWatcher()
        // One watcher serves both inputs; if etMessage is null, the compact input gets no watcher.
        findViewById<MaxInputEditText>(R.id.etInputComment).etMessage?.addTextChangedListener(watcher)
        findViewById<EditText>(R.id.etInputCommentLarge).addTextChangedListener(watcher)

        setOnDismissListener(DialogDismissListener(this))
        // The hint is applied only when it is non-null and non-empty, so the !! never sees null.
        if (!TextUtils.isEmpty(hint)) setHint(hint!!)

        anonymousCheckBox.setOnCheckedChangeListener(AnonymousCheckListener(this))
    }

    private fun setupWindow() {
        // Nothing is configured if the dialog has no window.
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = layoutParams
            setGravity(Gravity.BOTTOM)

            // The light status bar flag requires API 23 (M) or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    inner class SendButtonWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Blank means empty or whitespace only, so "  " disables both buttons; both are
            // updated whichever input fired.
            val sendable = s.isNotBlank()
            findViewById<TextView>(R.id.tvSend).isEnabled = sendable
            findViewById<TextView>(R.id.tvSendLarge).isEnabled = sendable
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun show() {
        super.show()
        // Resets the mask on every show, undoing the tint applied by expandInput.
        findViewById<View>(R.id.maskView).setBackgroundColor(Color.TRANSPARENT)
        ActivityTrackHelper.trackShow(activity)
    }

    private fun sendComment() {
        // While the compact input is visible it holds the text; once expandInput hides it, the
        // large input does.
        val content = if (findViewById<MaxInputEditText>(R.id.etInputComment).visibility == View.VISIBLE) {
            findViewById<MaxInputEditText>(R.id.etInputComment).etMessage?.text.toString()
        } else {
            findViewById<EditText>(R.id.etInputCommentLarge).text.toString()
        }
        // Content is passed untrimmed, and dismiss then runs DialogDismissListener.
        sendBack.invoke(content, score, anonymous)
        dismiss()
    }

    private fun setHint(hint: String) {
        findViewById<MaxInputEditText>(R.id.etInputComment).etMessage?.hint = hint
        findViewById<EditText>(R.id.etInputCommentLarge).hint = hint
    }

    private fun expandInput() {
        // Window dimming is turned off and the mask is tinted instead; the dismiss listener
        // restores dim 0.4.
        window?.setDimAmount(0.0f)
        findViewById<View>(R.id.maskView).setBackgroundColor(Color.parseColor("#66666666"))
        findViewById<FrameLayout>(R.id.header).setViewVisibility(View.VISIBLE)
        // Its visibility is also what sendComment and the mask click test to tell compact mode
        // from expanded mode.
        findViewById<MaxInputEditText>(R.id.etInputComment).setViewVisibility(View.INVISIBLE)

        // Must run before the large input appears, so that it already carries the compact text and
        // send state.
        syncInputState()

        val animator = AnimationUtils.loadAnimation(activity, R.anim.translate_bottom_in)
        // Focus and cursor placement wait until the slide-in animation ends.
        animator.setAnimationListener(AnimationFocusListener(this))
        findViewById<EditText>(R.id.etInputCommentLarge).animation = animator
        findViewById<EditText>(R.id.etInputCommentLarge).setViewVisibility(View.VISIBLE)
    }

    fun syncInputState() {
        val largeInput = findViewById<EditText>(R.id.etInputCommentLarge)
        val smallInput = findViewById<MaxInputEditText>(R.id.etInputComment)
        // Copying the text fires the shared watcher on the large input; the next line then mirrors
        // the compact button's enabled state.
        largeInput.setText(smallInput.etMessage?.text)
        findViewById<TextView>(R.id.tvSendLarge).isEnabled = findViewById<TextView>(R.id.tvSend).isEnabled
    }

    /**
     * Each setText fires the shared watcher, which leaves both send buttons disabled.
     */
    fun clearInput() {
        findViewById<MaxInputEditText>(R.id.etInputComment).etMessage?.setText("")
        findViewById<EditText>(R.id.etInputCommentLarge).setText("")
    }

    /**
     * 处理用户点击事件并进行相应的操作
     *
     * @param v 用户点击的视图对象
     */
    override fun onClick(v: View) {
        // v is compared by equality with freshly looked-up views, and the first matching branch
        // wins.
        when (v) {
        // 如果点击了需要展开的按钮，则执行展开操作
            findViewById<ImageView>(R.id.ivEnlarge) -> {
                expandInput()
            }
        // 如果点击了返回按钮，则关闭窗口
            findViewById<TextView>(R.id.tvBack) -> {
                dismiss()
            }
        // 如果点击了发送按钮（普通或放大输入框），则检查用户是否已登录，已登录则发送评论，未登录则打开登录
            findViewById<TextView>(R.id.tvSend), findViewById<TextView>(R.id.tvSendLarge) -> {
                // When the user is not logged in, nothing is sent and this dialog is not dismissed
                // here, so the typed text stays.
                if (AccountManager.isLoggedIn()) {
                    sendComment()
                } else {
                    openSmsLogin()
                }
            }
        // 如果点击了评分按钮，则根据用户点击的评分按钮设置评分
            firstStar -> setScore(1)
            secondStar -> setScore(2)
            thirdStar -> setScore(3)
            fourthStar -> setScore(4)
            fifthStar -> setScore(5)
        // 如果点击了遮罩层，则检查输入框是否可见，如果可见则关闭窗口
            findViewById<View>(R.id.maskView) -> {
                // The mask closes the dialog only in compact mode; while expanded, a tap on it is
                // ignored.
                if (findViewById<MaxInputEditText>(R.id.etInputComment).visibility == View.VISIBLE) {
                    dismiss()
                }
            }

        }
    }


    /**
     * 设置评分并更新UI显示
     *
     * @param score 评分
     *
     * @return 无返回值
     */
    private fun setScore(score: Int) {
        // For score 3, indices 0, 1 and 2 are selected and 3 and 4 are cleared; 0 clears every
        // star and 5 selects all; the value is stored without a range check.
        val size = stars.size
        (0 until size).map {
            // 根据当前迭代 index 和当前 score 值，设置对应的评分 ImageView 是否选中
            stars[it].isSelected = it < score
        }
        this.score = score
    }


    /**
     * The initializer runs at construction, so the list exists before onCreate fills it.
     */
    private val stars = mutableListOf<ImageView>()

    class AnonymousCheckListener(private val dialog: AddCommentDialog) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
            dialog.anonymous = checked
        }
    }

    class AnimationFocusListener(private val dialog: AddCommentDialog) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
            // do nothing
        }

        override fun onAnimationEnd(animation: Animation?) {
            // Puts the cursor after the copied text, then focuses the large input.
            dialog.findViewById<EditText>(R.id.etInputCommentLarge).setSelection(dialog.findViewById<EditText>(R.id.etInputCommentLarge).text.length)
            dialog.findViewById<EditText>(R.id.etInputCommentLarge).requestFocus()
        }

        override fun onAnimationStart(animation: Animation?) {
            //do nothing
        }
    }

    class DialogDismissListener(private val dialog: AddCommentDialog) : DialogInterface.OnDismissListener {
        /**
         * The parameter shadows the field, so this.dialog refers to the AddCommentDialog, not to
         * the DialogInterface.
         */
        override fun onDismiss(dialog: DialogInterface?) {
            if (this.dialog.ready) {
                ActivityTrackHelper.trackDismiss(this.dialog.activity)
            } else {
                this.dialog.ready = true
            }
            // Returns the views to compact mode for the next show; GONE takes the large input out
            // of the layout.
            this.dialog.findViewById<FrameLayout>(R.id.header).setViewVisibility(View.INVISIBLE)
            this.dialog.findViewById<MaxInputEditText>(R.id.etInputComment).setViewVisibility(View.VISIBLE)
            this.dialog.findViewById<EditText>(R.id.etInputCommentLarge).setViewVisibility(View.GONE)
            // Restores the window dimming that expandInput set to zero.
            this.dialog.window?.setDimAmount(0.4f)
        }
    }
}

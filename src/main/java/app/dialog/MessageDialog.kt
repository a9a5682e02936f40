/*
 * Builds a confirm-style dialog with a message and up to three buttons. Setters store the message,
 * button labels and click listeners in fields, and onCreate reads those fields once to fill the
 * layout, hide unused buttons and dividers, and restyle a lone right button. Setters therefore
 * have to run before the dialog is first shown to take effect. Each button click goes through
 * onClick(View) to the matching listener, which by default is the dialog itself and just dismisses
 * it.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.richtext.StringUtils
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.dialog.BaseDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MessageDialog(context: Context) : BaseDialog<MessageDialog>(context), View.OnClickListener,
    DialogInterface.OnClickListener {

    private var title: String? = null
    private var message: String? = null
    private var leftText: String? = null
    private var rightText: String? = null
    private var middleText: String? = null
    private var toolbar: LinearLayout? = null
    private var leftButton: Button? = null
    private var rightButton: Button? = null
    private var middleButton: Button? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null

    var showLeft: Boolean = true  // 是否显示取消按钮，默认显示
        private set
    var showRight: Boolean = true // 是否显示确认按钮，默认显示
        private set

    var showMiddle: Boolean = false //是否显示中间按钮，默认不显示
        private set

    /**
     * A value of 0 keeps the right button's text color from the layout; any other value is applied
     * in onCreate.
     */
    var rightTextColor = 0

    /**
     * These default to the dialog itself, so an unconfigured button only dismisses. A listener
     * passed to a setter replaces this default and must dismiss the dialog itself if the dialog
     * should close.
     */
    private var leftListener: DialogInterface.OnClickListener? = this
    private var rightListener: DialogInterface.OnClickListener? = this
    private var middleListener: DialogInterface.OnClickListener? = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_alert_general)

        // 标题
        titleView = findViewById(R.id.tvTitle)
        // With no title text the title view is hidden instead of showing an empty line.
        if (StringUtils.hasText(title)) {
            titleView?.text = this.title
        } else {
            titleView?.visibility = View.GONE
        }

        // 内容
        messageView = findViewById(R.id.tvMessage)
        messageView?.text = this.message

        // Counts the visible left and middle buttons so the right button can tell whether it is
        // alone. For example, with both hidden the count stays 0.
        var toolbarChildCount = 0

        // 底部工具栏
        toolbar = findViewById(R.id.llToolbar)

        // 左边按钮
        leftButton = toolbar?.findViewById(R.id.btnLeft)
        leftButton?.setOnClickListener(this)
        if (showLeft) {
            if (leftText != null) {
                leftButton?.text = leftText
            } else {
                leftButton?.text = "取消"
            }
            toolbarChildCount++
        } else {
            leftButton?.visibility = View.GONE
        }

        //中间按钮
        middleButton = toolbar?.findViewById(R.id.btnMiddle)
        middleButton?.setOnClickListener(this)
        if (showMiddle) {
            if (middleText != null) {
                middleButton?.text = middleText
            } else {
                middleButton?.text = "忽略"
            }
            toolbarChildCount++
        } else {
            findViewById<View>(R.id.middleDivider).visibility = View.GONE
            middleButton?.visibility = View.GONE
        }

        // 右边按钮
        rightButton = toolbar?.findViewById(R.id.btnRight)
        rightButton?.setOnClickListener(this)
        if (showRight) {
            if (rightText != null) {
                rightButton?.text = rightText
            } else {
                rightButton?.text = "确定"
            }
            // When it is alone in the toolbar, the right button loses its divider and takes its
            // own background drawable.
            if (toolbarChildCount == 0) {
                //没有其他按钮时，调整按钮样式
                findViewById<View>(R.id.rightDivider).visibility = View.GONE
                rightButton?.setBackgroundResource(R.drawable.btn_bg_white_bradius_8_selector)
            }
            if (rightTextColor != 0) {
                rightButton?.setTextColor(rightTextColor)
            }
        } else {
            rightButton?.visibility = View.GONE
            findViewById<View>(R.id.rightDivider).visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRight -> {
                // The button's view id, not a DialogInterface button constant, is passed as which,
                // so listeners should compare it against these R.id values.
                rightListener?.onClick(this, R.id.btnRight)
            }
            R.id.btnLeft -> {
                leftListener?.onClick(this, R.id.btnLeft)
            }
            R.id.btnMiddle -> {
                middleListener?.onClick(this, R.id.btnMiddle)
            }
        }
        // Reported after the listener has run, whichever button was hit.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // This is the default handling for every button that keeps the dialog as its listener:
        // dismiss, then report the dialog action to analytics.
        dialog?.dismiss()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    fun setMessage(message: String): MessageDialog {
        this.message = message
        return this
    }

    fun setLeftButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener): MessageDialog {
        showLeft = true
        // The string is resolved right away with the dialog's context, so only the text is kept,
        // not the resource id.
        leftText = context.getString(textId)
        leftListener = listener
        return this
    }

    fun setRightButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener): MessageDialog {
        showRight = true
        rightText = context.getString(textId)
        rightListener = listener
        return this
    }

}

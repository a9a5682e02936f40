/*
 * Shows a confirmation dialog with an optional title, a message and cancel and confirm buttons,
 * set through chained with* calls before show. onCreate inflates the layout, fixes the width at
 * 270/375 of the screen and makes the dialog non-cancelable. It also wires both buttons to
 * onClick, which dismisses the dialog and then notifies the ButtonListener. show pushes the stored
 * texts into the views after super.show.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.dalsabex.base.ui.R

/**
 * 带标题、可滚动文本及取消/确定按钮的 dialog
 * 宽度为屏幕宽度的 270/375
 */
class TextDialog (
    private val mContext: Context,private var listener: ButtonListener?
) : Dialog(mContext, R.style.SplashDialog), View.OnClickListener {
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var cancelView: TextView? = null
    private var lineView: View? = null
    private var confirmView: TextView? = null

    /**
     * These values reach the views only in show, so setters called after show take effect on the
     * next show.
     */
    private var title:String? = null
    private var message: CharSequence? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    /**
     * Gravity of the message text, centred unless withGravity changes it.
     */
    private var gravity:Int = Gravity.CENTER

    fun withMessage(message: CharSequence?):TextDialog {
        this.message = message
        return this
    }

    fun withConfirmText(text:String?):TextDialog{
        this.confirmText = text
        return  this
    }

    fun withTitle(title: String?): TextDialog {
        this.title = title
        return this
    }

    fun withGravity(gravity: Int): TextDialog {
        this.gravity = gravity
        return this
    }


    fun withCancelText(text:String?):TextDialog{
        this.cancelText = text
        return  this
    }

    override fun onClick(v: View?) {
        when(v){
            // Matches the clicked view by equality against the stored views; clicks from any other
            // view do nothing.
            cancelView ->{
                // Dismiss runs before the listener; with a null listener the click only closes the
                // dialog.
                dismiss()
                listener?.onCancel()
            }
            confirmView ->{
                dismiss()
                listener?.onConfirm()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_base_text_scrollable)
        // The back key and outside touches do not close the dialog, so users close it through the
        // buttons.
        setCancelable(false)
        val window: Window? = window

        val attrs: WindowManager.LayoutParams? = window?.attributes

        if (attrs != null) {
            // On a 1080-pixel screen, 1080*270/375 gives 777 pixels by integer division.
            attrs.width = mContext.resources.displayMetrics.widthPixels*270/375
        }
        window?.attributes = attrs

        titleView = findViewById(R.id.tvTitle)
        messageView  = findViewById(R.id.tvMessage)
        cancelView = findViewById(R.id.tvCancel)
        lineView = findViewById(R.id.lineV)
        confirmView = findViewById(R.id.tvConfirm)

        cancelView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)
        // Makes link spans in the message clickable.
        messageView?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun show() {
        super.show()

        // trim makes a title of only spaces count as empty, so a null or whitespace title hides
        // the title view.
        if(TextUtils.isEmpty(title?.trim())){
            titleView?.visibility = View.GONE
        }else{
            titleView?.visibility = View.VISIBLE
            titleView?.text = title
        }

        // Without cancel text, both the cancel button and its divider line are hidden, leaving
        // only confirm.
        if(TextUtils.isEmpty(cancelText?.trim())){
            cancelView?.visibility = View.GONE
            lineView?.visibility = View.GONE
        }else{
            cancelView?.visibility = View.VISIBLE
            lineView?.visibility = View.VISIBLE
            cancelView?.text = cancelText
        }
        messageView?.text = message
        messageView?.gravity = gravity
        // A null confirm text leaves the confirm view empty; that view is never hidden.
        confirmView?.text = confirmText

    }

    interface ButtonListener{
        fun onConfirm()
        fun onCancel()
    }

    /**
     * No-op base class, so subclasses such as JobConfirmListener override only the callback they
     * need.
     */
    open class DefaultButtonListener : ButtonListener {
        override fun onConfirm() {

        }

        override fun onCancel() {

        }


    }
}

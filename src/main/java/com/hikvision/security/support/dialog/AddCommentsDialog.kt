/*
 * A bottom-style dialog for entering a comment. onCreate inflates the layout and connects the text
 * field to a watcher that turns the send button on or off. It then gives the dialog, and where
 * needed the field, to the submit, back-key and cancel listeners. The callback passed in at
 * construction is stored in a public field for the submission side to use.
 */
package com.hikvision.security.support.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton

import app.apply.dialog.CommentCancelListener
import app.apply.dialog.CommentDialogBackListener
import app.apply.dialog.CommentSubmitListener

import com.hikvision.aop.R
import com.hikvision.security.support.widget.BackEditText

class AddCommentsDialog(context: Context, callback : CommentCallback) : AlertDialog(context, R.style.bottom_edit_dialog) {

    var mCommentsCallBack : CommentCallback = callback

    var button: AppCompatButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_comments)
        // Let the soft keyboard attach to the dialog's input field
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // The light status bar flag exists only from API 23 (M) onward, and it asks for dark
        // status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        val editText = findViewById<BackEditText>(R.id.editText)!!
        val btnSubmit = findViewById<AppCompatButton>(R.id.btn_send)!!
        editText.addTextChangedListener(ButtonStateWatcher(btnSubmit))
        editText.setBackListener(CommentDialogBackListener(this))
        btnSubmit.setOnClickListener(CommentSubmitListener(this, editText))
        findViewById<View>(R.id.view)?.setOnClickListener(
            CommentCancelListener(
                this
            )
        )
        // The field starts empty, and afterTextChanged runs only once the text changes, so the
        // initial disabled state has to be set here.
        btnSubmit.isEnabled = false
    }

    /**
     * Because it is a fun interface, callers can pass a lambda as the callback.
     */
    fun interface CommentCallback {
        fun onCommentSubmitted(comment: String)
    }

    class ButtonStateWatcher(var button : AppCompatButton) : TextWatcher{
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * After every edit, non-empty text enables the button with the main selector background.
         * Empty text, for example after deleting the last character, disables the button and swaps
         * in the other drawable.
         */
        override fun afterTextChanged(editable : Editable?) {
            if (editable!!.isNotEmpty()) {
                button.setEnabled(true)
                button.setBackgroundResource(R.drawable.btn_main_bg_selector);
            } else {
                button.setEnabled(false)
                button.setBackgroundResource(R.drawable.btn_shape_4cef3b44)
            }
        }

    }


}

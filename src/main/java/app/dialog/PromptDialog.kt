/*
 * Shows a non-cancelable prompt with an icon and a line of text. Both default to a success text
 * and icon and can be changed through chainable setters before the dialog is created.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.dialog.BaseDialog

class PromptDialog(context: Context):BaseDialog<PromptDialog>(context, R.style.cloud_dialog) {

    private var promptText: String = "成功"
    private var iconRes: Int = R.drawable.login_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_prompt_message)
        // With cancel disabled, back and outside touches don't close it, so the caller has to
        // dismiss it.
        setCancelable(false)

        // 内容
        findViewById<TextView>(R.id.tvPrompt)?.text = promptText
        // 图标
        findViewById<ImageView>(R.id.ivPrompt).setImageResource(iconRes)
    }

    fun setPromptText(promptText: String): PromptDialog{
        this.promptText = promptText
        return this
    }
    fun setIconRes(@DrawableRes iconRes: Int): PromptDialog{
        this.iconRes = iconRes
        return this
    }
    /**
     * Sets the text and resets the icon to the default success drawable, replacing any icon set
     * earlier through setIconRes.
     */
    fun setMessageAndIcon(message: String): PromptDialog{
        setPromptText(message)
        setIconRes(R.drawable.login_success)
        return this
    }
    fun setPromptAndIcon(message: String): PromptDialog{
        setPromptText(message)
        setIconRes(R.drawable.login_success)
        return this
    }
}

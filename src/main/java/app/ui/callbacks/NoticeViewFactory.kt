/*
 * Creates each child TextView for a ViewSwitcher, styled as single-line gray_666666 text truncated
 * with a trailing ellipsis.
 */
package app.ui.callbacks

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.SwitchNoticeWidget

class NoticeViewFactory(private val widget: SwitchNoticeWidget, private val context: Context?) : ViewSwitcher.ViewFactory {
    override fun makeView(): TextView {
        // 添加元素
        val textView = TextView(context)
        // 设置文本样式等
        textView.setTextColor(ContextCompat.getColor(context!!, R.color.gray_666666))
        // A plain float here is read as sp, so this is 12sp.
        textView.textSize = 12f
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        // 控件自身处理点击
        widget.setOnClickListener(widget)
        return textView
    }
}

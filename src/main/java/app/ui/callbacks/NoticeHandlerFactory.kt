/*
 * Builds a Handler that steps a SwitchNoticeWidget forward: a message matching the widget's
 * message code raises its index by one, then calls showNext.
 */
package app.ui.callbacks

import android.os.Handler
import android.os.Message
import com.dalsabex.base.ui.widget.SwitchNoticeWidget

class NoticeHandlerFactory(private val widget: SwitchNoticeWidget) : () -> Handler{
    override fun invoke(): Handler {
        // The no-argument Handler binds to the calling thread's Looper, so invoke must run on a
        // looper thread.
        return object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                // Messages with any other what value are ignored.
                if (msg.what == SwitchNoticeWidget.getMessageWhat(widget)) {
                    // 每次发来消息，就将访问的index增加1
                    SwitchNoticeWidget.setIndex(widget, SwitchNoticeWidget.getIndex(widget) + 1)
                    // 访问下一个index
                    SwitchNoticeWidget.showNext(widget)
                }
            }
        }
    }
}

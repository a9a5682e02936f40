/*
 * Opens a file item's URL in an external viewer. A click with a non-empty fileUrl builds an
 * ACTION_VIEW intent for it and starts it through the adapter's context if some activity can
 * handle it; otherwise a toast is shown. A null or empty URL does nothing.
 */
package app.packagedetail

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.security.support.bean.FilesItemBean

    /**
     * Click listener for file items
     */
    class FileClickListener(
        private val adapter: FilesAdapter,
        private val fileBean: FilesItemBean?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!TextUtils.isEmpty(fileBean?.fileUrl)) {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(fileBean?.fileUrl)
                }
                if (intent.resolveActivity(adapter.context.packageManager) != null) {
                    adapter.context.startActivity(intent)
                } else {
                    ToastUtils.showToast("应用中没有找到浏览器")
                }
            }
        }
    }

/*
 * Renders one row per attachment: the file name built from title and extension, a size label, an
 * icon picked from the extension, and a download button. Tapping the button hands the attachment's
 * url to whichever activity handles ACTION_VIEW. Only after that activity has been found and
 * started does it report the bean back through downloadBack.
 */
package quavinix.detail.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.quavinix.R
import com.hikvision.quavinix.bean.ProgramAttachBean
import java.io.File

class AttachAdapter(context: Context, private val downloadBack: (ProgramAttachBean) -> Unit) :
    BaseRecyclerAdapter<ProgramAttachBean>(R.layout.quavinix_item_detail_project_file, context) {

    override fun bind(holder: ViewHolder?, bean: ProgramAttachBean?) {
        // The string templates print a null bean or field as the text "null"; for example, title
        // "plan" with a null attachType shows "plan.null".
        holder!!.setText(R.id.tvFileName, "${bean?.title}" + "." + "${bean?.attachType}")
        holder.setText(R.id.tvFileSize, "大小：${bean?.size}")
        val imageView = holder.getView<ImageView>(R.id.ivFile)
        // Matching is exact and case-sensitive, so values such as "PDF" or "xls" fall through to
        // the unknown icon.
        when (bean?.attachType) {
            "pdf" -> imageView.setImageResource(R.drawable.file_pdf)
            "doc" -> imageView.setImageResource(R.drawable.file_doc)
            "ppt" -> imageView.setImageResource(R.drawable.file_ppt)
            "dwg" -> imageView.setImageResource(R.drawable.file_dwg)
            "xlsx" -> imageView.setImageResource(R.drawable.file_xlsx)
            "txt" -> imageView.setImageResource(R.drawable.file_txt)
            "pptx" -> imageView.setImageResource(R.drawable.file_pptx)
            "docx" -> imageView.setImageResource(R.drawable.file_docx)
            "zip" -> imageView.setImageResource(R.drawable.file_zip)
            else -> {
                imageView.setImageResource(R.drawable.file_unknown)
            }
        }

        holder.getView<ImageView>(R.id.ivDownload)
            .setOnClickListener {
                // A null or empty url makes the tap do nothing: no intent, no callback and no
                // toast.
                if (!TextUtils.isEmpty(bean?.url)) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val uri: Uri = Uri.parse(bean?.url)
                    intent.data = uri//Url 就是你要打开的网址
                    // resolveActivity checks that some activity can handle the url before
                    // startActivity runs, which avoids ActivityNotFoundException. When none
                    // exists, a toast is shown and downloadBack is not called.
                    if (intent.resolveActivity(mContext.packageManager) != null) {
                        mContext.startActivity(intent)
                        downloadBack(bean!!)
                    } else {
                        ToastUtils.show("应用中没有找到浏览器")
                    }
                }
            }

        // 用于打开 Word 文档的 intent
        val openDocument = { path: String ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            val uri = Uri.fromFile(File(path))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uri, "application/msword")
            mContext.startActivity(intent)
        }
    }

}

/*
 * Binds each FilesItemBean into a row, setting name and size text, choosing an icon from the
 * numeric type, and attaching a FileClickListener built from this adapter and the bean to the
 * download icon.
 */
package app.packagedetail

import android.content.Context
import android.widget.ImageView
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.FilesItemBean

class FilesAdapter(context: Context) : BaseRecyclerAdapter<FilesItemBean>(
  R.layout.item_article_selected , context
) {
  /**
   * The holder is force-unwrapped and throws if null, while a null bean is tolerated and shows
   * nulls as text.
   */
  override fun convert(holder: ViewHolder?, bean: FilesItemBean?) {
    holder!!.setText(R.id.tv_name, bean?.origFileName)
    // The template renders the literal text "null" when the bean or its fileSize is null.
    holder.setText(R.id.tv_size, "${bean?.fileSize}")
    val iv = holder.getView(R.id.iv_type) as ImageView
    // Types 1 to 9 each pick the drawable with the same number; any other value, including a null
    // bean, falls to the other icon, so type 12 shows ic_file_type_other.
    when (bean?.type) {
      1 -> {
        iv.setImageResource(R.drawable.ic_file_type_1)
      }
      2 -> {
        iv.setImageResource(R.drawable.ic_file_type_2)
      }
      3 -> {
        iv.setImageResource(R.drawable.ic_file_type_3)
      }
      4 -> {
        iv.setImageResource(R.drawable.ic_file_type_4)
      }
      5 -> {
        iv.setImageResource(R.drawable.ic_file_type_5)
      }
      6 -> {
        iv.setImageResource(R.drawable.ic_file_type_6)
      }
      7 -> {
        iv.setImageResource(R.drawable.ic_file_type_7)
      }
      8 -> {
        iv.setImageResource(R.drawable.ic_file_type_8)
      }
      9 -> {
        iv.setImageResource(R.drawable.ic_file_type_9)
      }
      else -> {
        iv.setImageResource(R.drawable.ic_file_type_other)
      }
    }
    (holder.getView(R.id.iv_download) as ImageView).setOnClickListener(
      FileClickListener(this,bean))
  }

}

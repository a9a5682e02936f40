/*
 * Saves one edited field of a match list from the modify screen, choosing which server field to
 * fill from the page title and showing the activity's loader while the presenter sends the
 * request.
 */
package matchlist.modify

import android.view.View
import com.dalsabex.base.ui.widget.MaxInputEditText
import com.hikvision.matchlist.R
import com.hikvision.matchlist.history.modify.ModifyMatchListInfoActivity

class SaveClickListener(private val activity: ModifyMatchListInfoActivity, private val originalText: String, val rowId: Int) : View.OnClickListener {
    //这里有几个情况,一是输入框为空时点击保存,这里直接取消掉操作,直接返回,二是既不是空的又和以前的内容一样,直接finish,三是不为空并且和以前内容不一样,进行更新
    override fun onClick(v: View?) {
        val editText: MaxInputEditText = activity.findViewById(R.id.inputEditText)
        // Whitespace-only input counts as blank, but the comparison below uses the untrimmed text,
        // so " a" differs from an original of "a" and is sent.
        if (editText.etMessage?.text!!.trim().isNotEmpty()) {
            if (originalText != editText.etMessage?.text.toString()) {
                //进行更新的操作
                activity.mCloudLoading.show()
                // The title picks the field: project name, design company or remark, each sent
                // alone with the other two null; a title matching none of them sends nothing.
                when (activity.mTitle) {
                    "项目名称" -> activity.presenter?.updateMatchInfo(rowId, editText.etMessage?.text.toString(), null, null)
                    "设计单位" -> activity.presenter?.updateMatchInfo(rowId, null, editText.etMessage?.text.toString(), null)
                    "备注" -> activity.presenter?.updateMatchInfo(rowId, null, null, editText.etMessage?.text.toString())
                }
            } else {
                // Unchanged text leaves without a request, so no loader is shown.
                activity.finish()
            }
        }
    }
}

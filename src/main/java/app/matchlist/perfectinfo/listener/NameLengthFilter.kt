/*
 * Caps the name field by a weighted length. Characters matching activity.chinesePattern cost two
 * and the rest cost one. The running total lives in activity.matchId, which NameTextWatcher also
 * decrements on deletion.
 */
package app.matchlist.perfectinfo.listener

import android.text.InputFilter
import android.text.Spanned
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity

class NameLengthFilter(private val activity: MatchListPerfectActivity) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ) = StringBuilder().apply {
        source.forEach {
            if (activity.chinesePattern.matcher(it.toString()).find()) {
                if (activity.matchId + 2 > activity.maxNameLength) {
                    ToastUtils.showToast("项目名称最多25个字")
                    // Once a character would pass the limit, a toast is shown and return@apply
                    // keeps only what was accepted so far. With a limit of 25 and a total of 24, a
                    // matching character (24+2=26) is rejected, while a plain one (25) is kept.
                    return@apply
                }
                activity.matchId += 2
                append(it)
            } else {
                if (activity.matchId + 1 > activity.maxNameLength) {
                    ToastUtils.showToast("项目名称最多25个字")
                    return@apply
                }
                activity.matchId += 1
                append(it)
            }
        }
    }
}

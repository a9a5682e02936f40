/*
 * Caps the unit field by a weighted length. Characters matching activity.chinesePattern cost two
 * and the rest cost one. The running total is kept in activity.productCount, which UnitTextWatcher
 * also decrements, and it is checked against the same maxNameLength as the name field.
 */
package app.matchlist.perfectinfo.listener

import android.text.InputFilter
import android.text.Spanned
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity

class UnitLengthFilter(private val activity: MatchListPerfectActivity) : InputFilter {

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
                if (activity.productCount + 2 > activity.maxNameLength) {
                    ToastUtils.showToast("设计单位最多25个字")
                    // Rejecting a character stops the loop, so the returned builder holds only the
                    // accepted prefix. With a limit of 25 and a total of 24, a matching character
                    // (26) is dropped, while a plain one (25) passes.
                    return@apply
                }
                activity.productCount += 2
                append(it)
            } else {
                if (activity.productCount + 1 > activity.maxNameLength) {
                    ToastUtils.showToast("设计单位最多25个字")
                    return@apply
                }
                activity.productCount += 1
                append(it)
            }
        }
    }
}

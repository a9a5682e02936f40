/*
 * Returns the "title" string extra, or null when that key is absent from the extras.
 */
package matchlist.modify

import com.hikvision.matchlist.history.modify.ModifyMatchListInfoActivity

//从intent中取出页面标题
class TitleProvider(private val activity: ModifyMatchListInfoActivity) : () -> String? {
    override fun invoke(): String? = activity.intent.extras!!.getString("title")
}

/*
 * Returns, on each call, the is_current boolean extra from the activity's launching intent, or
 * false when that extra is absent.
 */
package app.matchlist.history.ui

import com.hikvision.matchlist.history.list.HistoryMatchListActivity

/**
 * 当前标识提供
 */
internal class CurrentFlagProvider(

    /**
     * 持有的Activity
     */
    private val activity: HistoryMatchListActivity

) : Function0<Boolean> {

    /**
     * 返回Intent中的is_current标识
     *
     * @return 是否是当前，true是；false不是
     */
    override fun invoke(): Boolean {
        return activity.intent.getBooleanExtra("is_current", false)
    }
}

/*
 * Wraps the history entries; the rows getter never returns null.
 */
package com.hikvision.matchlist.bean

import java.util.ArrayList

class HistoryListBean {
    var rows: ArrayList<HistoryListItemBean>? = null
        get() {
            return field ?: ArrayList()
        }
}

package com.appkit.security.support.ui

import com.appkit.mediapicker.Item
import com.appkit.mediapicker.filter.Filter

/** Refuses pictures above 10 MB and videos above 100 MB, the upload view's limits. */
object FileFilterOption : Filter() {
    override fun accept(item: Item): Boolean =
        item.size <= (if (item.isVideo) 100 else 10) * K * K
}

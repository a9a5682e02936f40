package com.dalsabex.base.ui.layout

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its caller (the post list): ties the list's scrolling to the host page's
 * back-to-top button. No host page in this tree has one, so there is nothing to tie.
 */
fun RecyclerView.bindScrollFab(activity: Activity?) {
}

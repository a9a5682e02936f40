/*
 * Creates a visitor list adapter and attaches it to the activity's rvList RecyclerView. Each call
 * builds a new adapter and replaces the one attached.
 */
package com.hikvision.ugc.userprofile.vistor.ui

import androidx.recyclerview.widget.RecyclerView
import com.hikvision.ugc.R
import com.hikvision.ugc.userprofile.vistor.VisitorListActivity

internal class AdapterProvider(private val activity: VisitorListActivity) : () -> VisitorListAdapter {
    override fun invoke(): VisitorListAdapter = VisitorListAdapter(activity).apply {
        activity.findViewById<RecyclerView>(R.id.rvList).adapter = this
    }
}

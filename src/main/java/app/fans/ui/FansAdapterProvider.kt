/*
 * Creates the fans list adapter, passing the activity for both constructor arguments and
 * registering it as the load-more listener, so load-more requests come back to the activity.
 */
package app.fans.ui

import androidx.recyclerview.widget.RecyclerView
import com.hikvision.ugc.R
import com.hikvision.ugc.userprofile.fans.FansListActivity

internal class FansAdapterProvider(
    private val activity: FansListActivity
) : () -> FansUserAdapter {

    override fun invoke(): FansUserAdapter {
        val adapter = FansUserAdapter(activity, activity)
        val rv = activity.findViewById<RecyclerView>(R.id.rvList)
        adapter.setOnLoadMoreListener(activity)
        return adapter
    }
}

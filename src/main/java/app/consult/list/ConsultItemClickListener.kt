/*
 * Opens the video detail screen for a tapped list row, passing the fragment's whole item list and
 * the tapped position.
 */
package app.consult.list

import android.view.View
import cn.jzvd.Jzvd
import app.recycler.listener.OnItemClickListener
import d.n.t.a.consult.ConsultVideoLauncher

class ConsultItemClickListener(private val fragment: ConsultListFragment3) : OnItemClickListener
{
    override fun onItemClick(view: View, position: Int) {

        // Any inline video still playing in the list is released before the detail screen starts.
        Jzvd.releaseAllVideos()
        ConsultVideoLauncher.startVideoDetail(
            fragment.context!!, fragment.videoType, fragment.consultItems!!, position
        )
    }
}

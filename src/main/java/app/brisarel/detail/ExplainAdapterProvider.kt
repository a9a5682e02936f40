/*
 * Builds the list adapter for the task explanation strings, rendering each one through
 * ExplainBinder into the b2b_item_explain layout.
 */
package app.brisarel.detail

import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.SimpleListAdapter
import app.recycler.adapter.getStringDiffUtil
import com.hikvision.b2b.R
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

internal class ExplainAdapterProvider(private val activity: BrisaRelDetailActivity) :
    Function0<SimpleListAdapter<String>> {

    override fun invoke(): SimpleListAdapter<String> {
        // The diff callback comes from the rvTask view, so the layout must be set before this
        // runs.
        return SimpleListAdapter(
            activity.findViewById<RecyclerView>(R.id.rvTask).getStringDiffUtil(),
            R.layout.b2b_item_explain,
            ExplainBinder
        )
    }
}

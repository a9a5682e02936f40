/*
 * Builds a CollectAdapter for the activity each time it is invoked. The adapter is placed on the
 * activity's recyclerView, gets load-more calls when the activity is an OnLoadMoreListener, and
 * sends item clicks to the activity.
 */
package app.ugc.check

import androidx.recyclerview.widget.RecyclerView
import com.hikvision.ugc.R
import com.hikvision.ugc.collet.UGCColletListActivity

class CollectAdapterProvider(private val activity: UGCColletListActivity) : () -> CollectAdapter {

    override fun invoke(): CollectAdapter {
        return  CollectAdapter(activity).apply {
            attachTo(this@CollectAdapterProvider.activity,
                    this@CollectAdapterProvider.activity.findViewById<RecyclerView>(R.id.recyclerView))
            setOnItemClickListener(this@CollectAdapterProvider.activity)
        }
    }
}

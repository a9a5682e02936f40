/*
 * Looks up the recyclerView inside the activity's dialogView and gives it a vertical linear layout
 * manager on each invocation.
 */
package app.brisarel.detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.b2b.R
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

class RecyclerViewProvider(private val activity: BrisaRelDetailActivity) :
    Function0<RecyclerView> {

    override fun invoke(): RecyclerView {
        return activity.dialogView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
        }
    }
}

/*
 * Adapts a Kotlin (View, Int) function to OnItemClickListener by passing each click's view and
 * position straight through.
 */
package shop.product.detail

import android.view.View
import app.recycler.listener.OnItemClickListener

class ClickListenerAdapter(
    private val listener: (View, Int) -> Unit
) : OnItemClickListener {
    override fun onItemClick(v: View, position: Int) {
        listener.invoke(v, position)
    }
}

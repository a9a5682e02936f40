/*
 * Binds each suggestion string into the ivName TextView of an item_search_associate row and
 * reports taps with that string. The adapter itself listens for every row, and the view's tag
 * carries the keyword back to onClick, which does nothing until setOnItemClickListener has been
 * called.
 */
package app.search.input

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hikvision.aop.R
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter

class SearchAssociateAdapter(context: Context) :
    BaseRecyclerAdapter<String>(R.layout.item_search_associate, context),
    View.OnClickListener {
    private var onItemClickListener: ((keyword: String) -> Unit)? = null
    override fun onClick(v: View) {
        onItemClickListener?.invoke(v.tag as String)
    }

    fun setOnItemClickListener(itemClickListener: ((keyword: String) -> Unit)) {
        onItemClickListener = itemClickListener
    }

    override fun convert(holder: ViewHolder, item: String) {
        val ivName = holder.getView(R.id.ivName) as TextView
        ivName.text = item
        ivName.tag = item
        ivName.setOnClickListener(this)
    }
}

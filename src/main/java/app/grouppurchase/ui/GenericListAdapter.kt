/*
 * Binds each element of a list to a data-binding layout for ListView-style widgets. getView
 * inflates the layout for new rows, reuses the binding stored on recycled rows, and puts the
 * element into the given binding variable id. When the binding is a StepPriceBinding, its tag view
 * is first resized to itemWidth.
 */
package app.grouppurchase.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.grouppurchase.databinding.StepPriceBinding

class GenericListAdapter<T>(
        private val context: Context,
        private val layoutId: Int,
        private val variableId: Int,
        private val list: List<T>,
        private val itemWidth: Float = 0f,
) : BaseAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): T {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var dataBinding: ViewDataBinding
        if (null == convertView) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false)
        } else {
            // Rows passed back here were inflated by this adapter through DataBindingUtil, so a
            // binding is expected; the !! throws otherwise.
            dataBinding = DataBindingUtil.getBinding<ViewDataBinding>(convertView)!!
        }
        if (dataBinding is StepPriceBinding) {
            val tagView = dataBinding.tagView
            val layoutParams = tagView.layoutParams
            // The width is truncated to whole pixels, e.g. 120.7f becomes 120.
            layoutParams.width = itemWidth.toInt()
            tagView.layoutParams = layoutParams
        }
        dataBinding.setVariable(variableId, list[position])
        return dataBinding.root
    }
}

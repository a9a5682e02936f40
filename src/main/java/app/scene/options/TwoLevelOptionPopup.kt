/*
 * Two-column drop-down: the left column lists top-level OptionNode items and the right column
 * lists the children of the selected one. A child pick writes a label and an id pair to a
 * SearchConditionView. Both adapters report to onChildSelected, which tells a parent click
 * (childIndex null) from a child click. A parent click only moves the selection and reloads the
 * right column, while a child click confirms the choice and dismisses the popup. show() keeps the
 * list, selects a default when no parent is selected, and fills both columns.
 */
package app.scene.options

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.ui.widget.SearchConditionView
import com.hikvision.aop.R
import com.hikvision.security.support.bean.OptionNode

class TwoLevelOptionPopup(
        private val context: Context,
        private val anchor: View,
        private val listener: OptionPopupListener?) : PopupWindow(), PopupWindow.OnDismissListener, ParentOptionAdapter.OnChildSelectedListener {

    private var options: List<OptionNode> = ArrayList()
    private var conditionView: SearchConditionView? = null

    private var parentList: RecyclerView? = null
    private var childList: RecyclerView? = null
    private var parentAdapter: ParentOptionAdapter? = null
    private var childAdapter: ParentOptionAdapter? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_popup_window_options_two_level, null)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        this.contentView = contentView
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.options_popup_window_anim_style
        isOutsideTouchable = true
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setOnDismissListener(this)

        parentList = contentView.findViewById(R.id.parentList)
        childList = contentView.findViewById(R.id.childList)

        parentAdapter = ParentOptionAdapter(context, this)
        childAdapter = ParentOptionAdapter(context, this)

        parentList?.adapter = parentAdapter
        childList?.adapter = childAdapter
    }

    fun show(options: List<OptionNode>, conditionView: SearchConditionView?) {
        this.options = options
        this.conditionView = conditionView
        // Only the top-level flags are checked: if none is set, parent 0 and its child 0 are
        // selected, so indexOfFirst below returns 0.
        val allOptionsUnselected = options.all { !it.selected }
        if (allOptionsUnselected) {
            options[0].selected = true
            options[0].children!![0].selected = true
        }
        // Adapters are filled on every show, so they always match the stored options.
        val selectedIndex = options.indexOfFirst { it.selected }
        // A null index puts the left adapter in parent mode; the right adapter gets the selected
        // parent's index so its clicks carry it.
        parentAdapter?.setOptions(null, options)
        childAdapter?.setOptions(selectedIndex, options[selectedIndex].children!!)
        if (!isShowing) {
            showAsDropDown(anchor)
        }
        listener?.onShown()
    }

    override fun onDismiss() {
        listener?.onDismiss()
    }

    override fun onChildSelected(position: Int, childIndex: Int?) {
        if (childIndex != null) {

            // Only the picked child of this parent stays selected; the children of other parents
            // keep their flags.
            for (i in 0 until options[position].children!!.size) {
                options[position].children!![i].selected = i == childIndex
            }
            childAdapter?.notifyDataSetChanged()
            // The label comes from the picked child unless its id is -1; in that case the walk
            // follows parentNode links until it reaches an id other than -1 or the root. For
            // example, a child with id -1 under a parent with id 5 shows the parent's text.
            var node = options[position].children!![childIndex]
            // Climb to the nearest ancestor that carries a real id
            while (node.id == -1 && node.parentNode != null) {
                node = node.parentNode!!
                if (node.id != -1) {
                    break
                }
            }
            conditionView?.setConditionText(node.text!!)
            // The tag always uses the picked child's own id, not the climbed node's, in the form
            // "parentId,childId", for example "3,7".
            conditionView?.tag = "${options[position].id},${options[position].children!![childIndex].id}"
            listener?.onConfirmed()
            dismiss()
        } else {
            // Parent click: select that parent only, then clear every child flag across all
            // parents.
            for (i in 0 until options.size) {
                options[i].selected = i == position
            }
            parentAdapter?.notifyDataSetChanged()
            for (i in 0 until options.size) {
                for (j in 0 until options[i].children!!.size) {
                    options[i].children!![j].selected = false
                }
            }
            // The right column is reloaded with position as its index, so its next click reports
            // that parent.
            childAdapter?.setOptions(position, options[position].children!!)
        }
    }
}

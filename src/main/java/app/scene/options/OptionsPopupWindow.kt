/*
 * Drop-down popup whose three recycler columns walk a three-level option tree. showOptions makes
 * sure a path is selected and binds each column to its level. Clicks come back through
 * onOptionSelected, which rewrites the selected flags in place and rebinds the columns below the
 * clicked one. A third-level pick writes text and ids to the condition view, confirms to the
 * listener and closes the popup.
 */
package app.scene.options

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.ui.widget.SearchConditionView
import com.hikvision.aop.R
import com.hikvision.security.support.bean.OptionNode

class OptionsPopupWindow(val context: Context, val anchorView: View, val dismissListener: OptionPopupListener?) : PopupWindow(), PopupWindow.OnDismissListener, OptionNodeAdapter.OptionSelectListener {

    var conditionView: SearchConditionView? = null

    /**
     * Nodes at the first two levels must have non-null children lists, because they are read with
     * !!.
     */
    var options: MutableList<OptionNode> = mutableListOf()

    var firstList: RecyclerView? = null
    var secondList: RecyclerView? = null
    var thirdList: RecyclerView? = null

    var firstAdapter: OptionNodeAdapter? = null
    var secondAdapter: OptionNodeAdapter? = null
    var thirdAdapter: OptionNodeAdapter? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_stage_option, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        contentView = view
        setBackgroundDrawable(ColorDrawable(0x00000000))
        //为弹出窗口设置进入退出动画
        animationStyle = R.style.options_popup_window_anim_style
        isOutsideTouchable = true
        this.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        //设置窗口消失的监听器
        setOnDismissListener(this)

        firstList = view.findViewById(R.id.rv_option_first)
        secondList = view.findViewById(R.id.rv_option_second)
        thirdList = view.findViewById(R.id.rv_option_third)

        // All three adapters call back here, and onOptionSelected tells them apart by how many
        // parent indexes each one holds.
        firstAdapter = OptionNodeAdapter(context, this)
        secondAdapter = OptionNodeAdapter(context, this)
        thirdAdapter = OptionNodeAdapter(context, this)

        firstList?.adapter = firstAdapter
        secondList?.adapter = secondAdapter
        thirdList?.adapter = thirdAdapter
        thirdList?.visibility = View.GONE
    }

    /**
     * 展示选项弹窗
     * @param options 选项树
     * @param conditionView 回掉view
     */
    fun showOptions(options: MutableList<OptionNode>, conditionView: SearchConditionView?) {
        this.options = options
        this.conditionView = conditionView
        // If no top-level node is selected, the first node at each of the three levels is
        // selected. This requires non-empty lists down all three levels.
        if(options.none { it.selected }) {
            options[0].selected = true
            options[0].children!![0].selected = true
            options[0].children!![0].children!![0].selected = true
        }
        // The adapters are rebound to the selected path of this tree on every call.
        val first = options.indexOfFirst { it.selected }
        // first cannot be -1 after the block above; second is -1 when no child of the top node is
        // selected.
        val second = options[first].children!!.indexOfFirst { it.selected }
        firstAdapter?.bindOptions(null, null, options)
        secondAdapter?.bindOptions(first, null, options[first].children!!)
        // Without a selected second-level node, the third column is bound to the second level's
        // nodes and hidden.
        if (second >= 0) {
            thirdAdapter?.bindOptions(first, second, options[first].children!![second].children!!)
        } else {
            thirdAdapter?.bindOptions(first, null, options[first].children!!)
            thirdList?.visibility = View.GONE
        }
        // Calling again while the popup is open only rebinds the columns, but onShown fires on
        // every call.
        if (!isShowing) {
            showAsDropDown(anchorView)
        }
        dismissListener?.onShown()
    }

    override fun onDismiss() {
        dismissListener?.onDismiss()
    }

    // optionId本质永远都是第一层
    override fun onOptionSelected(position: Int, firstIndex: Int?, secondIndex: Int?) {
        // position is always a top-level index. A top-level click arrives as (row, null, null), a
        // second-level click as (top, row, null), and a third-level click as (top, second, row),
        // e.g. (1, 0, 2).
        if (firstIndex == null) {
            (0 until options.size).forEach { options[it].selected = it == position }
            firstAdapter?.notifyDataSetChanged()

            (0 until options.size).forEach { i ->
                options[i].children!!.forEach { child ->
                    child.selected = false
                }
            }
            // Second-level flags were cleared under every top node, so the new column opens with
            // nothing selected.
            secondAdapter?.bindOptions(position, null, options[position].children!!)

            (0 until options.size).forEach { i ->
                options[i].children!!.forEachIndexed { j, _ ->
                    options[i].children!![j].children!!.forEach { child ->
                        child.selected = false
                    }
                }
            }
            thirdAdapter?.bindOptions(position, null, options[position].children!!)
            thirdList?.visibility = View.GONE
        } else if (secondIndex == null) {

            options[position].children!!.indices.forEach { options[position].children!![it].selected = firstIndex == it }
            secondAdapter?.notifyDataSetChanged()

            (0 until options[position].children!!.size).forEach { options[position].children!![it].children!!.forEach { child -> child.selected = false } }
            // Third-level flags under this top node are cleared first; then the column is bound to
            // the clicked node's children and shown.
            thirdAdapter?.bindOptions(position, firstIndex, options[position].children!![firstIndex].children!!)
            thirdList?.visibility = View.VISIBLE
        } else {
            options[position].children!![firstIndex].children!!.indices.forEach { options[position].children!![firstIndex].children!![it].selected = secondIndex == it }
            thirdAdapter?.notifyDataSetChanged()

            var node = options[position].children!![firstIndex].children!![secondIndex]
            // Climbs while the node's id is -1 and a parent exists. For example, a picked node
            // with id -1 under a parent with id 5 shows the parent's text.
            while(node.id == -1 && node.parentNode != null) {
                node = node.parentNode!!
                if (node.id != -1) {
                    break
                }
            }

            conditionView?.setConditionText(node.text!!)
            // The tag joins the three picked ids with commas, top first, e.g. "3,12,40". These are
            // the picked ids even when the text came from an ancestor.
            conditionView?.tag = options[position].id.toString() + "," + options[position].children!![firstIndex].id + "," + options[position].children!![firstIndex].children!![secondIndex].id

            // The listener receives onConfirmed before dismiss triggers its onDismiss.
            dismissListener?.onConfirmed()
            dismiss()
        }
    }
}

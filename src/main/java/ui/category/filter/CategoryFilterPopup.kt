/*
 * Shows a two-level category picker as a dropdown: the first list holds top-level categories and
 * the second shows the children of whichever one is being browsed. firstOptionPosition holds the
 * confirmed top-level index and firstClickPosition the browsed one, and the two click listeners
 * read and write both along with the shared data list. Call setData before showAt so the lists
 * have content and the indexes are valid. Choices, openings and closings are reported through
 * CategorySelectListener.
 */
package ui.category.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsabex.base.ui.widget.SelectConditionView
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.HikProductCategoryBean

/**
 * 类目筛选弹窗
 */
class CategoryFilterPopup(mContext: Context,val selectListener: CategorySelectListener) : PopupWindow(),PopupWindow.OnDismissListener {


    private var firstRecyclerView: RecyclerView? = null

    private var secondRecyclerView: RecyclerView? = null

    internal var firstAdapter: FirstLevelAdapter? = null

    internal var secondAdapter: SecondLevelAdapter? = null

    /**
     * Stays true until the first showAt, so the reset of an unconfirmed browse is skipped on the
     * first opening.
     */
    private var firstShow = true

    /**
     * Index of the top-level category whose child was last confirmed.
     */
    internal var firstOptionPosition: Int = 0

    /**
     * Index of the top-level category now browsed; it differs from firstOptionPosition while the
     * user views another group without picking a child.
     */
    internal var firstClickPosition: Int = 0

    /**
     * Shared with both click listeners, which flip the children's isSelected flags in place.
     */
    internal val data: MutableList<HikProductCategoryBean> = mutableListOf()

    /**
     * Set by showAt and cleared in onDismiss, so it follows those calls rather than isShowing.
     */
    private var isOpenFlag = false




    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.b2b_item_category_filter, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        contentView = view
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.options_popup_window_anim_style
        // A background drawable together with outside-touchable lets a tap outside close the
        // popup, which then runs onDismiss.
        isOutsideTouchable = true
        setOnDismissListener(this)

        firstRecyclerView = view.findViewById(R.id.rvFirst)
        secondRecyclerView = view.findViewById(R.id.rvSecond)
        (firstRecyclerView?.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        (secondRecyclerView?.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        firstRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        secondRecyclerView?.layoutManager = LinearLayoutManager(mContext)

        firstAdapter = FirstLevelAdapter(mContext)
        secondAdapter = SecondLevelAdapter(mContext)
        firstRecyclerView?.adapter = firstAdapter
        secondRecyclerView?.adapter = secondAdapter

        // Each listener gets the popup itself so it can change the positions, the data and the
        // adapters.
        firstAdapter?.setOnOptionClickListener(FirstLevelClickListener(this))

        secondAdapter?.setOnOptionClickListener(SecondLevelClickListener(this))
    }

    override fun onDismiss() {
        selectListener.onDismiss()
        isOpenFlag = false
    }

    fun isOpen(): Boolean {
        return this.isOpenFlag
    }

    fun setData(
        data: List<HikProductCategoryBean>,
        optionPosition: Int
    ) {
        this.data.clear()
        // setCurrentOption marks optionPosition as both highlighted and confirmed; optionPosition
        // must be a valid index into data, because its children fill the second list.
        firstAdapter?.setCurrentOption(optionPosition)
        firstOptionPosition = optionPosition
        firstClickPosition = firstOptionPosition
        this.data.addAll(data)
        firstAdapter?.setData(this.data)
        secondAdapter?.setData(this.data[firstOptionPosition].children)
        firstRecyclerView?.scrollToPosition(firstOptionPosition)
    }


    fun showAt(parent: SelectConditionView) {
        parent.expandArrow()
        isOpenFlag = true
        if (!this.isShowing) {
            // Opens below the parent view, one pixel lower.
            this.showAsDropDown(parent, 0, 1)
            if (!firstShow) {
                // A first-level option was browsed but not confirmed: reset to the confirmed one
                if (firstOptionPosition != firstClickPosition) {
                    secondAdapter?.setData(data[firstOptionPosition].children)
                    firstAdapter?.restoreOldOption()
                    firstRecyclerView?.scrollToPosition(firstOptionPosition)
                    firstClickPosition = firstOptionPosition
                }
            } else {
                firstShow = false
            }
        }
        // Called on every showAt, even when the popup was already showing.
        selectListener.onShown()
    }

}

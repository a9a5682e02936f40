/*
 * Shows an optional address line followed by tag chips in a wrapping flex row capped at
 * maxShowLine lines. setAddressAndTags clears the children, inflates the data-bound address view
 * when an address is given, then adds one TextView chip per category. As Flexbox places each child
 * it calls onNewFlexItemAdded, which tracks the current row in `row` and hides items on the last
 * allowed row that would extend the line past maxWidth.
 */
package com.hikvision.ugc.postlist.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.hikvision.data.bean.ugc.PostCategoryBean
import com.hikvision.ugc.R
import app.ui.ScreenUtils2
import app.ui.layout2.dp2px
import app.ui.resources.getAppColor
import app.ui.resources.getAppDrawable
import app.util2.isNotEmpty
import com.orhanobut.logger.Logger
import ugc.binding.PostingAddressBinding

class PostAddressAndTagWdiget @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FlexboxLayout(context, attributeSet) {

    /**
     * 可显示最大行数
     * */
    var maxShowLine: Int = 2
        set(value) {
            // Forward the new value to setMaxLine so that Flexbox stops laying out lines beyond
            // it.
            field = value
            setMaxLine(field)
        }

    private val spacing = dp2px(8)
    /**
     * Stays null until inflateBinding runs; setAddressAndTags sets the address right after
     * inflating.
     */
    var binding: PostingAddressBinding? = null

    /**
     * 目前的行数
     * */
    private var row: Int = 0

    /**
     * 最大宽度
     * */
    private var maxWidth: Int = 0

    init {
        setFlexWrap(FlexWrap.WRAP)
        setMaxLine(maxShowLine)

        // Computed once at construction from screen width minus own padding and margins, e.g. 1080
        // - (16 + 16) - 0 = 1048; later padding changes do not update it.
        maxWidth =
            ScreenUtils2.getScreenWidth() - (paddingLeft + paddingRight) - ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) - ((layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
        // The divider drawable between items is what spaces the address and chips apart.
        setDividerDrawable(getAppDrawable(R.drawable.rect_transulte_size_8))
        setShowDivider(SHOW_DIVIDER_MIDDLE)
    }

    fun setAddressAndTags(address: Address2?, list: List<PostCategoryBean>?) {
        // Drops the address and chips from an earlier call so repeated binds do not stack views.
        removeAllViews()

        address?.let {
            // Inflation attaches the address view to this layout as its first child.
            inflateBinding()
            binding!!.address = it.join()
        }
        if (isNotEmpty(list)) {

            // list!! relies on isNotEmpty having already rejected null.
            for (i in 0 until list!!.size) {
                val child = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(24)).apply {
                    // Order 2 sorts chips after children left at Flexbox's default order, keeping
                    // the address first; flexShrink 0 keeps each chip at its natural width instead
                    // of squeezing it.
                    order = 2
                    flexShrink = 0F
                }
                // A category with a null name still gets a chip, with empty text.
                addView(createTagView(list[i].name ?: ""), child)
            }
        }

    }

    fun inflateBinding() {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ugc_posting_address, this, true)
    }

    /**
     * flexLine 中没有条目时行数归零，新的一行开始时行数+1；
     * 第 maxShowLine - 1 行放不下的条目隐藏
     * */
    override fun onNewFlexItemAdded(view: View?, index: Int, flexLinePosition: Int, flexLine: FlexLine?) {
        super.onNewFlexItemAdded(view, index, flexLinePosition, flexLine)
        Logger.t("onNewFlexItemAdded1").d(":${index};${flexLinePosition};${flexLine?.itemCount};;${view?.tag}")
        // An empty line resets the count to 0; otherwise an item at position 0 starts a new line
        // and increments it.
        if (flexLine?.itemCount == 0) {
            row = 0
        } else if (flexLinePosition == 0) {
            row += 1
        }

        view?.let {
            if (flexLine == null) {
                it.visibility = View.GONE
            } else if (row == maxShowLine - 1) {
                // Example: mainSize 900 plus width 200 is 1100, which exceeds a maxWidth of 1048,
                // so the item is hidden.
                if (flexLine.mainSize + it.width > maxWidth) {
                    it.visibility = View.GONE
                }
            }
        }
    }

    fun createTagView(text: String): View {
        return TextView(context).apply {
            setBackgroundResource(R.drawable.rect_fafafa_radius_2)
            setTextColor(getAppColor(R.color.text_dark3))
            gravity = Gravity.CENTER
            this.text = text
            textSize = 12F
            // The text doubles as the tag, which the log call in onNewFlexItemAdded prints.
            tag = text
            maxLines = 1
            maxEms = 10
            setPadding(dp2px(8), 0, dp2px(8), 0)
        }
    }

    /**
     * join concatenates the parts with no separator and skips null ones, so all-null parts give an
     * empty string.
     */
    class Address2(val firstPart: String?, val secondPart: String?, val thirdPart: String?) {

        fun join(): String {
            val sb = StringBuilder()
            firstPart?.let {
                sb.append(it)
            }
            secondPart?.let {
                sb.append(it)
            }
            thirdPart?.let {
                sb.append(it)
            }
            return sb.toString()
        }
    }

}

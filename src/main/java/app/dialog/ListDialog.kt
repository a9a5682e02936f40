/*
 * Builds a bottom-sheet list in code from an optional title, one row per array entry and a final
 * cancel row. Each clickable row carries its position as a tag. onClick reads that tag and treats
 * position array.size as cancel. Any other position is reported to the ItemClickListener, and the
 * dialog is dismissed in both cases.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.screen.DensityUtils
import com.dalsabex.base.ui.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 由 TextView 组成的列表 dialog，可带标题，末项为取消
 */
class ListDialog(
    private val title: String?,
    context: Context,
    private val array: Array<String>,
    private val textClickListener: ItemClickListener
) : BottomSheetDialog(context), View.OnClickListener {

    /**
     * Receives the zero-based index of the tapped entry; it is never called for the cancel row.
     */
    interface ItemClickListener {
        fun onItemClick(which: Int)
    }

    override fun onClick(v: View) {
        // Tags are 0 to array.size-1 for entries and array.size for cancel; with three entries the
        // cancel row has tag 3.
        val pos = v.tag as Int
        if (pos == array.size) {
            dismiss()// 点击取消按钮，关闭dialog
        } else {
            // The listener is called before the dialog is dismissed.
            textClickListener.onItemClick(pos)
            dismiss()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets a light status bar on Android M and later; the !! requires the dialog to have a
        // window at this point.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(buildLayout())
        super.onCreate(savedInstanceState)
    }

    fun buildLayout(): LinearLayout {
        // Both values are one dp in pixels. Row heights are multiples of heightPx (44 dp for the
        // title, 50 dp for rows). heightPx2 is a one-dp top margin that lets the grey root
        // background show between white rows as a divider.
        val heightPx = DensityUtils.dpToPx(1)
        val heightPx2 = DensityUtils.dpToPx(1)
        // root layout
        val rootLayout = LinearLayout(context)
        rootLayout.orientation = LinearLayout.VERTICAL
        rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f6f6))
        // The title row is added only when title is neither null nor empty; a title of spaces
        // still shows.
        if (!title.isNullOrEmpty()) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 44 * heightPx
            )
            val tvTitle = TextView(context)
            tvTitle.layoutParams = params
            tvTitle.text = title
            tvTitle.gravity = Gravity.CENTER
            tvTitle.textSize = 16f
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_999999))
            tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            rootLayout.addView(tvTitle)
        }
        for (i in array.indices) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 50 * heightPx
            )
            params.topMargin = heightPx2
            val tv = TextView(context)
            tv.layoutParams = params
            tv.text = array[i]
            tv.gravity = Gravity.CENTER
            tv.textSize = 16f
            tv.setTextColor(ContextCompat.getColor(context, R.color.gray_333333))
            tv.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            rootLayout.addView(tv)
            tv.tag = i
            tv.setOnClickListener(this)
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 50 * heightPx
        )
        params.topMargin = heightPx2
        val tv = TextView(context)
        tv.layoutParams = params
        tv.text = "取消"
        tv.gravity = Gravity.CENTER
        tv.textSize = 16f
        tv.setTextColor(ContextCompat.getColor(context, R.color.gray_333333))
        tv.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        rootLayout.addView(tv)
        // Tag array.size marks this row as cancel for onClick.
        tv.tag = array.size
        tv.setOnClickListener(this)
        return rootLayout
    }

}

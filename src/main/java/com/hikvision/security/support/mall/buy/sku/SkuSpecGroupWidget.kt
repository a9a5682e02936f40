/*
 * Shows a set of spec options as toggle CheckBoxes with no check mark, wrapped into horizontal
 * rows according to each label's measured width. setData copies the entries into source, drops the
 * old rows and lays them out only once a width is known; otherwise the first onMeasure that sets
 * availableWidth does the layout. Entry status 2 disables an option and status 1 checks it.
 * Checking one option unchecks every other one, and each change goes to the listener with its
 * index and itemTag. setSelectedSpec only takes effect if it is called before setData.
 */
package com.hikvision.security.support.mall.buy.sku

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntDef
import com.hikvision.aop.R
import com.hikvision.security.support.R.styleable
import com.hikvision.security.support.mall.buy.sku.bean.AttributeMembersEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.log.Logger
import app.ui.ScreenUtils2
import app.ui.layout2.dp2px
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class SkuSpecGroupWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs, 0), CompoundButton.OnCheckedChangeListener {
    private val TAG = "SkuSpecGroupWidget"
    // 列表布局模式：普通和流布局
    @AlignMode
    var alignMode = 0
    // CheckBox填充模式：填滿橫向或內容自適應
    @PaddingMode
    var paddingMode = 0
    // 流布局模式：列數
    var columns = 0
    // 流布局模式：CheckBox顯示行數上限
    var limitRows = 0
    private var randomSeed  = 0
    private var spacing = 0

    // CheckBox樣式
    @ColorRes
    var textColor = 0
    @DimenRes
    var textSize = 0
    lateinit var source: ArrayList<AttributeMembersEntity>
    private var onItemCheckListener: OnItemCheckListener? = null
    /**
     * Passed unchanged as the last argument of onItemChecked; stays -1 until setTag is called.
     */
    private var itemTag: Int = -1 ///< item tag

    /**
     * Zero means not yet measured, and while it is zero setData defers layoutCheckBoxes.
     */
    private var availableWidth = 0
    private var horizontalPadding = 0
    private var verticalPadding = 0

    /**
     * Read only in replaceSource, where the entry with this id is marked checked.
     */
    private var selectedSpecId = -1


    /**
     * The order matters: initDefaults creates source and radioGroups, which every later call
     * needs, and it overrides limitRows after readAttributes has read it.
     */
    init {
        paddingMode = PADDING_MODE_ADAPTIVE
        readAttributes(context!!, attrs, 0)
        initDefaults()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, styleable.SkuSpecGroupWidget,
                defStyleAttr, 0)

        alignMode = a.getInt(styleable.SkuSpecGroupWidget_bLayoutMode, ALIGN_MODE_FLEX)
        paddingMode = a.getInt(styleable.SkuSpecGroupWidget_bPaddingMode, PADDING_MODE_FULL)
        columns = a.getInt(styleable.SkuSpecGroupWidget_bColumns, 1)
        limitRows = a.getInt(styleable.SkuSpecGroupWidget_bLimitRowsMaxCount, 10)
        // Both hold resource ids, not values; createCheckBox resolves them for each new CheckBox.
        textSize = a.getResourceId(styleable.SkuSpecGroupWidget_bTextSize, R.dimen.sp_size_14)
        textColor = a.getResourceId(styleable.SkuSpecGroupWidget_bTextColor, R.color.color_ff333333)

        a.recycle()
    }

    private fun initDefaults() {
        orientation = VERTICAL

        source = ArrayList()
        radioGroups = ArrayList()

        // This replaces the row limit read from attributes, so only setLimitRowsCount changes it.
        limitRows = 100

        horizontalPadding = resources.getDimension(R.dimen.dp_size_24).toInt()
        verticalPadding = resources.getDimension(R.dimen.dp_size_8).toInt()
        randomSeed = randomValue()

        spacing = resources.getDimension(R.dimen.dp_size_12).toInt()
    }

    private fun createRowLayout(): LinearLayout {
        val rowLayout = LinearLayout(context)
        rowLayout.orientation = HORIZONTAL
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // childCount counts the rows already added, so only rows after the first get a top margin.
        if (childCount > 0) {
            params.setMargins(0, spacing, 0, 0)
        }
        rowLayout.layoutParams = params

        return rowLayout
    }

    /**
     * Holds the CheckBoxes in source order, so a box's tag and its index here are the same.
     */
    private lateinit var radioGroups: ArrayList<CheckBox>
    private fun layoutCheckBoxes() {
        radioGroups.clear()
        var itemLayout: LinearLayout? = null

        val size = source.size
        var surplusLen = 0 // 剩余大小
        for (i in 0 until size) {
            val member = source[i]

            val checkbox = createCheckBox()
            // 設置文本
            checkbox.text = member.name
            checkbox.tag = i
            var isEnable = true
           if(member.status == 2){
               isEnable = false
           }
            checkbox.isEnabled = isEnable
            if(isEnable){
                checkbox.isChecked=member.status == 1
            }else{
                checkbox.isChecked=false
            }


            checkbox.setOnCheckedChangeListener(this)
            val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            checkbox.layoutParams = params
            radioGroups.add(checkbox)
            val paint = checkbox.paint
            // The label width plus padding on both sides, plus spacing for every item but the
            // first; for example a 60px label with 30px padding and 15px spacing needs 135px.
            var needLen = paint.measureText(source[i].name).toInt()+ horizontalPadding * 2
            if(i != 0)
                needLen += spacing
            Log.i(TAG,"i = $i")
            Log.i(TAG,"needLen = $needLen")
            Log.i(TAG,"surplusLen = $surplusLen")
            Log.i(TAG,"title = ${source[i].name}")
            // The first item always opens a row because surplusLen starts at 0. With
            // availableWidth 300 and items needing 120, 135 and 135: the first leaves 180, the
            // second fits and leaves 45, and the third opens a new row and leaves 165.
            if(surplusLen < needLen)
            {
                // 超过行數上限则不再添加
                if(childCount >= limitRows)
                {
                    Log.i(TAG,"ii1")
                    break
                }
                itemLayout = createRowLayout()
                itemLayout.addView(checkbox)
                addView(itemLayout)
                surplusLen = availableWidth - needLen
                Log.i(TAG, "3: surplusLen=${surplusLen}")
            }else{
                // Only items that join an existing row get a left gap.
                params.setMargins(spacing, 0, 0, 0)
                itemLayout?.addView(checkbox)
                surplusLen -= needLen
                Log.i(TAG, "4: surplusLen=${surplusLen}")
            }
        }
    }

    private fun randomValue(): Int {
        return (Math.random() * 100).toInt()
    }

    // 按數據狀態刷新每個CheckBox的可用狀態
    fun refreshCheckBoxEnabled() {
        for (index in 0 until radioGroups.size) {
            // source may have been replaced by setData without a relayout, so the index is checked
            // before it is read.
            if (index < source.size) {
                radioGroups[index].isEnabled = source[index].status != 2
            }
        }
    }

    // 创建CheckBox
    private fun createCheckBox(): CheckBox {
        val checkBox = CheckBox(context)
        // A ColorStateList lets the text color follow the checked and enabled states.
        checkBox.setTextColor(context!!.resources.getColorStateList(textColor))
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(textSize).toFloat())

        checkBox.setBackgroundDrawable(context.resources.getDrawable(R.drawable.common_gray_btn_pressed_white_stroke_red_selector))
        checkBox.gravity = Gravity.CENTER
        checkBox.maxLines = 1
        // Removing the button drawable hides the check mark, so the background selector alone
        // shows the state.
        checkBox.setButtonDrawable(null)
        checkBox.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        return checkBox
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) {
        Logger.log("isChecked:${isChecked}")
        val tag = v.tag
        // The tag is the index set in layoutCheckBoxes.
        if(tag != null && tag is Int){
            val idx = tag as Int
                if(isChecked)
                {
                    (0 until radioGroups.size).filter { it != idx && radioGroups[it].isChecked  }.forEach { radioGroups[it].isChecked = false }
                }
            // The modulo keeps the index inside source; for example idx 5 with 4 entries gives
            // entry 1.
            onItemCheckListener?.onItemChecked(isChecked, source[idx % source.size], idx,itemTag)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val oldValue = availableWidth
        // The width comes from the screen minus 16dp on each side, not from this view's measured
        // size.
        availableWidth = ScreenUtils2.getScreenWidth() - dp2px(16) * 2
        if (alignMode == ALIGN_MODE_FLEX) {
            // Layout runs only when the width first changes from 0, so later measure passes do not
            // rebuild the rows.
            if (oldValue == 0 && availableWidth != 0) {
                layoutCheckBoxes()
            }
        }
    }

    fun setLimitRowsCount(limitRowsCount : Int){
        this.limitRows = limitRowsCount
    }

    fun setSelectedSpec(selectSpecId: Int) {
        selectedSpecId = selectSpecId
    }

    fun setTag(tag: Int) {
        itemTag = tag
    }

    fun setData(attrList: List<AttributeMembersEntity>) {
        // An empty list leaves the current rows and source as they are.
        if (attrList.isEmpty())
            return
        this.randomSeed += columns * limitRows
        Log.i(TAG , "setDataSource")
        replaceSource(attrList)
        Log.i(TAG , source.size.toString())
        // 先移除子布局
        removeAllViews()
        // In list mode only the onEmptyData hook runs, and it does nothing here.
        when(alignMode) {
            ALIGN_MODE_LIST -> onEmptyData()
            ALIGN_MODE_FLEX -> if (availableWidth != 0) {
                layoutCheckBoxes()
            }
        }
    }

    private fun replaceSource(list: List<AttributeMembersEntity>) {
        if (source!!.size > 0) source!!.clear()
        if (!list.isEmpty()) {
            val size = list.size
            var model : AttributeMembersEntity = list[0]
            for (i in 0 until size) {
                val data = list[i]
                // This changes the caller's entry itself, which layoutCheckBoxes then shows as
                // checked.
                if(data.id == selectedSpecId){
                    data.status = 1
                }
                model = data
                source!!.add(model)
            }
        }
    }

    protected open fun onEmptyData() {}

    @IntDef(ALIGN_MODE_LIST, ALIGN_MODE_FLEX)
    @Retention(AnnotationRetention.SOURCE)
    annotation class AlignMode

    @IntDef(PADDING_MODE_FULL, PADDING_MODE_ADAPTIVE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PaddingMode

    fun setOnItemCheckListener(listener: OnItemCheckListener) {
        onItemCheckListener = listener
    }

    interface OnItemCheckListener {
        fun onItemChecked(checked: Boolean, data: AttributeMembersEntity, position: Int,tag :Int = -1)
    }

    companion object {
        /**
         * The layout modes are 0 and 1 and the padding modes are 2 and 4; attribute values are
         * compared against these.
         */
        private const val ALIGN_MODE_LIST = 0
        private const val ALIGN_MODE_FLEX = 1
        private const val PADDING_MODE_FULL = 2
        private const val PADDING_MODE_ADAPTIVE = 4
    }
}

/*
 * Shows a product's parameter table, in which groups of name-value pairs are flattened into one
 * list under their group titles. bindParams turns each AttrTree into a title row followed by its
 * entries and passes the list to the adapter. initView attaches that adapter, together with a grey
 * divider decoration, to the RecyclerView.
 */
package com.hikvision.product.detail.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import app.product.detail.anchor.ParameterAdapterProvider
import app.product.detail.anchor.ParameterDividerDecoration
import app.ui.resources.getAppColor
import app.screen.DensityUtils
import com.hikvision.product.R
import com.hikvision.product.bean.AttrTree
import com.hikvision.product.bean.ProductParamBean
import app.product.adapter.ProductParamAdapter

/**
 *    des   : 商品参数列表
 */
class AnchorParameter : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private val paramAdapter: ProductParamAdapter by lazy { ParameterAdapterProvider(this).invoke() }

    /**
     * One density-independent pixel converted to pixels.
     */
    internal val spacing = DensityUtils.dpToPx(1)

    private fun initView() {
        LayoutInflater.from(context)
                .inflate(R.layout.product_layout_anchor_parameter, this, true)

        val dividerDecoration = Paint().apply { color = getAppColor(R.color.grey_lv6) }
        findViewCached<RecyclerView>(R.id.rvParam)!!
                .apply {
                    addItemDecoration(ParameterDividerDecoration(this@AnchorParameter, dividerDecoration))
                    adapter = paramAdapter
                }
    }


    /**
     * 展示参数数据
     */
    fun bindParams(attrTree: List<AttrTree>) {
        // Type 0 marks a group title and type 1 marks a name-value row. Two groups with 2 and 1
        // entries give 5 rows: title, entry, entry, title, entry.
        val list = arrayListOf<ProductParamBean>()
        attrTree.forEach { attrTree ->
            list.add(ProductParamBean(0, title = attrTree.title))
            attrTree.data.forEach {
                list.add(ProductParamBean(1, it.name, it.value))
            }
        }
        // An empty attrTree gives the adapter an empty list.
        paramAdapter.setItems(list)
    }

    /**
     * 查找 view 并使用缓存
     */
    var viewCache: HashMap<Int, View?>? = null
    /**
     * The map is created lazily. Views that are not found are cached as null and looked up again
     * on the next call. The cast is unchecked, so a wrong type fails only at the caller.
     */
    fun <T : View?> findViewCached(@IdRes id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if (v == null) {
            v = findViewById<View>(id)
            viewCache!![id] = v
        }
        return v as T?
    }
}

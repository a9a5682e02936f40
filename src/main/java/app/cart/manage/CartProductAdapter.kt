/*
 * Binds a shopping-cart list whose rows are priced products, invalid products, unpriced products,
 * an operations label and recommendations, and tracks the user's selection as three LiveData lists
 * of adapter positions. A row's list depends on whether it can be bought, has no price, or is
 * invalid. Check box events, `categorizeSelectedItems`, `clearSelection` and `removeSelectedItems`
 * change these lists in place and then reassign them, so observers are notified. Totals and check
 * states are read back from the same lists. Because selections are stored as positions rather than
 * ids, they go stale if rows move without the lists being cleared or recomputed. Edit mode widens
 * which rows may be checked.
 */
package app.cart.manage

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.image.ImageLoaderManager
import app.log.Logger
import d.n.t.a.product.ProductConfirmLauncher
import app.router.navigate
import app.ui.loadmore.adapter.BaseLoadMoreAdapter
import app.ui.loadmore.adapter.BindingViewHolder
import cart.item.CartItem
import cart.item.EmptyCartItem
import cart.item.ProductCartItem
import cart.item.RecommendCartItem
import com.dalsabex.base.ui.widget.AmountAddSubtractView
import com.dalsabex.base.ui.widget.HikCheckBox
import com.hikvision.aop.R
import com.hikvision.security.support.mall.bean.CartProductBaseBean
import com.hikvision.security.support.mall.bean.CartProductBean

/**
 * Acts as the click and checked-change listener for every bound row, and recovers the row from the
 * Int position stored in each view's tag.
 */
class CartProductAdapter : BaseLoadMoreAdapter<CartItem<CartProductBaseBean>>(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    // 能够购买的，即有价格 且 是在售的商品..
    val selectValidProductListObserver: MutableLiveData<ArrayList<Int>> by lazy {
        // Starts with an empty list so the non-null assertions used throughout hold, since the
        // lists are mutated in place rather than replaced. The lazy block runs on first access,
        // and LiveData's setValue must be called on the main thread.
        MutableLiveData<ArrayList<Int>>().apply {
            setValue(arrayListOf<Int>())
        }
    }

    // 无价格商品，但是是在售商品..
    val selectNoPriceProductListObserver: MutableLiveData<ArrayList<Int>> by lazy {
        MutableLiveData<ArrayList<Int>>().apply {
            setValue(arrayListOf<Int>())
        }
    }

    // 无效商品..
    val selectInvalidProductListObserver: MutableLiveData<ArrayList<Int>> by lazy {
        MutableLiveData<ArrayList<Int>>().apply {
            setValue(arrayListOf<Int>())
        }
    }

    /**
     * When true, rows that cannot be bought become checkable and are included by
     * `categorizeSelectedItems`.
     */
    private var isEditMode = false


    /**
     * Set through `setOnItemClickListener` and attached to each quantity view when it is bound, so
     * rows bound earlier are not updated until they rebind.
     */
    private var quantityChangeListener: AmountAddSubtractView.OnAmountChangeListener? = null

    /**
     * Each view type needs a layout registered here before binding. VIEW_TYPE_EMPTY uses the
     * recommendation product layout.
     */
    init {
        setItemLayout(VIEW_TYPE_NORMAL, R.layout.item_cart_product_view)
        setItemLayout(VIEW_TYPE_INVALID, R.layout.item_cart_invalid_product_view)
        setItemLayout(VIEW_TYPE_NO_PRICE,R.layout.item_cart_product_empty_view)
        setItemLayout(VIEW_TYPE_OPS, R.layout.item_cart_recommend_product_label_view)
        setItemLayout(VIEW_TYPE_EMPTY, R.layout.item_cart_recommend_product_view)
    }

    /**
     * Counts only purchasable selections, not no-price or invalid ones.
     */
    val selectedValidCount get() = selectValidProductListObserver.value!!.size

    fun hasProductItems(): Boolean =
        items.size >= 2 && items[1].item is CartProductBean

    // 按照item的类型归类已选中的条目
    fun categorizeSelectedItems() {
        // 统一都走引用，直接操作列表
        val validList = selectValidProductListObserver.value
        val noPriceList = selectNoPriceProductListObserver.value
        val invalidList = selectInvalidProductListObserver.value

        // Selects every eligible row. Purchasable normal rows always go into the valid list. In
        // edit mode, other normal rows go into the no-price or invalid list, and VIEW_TYPE_INVALID
        // rows go into the invalid list.
        val totalSelectCount = itemCount
        // Holds the first row that is neither normal nor invalid, and stays -1 when there is none.
        var ptr_op = -1
        for (index: Int in 0 until totalSelectCount) {
            val itemViewType = getItemViewType(index)
            if (itemViewType == VIEW_TYPE_NORMAL) {
                val productAwareItem = getItem(index)?.item
                //剔除sku无效的商品
                if (isPurchasable(productAwareItem)) {
                    // On ArrayList<Int>, Kotlin's `remove(Int)` removes by value; the index form
                    // is `removeAt`. Removing and then adding keeps each position only once.
                    if (validList!!.contains(index)) {
                        validList.remove(index)
                    }
                    validList.add(index)
                } else if (isEditMode) {
                    // isPurchasable说的的就是有价格并且有效..如果没有满足, 就包含了 无效的商品，包含了无价格的在售商品
                    when {
                        // A valid product without a price is sorted as no-price. Any other
                        // non-purchasable normal row, including a null item, counts as invalid.
                        productAwareItem != null && productAwareItem.isValid() && !(productAwareItem as CartProductBean).hasPrice() -> {
                            if (noPriceList!!.contains(index)) {
                                noPriceList.remove(index)
                            }
                            noPriceList.add(index)
                        }
                        else -> {
                            if (invalidList!!.contains(index)) {
                                invalidList.remove(index)
                            }
                            invalidList.add(index)
                        }
                    }
                }
            } else if (itemViewType == VIEW_TYPE_INVALID) {
                // Invalid rows join the selection only in edit mode.
                if (isEditMode) {
                    if (invalidList!!.contains(index)) {
                        invalidList.remove(index)
                    }
                    invalidList.add(index)
                }
            } else {
                if (ptr_op < 0) {
                    ptr_op = index
                }
            }
        }
        // Reassigning the same list instance is what triggers the observers.
        selectValidProductListObserver.value = validList
        selectNoPriceProductListObserver.value = noPriceList
        selectInvalidProductListObserver.value = invalidList

        // The second argument is a count, so with products at 0–4 and the label at 5, rows 0–4
        // rebind and show their new check state.
        notifyItemRangeChanged(0, ptr_op)
    }

    /**
     * Handles every layout: each optional view is wired only if `findViewById` finds it in the
     * current row.
     */
    override fun bindItem(holder: BindingViewHolder?, position: Int) {
        holder?.let {
            val item = getItem(position)

            val binding = (it).binding
            // 16 为数据绑定中条目变量的 id
            (binding).setVariable(16, item)
            (binding).executePendingBindings()



            /*** RecyclerView Click Handle ***/
            it.itemView.tag = position
            // The tag holds the position at bind time, which `navigateToItem` uses to find the
            // item.
            it.itemView.setOnClickListener(this)


            /*** Product Img Handle ***/
            val productIv = it.itemView.findViewById<ImageView>(R.id.productIv)
            // The image URL comes from the product bean or the recommendation bean. Other item
            // kinds load nothing.
            productIv?.let {
                if (item is ProductCartItem) {
                    ImageLoaderManager.getInstance().loadUrl(item.productBean.picUrl)
                        .setPlaceholderResId(R.drawable.image_placeholder_279x210)
                        .into(productIv)
                } else if (item is RecommendCartItem) {
                    ImageLoaderManager.getInstance().loadUrl(item.recommendBean.picUrl)
                        .setPlaceholderResId(R.drawable.image_placeholder_279x210)
                        .into(productIv)
                }
            }


            /*** Product Amount Handle ***/
            val quantityOpsView = it.itemView.findViewById<AmountAddSubtractView>(R.id.quantityOps)
            quantityOpsView?.let {
                // Any row whose layout has a quantity view must hold a CartProductBean, otherwise
                // the cast throws.
                val bean = (getItem(position)!!.item as CartProductBean)
                quantityOpsView.withMaxAmount(9999)
                quantityOpsView.tag = position
                // A null quantity is shown as 1, the same default `totalPrice` uses.
                quantityOpsView.setAmount(bean.quantity ?: 1)
                quantityOpsView.setGuidelines(0.25f, 0.75f)
                if (quantityChangeListener != null) {
                    quantityOpsView.setAmountChangeListener(quantityChangeListener!!, false)
                }
            }


            /*** Item CheckBox Handle ***/
            val itemCheckBox = it.itemView.findViewById<HikCheckBox>(R.id.itemCb)
            itemCheckBox?.let {
                // The tag lets `onCheckedChanged` map the toggle back to a row.
                itemCheckBox.tag = position
                itemCheckBox.setOnCheckedChangeListener(this)

                // The row is shown as checked if its position is in any of the three selection
                // lists.
                val isSelected = selectValidProductListObserver.value!!.contains(position) ||
                    selectInvalidProductListObserver.value!!.contains(position) ||
                    selectNoPriceProductListObserver.value!!.contains(position)
                itemCheckBox.setCheckNoEvent(isSelected)
                // Outside edit mode only purchasable rows are enabled. In edit mode every row with
                // a check box is.
                itemCheckBox.isEnabled = if (isPurchasable(item?.item)) true else isEditMode
                Logger.log("Bind$position -> isEnable:${itemCheckBox.isEnabled} /// isChecked:${itemCheckBox.isChecked}")
            }

            /*** Select All CheckBox Handle ***/
            val selectAll = it.itemView.findViewById<View>(R.id.selectAll)
            // A click on this area reaches `onClick`, which toggles the check box inside it.
            selectAll?.let {
                selectAll.setOnClickListener(this)
            }


            /*** Next Button Handle ***/
            val nextBtn = it.itemView.findViewById<View>(R.id.btnNext)
            nextBtn?.let {
                nextBtn.setOnClickListener(this)
            }
        }
    }

    /**
     * These hooks only log and bind nothing.
     */
    override fun bindEmpty(holder: BindingViewHolder?, position: Int) {
        Logger.log("convertEmpty")
    }

    override fun bindRetryFooter(holder: BindingViewHolder?, position: Int) {
        Logger.log("convertFooter")
    }

    override fun bindHeader(holder: BindingViewHolder?, position: Int) {
        Logger.log("convertHeader")
    }

    /**
     * The check box enabled state depends on edit mode, so the rows before the operations label
     * must rebind.
     */
    fun setEditMode(isEdit: Boolean) {
        isEditMode = isEdit
        /* 只刷新操作栏之前的条目，找不到操作栏时刷新全部 */
        val finalItem = indexOfType(VIEW_TYPE_OPS)
        // If the label is at index 0 or missing (-1), no range before it exists, so the whole list
        // is refreshed.
        if (finalItem > 0) {
            notifyItemRangeChanged(0, finalItem)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * True if the position is in any selection list, whatever its category.
     */
    fun isSelected(position: Int) =
            selectInvalidProductListObserver.value!!.contains(position)
            || selectValidProductListObserver.value!!.contains(position)
            || selectNoPriceProductListObserver.value!!.contains(position)


    /**
     * Linear scan that returns the first position of the given view type, or -1.
     */
    fun indexOfType(itemType: Int): Int {
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == itemType) return i
        }
        return -1
    }

    /**
     * Restores `preQuantity` on the first CartProductBean whose id matches, then rebinds that row
     * so its quantity view shows the restored value. Later matches are not checked.
     */
    fun resetQuantity(productId: Int) {
        for (i in 0 until itemCount) {
            val element = getItem(i)
            if (element != null) {
                val product = element.item
                if (product != null && productId == product.id && product is CartProductBean) {
                    product.quantity = product.preQuantity
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * 已选中条目的总数
     */
    val totalCount2: Int get() =
            selectValidProductListObserver.value!!.size +
            selectInvalidProductListObserver.value!!.size +
            selectNoPriceProductListObserver.value!!.size


    /**
     * Checking a row adds its position to the list for its type. Normal rows are routed by
     * `hasPrice` alone, without `isValid`. Unchecking removes the position. Other view types are
     * ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView != null) {
            val position = buttonView.tag
            if (position is Int) {
                Logger.log("item onCheckedChanged:$position,$isChecked")

                val itemViewType = getItemViewType(position)
                if (isChecked) {
                    when (itemViewType) {
                        VIEW_TYPE_INVALID -> {
                            val invalidList = selectInvalidProductListObserver.value!!
                            // The contains check keeps repeated checked events from adding a
                            // position twice.
                            if (!invalidList.contains(position)) {
                                invalidList.add(position)
                            }
                            selectInvalidProductListObserver.value = invalidList
                        }
                        VIEW_TYPE_NORMAL -> {
                            val data = getItem(position)!!.item as CartProductBean
                            if (data.hasPrice()) {
                                val validList = selectValidProductListObserver.value!!
                                if (!validList.contains(position)) {
                                    validList.add(position)
                                }
                                selectValidProductListObserver.value = validList
                            } else {
                                val noPriceList = selectNoPriceProductListObserver.value!!
                                if (!noPriceList.contains(position)) {
                                    noPriceList.add(position)
                                }
                                selectNoPriceProductListObserver.value = noPriceList
                            }
                        }
                    }

                } else {
                    when (itemViewType) {
                        VIEW_TYPE_INVALID -> {
                            val invalidList = selectInvalidProductListObserver.value
                            // This removes the position by value, not by index, as in
                            // `categorizeSelectedItems`.
                            invalidList?.remove(position)
                            selectInvalidProductListObserver.value = invalidList
                        }
                        VIEW_TYPE_NORMAL -> {
                            val data = getItem(position)!!.item as CartProductBean
                            if (data.hasPrice()) {
                                val validList = selectValidProductListObserver.value
                                validList?.remove(position)
                                selectValidProductListObserver.value = validList
                            } else {
                                val noPriceList = selectNoPriceProductListObserver.value
                                noPriceList?.remove(position)
                                selectNoPriceProductListObserver.value = noPriceList
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. Any other id, including whole-row clicks, leads to item
     * navigation.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.selectAll -> {
                // Clicks the check box only when it is enabled, so a disabled row cannot be
                // selected this way. `performClick` on a CompoundButton toggles it and fires
                // `onCheckedChanged`.
                view.findViewById<HikCheckBox>(R.id.itemCb)?.let {
                    if (it.isEnabled) {
                        it.performClick()
                    }
                }
            }

            R.id.btnNext -> {
                navigate("/support/SearchYunProductActivity")
            }

            else-> {
                navigateToItem(view)
            }
        }
    }


    /**
     * Adds price × quantity over the valid selection, with a null price counted as 0 and a null
     * quantity as 1. For example, 12.5 × 2 plus 3.0 with no quantity gives 28.0.
     */
    val totalPrice get() =
    selectValidProductListObserver.value!!
            .mapNotNull { getItem(it)!!.item as? CartProductBean }
            .sumByDouble { (it.productPrice ?: 0.0) * (it.quantity ?: 1) }


    /**
     * Empties each list in place and reassigns it so observers see the change, then refreshes the
     * rows before the operations label the same way `setEditMode` does.
     */
    fun clearSelection() {
        selectValidProductListObserver.value = selectValidProductListObserver.value?.apply {
            clear()
        }

        selectNoPriceProductListObserver.value = selectNoPriceProductListObserver.value?.apply {
            clear()
        }

        selectInvalidProductListObserver.value = selectInvalidProductListObserver.value?.apply {
            clear()
        }

        /* 只刷新操作栏之前的条目，找不到操作栏时刷新全部 */
        val maxPtrIndexForList = indexOfType(VIEW_TYPE_OPS)
        if (maxPtrIndexForList > 0) {
            notifyItemRangeChanged(0, maxPtrIndexForList)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Collects the positions from all three lists into one list and clears each list first, so no
     * stale position remains after the rows shift.
     */
    fun removeSelectedItems() {
        //先收集并清空各个已选列表的元素
        val totalSelectList = ArrayList<Int>()

        // Empty lists are skipped, so their observers are not notified.
        if (selectValidProductListObserver.value!!.size <= 0) {
        } else {
            selectValidProductListObserver.value = selectValidProductListObserver.value?.also {
                totalSelectList.addAll(it)
                it.clear()
            }
        }

        if (selectNoPriceProductListObserver.value!!.size <= 0) {
        } else {
            selectNoPriceProductListObserver.value = selectNoPriceProductListObserver.value?.also {
                totalSelectList.addAll(it)
                it.clear()
            }
        }


        if (selectInvalidProductListObserver.value!!.size <= 0) {
        } else {
            selectInvalidProductListObserver.value = selectInvalidProductListObserver.value?.also {
                totalSelectList.addAll(it)
                it.clear()
            }
        }


        if (totalSelectList.size > 0) {
            // The list is sorted with IntComparator and walked from its end. With ascending order,
            // higher positions are removed first, so lower ones still to be removed keep their
            // index. For example, 1 and 3 are removed as 3, then 1.
            val sortedSelectedIndexList = totalSelectList.sortedWith(IntComparator())
            for (i in (sortedSelectedIndexList.size - 1) downTo 0 step 1) {
                Logger.log("totalSelectList->${sortedSelectedIndexList[i]}")
                // At the first entry of the sorted list, if index 1 no longer holds a product, row
                // 0 is replaced with an EmptyCartItem instead of removing that entry's position.
                if (i == 0 && !hasProductItems()) {
                    setItem(0, EmptyCartItem())
                } else {
                    removeItem(sortedSelectedIndexList[i])
                }
            }
        }

    }

    /**
     * Uses the tag position from `bindItem`. Normal rows open their detail by skuId,
     * VIEW_TYPE_EMPTY rows by id, and other types do nothing.
     */
    private fun navigateToItem(view: View?) {
        val vTag = view?.getTag()
        if (vTag is Int) {
            val item = getItem(vTag)
            if (item != null && item.item != null) {
                val data: CartProductBaseBean = item.item!!

                when (getItemViewType(vTag)) {
                    VIEW_TYPE_NORMAL -> {
                        ProductConfirmLauncher.openItemDetail(itemId = (data as CartProductBean).skuId.toString())
                    }
                    VIEW_TYPE_EMPTY -> {
                        ProductConfirmLauncher.openItemDetail(itemId = data.id.toString())
                    }
                }
            }
        }
    }

    /**
     * True only for a CartProductBean that is both valid and priced. Null gives false.
     */
    private fun isPurchasable(productAwareItem: CartProductBaseBean?): Boolean =
        productAwareItem is CartProductBean && productAwareItem.isValid() && productAwareItem.hasPrice()


    /**
     * Stores the amount-change listener that `bindItem` attaches to quantity views bound from then
     * on.
     */
    fun setOnItemClickListener(listener: AmountAddSubtractView.OnAmountChangeListener) {
        this.quantityChangeListener = listener
    }

    /**
     * View type ids registered with layouts in init and compared against `getItemViewType`
     * throughout.
     */
    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_NO_PRICE = 1
        const val VIEW_TYPE_INVALID = 2
        const val VIEW_TYPE_OPS = 3
        const val VIEW_TYPE_EMPTY = 4
    }
}

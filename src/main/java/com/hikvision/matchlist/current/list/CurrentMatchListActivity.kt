/*
 * Shows the products of a match list in a pull-to-refresh list and lets the user select them, see
 * selected totals, remove them, or turn them into a new or existing list. The `product_status`
 * extra picks one of three modes: 1 manage, 2 edit a saved list, 3 select and add. Each mode sets
 * the title and bottom bar and attaches the adapter callbacks. Loads go through
 * `MatchProductPresenter`, and results come back through the `MatchProductView` callbacks. Those
 * callbacks refill `matchProducts`, reset the selection held in `mSelects`, and redraw the totals
 * header. Helper listener classes receive the activity and reach its private state through the
 * companion accessors.
 */
package com.hikvision.matchlist.current.list

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.dialog.CloudLoading
import app.dialog.ConfirmDialog
import app.ui.decoration.VerticalSpaceDecoration
import com.dalsabex.base.ui.widget.EmptyStatusView
import app.ui.callbacks.toast.ToastUtils
import app.base.ui.picker.options.view.OptionPickerView
import app.router.startActivityByARouterForResult
import app.screen.DensityUtils
import app.richtext.SpanBuilder
import app.util2.isNotEmpty
import app.analytics.sensors.SensorsAnalytics
import com.hikvision.matchlist.R
import com.hikvision.matchlist.bean.HistoryDetailBean
import com.hikvision.matchlist.bean.HistoryListItemBean
import com.hikvision.matchlist.bean.MatchProductBean
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity
import app.matchlist.product.*

import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

import kotlinx.android.synthetic.main.activity_current_match_list.*

import java.math.BigDecimal

/**
 * Registered under this ARouter path; `navigateToFindProduct` routes to the same path, so it opens
 * another instance of this screen for a result.
 */
@Route(path = "/matchlist/CurrentMatchListActivity")
class CurrentMatchListActivity : BaseActivity<MatchProductView, MatchProductPresenter>(),
    MatchProductView, View.OnClickListener, EmptyStatusView.OnEmptyClickListener {

    /**
     * Tracks whether the select-all box is checked; `toggleAllSelect` and `resetSelection` keep
     * the checkbox image in step with it.
     */
    private var allSelected = false
    /**
     * Selected products that `updateTotalMoney`, `updateSelectedCount` and removal work from; it
     * is filled here by `setAllProductsSelected` and elsewhere through `getSelectsFrom`.
     */
    private val mSelects = ArrayList<MatchProductBean>()
    private lateinit var mCurrentMatchListAdapter: MatchProductAdapter
    /**
     * Read from the `id` extra (0 when absent) and sent with history detail loads and
     * add-to-history requests.
     */
    private var matchListId = 0
    /**
     * Same list instance handed to the adapter by `setNewData`, so removing from it here changes
     * what the adapter shows once notified.
     */
    private var matchProducts:ArrayList<MatchProductBean>? = null
    /**
     * Index into `matchProducts` of the item whose quantity is being changed; set through
     * `setSelectedPositionFrom` and read by `onCountUpdated`.
     */
    private var selectedPosition = 0
    private val mCloudLoading:CloudLoading by lazy { CloudLoading(this) }
    /**
     * One `TextView` created lazily and reused as the adapter header; `showTotalHeader` styles it
     * and `updateTotalMoney` writes its text.
     */
    private val mHeaderView: TextView by lazy {
        val view = TextView(this)
        view
    }


    /**
     * Filled only from a history detail load in `onHistoryDetailLoaded`.
     */
    private var amount: Double = 0.0
    private var accountNo: String? = null
    /**
     * Saved with the picker options so a picked index maps back to the same history entry through
     * `getHistoryListFrom`.
     */
    private var historyList:List<HistoryListItemBean>? = null
    /**
     * Mode from the `product_status` extra, default 1: 1 manage, 2 edit saved list, 3 select and
     * add.
     */
    private var productStatus:Int = 1
    private val requestCodeNewList = 0X01
    private val requestCodeExisting: Int = 0X02
    private val requestCodePerfect: Int = 0X03
    private val requestCodeFindProduct = 0X04
    /**
     * Built lazily by `PickerFactory` on the first `showHistoryOptions` call.
     */
    private val optionDialog: OptionPickerView<String> by lazy(PickerFactory(this))
    /**
     * Guards the refresh done after a result for `requestCodePerfect` in `onActivityResult`.
     */
    private var canRefresh = true

    override fun getLayoutId(): Int {
        return R.layout.activity_current_match_list
    }

    fun getMatchListId(): Int = matchListId

    /**
     * Extras must be read before `setupHeaderByStatus`, because the mode choice depends on
     * `productStatus`. The adapter must exist first too, because the mode setup attaches callbacks
     * to it.
     */
    override fun initView() {
        matchListId = intent.getIntExtra("id",0)
        productStatus = intent.getIntExtra("product_status",1)
        val layoutId = R.layout.item_commodity_on_match_list_b2b
        headerBar.setBackListener(CloseClickListener(this))
        mCurrentMatchListAdapter = MatchProductAdapter(this, layoutId)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.addItemDecoration(VerticalSpaceDecoration())
        recyclerView.adapter = mCurrentMatchListAdapter
        setupHeaderByStatus()
        imgAllSelect.setOnClickListener(this)
        tvAllSelect.setOnClickListener(this)
        initPullRefresh()
    }

    /**
     * The default header serves both as the pull view and as a UI handler, so it animates with the
     * pull. A refresh shows for at least 1500 ms.
     */
    private fun initPullRefresh() {
        val header = PtrDefaultHeader(this)
        ptrFrameLayout.setHeaderView(header)
        ptrFrameLayout.setLoadingMinTime(1500)
        ptrFrameLayout.addPtrUIHandler(header)
        ptrFrameLayout.setPtrHandler(PullRefreshListener(this))

    }

    /**
     * Reloads on every return to the screen without the refresh flag; the load callbacks then
     * replace the data and clear any selection.
     */
    override fun onResume() {
        super.onResume()
        loadProductList(false)
    }
    /**
     * An empty or null history list only shows a toast; otherwise the names are offered in a
     * picker.
     */
    override fun onHistoryListLoaded(
        success: Boolean,
        message: String?,
        products: List<HistoryListItemBean>?
    ) {
        if (success) {
            if (products==null||products.isEmpty()){
                ToastUtils.show("暂无配单")
            }else{
                showHistoryOptions(products)
            }

        }else{
            ToastUtils.show(message)
        }
    }
    /**
     * Option names are added in list order, so the picker index matches the index in `history`.
     */
    private fun showHistoryOptions(history: List<HistoryListItemBean>){
        val options = ArrayList<String>()
        history.forEach {
            options.add(it.name)
        }
        historyList = history
        optionDialog.setPicker(options)
        optionDialog.show()
    }

    override fun onProductsLoaded(
        success: Boolean,
        isRequest: Boolean,
        message: String?,
        products: ArrayList<MatchProductBean>?
    ) {
        // Stops the pull spinner first, so it ends whether the load succeeded, came back empty or
        // failed.
        ptrFrameLayout.refreshComplete()
        if (success){
            if (isNotEmpty(products)) {
                headerBar.setMenuTitleVisibility(View.VISIBLE)
                showTotalHeader()
                matchProducts = products
                mCurrentMatchListAdapter.setNewData(matchProducts)
                clOption.visibility = View.VISIBLE
                // The selection is cleared after new data arrives, since earlier selected objects
                // are no longer the shown ones.
                resetSelection()
            } else {
                showEmptyView()
            }
        } else{
            showEmptyMessage(message)
        }
    }

    /**
     * With `isRefresh` set, the shown list is kept and only the totals are recomputed;
     * `removeSelectedProducts` uses this after a removal on a saved list. Otherwise account,
     * amount and rows are all replaced.
     */
    override fun onHistoryDetailLoaded(
        success: Boolean,
        isRefresh: Boolean,
        message: String?,
        data: HistoryDetailBean?
    ) {
        ptrFrameLayout.refreshComplete()
        if (success) {
            if (data==null || data.rows!!.isEmpty()) {
                showEmptyView()
            } else{
                if (isRefresh){
                    updateTotalMoney()
                }else{
                    accountNo = data.accountNo
                    this.amount = data.amount
                    headerBar.setMenuTitleVisibility(View.VISIBLE)
                    showTotalHeader()
                    matchProducts = data.rows
                    mCurrentMatchListAdapter.setNewData(matchProducts)
                    clOption.visibility = View.VISIBLE
                    resetSelection()
                }
            }
        } else {
            showEmptyMessage(message)
        }
    }
    /**
     * Shows the error message in place of the list and hides the bottom option bar and the menu
     * title.
     */
    private fun showEmptyMessage(message: String?) {
        clOption.visibility = View.GONE
        // The Elvis operator binds tighter than `>`, so a null list counts as size 0 and nothing
        // is cleared.
        if(matchProducts?.size?:0>0){
            mCurrentMatchListAdapter.clearData()
            headerBar.setMenuTitleVisibility(View.INVISIBLE)
        }
        val emptyView = EmptyStatusView(this)
        emptyView.setMessage(message)
        mCurrentMatchListAdapter.setEmptyView(emptyView)
        headerBar.hideMenuTitle()
    }

    /**
     * Bar for normal management: add-to-list and make-list are shown, and the find and delete
     * buttons are hidden but still take space.
     */
    private fun showDefaultBottomBar() {
        tvAddToList.visibility = View.VISIBLE
        tvMakeList.visibility = View.VISIBLE
        tvFindProduct.visibility = View.INVISIBLE
        tvDelete.visibility = View.INVISIBLE
    }

    /**
     * Inverse of `showDefaultBottomBar`, used while items can be selected for deletion.
     */
    private fun showDeleteBar() {
        tvAddToList.visibility = View.INVISIBLE
        tvMakeList.visibility = View.INVISIBLE
        tvFindProduct.visibility = View.VISIBLE
        tvDelete.visibility = View.VISIBLE
    }
    /**
     * Removes any existing header before adding, so repeated loads do not stack copies of the
     * totals header.
     */
    private fun showTotalHeader(){
        mHeaderView.gravity = Gravity.CENTER
        mHeaderView.maxLines = 1
        mHeaderView.ellipsize = TextUtils.TruncateAt.END
        val padding = DensityUtils.dpToPx(7)
        mHeaderView.setPadding(0,padding,0,padding)
        mHeaderView.setTextColor(ContextCompat.getColor(this, R.color.orange_ff7b0c))
        mHeaderView.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow_fffbe6))
        mHeaderView.textSize = 14f
        updateTotalMoney()
        mCurrentMatchListAdapter.headerLayout?.removeAllViews()
        mCurrentMatchListAdapter.addHeaderView(mHeaderView)

    }

    /**
     * Sums price × quantity and ratePrice × quantity over `mSelects` only. The discount is the gap
     * between the two sums. Example: price 10, ratePrice 8, quantity 3 gives total 30.00 and
     * discount 6.00. With nothing selected, both show 0.00.
     */
    private fun updateTotalMoney() {
        var totalMoney = BigDecimal(0)
        var totalRateMoney = BigDecimal(0)
        for (i in mSelects) {
            totalMoney = totalMoney.add(BigDecimal(i.price).multiply(BigDecimal(i.quantity)))
            totalRateMoney = totalRateMoney.add(BigDecimal(i.ratePrice).multiply(BigDecimal(i.quantity)))
        }
        val disCount = totalMoney.subtract(totalRateMoney)
        val text = String.format("合计金额：¥%.2f；已优惠：¥%.2f", totalMoney.toDouble(), disCount.toDouble())
        mHeaderView.text = text
    }

    private fun updateSelectedCount() {
        val spanBuilder = SpanBuilder.create()
        spanBuilder.append("已选")
        spanBuilder.append(mSelects.size.toString())
        // Colours only the count digits: they start at index 2, after the two-character prefix.
        // For example, 12 selected colours indices 2 to 4 (end exclusive).
        spanBuilder.setColor(ContextCompat.getColor(this, R.color.red_f02c38), 2, 2 + mSelects.size.toString().length)
        spanBuilder.append("个")
        spanBuilder.applyToWithLinks(tvSelectNum)
    }

    /**
     * Clears any old rows and shows the empty state with a go-add button; its click comes back to
     * `onEmptyClick` because `this` is the listener.
     */
    private fun showEmptyView() {
        if(matchProducts?.size?:0>0){
            mCurrentMatchListAdapter.clearData()
            headerBar.setMenuTitleVisibility(View.INVISIBLE)
        }
        val emptyView = EmptyStatusView(this)
        emptyView.setEmptyStatus(R.drawable.default_empty_status, R.string.tip_match_list_product_empty, this, R.string.go_add_product)
        mCurrentMatchListAdapter.setEmptyView(emptyView)
        clOption.visibility = View.GONE
        headerBar.hideMenuTitle()
    }

    /**
     * In modes 1 and 3, finishes with RESULT_CANCELED and a map holding type=product under
     * `_flutter_result_`. In mode 2, it opens the product search instead.
     */
    override fun onEmptyClick() {
        when (productStatus) {
            1, 3 -> {
                val result = HashMap<String, String>().also {
                    it.put("type","product")
                }
                intent.putExtra("_flutter_result_", result)
                setResult(Activity.RESULT_CANCELED,intent)
                finish()
            }
            2 -> {
                navigateToFindProduct()
            }
        }

    }

    /**
     * Any status other than 1, 2 or 3 leaves the default header and bar with no adapter callbacks
     * attached.
     */
    private fun setupHeaderByStatus() {
        when (productStatus) {
            1 -> showManageMode()
            2 -> showEditProductMode()
            3 -> showSelectAddMode()
        }
    }
    override fun createPresenter(): MatchProductPresenter =
        MatchProductPresenter()

    /**
     * Only this mode wires the menu toggle and the four bottom buttons to the click handler.
     */
    private fun showManageMode() {
        headerBar.setTitle("配单产品清单")
        headerBar.setMenuTitle("管理")
        headerBar.setMenuTextColor(ContextCompat.getColor(this, R.color.text_dark1))
        headerBar.setMenuListener(BottomPanelToggleListener(this))
        tvDelete.setOnClickListener(this)
        tvMakeList.setOnClickListener(this)
        tvAddToList.setOnClickListener(this)
        tvFindProduct.setOnClickListener(this)
        setAdapterCallbacks()
    }

    /**
     * Hides the management buttons and shows only the selected count and confirm button; the count
     * starts at the current selection size.
     */
    private  fun showSelectAddMode() {
        headerBar.setTitle("配单产品清单")
        imgAllSelect.visibility = View.INVISIBLE
        tvAllSelect.visibility = View.INVISIBLE
        tvAddToList.visibility = View.INVISIBLE
        tvMakeList.visibility = View.INVISIBLE
        tvFindProduct.visibility = View.INVISIBLE
        tvDelete.visibility = View.INVISIBLE
        tvSelectNum.visibility = View.VISIBLE
        tvSureAdd.visibility = View.VISIBLE
        tvSureAdd.setOnClickListener(this)
        setAdapterCallbacks()
        updateSelectedCount()
    }


    /**
     * Passes `false` so the item and amount listeners treat actions as applying to a saved list
     * rather than the current one.
     */
    private  fun showEditProductMode() {
        headerBar.setTitle("修改产品信息")
        setAdapterCallbacks(false)
        imgAllSelect.visibility = View.INVISIBLE
        tvAllSelect.visibility = View.INVISIBLE
        tvAddToList.visibility = View.INVISIBLE
        tvMakeList.visibility = View.INVISIBLE
        tvFindProduct.visibility = View.INVISIBLE
        tvDelete.visibility = View.INVISIBLE
        tvRemove.visibility = View.VISIBLE
        tvAddProduct.visibility = View.VISIBLE
        tvRemove.setOnClickListener(this)
        tvAddProduct.setOnClickListener(this)
    }


    /**
     * Both listeners get the activity and the list flag, and reach its state later through the
     * companion accessors.
     */
    private fun setAdapterCallbacks(isCurrentList: Boolean = true) {
        mCurrentMatchListAdapter.setOnItemClickListener(ProductItemClickListener(this,isCurrentList))
        mCurrentMatchListAdapter.setAmountListener(AmountChangeListener(this,isCurrentList))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgAllSelect, R.id.tvAllSelect -> {
                toggleAllSelect()
            }
            R.id.tvSureAdd -> {
                // Reads the `select` flag from the adapter data rather than `mSelects`, so it sees
                // every item the user ticked.
                val selects =  mCurrentMatchListAdapter.getDataList().filter { it.select }
                if (selects.isEmpty()) {
                    ToastUtils.show("请先选择产品")
                    return
                }
                presenter?.addProductsToHistory(matchListId,selects as ArrayList<MatchProductBean>)
            }
            // Delete in manage mode and remove in edit mode share one path; both need at least one
            // entry in `mSelects` before the confirm dialog opens.
            R.id.tvDelete, R.id.tvRemove -> {
                if (mSelects.size > 0) {
                    SensorsAnalytics.track("APPMatchRemoveCurrentClick", null)
                    showRemoveConfirmDialog()
                } else {
                    ToastUtils.show("请选择产品")
                }
            }
            R.id.tvMakeList -> {
                val selects = mCurrentMatchListAdapter.getDataList().filter { it.select }
                if (selects.isEmpty()){
                    ToastUtils.show("请先选择产品")
                    return
                }
                SensorsAnalytics.track("APPMatchGenerateNewClick", null)
                val intent = Intent(this, MatchListPerfectActivity::class.java)
                // The ticked products go to the completion screen under `data_1`; its OK result is
                // handled for `requestCodeNewList`.
                intent.putParcelableArrayListExtra("data_1",selects as ArrayList<out MatchProductBean>?)
                this.startActivityForResult(intent, requestCodeNewList)

            }
            R.id.tvAddToList -> {
                val selects = mCurrentMatchListAdapter.getDataList().filter { it.select }
                if (selects.isEmpty()){
                    ToastUtils.show("请先选择产品")
                    return
                }
                SensorsAnalytics.track("APPMatchAddToExistClick", null)
                // The answer arrives in `onHistoryListLoaded`, which opens the history picker.
                presenter?.loadHistoryList()
            }
            R.id.tvAddProduct->{
                SensorsAnalytics.track("APPMatchFindProductClick", null)
                navigateToFindProduct()
            }
            // Ends with the same cancelled result and `_flutter_result_` map that `onEmptyClick`
            // uses in modes 1 and 3.
            R.id.tvFindProduct->{
                val result = HashMap<String, String>().also {
                    it.put("type","product")
                }
                intent.putExtra("_flutter_result_", result)
                setResult(Activity.RESULT_CANCELED,intent)
                finish()
            }
        }
    }

    /**
     * Left button only closes the dialog; the right button submits through `SubmitClickListener`,
     * which is given the activity and the dialog.
     */
    private fun showRemoveConfirmDialog() {
        val dialog = ConfirmDialog(this, false)
        dialog.setContent("确认要将选中的商品移出配单?", true)
        dialog.show()
        dialog.leftButton.text = "取消"
        dialog.rightButton.text = "确定"
        dialog.leftButton.setOnClickListener(ActionClickListener(dialog))

        dialog.rightButton.setOnClickListener(SubmitClickListener(this, dialog))
    }

    /**
     * Dismisses the loading dialog in both outcomes. On success it marks RESULT_OK so the caller
     * knows the list changed, then drops the removed items locally.
     */
    override fun onActionResult(
        success: Boolean,
        isCurrentList: Boolean,
        message: String
    ) {
        mCloudLoading.dismiss()
        if (success) {
            ToastUtils.show("移出成功")
            setResult(Activity.RESULT_OK)
            removeSelectedProducts()
        }else{
            ToastUtils.show(message)
        }
    }

    /**
     * A successful add to a history list closes the screen; a failure keeps it open with the
     * message.
     */
    override fun onOperationResult(success: Boolean, message: String?) {
        if (success) {
            ToastUtils.show("添加成功")
            finish()
        } else {
            ToastUtils.show(message)
        }
    }

    /**
     * Drops each selected product from `matchProducts` by equality, then recomputes totals. If
     * nothing is left, it shows the empty state. Otherwise it clears the selection and reloads
     * with the refresh flag; for a saved list, that callback only recomputes totals.
     */
    private fun removeSelectedProducts() {
        mSelects.forEach {
            matchProducts?.remove(it)
        }
        updateTotalMoney()
        if (matchProducts?.size == 0){
            mCurrentMatchListAdapter.headerLayout?.removeAllViews()
            mCurrentMatchListAdapter.clearData()
            showEmptyView()
            headerBar.setMenuTitleVisibility(View.GONE)
            resetSelection()
        } else{
            mSelects.clear()
            mCurrentMatchListAdapter.notifyDataSetChanged()
            if (productStatus == 1){
                presenter?.refreshList(true, true)
            } else{
                presenter?.loadHistoryDetail(matchListId,true,true)
            }
        }
    }

    /**
     * Clears the selected items, the select-all flag and its image, and recomputes the header
     * totals so they show zero.
     */
    private fun resetSelection() {
        mSelects.clear()
        allSelected = false
        imgAllSelect.setImageResource(R.drawable.img_uncheck)
        updateTotalMoney()
    }

    /**
     * Passing `false` only flips the flag and icon, so callers can sync the select-all box with
     * item changes made elsewhere.
     */
    private fun toggleAllSelect(updateAdapter: Boolean = true) {
        if (!allSelected) {
            allSelected = true
            imgAllSelect.setImageResource(R.drawable.img_check)
        } else {
            allSelected = false
            imgAllSelect.setImageResource(R.drawable.img_uncheck)
        }
        if (updateAdapter){
            setAllProductsSelected(allSelected)
        }
    }

    /**
     * Requires a loaded `matchProducts`. It rebuilds `mSelects` from scratch, adding every item
     * when selecting and none when clearing.
     */
    private fun setAllProductsSelected(selected: Boolean) {
        mSelects.clear()
        for (i in matchProducts!!.indices) {
            matchProducts!![i].select = selected
            if (selected) {
                mSelects.add(matchProducts!![i])
            }
        }
        mCurrentMatchListAdapter.notifyDataSetChanged()
        updateTotalMoney()
    }

    /**
     * Turns item selection off and restores the "管理" menu and the default bottom bar.
     */
    fun exitEditMode() {
        mCurrentMatchListAdapter.selectable = false
        headerBar.setMenuTitle("管理")
        headerBar.setMenuTextColor(ContextCompat.getColor(this, R.color.text_dark1))
        showDefaultBottomBar()
    }

    /**
     * Turns item selection on, shows the red "完成" menu and swaps in the delete bar.
     */
    fun finishEditMode() {
        mCurrentMatchListAdapter.selectable = true
        headerBar.setMenuTitle("完成")
        headerBar.setMenuTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
        showDeleteBar()
    }

    /**
     * After a new or existing list is saved, it reloads with the refresh flag and passes RESULT_OK
     * up. A completion result only refreshes when `canRefresh` is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeNewList && resultCode == Activity.RESULT_OK) {
            headerBar.setMenuTitleVisibility(View.INVISIBLE)
            loadProductList(true)
            setResult(Activity.RESULT_OK)

        }else if (requestCode == requestCodeExisting && resultCode == Activity.RESULT_OK) {
            loadProductList(true)
            setResult(Activity.RESULT_OK)
        } else if (canRefresh && requestCode == requestCodePerfect && resultCode == Activity.RESULT_OK) {
            presenter?.refreshList(true)
        } else if (requestCode == requestCodeFindProduct && data != null) {
            setResult(Activity.RESULT_CANCELED,data)
            finish()
        }
    }

    /**
     * Mode 2 loads the saved list's details by `matchListId`; other modes load the current list.
     */
    private fun loadProductList(isRefresh: Boolean) {
        if (productStatus == 2){
            presenter?.loadHistoryDetail(matchListId,isRefresh)
        } else{
            presenter?.refreshList(isRefresh)
        }
    }

    /**
     * Writes the returned quantity to the item at `selectedPosition` and recomputes totals.
     * RESULT_OK is set only when the update was not a refresh.
     */
    override fun onCountUpdated(
        success: Boolean,
        isRefresh: Boolean,
        message: String
        ,quantity: Int?
    ) {
        mCloudLoading.dismiss()
        if (success) {
            if (quantity!=null){
                matchProducts!![selectedPosition].quantity = quantity
            }
            updateTotalMoney()
            // Adapter positions are shifted by one for the totals header added in
            // `showTotalHeader`, so item 0 is row 1.
            mCurrentMatchListAdapter.refreshItem(selectedPosition+1)
            if (!isRefresh){
                setResult(Activity.RESULT_OK)
            }
        } else {
            ToastUtils.show(message)
        }
    }

    /**
     * Passes this screen's arguments through `RouteParamsAction`; the result returns under
     * `requestCodeFindProduct`.
     */
    private fun navigateToFindProduct( ) {
        startActivityByARouterForResult(
            "/matchlist/CurrentMatchListActivity"
            ,requestCodeFindProduct
            , RouteParamsAction(this))
    }

    /**
     * Empties the adapter and the selection when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mCurrentMatchListAdapter.getDataCount()>0){
            mCurrentMatchListAdapter.clearData()
        }
        mSelects.clear()
    }

    /**
     * Accessors that expose private fields and methods to code holding an activity reference, such
     * as the listener classes constructed with `this`.
     */
    companion object {
        fun getPresenterFrom(activity: CurrentMatchListActivity) = activity.presenter

        fun getMatchProductsFrom(activity: CurrentMatchListActivity) = activity.matchProducts

        fun getSelectedPositionFrom(activity: CurrentMatchListActivity) = activity.selectedPosition

        /**
         * Must be set before a quantity update finishes, because `onCountUpdated` writes to this
         * index.
         */
        fun setSelectedPositionFrom(activity: CurrentMatchListActivity, position: Int) {
            activity.selectedPosition = position
        }

        fun getCloudLoadingFrom(activity: CurrentMatchListActivity) = activity.mCloudLoading

        fun getCurrentAdapterFrom(activity: CurrentMatchListActivity) = activity.mCurrentMatchListAdapter

        fun getSelectsFrom(activity: CurrentMatchListActivity) = activity.mSelects

        fun getProductStatusFrom(activity: CurrentMatchListActivity) = activity.productStatus

        fun getExistingRequestCodeFrom(activity: CurrentMatchListActivity) = activity.requestCodeExisting

        fun getHistoryListFrom(activity: CurrentMatchListActivity) = activity.historyList

        fun isAllSelectedFrom(activity: CurrentMatchListActivity) = activity.allSelected

        /**
         * Forwards the `updateAdapter` flag, so a caller can update only the select-all icon.
         */
        fun toggleAllSelectFrom(activity: CurrentMatchListActivity, updateAdapter: Boolean) = activity.toggleAllSelect(updateAdapter)

        fun callUpdateSelectedCount(activity: CurrentMatchListActivity) = activity.updateSelectedCount()

        fun callUpdateTotalMoney(activity: CurrentMatchListActivity) = activity.updateTotalMoney()

        fun callExitEditMode(activity: CurrentMatchListActivity) = activity.exitEditMode()

        fun finishEditModeFrom(activity: CurrentMatchListActivity) = activity.finishEditMode()

        /**
         * Chooses the saved-list or current-list load from the mode, as `onResume` does.
         */
        fun loadProductListFrom(activity: CurrentMatchListActivity, isRefresh: Boolean) = activity.loadProductList(isRefresh)
    }
}

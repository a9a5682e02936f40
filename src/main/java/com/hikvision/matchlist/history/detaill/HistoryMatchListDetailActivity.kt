/*
 * Shows one saved match list: the presenter loads its detail on each resume, on pull-to-refresh
 * and after the product route returns, and showDetail fills the header fields, rebuilds one row
 * per product and builds a colored summary string. Tapping a field opens
 * ModifyMatchListInfoActivity for a result, and onActivityResult writes the edited value back by
 * matching the returned title against the label texts. Any change, reload or deletion sets
 * RESULT_OK for the caller. The listener and factory classes built with this activity reach its
 * private state through the companion accessors.
 */
package com.hikvision.matchlist.history.detaill

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.share.ShareDialog
import com.hikvision.matchlist.R
import com.hikvision.matchlist.bean.HistoryDetailBean
import com.hikvision.matchlist.bean.MatchProductBean
import com.hikvision.matchlist.bean.Menu
import com.hikvision.matchlist.history.modify.ModifyMatchListInfoActivity

import app.matchlist.history.detail.BackClickListener
import app.matchlist.history.detail.ActionClickListener
import app.matchlist.history.detail.HistoryDetailView
import app.matchlist.history.detail.HistoryMatchListDetailPresenter
import app.matchlist.history.detail.MenuClickListener
import app.matchlist.history.detail.ProductItemClickListener
import app.matchlist.history.detail.ReloadClickListener
import app.matchlist.history.detail.RefreshHandler
import app.matchlist.history.detail.RouteParamsSetter
import app.matchlist.history.detail.ShareDialogFactory
import matchlist.download.DownloadDialogHelper

import app.analytics.sensors.SensorsAnalytics
import app.account.AccountManager
import app.flutter.openFlutterPage
import app.dialog.ConfirmDialog
import app.image.ImageLoaderManager
import app.router.startActivityByARouterForResult
import app.ui.callbacks.toast.ToastUtils
import app.ui.view.updateVisibility as changeVisibility

import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

import kotlinx.android.synthetic.main.activity_history_match_list_detail.*

class HistoryMatchListDetailActivity: BaseActivity<HistoryDetailView, HistoryMatchListDetailPresenter>(), HistoryDetailView, View.OnClickListener {

    // Request codes that onActivityResult uses to tell the edit-field screen apart from the
    // product route.
    private val requestModify = 1
    private val requestMatch = 2

    // Read from the launching intent in initView and 0 until then; every load, edit, export and
    // route call sends this id.
    private var matchId = 0
    // Filled by showDetail; export stays a no-op until a load has set it to a non-blank value.
    private var accountNo: String? = null
    // Set from row 0 in showProducts and read through getShareImage; it stays null until a list
    // with at least one row is shown.
    private var firstProductImage: String? = null

    val shareMenu: Pair<Int, String> = R.drawable.menu_share to "分享"
    val deleteMenu: Pair<Int, String> = R.drawable.img_delete_white to "删除"
    // Two menu entries, share then delete, each built from the icon and label of the pairs above.
    val menus: List<Menu> = listOf(
        Menu(shareMenu.first, shareMenu.second),
        Menu(deleteMenu.first, deleteMenu.second)
    )
    // Built on first access only, so no share dialog exists until something reads this property.
    val shareDialog: ShareDialog by lazy(ShareDialogFactory(this))

    override fun getLayoutId(): Int {
        return R.layout.activity_history_match_list_detail
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The editor returns the label it was opened with as "title". The when below compares it
        // with the three label texts, so returning the unit label's text updates tvEditUnit. A
        // title that matches none of them changes nothing, though RESULT_OK is still set.
        if (requestCode == requestModify && resultCode == Activity.RESULT_OK) {

            data?.apply {
                setResult(Activity.RESULT_OK)
                val name = getStringExtra("title")
                val modify = getStringExtra("modify")

                when(name) {
                    tvName.text.toString() -> {
                        tvEditName.text = modify
                    }

                    tvUnit.text.toString() -> {
                        tvEditUnit.text = modify
                    }

                    tvRemarks.text.toString() -> {
                        tvEditRemark.text = modify
                    }
                }
            }
        } else if (requestCode == requestMatch && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            if (data != null) {
                // A result carrying "_flutter_result_" is passed unchanged to the caller and this
                // screen closes. Non-null data without that extra does nothing here.
                if (data.getSerializableExtra("_flutter_result_") != null) {
                    setResult(Activity.RESULT_CANCELED, data)
                    finish()
                }
            } else {
                presenter?.apply {
                    // Data-less return: reload with the extra true flag and report a change to the
                    // caller.
                    getHistoryMatchListDetail(matchId, true)
                }
                setResult(Activity.RESULT_OK)
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tvEditName, R.id.imgMore1 -> {
                SensorsAnalytics.track("APPMatchModifyProgramNameClick", null)
                // Names and unit are limited to 50 characters, remarks to 250; the label text is
                // sent as the title so the result can be routed back.
                openModifyPage(tvName.text.toString(), tvEditName.text.toString(), 50)
            }
            R.id.tvEditUnit, R.id.imgMore2 -> {
                SensorsAnalytics.track("APPMatchModifyDesignOrgClick", null)
                openModifyPage(tvUnit.text.toString(), tvEditUnit.text.toString(), 50)
            }
            R.id.tvEditRemark, R.id.imgMore3 -> {
                // "暂无备注" is the placeholder showDetail writes for an empty remark, so the editor
                // opens empty instead of editing the placeholder.
                if (tvEditRemark.text.toString() == "暂无备注") {
                    openModifyPage(tvRemarks.text.toString(), "", 250)
                } else {
                    openModifyPage(tvRemarks.text.toString(), tvEditRemark.text.toString(), 250)
                }
            }
            R.id.tvEditMatch, R.id.imgMore4 -> {
                SensorsAnalytics.track("APPMatchModifyProductClick", null)
                startActivityByARouterForResult("/matchlist/CurrentMatchListActivity", requestMatch, RouteParamsSetter(this))
            }
            R.id.tvOutput -> {
                accountNo?.apply {
                    // Skipped while accountNo is null or blank, i.e. before a successful load has
                    // supplied it.
                    if (isNotBlank()) {
                        DownloadDialogHelper.showDownloadDialog(this@HistoryMatchListDetailActivity, this, matchId)
                    }
                }
            }
            R.id.tvAllocation2cart -> {
                SensorsAnalytics.track("APPMatchAddToCartClick", null)
                presenter?.apply {
                    uploadProducts()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, so changes made on other screens show up
        // here.
        presenter?.apply {
            getHistoryMatchListDetail(matchId)
        }
    }

    override fun initView() {
        headerBar.setTitle("配单详情")
        headerBar.setBackListener(BackClickListener(this))
        headerBar.setMenuListener(MenuClickListener(this))

        initRefresh()
        bindClickListeners()

        // The !! throws if the activity was started without extras; a missing "id" key yields 0.
        matchId = intent.extras!!.getInt("id")
    }

    private fun bindClickListeners() {
        // Every view handled in onClick is registered here; a view added to onClick must also be
        // added to this array.
        val views = arrayOf(
            tvEditName,
            tvEditUnit,
            tvEditRemark,
            tvEditMatch,
            imgMore1,
            imgMore2,
            imgMore3,
            imgMore4,
            tvOutput,
            tvAllocation2cart
        )
        for (view in views) {
            view?.setOnClickListener(this)
        }
    }

    private fun initRefresh() {
        val headerView = PtrDefaultHeader(this)
        // The same header is both the header view and a UI handler, so it draws the pull and
        // refresh states. The 1500 ms minimum keeps the indicator up at least that long even when
        // the load answers sooner.
        ptrFrameLayout.headerView = headerView
        ptrFrameLayout.setLoadingMinTime(1500)
        ptrFrameLayout.addPtrUIHandler(headerView)
        ptrFrameLayout.setPtrHandler(RefreshHandler(this))
    }

    private fun showDeleteDialog() {
        val dialog = ConfirmDialog(this, false)
        dialog.setContent("确认要删除该历史配单?", true)
        dialog.show()
        // The button texts and listeners are set after show(); the confirm button gets a
        // ReloadClickListener holding both this activity and the dialog.
        dialog.leftButton.text = "取消"
        dialog.rightButton.text = "确定"
        dialog.leftButton.setOnClickListener(ActionClickListener(dialog))
        dialog.rightButton.setOnClickListener(ReloadClickListener(this, dialog))
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    fun showProducts(data: ArrayList<MatchProductBean>?) {
        llProduct.removeAllViews()
        var mustCount = 0
        // showDetail passes an empty list when detail.rows is null. Views are
        // rebuilt from scratch on every load.
        for (i in 0 until data!!.size) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_match_product, null)
            val tvName = view.findViewById<TextView>(R.id.tvName)
            val tvSpecs = view.findViewById<TextView>(R.id.tvSpecs)
            val tvAmount = view.findViewById<TextView>(R.id.tvAmount)
            val imgProduct = view.findViewById<ImageView>(R.id.imgProduct)
            val clB2B = view.findViewById<View>(R.id.clB2B)

            tvAmount.text = "x" + data[i].quantity

            // 商品名称
            if (data[i].productName.isNullOrEmpty()) {
                // A missing name removes the view (GONE), while a missing model below only hides
                // it (INVISIBLE) and keeps its space.
                tvName.changeVisibility(View.GONE)
            } else {
                tvName.changeVisibility(View.VISIBLE)
                tvName.setTextColor(ContextCompat.getColor(this, R.color.gray_333333))
                tvName.text = data[i].productName
            }

            // 商品型号
            if (data[i].productModel.isNullOrEmpty()) {
                tvSpecs.changeVisibility(View.INVISIBLE)
            } else {
                tvSpecs.changeVisibility(View.VISIBLE)
                tvSpecs.text = data[i].productModel
            }

            // 首个商品图片
            if (i == 0) {
                firstProductImage = data[i].productImage
            }

            // B2B折扣率
            val tvDistrictRate = view.findViewById<TextView>(R.id.tvDistrictRate)
            // Example: rate 85.0 gives "折扣率85.00%" and price 12.5 gives "¥12.50".
            tvDistrictRate.text = String.format("折扣率%.2f%%", data[i].rate)
            clB2B.changeVisibility(View.VISIBLE)
            // B2B折扣价
            val tvB2BDiscountPrice = view.findViewById<TextView>(R.id.tvB2BDiscountPrice)
            tvB2BDiscountPrice.text = String.format("¥%.2f", data[i].ratePrice)
            // B2B原价
            val tvB2BOldPrice = view.findViewById<TextView>(R.id.tvB2BOldPrice)
            tvB2BOldPrice.text = String.format("¥%.2f", data[i].price)
            // 商品tag
            val tvProductTag = view.findViewById<TextView>(R.id.tvProductTag)
            val viewMask = view.findViewById<View>(R.id.viewMask)
            val tvPriceRefer = view.findViewById<TextView>(R.id.tvPriceRefer)
            // mustCount counts rows whose tag is present and not "经销". Only those rows show the
            // mask and price note.
            if (data[i].b2bType != null) {
                tvProductTag.changeVisibility(View.VISIBLE)
                tvProductTag.text = data[i].b2bType
                if ("经销" == data[i].b2bType) { // 红
                    tvProductTag.setBackgroundResource(R.drawable.shape_f02c38_corner_2)
                    viewMask.changeVisibility(View.GONE)
                    tvPriceRefer.changeVisibility(View.INVISIBLE)
                } else { // 橙
                    mustCount += 1
                    tvProductTag.setBackgroundResource(R.drawable.shape_ff7b0c_corner_2)

                    viewMask.changeVisibility(View.VISIBLE)
                    tvPriceRefer.changeVisibility(View.VISIBLE)
                    // For such a row, boundStatus 1 replaces the name with a gray placeholder and
                    // makes it visible even if the name was empty and hidden above.
                    if (1 == data[i].boundStatus) {
                        tvName.changeVisibility(View.VISIBLE)
                        tvName.text = "暂无关联商品名"
                        tvName.setTextColor(ContextCompat.getColor(this, R.color.gray_666666))
                    }
                }
            } else { // 其他
                tvProductTag.changeVisibility(View.GONE)
            }

            // 商品图片
            val ril = ImageLoaderManager.getInstance().loadUrl(data[i].productImage)
            ril.setPlaceholderResId(R.drawable.product_seat)
            ril.into(imgProduct)

            llProduct.addView(view)
            // The listener receives the whole list and the row index, not only the clicked item.
            view.setOnClickListener(ProductItemClickListener(this, data, i))
        }
        tvAllocation2cart.isEnabled = llProduct.childCount > 0
        // This second assignment sets the final state. The button is enabled unless every row is a
        // counted row. With no rows, 0 == 0 disables it; with 3 rows of which one is "经销",
        // mustCount is 2, so it is enabled.
        tvAllocation2cart.isEnabled = ( mustCount != llProduct.childCount )
    }

    override fun showResult(success: Boolean, message: String) {
        // A successful result is reported only after the delete request; RESULT_OK tells the
        // caller the list changed.
        if (success) {
            ToastUtils.showMsg("删除成功")
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            ToastUtils.showMsg(message)
        }
    }

    override fun createPresenter(): HistoryMatchListDetailPresenter {
        return HistoryMatchListDetailPresenter()
    }

    override fun showDetail(
        success: Boolean,
        message: String?,
        detail: HistoryDetailBean?
    ) {
        // Ends the pull-to-refresh state before branching, so the indicator stops on failure too.
        ptrFrameLayout.refreshComplete()
        if (success) {
            detail?.apply {
                this@HistoryMatchListDetailActivity.accountNo = detail.accountNo
                constraintLayout.visibility = View.VISIBLE
                // 更多
                headerBar.setMenuImage(R.drawable.svg_more)
                tvEditName.text = detail.projectName
                tvEditUnit.text = detail.designCompany
                tvEditRemark.text = if (detail.remark.isNullOrEmpty()) {
                    "暂无备注"
                } else {
                    detail.remark
                }

                // Non-VIP accounts lose the add-to-cart button, and export is restyled as the main
                // action.
                if (!AccountManager.isVip()) {
                    tvAllocation2cart.visibility = View.GONE
                    tvOutput.background = resources.getDrawable(R.drawable.one_key_order_selector)
                    tvOutput.setTextColor(resources.getColor(R.color.white))
                }

                showProducts(detail.rows ?: ArrayList())

                // Example: 3 rows and amount 120.5 give "3件商品，合计 ¥120.50". Red covers "3", dark
                // covers the text up to "¥", and red covers "¥120.50". When rows is null, count is
                // null, the text starts with "null", and the first span covers those 4 characters.
                val count = detail.rows?.size
                val amountStr = String.format("%d件商品，合计 ¥%.2f", count, detail.amount)
                val ss = SpannableString(amountStr)
                val colorPoint = ForegroundColorSpan(ContextCompat.getColor(this@HistoryMatchListDetailActivity, R.color.gray_151515))
                // Two separate red span objects are needed because setting the same span object
                // again on a Spannable moves it instead of adding a second range.
                val colorC1 = ForegroundColorSpan(ContextCompat.getColor(this@HistoryMatchListDetailActivity, R.color.red_f02c38))
                val colorC2 = ForegroundColorSpan(ContextCompat.getColor(this@HistoryMatchListDetailActivity, R.color.red_f02c38))
                ss.setSpan(colorC1, 0, count.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ss.setSpan(colorPoint, count.toString().length, amountStr.indexOf("¥"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ss.setSpan(colorC2, amountStr.indexOf("¥"), amountStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        } else {
            // A ViewStub can be inflated only once; after that the lookup returns null and is skipped.
            findViewById<ViewStub>(R.id.viewStub)?.inflate()
            val tvError = findViewById<TextView>(R.id.tv_error)
            // The error text is looked up after the stub is inflated. It shows the failure
            // message, which may be null.
            tvError.text = message
        }
    }
    override fun onSubmitSuccess() {
        // Opens the Flutter page registered under "shop_car".
        openFlutterPage("shop_car")
    }

    /**
     * 跳转修改信息页
     * @param title 标题
     * @param modify 当前信息
     * @param maxWords 最大字数
     */
    private fun openModifyPage(title: String, modify: String, maxWords: Int) {
        val intent = Intent(this, ModifyMatchListInfoActivity::class.java)
        // The editor receives the list id, the label as "title", the current value as "modify" and
        // the character limit as "max_words".
        intent.putExtra("id", matchId)
        intent.putExtra("title", title)
        intent.putExtra("modify", modify)
        intent.putExtra("max_words", maxWords)
        startActivityForResult(intent, requestModify)
    }

    companion object {
        /**
         * Accessors that let helper classes constructed with this activity read its private id,
         * presenter and share image, and open the delete dialog.
         */
        fun getMatchId(activity: HistoryMatchListDetailActivity) = activity.matchId

        fun getPresenter(activity: HistoryMatchListDetailActivity) = activity.presenter

        fun getShareImage(activity: HistoryMatchListDetailActivity) = activity.firstProductImage

        fun showActionDialog(activity: HistoryMatchListDetailActivity) = activity.showDeleteDialog()
    }
}

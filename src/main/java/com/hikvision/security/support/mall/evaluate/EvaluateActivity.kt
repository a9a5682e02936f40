/*
 * Collects a user's review of one order: a star rating for each product with text and photos, plus
 * two order-level star ratings shown in a header row. The presenter loads the order from the
 * launching intent and hands it back through showOrderInfo, which fills the adapter. Photos are
 * picked through PhotoPickDialog and attached in onActivityResult to the item at currentPosition.
 * Submission is gated by pendingSubmit and ImageUploadEvent, so it runs only once no attached
 * image is still uploading. showSubmitResult then closes the screen on success or shows the error
 * message.
 */
package com.hikvision.security.support.mall.evaluate

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.dialog.CloudLoading
import com.dalsabex.base.ui.widget.EmptyStatusView
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.track.helper.ActivityTrackHelper
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.EvaluateProductEntity
import com.hikvision.security.support.event.ImageUploadEvent
import com.hikvision.security.support.event.OrderStatusEvent
import com.hikvision.security.support.mall.bean.EvaluateOrderInfo
import com.hikvision.security.support.mall.bean.params.SubmitOrderCommodityEvaluateParams
import com.hikvision.security.support.mall.bean.params.SubmitOrderEvaluateParams
import app.databinding2.widget.PhotoPickDialog
import upload.IndexCallback
import app.mall.evaluate.*
import com.hikvision.security.support.widget.upload.UploadImageEntity
import kotlinx.android.synthetic.main.evaluate_activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

@Route(path = "/support/EvaluateActivity")
class EvaluateActivity : BaseActivity<EvaluateView, EvaluatePresenter>(), EvaluateView, PhotoPickDialog.Callback, IndexCallback {

    /**
     * Once the header view is added, adapter positions are one ahead of data indexes, so code in
     * this class subtracts getHeaderCount before calling getItem.
     */
    val adapter by lazy(AdapterInitializer(this))
    private val evaluateType = 2 // 1:仅评价商品    2：评价订单与商品
    val logisticsServiceEvaluation: View by lazy(HeaderViewInflater(this))
    private val tvShopName by lazy(ShopTextLookup(this))
    private val logisticsStar by lazy(LogisticsStarLookup(this))
    val tvLogisticsScore by lazy(LogisticsTextLookup(this))
    private val shopStar by lazy(ShopStarLookup(this))
    val tvShopScore by lazy(ShopScoreTextLookup(this))
    private var imagePickerDialog: PhotoPickDialog? = null
    private val mOrderNum by lazy(IdExtraReader(this))
    /**
     * Written by onPhotoSelected and read when request code 1 returns, so it holds the path of the
     * most recent single photo.
     */
    private var photoPath: String? = null
    /**
     * An adapter position that counts the header row, not a data index; with one header, position
     * 3 means data item 2.
     */
    private var currentPosition = 0
    private var orderInfo: EvaluateOrderInfo? = null
    internal val mLoading: CloudLoading by lazy(LoadingDialogFactory(this))
    /**
     * An ImageUploadEvent leads to submitEvaluation only while this is true; showSubmitResult sets
     * it back to false whatever the outcome.
     */
    var pendingSubmit: Boolean = false

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks change nothing, so the item keeps its current images.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Request code 1 adds one image from the stored photoPath, and the same row is
                // then redrawn at its adapter position.
                adapter.getItem(currentPosition - adapter.getHeaderCount())?.let {
                    it.uploadImages?.add(UploadImageEntity(photoPath))
                }
                adapter.notifyItemChanged(currentPosition)
            } else if (requestCode == 2) {
                adapter
                // Request code 2 expects a string list extra named "photos" and appends one entry
                // per path; with no list, nothing changes or redraws.
                data?.getStringArrayListExtra("photos")?.let {
                    val list = ArrayList<UploadImageEntity>()
                    it.forEach { path ->
                        list.add(UploadImageEntity(path))
                    }
                    adapter.getItem(currentPosition - adapter.getHeaderCount())?.let {
                        it.uploadImages?.addAll(list)
                    }
                    adapter.notifyItemChanged(currentPosition)
                }

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to stay paired with the unregister in onDestroy, or events would reach
        // a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImageUploadEvent) { //调用提交的时候判断是否有上传的图片
        // Scans each image of each product; a single image still marked uploading is enough to
        // hold the submit back until a later event.
        var hasUploading = false
        for (i in 0 until adapter.getDataCount()) {
            for (j in 0 until adapter.getItem(i)!!.uploadImages.size) {
                if (adapter.getItem(i)!!.uploadImages[j].uploading) {
                    hasUploading = true
                    break
                }
            }
        }
        if (hasUploading) {
            Log.i("base-","还有上传的...")
            return
        }
        // Submitting only when pendingSubmit is set keeps plain upload completions from sending
        // the review on their own.
        if (pendingSubmit) {
            submitEvaluation()
        }
    }

    override fun createPresenter(): EvaluatePresenter {
        return EvaluatePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.evaluate_activity_main
    }

    override fun onIndexChanged(i: Int) {// 添加图片
        // i is the product's row in the list, after the header row. onActivityResult reads
        // currentPosition to decide which item receives the picked photos, so it has to be set
        // before the picker opens.
        currentPosition = i
        if (imagePickerDialog == null) {
            imagePickerDialog = PhotoPickDialog(this, this)
        }
        imagePickerDialog?.apply {
            // The limit is 5 images per product; an item that already has 2 allows 3 more picks.
            setMaxCount(5 - adapter.getItem(i - adapter.getHeaderCount())!!.uploadImages.size) //根据上传图片的个数设置最多可选数量
        }
        imagePickerDialog?.show()
    }

    override fun initView() {
        header?.setTitle("评价订单")
        header?.setBackListener(BackClickListener(this))
        // The order comes back asynchronously through showOrderInfo; the adapter is attached now
        // and filled once that arrives.
        presenter?.loadOrderInfo(intent)
        recyclerView?.adapter = adapter
        btnCommit?.setOnClickListener(SubmitClickListener(this))
    }

    override fun onPhotoSelected(file: File) {
        photoPath = file.absolutePath
    }

    /**
     * 提交
     */
    fun submitEvaluation() {
        // Ratings are truncated by toInt, so a bar showing 4.5 sends 4.
        val shopScore = logisticsStar.rating.toInt()
        val serviceScore = shopStar.rating.toInt()
        val orderNo = orderInfo?.orderNo
        val shopNo = orderInfo?.shopNo
        val commodityEvaluateList = ArrayList<SubmitOrderCommodityEvaluateParams>()
        for (i in 0 until adapter.getDataCount()) {
            val entity = adapter.getItem(i)!!
            // Keys are joined with commas, so keys a and b give "a,b" and a product with no images
            // sends an empty string.
            val uploadKeys = entity.uploadImages.map {
                it.uploadResultKey //<- 获取上传成功的图的value字段
            }.joinToString(",")

            val item = SubmitOrderCommodityEvaluateParams(entity.shopSpuNo,
                    entity.skuNo, entity.evaluateContent, entity.evaluateStar.toInt(), uploadKeys)
            commodityEvaluateList.add(item)
        }
        ActivityTrackHelper.track(this)
        // A missing order number or shop number is sent as an empty string instead of null.
        presenter?.submitEvaluate(SubmitOrderEvaluateParams(shopScore, serviceScore, orderNo
                ?: "", shopNo ?: "", commodityEvaluateList), evaluateType)
    }


    override fun showOrderInfo(info: EvaluateOrderInfo?) {
        if (info != null) {

            orderInfo = info
            val productList = ArrayList<EvaluateProductEntity>()
            // Each commodity starts with empty text, no images and a default rating of 5; a null
            // commodityList throws here.
            for (commodity in info.commodityList!!) {
                productList.add(EvaluateProductEntity(
                        false,
                        "",
                        commodity.spuName,
                        commodity.skuName,
                        commodity.skuPic,
                        5.0f,
                        commodity.shopSpuNo,
                        commodity.skuNo)
                )
            }
            adapter.setData(productList)

            // evaluateType is fixed at 2, so the order-level header with the shop name and both
            // rating bars is always added.
            if (evaluateType == 2) {
                adapter.addHeaderView(logisticsServiceEvaluation)
                tvShopName.text = info.shopName
                logisticsStar.listener = LogisticsRatingListener(this)
                shopStar.listener = ShopRatingListener(this)

            }

            // The submit bar shows only after an order has loaded, so the user can't submit an
            // empty review.
            flSubmit?.visibility = View.VISIBLE

        } else {
            // A null order leaves the list empty and shows an error text in place of items.
            adapter.setEmptyView(EmptyStatusView(this).apply {
                setEmptyText("系统异常，请稍后重试")
            })
        }

    }

    override fun showSubmitResult(success: Boolean, message: String?) {
        // Clearing the flag first stops a later ImageUploadEvent from sending the same review
        // again.
        pendingSubmit = false
        mLoading.dismiss()
        if (success) {
            ToastUtils.showToast("评价成功")
            // OrderStatusEvent("-1") tells other subscribers that order status changed.
            EventBus.getDefault().post(OrderStatusEvent("-1"))
            val trapData: HashMap<String, Any> = HashMap()
            trapData["evaluateResult"] = 1
            // The result carries a map with evaluateResult set to 1 under the "_flutter_result_"
            // extra, even though the result code is RESULT_CANCELED.
            setResult(RESULT_CANCELED, intent.putExtra("_flutter_result_", trapData))
            finish()
        } else {
            ToastUtils.showToast(message)
        }
    }

}

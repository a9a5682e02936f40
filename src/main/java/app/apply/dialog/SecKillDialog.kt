/*
 * Bottom-sheet dialog where the user picks a quantity for a flash-sale activity and confirms,
 * which routes to the SecKillConfirmActivity path. onCreate inflates the layout, styles the window
 * and wires the confirm and close buttons. showSecKill then shows the dialog, stores the activity
 * id and binds price, stock, image and quantity cap from the DataBean. The confirm click reads
 * activityId and the picker amount, so showSecKill must run first. AmountChangeListener looks
 * views up through this dialog to toggle the limit tip.
 */
package app.apply.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoaderManager
import app.router.navigateWithExtras
import app.server.config.ApiUrls
import com.dalsabex.base.ui.dialog.scaleDialog
import com.dalsabex.base.ui.widget.AmountAddSubtractView
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.bean.SecKillDescBean

/**
 * 秒杀活动库存选择弹窗
 */
class SecKillDialog(private val mContext: Context) : Dialog(mContext), View.OnClickListener {
    /**
     * The clicked view is compared by identity with the two buttons looked up in the layout; any
     * other view is ignored.
     */
    override fun onClick(v: View?) {
        //确认就跳转
        when (v) {
            findViewById<Button>(R.id.btnConfirm) -> {
                this.dismiss()
                // num_limit carries the quantity the user chose, not the activity's purchase
                // limit.
                navigateWithExtras("/home/SecKillConfirmActivity",
                        "id" to activityId,
                        "num_limit" to findViewById<AmountAddSubtractView>(R.id.amountAddSubtract).amount)
            }
            findViewById<ImageView>(R.id.ivClose) -> {
                this.dismiss()
            }
        }
    }

    /**
     * Holds the id passed to showSecKill and is sent as the id extra on confirm; it is 0 until
     * then.
     */
    private var activityId = 0
    //绑定活动信息
    @SuppressLint("SetTextI18n")
    private fun bindActivityInfo(bean: SecKillDescBean.DataBean) {
        //价格
        bean.activityInfo.let {
            // A price of exactly 0.0 counts as no price and disables confirm; a price such as 12.5
            // shows as ¥12.50 and enables it.
            if (it.priceNow == 0.0) {
                findViewById<TextView>(R.id.tvPrice)?.text = "暂无价格"
                findViewById<Button>(R.id.btnConfirm)?.isEnabled = false

            } else {
                findViewById<TextView>(R.id.tvPrice)?.text = String.format("¥%.2f", it.priceNow)
                findViewById<Button>(R.id.btnConfirm)?.isEnabled = true

            }
            //最大限购量
            findViewById<AmountAddSubtractView>(R.id.amountAddSubtract)
                    .withMaxAmount(it.numLimit.coerceAtMost(it.numRest))
            // The cap is the smaller of limit and stock, e.g. numLimit 5 and numRest 3 give 3. A
            // limit below 1 then disables confirm, even when the price branch above enabled it.
            if (it.numLimit < 1) {
                findViewById<Button>(R.id.btnConfirm)?.isEnabled = false
            }

            //图片
            var url = ""
            // Only the first picture is used, prefixed with ApiUrls.uploadUrl; with no pictures
            // url keeps its initial value.
            val urls = it.picUrls
            if (urls.isNotEmpty()) {
                url = ApiUrls.uploadUrl + urls[0]
            }

            findViewById<TextView>(R.id.tvSpecNum).text = "仅剩" + it.numRest + "份"

            ImageLoaderManager
                    .getInstance()
                    .loadUrl(url)
                    .setPlaceholderResId(com.hikvision.aop.R.drawable.product_seat)
                    .into(findViewById(R.id.ivProduct))

            // A new AmountChangeListener is attached each time showSecKill binds, after the cap
            // has been set.
            findViewById<AmountAddSubtractView>(R.id.amountAddSubtract)
                    .setAmountChangeListener(AmountChangeListener(this))

        }
    }

    /**
     * Dialog runs onCreate on the first show, which is why showSecKill calls show before binding
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_limit)
        // The transparent background, full width, wrapped height and bottom gravity make the
        // window sit as a bottom sheet.
        window?.also {
            it.setWindowAnimations(R.style.DialogRightChange)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
        // Both buttons share this dialog as their listener, and onClick tells them apart.
        findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        this.scaleDialog(heightScale = 0.85)
    }

    fun showSecKill(activityId: Int, bean: SecKillDescBean.DataBean) {
        // show must come before bindActivityInfo: the content view is only set in onCreate, and
        // binding earlier would find no views.
        this.show()
        this.activityId = activityId
        bindActivityInfo(bean)
    }
}

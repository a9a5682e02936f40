/*
 * Shows a voucher picker dialog for any confirm activity. A file-level selectedIndex holds the
 * pick: showVoucherDialog resets it, CouponSelectListener sets it and VoucherConfirmClickListener
 * reads it. Because that index is shared, only one dialog's choice is tracked at a time.
 */
package app.order.confirm

import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.apply.image.CouponAdapter
import com.hikvision.aop.R
import com.hikvision.security.support.b2b.bean.ConfirmOrderBean
import com.hikvision.security.support.b2b.confirmorder.ui.BaseConfirmActivity
import app.log.Logger
import ui.dialog.VoucherDialog

/**
 * 选中优惠券的下标
 */
internal var selectedIndex = -1

/**
 * 显示代金券弹窗，选中后的回调
 */
internal fun BaseConfirmActivity<*, *>.showVoucherDialog(
    voucherList: List<ConfirmOrderBean.DataBean.CouponUserVOsBean>,
    callVoucher: (Boolean, ConfirmOrderBean.DataBean.CouponUserVOsBean?) -> Unit
) {
    // Reset first so that a pick from an earlier dialog does not carry over.
    selectedIndex = -1
    val dialog = VoucherDialog(this)
    Logger.tag("dev").debug("show")
    dialog.setContentView(R.layout.dialog_voucher)
    val couponAdapter = CouponAdapter(R.layout.item_voucher_select_on_dialog)
    couponAdapter.setItems(voucherList)
    // If the layout lacks the list or the button, these safe calls skip it and the dialog still
    // shows.
    dialog.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = couponAdapter
    }
    val ivConfirm = dialog.findViewById<Button>(R.id.ivConfirm)
    dialog.show()

    // Both listeners share voucherList, so item taps and the confirm button refer to the same
    // items.
    couponAdapter.setItemClickListener(CouponSelectListener(voucherList))
    ivConfirm?.setOnClickListener(VoucherConfirmClickListener(dialog, voucherList, callVoucher))
}

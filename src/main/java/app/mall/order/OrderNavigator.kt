/*
 * Opens order screens by building explicit Intents whose extra keys must match what each target
 * activity reads. Only the invoice screen is started for a result. `startEvaluate` and
 * `startOrderDetail` take their starting activity from `ActivityStack` when none is given.
 * `startOrderDetail` picks the screen from the order type string.
 */
package app.mall.order

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.activity.ActivityStack
import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageOrderConfirmExtra
import com.hikvision.security.support.mall.buy.invoiceinfo.InvoiceInfoFillActivity
import com.hikvision.security.support.mall.evaluate.EvaluateActivity
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity

/**
 * 订单页面之间的跳转
 */
object OrderNavigator {

    /***
     *套餐下单页
     */
    fun startPackageConfirmOrder(
        activity: FragmentActivity,
        packageOrderConfirmExtra: PackageOrderConfirmExtra
    ) {
        val intent = Intent(activity, PackageConfirmOrderActivity::class.java)
        // The `putExtra` overload chosen requires `PackageOrderConfirmExtra` to be `Parcelable` or
        // `Serializable`, and the target must read the key "confirmOrderExtra".
        intent.putExtra("confirmOrderExtra", packageOrderConfirmExtra)
        activity.startActivity(intent)
    }

    /**
     *套餐下单发票信息
     */
    fun startInvoiceInfoFill(activity: FragmentActivity, invoicePrice: Double) {
        val intent = Intent(activity, InvoiceInfoFillActivity::class.java)
        intent.putExtra("invoicePrice", invoicePrice)
        // The result returns to this activity's `onActivityResult` with request code 1001, which
        // the caller must check for.
        activity.startActivityForResult(intent, 1001)
    }


    /***
     *产品评价页
     */
    fun startEvaluate(
        context: Activity = ActivityStack.getInstance().getTopActivity(),
        orderNum: String,
        orderType: Int = 1
    ) {
        // By default this starts from whatever activity ActivityStack reports as current, which
        // is evaluated at call time, not at declaration.
        val intent = Intent(context, EvaluateActivity::class.java)
        // The evaluation screen reads the order number under "id", not under "orderNum".
        intent.putExtra("id", orderNum)
        intent.putExtra("orderType", orderType)
        context.startActivity(intent)
    }

    /***
     * 进入订单详情页
     */
    fun startOrderDetail(
        context: Activity = ActivityStack.getInstance().getTopActivity(),
        orderNum: String,
        orderType: String?
    ) {

//    1、TZ：套餐
//    2、SP：产品
        when (orderType) {
            "1", "TZ" -> {
                // "1" and "TZ" both open the package detail. Null or any other value matches no
                // branch, so nothing starts and no error is raised.
                val intent = Intent(context, ProjectOrderDetailActivity::class.java)
                intent.putExtra("id", orderNum)
                context.startActivity(intent)
            }
            "2", "SP" -> {
                val intent = Intent(context, ProductOrderDetailActivity::class.java)
                // Unlike the package detail, which reads "id", the product detail reads the number
                // under "orderNum".
                intent.putExtra("orderNum", orderNum)
                context.startActivity(intent)
            }
        }
    }


}

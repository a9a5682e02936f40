/*
 * Holds the order list screen's tab setup and lottery opportunity state. There are two tab sets:
 * statusTabs builds its fragments eagerly at construction with sale type 0, while orderPairOther
 * builds them lazily, on the first read of orderFragmentsOther, with sale type 1. Each fragment
 * gets its tab's status code and the sale type as Bundle arguments. loadOpportunity fetches the
 * lottery check for an order and posts any returned data into opportunityData.
 */
package order.list

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.net.rx.RxSchedulers
import app.shop.api.MallApi
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.b2b.bean.OpportunityBean

class B2BOrderViewModel : MvvmViewModel() {

    //tab页的文本，对应的接口状态码
    val statusTabs = listOf(
        "全部" to 0,
        "待支付" to 2,
        "待审核" to 1,
        "待发货" to 3,
        "部分发货" to 5,
        "已发货" to 6,
        "已确认收货" to 7,
        "退款中" to 205,
        "退款失败" to 206,
        "已退款" to 11,
        "已撤单" to 4,
        "已合并" to -2,
        "待激活" to 201
    )

    /**
     * Must stay declared after statusTabs, because property initializers run in order and
     * statusTabs would still be null when createOrderFragments iterates it.
     */
    val orderFragments = createOrderFragments()

    val opportunityData = MutableLiveData<OpportunityBean>()

    fun loadOpportunity(orderSid: String) {
        // The request runs on the schedulers from RxSchedulers, and its observer is registered
        // with the inherited disposable.
        MallApi.getService().checkLotteryRaffle(orderSid)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(OpportunityResponseCallback(this, disposable))
    }

    private fun createOrderFragments(): List<OrderListFragment2> {
        val fragments = mutableListOf<OrderListFragment2>()
        statusTabs.forEach {
            OrderListFragment2().apply {
                val args = Bundle().apply {
                    // Each fragment's status comes from the second element of its pair; for
                    // example, the "待发货" tab gets status 3 and sale type 0.
                    putInt("order_status_key", it.second)
                    putInt("sale_type_key", 0)
                }
                arguments = args
            }.let {
                fragments.add(it)
            }
        }
        return fragments
    }

    val orderPairOther: List<Pair<String, Int>> by lazy {
        listOf(
            "全部" to 0,
            "待支付" to 2,
            "待发货" to 3,
            "待收货" to 6,
            "已确认收货" to 7,
            "退款中" to 205,
            "已退款" to 11,
            "已撤单" to 4
        )
    }

    val orderFragmentsOther: List<OrderListFragment2> by lazy { createSaleFragments() }

    private fun createSaleFragments(): List<OrderListFragment2> {
        val fragments = mutableListOf<OrderListFragment2>()
        orderPairOther.forEach {
            OrderListFragment2().apply {
                val args = Bundle().apply {
                    putInt("order_status_key", it.second)
                    putInt("sale_type_key", 1)
                }
                arguments = args
            }.let {
                fragments.add(it)
            }
        }
        return fragments
    }
}

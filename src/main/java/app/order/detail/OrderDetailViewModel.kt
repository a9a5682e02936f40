/*
 * Loads one order's detail and derives the screen's texts, icons, buttons and logistics spans from
 * it. loadOrderDetail fetches the detail through MallApi, caches it in orderDetail and restarts
 * the seckill payment countdown. The confirm, cancel, refund and pay calls read their ids and
 * amounts from that cached detail, so they need a successful load first. Each of these calls, and
 * lotteryRaffle, publishes its response to its own LiveData. The getters return 0, an empty string
 * or null when nothing is loaded or a status or type is not recognised.
 */
package app.order.detail

import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.http.result.Resource
import app.net.rx.RxSchedulers
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.shop.api.MallApi

import com.hikvision.b2b.R
import com.hikvision.b2b.bean.OpportunityBean
import com.hikvision.b2b.order.bean.LogisticsInfoListBean
import com.hikvision.b2b.order.bean.OrderDetailBean

/**
 * 订单详情 ViewModel
 * 管理订单详情数据的加载以及支付、取消、确认等操作，并向ui发射事件
 *
 * 通过 [loadOrderDetail] 加载订单详情，
 * 观察 [orderDetail]、[uiState] 更新UI
 */
class OrderDetailViewModel : MvvmViewModel() {

    /**
     * 订单详情
     */
    private val _orderDetail = MutableLiveData<OrderDetailBean>()
    /**
     * 错误信息
     */
    private val _uiState = MutableLiveData<Resource.Error>()
    /**
     * 物流提示
     */
    private val _logisticsTip = MutableLiveData<Resource<String>>()
    /**
     * 物流文本
     */
    private val _logisticsText = MutableLiveData<Resource<String>>()
    /**
     * 取消订单
     */
    private val _cancelText = MutableLiveData<Resource<String>>()
    /**
     * 确认收货
     */
    private val _confirmText = MutableLiveData<Resource<String>>()
    /**
     * 关闭交易
     */
    private val _closeText = MutableLiveData<Resource<String>>()
    /**
     * 抽奖
     */
    val opportunity = MutableLiveData<OpportunityBean>()
    /**
     * 支付信息
     */
    val payInfo = MutableLiveData<String>()
    /**
     * 倒计时
     */
    private val _countdown = MutableLiveData<Long>()
    /**
     * Holds the arguments of the first load. They are written only while pendingOrderId is null,
     * so reloadOrderDetail repeats that first request even after loads with another id.
     */
    private var pendingOrderId: String? = null
    private var saleType: Int = 0

    /**
     * This is the running payment countdown. It is replaced after every successful load and
     * stopped by cancelCountdown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * This and the getters below expose each private MutableLiveData as read-only. opportunity and
     * payInfo are public and writable.
     */
    val orderDetail: LiveData<OrderDetailBean>
        get() = _orderDetail

    val uiState: LiveData<Resource.Error>
        get() = _uiState

    val logisticsTip: LiveData<Resource<String>>
        get() = _logisticsTip

    val logisticsText: LiveData<Resource<String>>
        get() = _logisticsText

    val cancelText: LiveData<Resource<String>>
        get() = _cancelText

    val confirmText: LiveData<Resource<String>>
        get() = _confirmText

    val closeText: LiveData<Resource<String>>
        get() = _closeText

    val countdown: LiveData<Long>
        get() = _countdown

    /**
     * 加载订单详情
     * @param type 订单详情类型
     * @param orderId 订单ID
     */
    fun loadOrderDetail(type: Int, orderId: String) {
        //保存orderId和type，用于重新加载详情
        if (pendingOrderId == null) {
            // Later calls still fetch their own id but leave these saved values unchanged.
            this.pendingOrderId = orderId
            this.saleType = type
        }
        // The callbacks assign LiveData.value, which Android allows only on the main thread, so
        // ioMain has to deliver the results there.
        MallApi.getService().loadOrderDetail(id = orderId, searchType = type)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : KtMallHttpCallback<OrderDetailBean>(disposable) {

                override fun onSuccess(data: OrderDetailBean?) {
                    // A null response is stored as null. startCountdown then starts no timer, and
                    // the status getters fall back to their defaults.
                    _orderDetail.value = data
                    // This must run after the assignment above, because startCountdown reads the
                    // detail back from _orderDetail.
                    startCountdown()
                }

                override fun onCodeError(code: Int, message: String) {
                    // Only code errors are forwarded, as a Resource.Error with the server code and
                    // message.
                    _uiState.value = Resource.Error(errMsg = message, errCode = code)
                }
            })
    }

    /**
     * 使用保存的orderId和type重新加载订单详情
     */
    fun reloadOrderDetail() {
        // Precondition: loadOrderDetail has run at least once, otherwise the !! throws
        // NullPointerException.
        loadOrderDetail(saleType, pendingOrderId!!)
    }

    /**
     * 确认收货
     */
    fun confirmOrder() {
        // This throws if no detail is loaded or if orderInfoDO or sid is missing. The same holds
        // for the other order actions below.
        val sid = _orderDetail.value!!.orderInfoDO!!.sid!!
        MallApi.getService().confirmTakeCash(id = sid)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : KtMallHttpCallback<String?>(disposable) {
                override fun onSuccess(data: String?) {
                    // The confirm-receipt response is published to logisticsText, not to
                    // confirmText.
                    _logisticsText.value = Resource.Success(data)
                }
            })
    }


    /**
     * 检查抽奖机会
     */
    fun lotteryRaffle(orderSid: String) {
        MallApi.getService().checkLotteryRaffle(orderSid)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : KtMallHttpCallback<OpportunityBean>(disposable) {
                override fun onSuccess(data: OpportunityBean?) {
                    // A null response is dropped, so observers of opportunity never receive null
                    // from here.
                    data?.run {
                        opportunity.value = data
                    }
                }
            })
    }

    /**
     * 取消订单
     * 通过 [cancelReason] 传入取消原因
     * @param cancelReason 取消原因
     */
    fun cancelOrder(cancelReason: String) {
        val sid = _orderDetail.value!!.orderInfoDO!!.sid!!
        // The refunded fee is the order's actual receipt, taken from the price block rather than
        // from orderInfoDO.
        val orderPriceBean = _orderDetail.value!!.orderPriceDO!!
        MallApi.getService().cancelOrderCash(
            id = sid,
            fee = orderPriceBean.orderActualReceipt,
            reason = cancelReason
        )
            .compose(RxSchedulers.ioMain())
            .subscribe(object : KtMallHttpCallback<String?>(disposable) {
                override fun onSuccess(data: String?) {
                    _cancelText.value = Resource.Success(data)
                }
            })
    }

    /**
     * 申请退款/退款/取消
     * 申请退款时传入取消原因
     * @param cancelReason 取消原因
     */
    fun refundOrder(cancelReason: String) {
        // Unlike cancelOrder, this call keys the order by orderInfoDO.id and saleType, not by sid.
        // Its result goes to closeText.
        val bean = orderDetail.value!!.orderInfoDO
        MallApi.getService().cancelOrderCredit(
            id = bean!!.id,
            saleType = bean.saleType,
            reason = cancelReason
        )
            .compose(RxSchedulers.ioMain())
            .subscribe(object : KtMallHttpCallback<String?>(disposable) {
                override fun onSuccess(data: String?) {
                    _closeText.value = Resource.Success(data)
                }
            })
    }

    /**
     * This is the counterpart of confirmOrder keyed by id and saleType. Its result is published to
     * confirmText.
     */
    fun confirmSaleOrder() {
        val bean = orderDetail.value!!.orderInfoDO
        MallApi.getService().confirmTakeCredit(id = bean!!.id, saleType = bean.saleType)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : KtMallHttpCallback<String?>(disposable) {
                override fun onSuccess(data: String?) {
                    _confirmText.value = Resource.Success(data)
                }
            })
    }

    /**
     * Sends sid, the actual receipt amount and orderType. The raw response string is published
     * unchanged to payInfo.
     */
    fun payOrder() {
        val sid = _orderDetail.value!!.orderInfoDO!!.sid!!
        val orderPriceBean = _orderDetail.value!!.orderPriceDO
        val amount = orderPriceBean!!.orderActualReceipt
        val type: String = _orderDetail.value!!.orderType!!
        MallApi.getService().pay(orderId = sid, fee = amount, orderType = type)
            .compose(RxSchedulers.ioMain())
            .subscribe(
                object : KtMallHttpCallback<String?>(disposable) {
                    override fun onSuccess(data: String?) {
                        payInfo.value = data
                    }
                })
    }

    /**
     * 获取订单状态背景图
     */
    val statusBackground: Int
        get() {
            var i: Int
            // This reads the top-level orderStatus, whereas getStatusIcon reads
            // orderInfoDO.orderStatus. Statuses 4, 7, 11 and 206 map to gray; -2, 1, 2, 3, 5, 6,
            // 201 and 205 map to red.
            val status = _orderDetail.value?.orderStatus
            if (status == -2) {
                i = R.drawable.b2b_bg_order_status_red
            } else if (status == 1) {
                i = R.drawable.b2b_bg_order_status_red
            } else if (status == 2) {
                i = R.drawable.b2b_bg_order_status_red
            } else if (status == 3) {
                i = R.drawable.b2b_bg_order_status_red
            } else if (status == 5) {
                i = R.drawable.b2b_bg_order_status_red
            } else if (status == 6) {
                i = R.drawable.b2b_bg_order_status_red
            } else if (status == 7) {
                i = R.drawable.b2b_bg_order_status_gray
            } else if (status == 4) {
                i = R.drawable.b2b_bg_order_status_gray
            } else if (status == 11) {
                i = R.drawable.b2b_bg_order_status_gray
            } else if (status == 205) {
                i = R.drawable.b2b_bg_order_status_red
            } else if (status == 206) {
                i = R.drawable.b2b_bg_order_status_gray
            } else if (status == 201) {
                i = R.drawable.b2b_bg_order_status_red
            } else {
                // A missing detail gives a null status, which lands here; 0 means no background.
                i = 0
            }
            return i
        }

    /**
     * 获取订单状态图标
     */
    fun getStatusIcon(): Int {
        var i: Int
        // Statuses 5 and 6 share one icon, and so do 1 and 201. Anything else, including no
        // detail, returns 0.
        val status: Int? = _orderDetail.value?.orderInfoDO?.orderStatus
        if (status == -2) {
            i = R.drawable.b2b_ic_order_status_merge
        } else if (status == 1) {
            i = R.drawable.b2b_ic_order_status_review
        } else if (status == 2) {
            i = R.drawable.b2b_ic_order_status_paying
        } else if (status == 3) {
            i = R.drawable.b2b_ic_order_status_sending
        } else if (status == 5) {
            i = R.drawable.b2b_ic_order_status_sended
        } else if (status == 4) {
            i = R.drawable.b2b_ic_order_status_revoke
        } else if (status == 6) {
            i = R.drawable.b2b_ic_order_status_sended
        } else if (status == 7) {
            i = R.drawable.b2b_ic_order_status_sure
        } else if (status == 11) {
            i = R.drawable.b2b_ic_order_status_refunded
        } else if (status == 205) {
            i = R.drawable.b2b_ic_order_status_refunding
        } else if (status == 206) {
            i = R.drawable.icon_order_to_be_cancel
        } else if (status == 201) {
            i = R.drawable.b2b_ic_order_status_review
        } else {
            i = 0
        }
        return i
    }

    /**
     * 获取订单状态文本描述
     * 根据 orderStatus、orderType、autoCancel 等字段判断订单状态文本
     */
    val orderStatusText: String
        get() {
            var value: String = ""
            val status = _orderDetail.value?.orderStatus
            if (status == -2) {
                value = "经销商已将订单合并，请关注新的待发货订单"
            } else if (status == 1) {
                value = "经销商审核订单中，请耐心等待"
            } else if (status == 2) {
                // This uses the same QDMS test and non-zero autoCancel test as startCountdown. A
                // null autoCancel also counts as non-zero here, so this text appears alongside the
                // countdown.
                value = if ("QDMS" == _orderDetail.value?.orderType && _orderDetail.value?.autoCancel != 0) {
                    "请及时支付订单，超时未支付剩余"
                } else {
                    "订单已生成，请支付订单"
                }
            } else if (status == 3) {
                value = "经销商已确认订单，货品准备中"
            } else if (status == 5) {
                value = "部分商品已发货，请查看物流信息"
            } else if (status == 4) {
                val detail = _orderDetail.value
                val reason = detail?.orderInfoDO?.cancelReason
                value = if ("订单超时，系统自动取消" == reason) {
                    // In this branch the reason equals a non-null literal, so the timeout reason
                    // is shown word for word.
                    _orderDetail.value?.orderInfoDO?.cancelReason!!
                } else {
                    "订单已取消，交易关闭"
                }
            } else if (status == 6) {
                value = "经销商已经发货，请查收货品"
            } else if (status == 7) {
                value = "您已确认收货，交易已完成"
            } else if (status == 11) {
                value = "订单已取消，货款已退回您的支付卡中"
            } else if (status == 205) {
                value = "订单退款申请银行处理中，请耐心等待"
            } else if (status == 206) {
                value = "订单退款失败，请联系客服人员解决"
            } else if (status == 201) {
                value = "请完成下单任务,以便激活订单"
            }
            // An unlisted status or a missing detail leaves the empty string.
            return value
        }

    /**
     * 获取订单类型
     */
    val orderTypeText: String
        get() {
            val orderType = _orderDetail.value?.orderType
            if (orderType != null) {
                // The switch branches on the hashCode first, and each case then compares the
                // string itself. Two different types sharing a hash therefore fall through to ""
                // instead of taking the wrong label.
                when (orderType.hashCode()) {
                    2480876 -> {
                        if (orderType == "QDMF") {
                            return "订单类型：免费"
                        }
                    }
                    2480889 -> {
                        if (orderType == "QDMS") {
                            return "订单类型：秒杀"
                        }
                    }
                    2579 -> {
                        if (orderType == "QD") {
                            return "订单类型：普通"
                        }
                    }
                    2595 -> {
                        if (orderType == "QT") {
                            return "订单类型：其他厂商"
                        }
                    }
                }
            }
            // This is reached for a null type, an unknown type, or a hash match whose string
            // differs.
            return ""
        }

    /**
     * 获取支付按钮文本
     *
     */
    fun getPayText(): String? {
        //等待支付状态
        return if (2 == _orderDetail.value?.orderStatus) {
            "立即支付"
        } else {
            // Only status 2, awaiting payment, gets a pay button label.
            null
        }
    }

    /**
     * 获取订单操作按钮文本
     *
     */
    fun getActionText(): String? {//订单状态
        return _orderDetail.value?.run {
            // Statuses 1 and 2 offer cancel, and status 6 offers confirm receipt. A null detail
            // makes the whole run return null.
            when (orderStatus) {
                1, 2 -> {
                    "取消订单"
                }
                3 -> {
                    // Status 3 can still be cancelled, but only when orderInfoDO exists and its
                    // saleType is 1.
                    if (orderInfoDO != null && 1 == orderInfoDO!!.saleType) {
                        "取消订单"
                    } else {
                        null
                    }
                }
                6 -> {
                    "确认收货"
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelCountdown() {
        // This stops the ticks without posting 0, so countdown keeps its last value.
        countDownTimer?.cancel()
    }

    /**
     * 启动倒计时
     */
    private fun startCountdown() {
        // The previous timer is cancelled first, so repeated loads never leave two timers posting
        // to _countdown.
        countDownTimer?.cancel()
        _orderDetail.value?.run {
            if (2 == orderStatus && "QDMS" == orderType) {
                val seckillTimeout = this.secKillTimeout!!
                // Example: secKillTimeout 15 gives 900000 ms. With createTimeBeforeNow at 300000,
                // taken as milliseconds, the timer runs 600000 ms and ticks every 1000 ms.
                val countdownTime = seckillTimeout * 60 * 1000
                val beforeNow = createTimeBeforeNow!!
                val timeLength = countdownTime - beforeNow
                // No timer starts if the window has already passed or autoCancel is 0. In that
                // case _countdown keeps whatever it held.
                if (timeLength > 0L && 0 != this.autoCancel) {
                    countDownTimer = object : CountDownTimer(timeLength, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            _countdown.value = millisUntilFinished
                        }

                        override fun onFinish() {
                            // Finishing posts 0 so observers can tell that the payment window
                            // ended.
                            _countdown.value = 0L
                        }

                    }
                    countDownTimer?.start()
                }
            }
        }
    }

    /**
     * 订单详情是否包含物流信息
     * 判断当前订单是否有可显示的物流内容
     */
    val isLogisticsDisplayable: Boolean
        get() = buildItemSummary() == null && (_orderDetail.value?.logisticsInfoList?.isNotEmpty() == true)

    /**
     * 订单详情[物流列表]是否有值
     * 判断物流列表是否非空
     */
    fun hasLogisticsRecords(): Boolean? {
        val logisticsInfoList = _orderDetail.value?.logisticsInfoList
        // The result is never null; it is false when the detail or the list is missing or empty.
        return logisticsInfoList != null && !logisticsInfoList.isEmpty()
    }

    /**
     * 获取支付记录文本
     * 返回支付记录条数信息，用于显示在订单详情中
     */
    fun buildPayRecordsText(): String? {
        val orderDetailBean = _orderDetail.value

        // Example: three pay records give "3条". A null or empty list gives null.
        return if (orderDetailBean?.payRecords.isNullOrEmpty()) {
            null
        } else {
            StringBuilder()
                .append(_orderDetail.value?.payRecords?.size)
                .append('条')
                .toString()
        }
    }

    /**
     * 判断订单是否有可操作的主要按钮（支付/取消/确认收货）
     */
    fun hasPrimaryAction() = getPayText() != null || getActionText() != null

    /**
     * 判断备注内容是否非空
     */
    fun hasOrderRemark(): Boolean {
        // isPresent is true when the remark is null or empty, so the negated result is true only
        // for a non-empty remark.
        val isPresent = _orderDetail.value?.orderRemark.isNullOrEmpty()
        return !isPresent
    }

    /**
     * 生成物流简要信息[共几件商品，数量几个，已发几个]
     */
    fun buildItemSummary(): SpannableStringBuilder? {
        _orderDetail.value?.run {
            // When logisticRecords is empty there is no summary, and the get*LogisticsSpan methods
            // go on to build per-type spans instead.
            if (logisticRecords.isNullOrEmpty()) {
                return null
            }
            val bean = logisticsInfoList!![0]
            val color = Color.parseColor("#f02c38")
            // Example: itemNum 3, totalNum 10 and itemCount 4 give "共3件商品，数量10个，已发4个", which is 16
            // characters.
            val msg = SpannableStringBuilder("共")
                .append(bean.itemNum.toString()).append("件商品，")
                .append("数量").append(bean.totalNum.toString()).append("个，已发")
                .append(bean.itemCount.toString()).append("个")
            // Flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. In the example this colours index 1
            // to 2, the "3".
            msg.setSpan(ForegroundColorSpan(color), 1, bean.itemNum.toString().length + 1, 33)
            // In the example, the start is the index of 量 (7) plus 1, which is 8. The end is the
            // index of 已 (12) minus 2, which is 10, skipping "个，". This colours "10".
            msg.setSpan(
                ForegroundColorSpan(color),
                msg.indexOf("量") + 1,
                msg.indexOf("已").minus(2),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // In the example, this runs from the index of 发 (13) plus 1, which is 14, up to length
            // 16 minus 1, which is 15. It colours "4" and leaves the trailing 个 plain.
            msg.setSpan(
                ForegroundColorSpan(color),
                msg.indexOf("发") + 1,
                msg.length.minus(1),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return msg
        }
        return null
    }

    /**
     * 生成type为0的物流文本span
     */
    fun getLogisticsSpan(): SpannableStringBuilder? {
        //生成物流简要信息后，不再生成物流文本
        if (buildItemSummary() != null) {
            // A non-null summary takes precedence; while it exists, neither per-type span is
            // produced.
            return null
        }
        val bean = _orderDetail.value ?: return null
        val logisticsInfoList = bean.logisticsInfoList
        if (logisticsInfoList.isNullOrEmpty()) {
            return null
        }
        //只有一条物流信息时
        if (logisticsInfoList.size == 1) {
            val commodityBean = logisticsInfoList[0]
            // With one entry, a span is produced only if that entry is type 0.
            return if (commodityBean.type == 0) buildLogisticsSpan(commodityBean) else null
        } else if (logisticsInfoList.size == 2) {//两条物流信息时，取第一条type为0的
            // With two entries, the first entry of type 0 wins.
            val commodityBean = logisticsInfoList[0]
            if (commodityBean.type == 0) {
                return buildLogisticsSpan(commodityBean)
            }
            val commodityBean2 = logisticsInfoList[1]
            if (commodityBean2.type == 0) {
                val buildLogisticsSpan = buildLogisticsSpan(commodityBean2)
                return buildLogisticsSpan
            }
        }
        // Lists longer than two entries, or two entries with no type 0, produce no span.
        return null
    }

    /**
     * 生成type为1的物流文本span
     */
    fun getOtherLogisticsSpan(): SpannableStringBuilder? {
        //生成物流简要信息后，不再生成物流文本
        if (buildItemSummary() != null) {
            return null
        }
        val bean = _orderDetail.value ?: return null
        val logisticsInfoList = bean.logisticsInfoList
        if (logisticsInfoList.isNullOrEmpty()) {
            return null
        }
        //只有一条物流信息时
        if (logisticsInfoList.size == 1) {
            val commodityBean = logisticsInfoList[0]
            // This mirrors getLogisticsSpan but selects entries of type 1.
            return if (1 == commodityBean.type) buildLogisticsSpan(commodityBean) else null
        } else if (logisticsInfoList.size == 2) {//两条物流信息时，取第一条type为1的
            if (1 == logisticsInfoList[0].type) {
                return buildLogisticsSpan(logisticsInfoList[0])
            }
            if (1 == logisticsInfoList[1].type) {
                return buildLogisticsSpan(logisticsInfoList[1])
            }
        }
        // Lists longer than two entries, or two entries with no type 1, give null.
        return null
    }

    /**
     * 生成查看细节信息[商品几件，数量几个]
     */
    private fun buildLogisticsSpan(bean: LogisticsInfoListBean): SpannableStringBuilder {
        val color = Color.parseColor("#f02c38")
        // Example: itemNum 3 and itemCount 4 give "商品3件，数量4个". This count is itemCount, whereas
        // the summary shows totalNum.
        val msg = SpannableStringBuilder("商品")
            .append(bean.itemNum.toString()).append("件，")
            .append("数量").append(bean.itemCount.toString()).append("个")
        // In the example, this colours index 2 up to the index of 件 (3), the "3". The second span
        // runs from the index of 量 (6) plus 1, which is 7, up to the index of 个 (8), the "4".
        msg.setSpan(ForegroundColorSpan(color), 2, msg.indexOf("件"), 33)
        msg.setSpan(
            ForegroundColorSpan(color),
            msg.indexOf("量") + 1,
            msg.indexOf("个"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return msg
    }
}

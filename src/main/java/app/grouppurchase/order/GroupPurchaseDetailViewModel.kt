/*
 * Backs a group-purchase detail screen. fetchGroupPurchaseDetail loads the activity through
 * DetailCallback, and the class exposes that result, the submit and remind results and a button
 * action code as LiveData. Data-binding fields hold the countdown digits, button look, price, step
 * progress and participants. startCountDown refreshes the digits every second and reloads the
 * detail when time runs out. updateStepPrices, updateButton and showPartakePersons turn detail
 * data into display values, and onBuyClick either opens the order screen or picks a reminder
 * action from purchaseState and isWithinFollowWindow.
 */
package app.grouppurchase.order

import android.os.CountDownTimer

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData

import androidx.lifecycle.MutableLiveData

import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseDetailBean
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderStatus
import com.hikvision.grouppurchase.bean.GroupPurchasePartakePersonBean
import com.hikvision.grouppurchase.bean.GroupPurchaseStepPriceBean

import app.activity.ActivityStack
import app.grouppurchase.api.GroupPurchaseServiceHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.http.result.Resource
import app.net.rx.RxSchedulers
import app.ui.resources.getAppString

import java.util.ArrayList
import java.util.Locale

class GroupPurchaseDetailViewModel : MvvmViewModel() {

    internal val detailData = MutableLiveData<Resource<GroupPurchaseDetailBean>>()
    internal val submitData = MutableLiveData<Resource<Any>>()
    internal val remindData = MutableLiveData<Resource<Any>>()
    /**
     * Action code set by onBuyClick: 1 or 2 when no reminder is set, with 2 inside the follow
     * window, and 3 when a reminder is set and time is inside the window.
     */
    private val buttonStateData = MutableLiveData<Int>()

    val detailEvent: LiveData<Resource<GroupPurchaseDetailBean>>
        get() = detailData

    val submitEvent: LiveData<Resource<Any>>
        get() = submitData

    val remindEvent: LiveData<Resource<Any>>
        get() = remindData

    val buttonStateEvent: LiveData<Int>
        get() = buttonStateData

    /**
     * 团购活动id
     */
    var groupPurchaseId: Long = 0L
    /**
     * 当前团购活动是否已经开团
     */
    internal var pageType: Int = 0

    /**
     * 开团提醒状态：1：已设置提醒
     */
    internal var purchaseState: Int = 0

    /**
     * Countdown digits written by startCountDown and parsed back by isWithinFollowWindow, so they
     * must stay numeric strings.
     */
    val days = ObservableField("00")
    val hours = ObservableField("00")
    val minutes = ObservableField("00")
    val seconds = ObservableField("00")

    val buttonText = ObservableField("")
    val buttonBackground = ObservableInt()
    val buttonEnabled = ObservableBoolean()
    /**
     * 团购详情
     */
    val detail = ObservableField(GroupPurchaseDetailBean())

    val priceText = ObservableField("0.00")

    /**
     * updateStepPrices only replaces progress with a computed value above this, so small fractions
     * keep the initial 3.
     */
    private val progressThreshold = 3.0f

    val progress = ObservableFloat(progressThreshold)

    /**
     * Number of price steps reached; updateStepPrices sets it only when at least one step is
     * reached.
     */
    val stepIndex = ObservableInt(0)

    val partakeCount = ObservableInt()

    /** 参与UserSID集合 */
    val participantNames = ObservableArrayList<String>()

    /**
     * Kept so a later startCountDown or onCleared can cancel the running timer.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        private const val zeroText = "00"
    }

    fun fetchGroupPurchaseDetail() {
        GroupPurchaseServiceHolder.service.loadGroupPurchaseDetail(activityId = groupPurchaseId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(DetailCallback(this, disposable))
    }

    /**
     * 剩余时间是否已小于允许提醒的分钟数
     */
    fun isWithinFollowWindow(): Boolean {
        // True only when days and hours both read "00" and the minutes are below
        // allowFollowBeforeMin; seconds are ignored, so "04" minutes with an allowance of 5 counts
        // as inside.
        if (days.get()!! == zeroText) {
            if (hours.get()!! == zeroText) {
                val leftTotalMins = minutes.get()!!.toInt()
                if (leftTotalMins < detail.get()!!.allowFollowBeforeMin) {
                    return true
                }
            }
        }
        return false
    }

    fun startCountDown(time: Long) {
        // Cancelling first means only one timer updates the fields; time is in milliseconds and
        // ticks come every 1000 ms.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 90061 seconds leaves 3661 after one day, 61 after one hour and 1 after
                // one minute, giving "01" for each unit.
                var leftSeconds = millisUntilFinished / 1000
                // 天、时、分、秒各自对应的秒数
                val units = intArrayOf(86400, 3600, 60, 1)
                var day = zeroText
                var hour = zeroText
                var minute = zeroText
                var second = zeroText
                if (leftSeconds >= units[0]) {
                    val count = leftSeconds / units[0]
                    leftSeconds -= (units[0] * count).toInt()
                    day = count.toInt().toString()
                }
                if (leftSeconds >= units[1]) {
                    val count = leftSeconds / units[1]
                    leftSeconds -= (units[1] * count).toInt()
                    hour = count.toInt().toString()
                }
                if (leftSeconds >= units[2]) {
                    val count = leftSeconds / units[2]
                    leftSeconds -= (units[2] * count).toInt()
                    minute = count.toInt().toString()
                }
                if (leftSeconds >= units[3]) {
                    second = (leftSeconds / units[3]).toInt().toString()
                }
                // Single digits get a leading zero; larger values stay as they are, so more than
                // 99 days shows three digits.
                val secondText = if (second.length < 2) "0$second" else second
                val minuteText = if (minute.length < 2) "0$minute" else minute
                val hourText = if (hour.length < 2) "0$hour" else hour
                val dayText = if (day.length < 2) "0$day" else day
                seconds.set(secondText)
                minutes.set(minuteText)
                hours.set(hourText)
                days.set(dayText)
            }

            override fun onFinish() {
                seconds.set(zeroText)
                minutes.set(zeroText)
                hours.set(zeroText)
                days.set(zeroText)
                // Reloading the detail after the countdown ends lets the page show the activity's
                // next state.
                fetchGroupPurchaseDetail()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Does nothing for a null or empty list. For purchaseState 0 it shows the base price only;
     * otherwise it walks the steps from the last one down and takes the highest-index step whose
     * num is at most partakeUserNum for the price and stepIndex.
     */
    internal fun updateStepPrices(stepPriceBeans: List<GroupPurchaseStepPriceBean>?, partakeUserNum: Int, purchaseState: Int, price: Double, sellout: Boolean) {
        if (stepPriceBeans == null || stepPriceBeans.isEmpty()) {
            return
        }

        if (purchaseState == 0) {
            priceText.set(String.format(Locale.getDefault(), "%.2f", price))
            return
        }

        var newIndex = 0
        var shouldNotUpdatePrice = false
        var i = stepPriceBeans.size - 1
        while (i >= 0) {
            // These flags are set on every step, whether or not it was reached.
            stepPriceBeans[i].finishedOrSellout = purchaseState == 2 || sellout
            stepPriceBeans[i].begin = purchaseState == 1
            stepPriceBeans[i].sellout = sellout
            if (partakeUserNum >= stepPriceBeans[i].num && !shouldNotUpdatePrice) {
                newIndex = i + 1
                priceText.set(String.format(Locale.getDefault(), "%.2f", stepPriceBeans[i].price))
                shouldNotUpdatePrice = true
            }
            i--
        }

        if (newIndex > 0) {
            stepIndex.set(newIndex)
        } else {
            // No step reached: the base price is shown and stepIndex keeps its old value.
            priceText.set(String.format(Locale.getDefault(), "%.2f", price))
        }

        if (newIndex >= stepPriceBeans.size) {
            // Every step reached, so the bar is full.
            progress.set(100.0f)
            return
        }

        // Example: step nums 10, 20 and 30 with 15 participants give newIndex 1, a base of 10, a
        // gap of 10 and (1 + 5/10) * 100 / 3 = 50.
        val lastStepNum = if (newIndex == 0) newIndex else stepPriceBeans[newIndex - 1].num
        val diffStepNum = (partakeUserNum - lastStepNum) * 1.0f
        val currStepNum = stepPriceBeans[newIndex].num - lastStepNum
        val newProgress = (newIndex + diffStepNum / currStepNum) * 100.0f / stepPriceBeans.size

        if (newProgress > progressThreshold) {
            progress.set(newProgress)
        }
    }

    /**
     * Stores the count and replaces the shown userSid list only when both the count and the list
     * are non-empty. The avatar request gets the ids joined by ", ", taken from the list's
     * toString without its brackets, so ["a", "b"] becomes "a, b".
     */
    internal fun showPartakePersons(partakeUserNum: Int, users: List<GroupPurchasePartakePersonBean>) {
        if (partakeUserNum > 0) {
            partakeCount.set(partakeUserNum)

            val names = ArrayList<String>()
            for (s in users) {
                names.add(s.userSid)
            }

            if (names.isNotEmpty()) {
                participantNames.clear()
                participantNames.addAll(names)
                val newSids = names.toString().substring(1, names.toString().length - 1)
                fetchPartakeUsers(newSids, false)
            }
        }
    }

    /**
     * 获取参与团购活动的用户信息
     */
    fun fetchPartakeUsers(userSids: String, showRollAnim: Boolean) {
        // showRollAnim is only passed on to UserHeaderCallback.
        GroupPurchaseServiceHolder.service.getHeadPicList(ids = userSids)
                .compose(RxSchedulers.ioToMain())
                .subscribe(UserHeaderCallback(this, showRollAnim, disposable))

    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so it does not keep ticking after the view model is cleared.
        countDownTimer?.cancel()
    }

    /**
     * State 2 shows a disabled gray finished button. State 1 is enabled for joining only with
     * stock and no limit, shows a disabled maximum-purchase button when limited, and a gray
     * sold-out button without stock. State 0 is an enabled orange reminder button whose text
     * depends on purchaseState. Any other state leaves the fields unchanged.
     */
    fun updateButton(state: Int, repertory: Boolean, limit: Boolean) {
        when (state) {
            2 -> {
                buttonBackground.set(R.drawable.shape_btn_gray)
                buttonEnabled.set(false)
                buttonText.set(getAppString(R.string.group_purchase_finished))
            }
            1 -> {
                buttonBackground.set(R.drawable.shape_btn_gradient)
                if (repertory) {
                    if (limit) {
                        buttonEnabled.set(false)
                        buttonText.set(getAppString(R.string.group_purchase_maximum_purchase))
                    } else {
                        buttonEnabled.set(true)
                        buttonText.set(getAppString(R.string.group_purchase_partake))
                    }
                } else {
                    buttonEnabled.set(false)
                    buttonBackground.set(R.drawable.shape_btn_gray)
                    buttonText.set(getAppString(R.string.group_purchase_sell_out))
                }
            }
            0 -> {
                buttonEnabled.set(true)
                buttonBackground.set(R.drawable.group_purchase_orange_btn_shape)
                if (purchaseState == 1) {
                    buttonText.set(getAppString(R.string.group_purchase_cancel_remind))
                } else {
                    buttonText.set(getAppString(R.string.group_purchase_remind_me))
                }
            }
        }
    }

    fun checkPurchaseStatus() {
        // Sends the remind request with isFollow 0 and no phone, and routes the result to
        // RemindMeCallback.
        GroupPurchaseServiceHolder.service.groupPurchaseRemindOrCancel(activityId = groupPurchaseId, isFollow = 0, followPhone = null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(RemindMeCallback(this, disposable))
    }

    fun onBuyClick() {
        // pageType 1 copies the loaded detail into a new order bean with status 0 and opens the
        // order screen for a result. The !! calls throw if the detail or its product list is null.
        if (pageType == 1) {
            val bean = GroupPurchaseOrderDetailVo()
            bean.addressType = detail.get()!!.addressType
            bean.groupPurchaseId = groupPurchaseId
            bean.groupPurchaseTitle = detail.get()!!.title
            bean.groupPurchasePic = detail.get()!!.picDetail
            bean.groupPurchaseCurrentTime = detail.get()!!.nowTime
            bean.groupPurchaseStartTime = detail.get()!!.dateStart
            bean.groupPurchaseEndTime = detail.get()!!.dateEnd
            bean.groupPurchaseProducts = detail.get()?.productList!!
            bean.price = detail.get()!!.price
            bean.status = 0

            ARouter
                    .getInstance()
                    .build("/grouppurchase/GroupPurchaseOrderActivity")
                    .withInt("group_purchase_id", if (detail.get() != null) detail.get()!!.id.toInt() else -1)
                    .withInt("group_purchase_status", GroupPurchaseOrderStatus.GROUPMAKESURE.status!!)
                    .withParcelable("group_purchase_data", bean)
                    .navigation(ActivityStack.getInstance().topActivity, sourceType)

        } else {
            if (purchaseState == 1) {
                if (this.isWithinFollowWindow()) {
                    buttonStateData.setValue(3)
                } else {
                    checkPurchaseStatus()
                }
            } else {
                if (this.isWithinFollowWindow()) {
                    buttonStateData.setValue(2)
                } else {
                    buttonStateData.setValue(1)
                }
            }
        }
    }

    /**
     * Request code passed to navigation when opening the order screen.
     */
    val sourceType = 1

    /**
     * 提交手机号
     */
    fun submitRemindMobile(mobile: String) {
        // Sends the remind request with isFollow 1 and the given phone, and routes the result to
        // CancelRemindCallback.
        GroupPurchaseServiceHolder.service.groupPurchaseRemindOrCancel(activityId = groupPurchaseId, isFollow = 1, followPhone = mobile)
                .compose(RxSchedulers.ioToMain())
                .subscribe(CancelRemindCallback(this, disposable))

    }
}

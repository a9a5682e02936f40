/*
 * Runs the confirm-order screen for buying a package and builds the create-order request. The
 * package extra from the intent seeds the price and views; the presenter is asked to add the
 * package to the cart and reports back through the ConfirmOrderView overrides (order info,
 * address, dealer, errors, pay page). The fields totalPrice, serveType, address, appointmentDate,
 * selectedScene and sroUser are filled by these callbacks, by the pickers and by activity results.
 * refreshSubmitButton reads them to gate the submit button. The activity is registered on EventBus
 * in initView and unregistered in onDestroy, and reacts to address deletions while it is alive.
 */
package com.hikvision.security.support.mall.buy.confirmorder

import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.event.EventBus
import app.state.AddressNavigator
import d.m.e.message.MessageResources
import app.ui.animation.scaleGone
import app.ui.animation.scaleVisible
import app.ui.util.loadRemoteImage
import lib.base.core.ui.widget.picker.builder.OptionPickerBuilder
import app.ui.callbacks.toast.ToastUtils
import app.util3.MoneyFormatter
import app.order.packageconfirm.AddressRequiredListener
import app.order.packageconfirm.ConfirmOrderPresenter
import app.order.packageconfirm.ConfirmOrderView
import app.order.packageconfirm.DatePickCallback
import app.order.packageconfirm.FinishClickListener
import app.order.packageconfirm.OptionPickListener
import app.order.packageconfirm.ProductAdapter
import app.order.packageconfirm.ServiceSceneSelectListener
import address.click.MerchantHistoryManager
import com.hikvision.common.util.DateUtils
import com.dalsabex.address.bean.CommonAddressBean
import com.dalsabex.address.bean.MerchantAddressBean
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.calendar.CalendarPickerDialog
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.activity.PayActivity
import com.hikvision.security.support.mall.buy.confirmorder.bean.CreateOrderParamsBean
import com.hikvision.security.support.mall.buy.confirmorder.bean.OrderInvoiceBean
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageOrderConfirmBean
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageOrderConfirmExtra
import com.hikvision.security.support.mall.buy.confirmorder.bean.ServiceSceneBean
import com.hikvision.security.support.mall.buy.confirmorder.bean.SroServiceInfoOfOrderBean
import com.hikvision.security.support.mall.buy.confirmorder.bean.SroUserBean
import com.hikvision.security.support.mall.buy.confirmorder.widget.InvoiceInfoWidget
import com.kyleduo.switchbutton.SwitchButton
import kotlinx.android.synthetic.main.activity_package_confirmorder.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

class PackageConfirmOrderActivity : BaseActivity<ConfirmOrderView, ConfirmOrderPresenter>(), ConfirmOrderView, CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

    /**
     * Read once, on first access, from the "confirmOrderExtra" parcelable; the !! throws if the
     * activity was started without it.
     */
    private val packageExtra by lazy {
        val KEY_EXTRA = intent.getParcelableExtra<PackageOrderConfirmExtra>(
                "confirmOrderExtra")
        KEY_EXTRA!!
    }

    /**
     * Starts as packageNumber × SKU price and is replaced in showOrderInfo by packageNumber ×
     * combinePrice; used as the invoice amount and in the order summary.
     */
    var totalPrice: Double = 0.0

    /**
     * Stays 0 until showOrderInfo parses confirmInfo.serveType; it is sent with every address
     * submission and with the order.
     */
    private var serveType: Int = 0

    /**
     * Set from the server's default address, a new-address result or history; the submit branch
     * dereferences it with !!, which is why refreshSubmitButton requires it.
     */
    private var address: MerchantAddressBean? = null

    /**
     * Built once from the SKU's combined spec attributes; joined with commas for addProductToCart
     * and sent as a list in the order.
     */
    private val skuIds by lazy {
        buildSkuIdStrings()
    }

    private val productAdapter by lazy {
        ProductAdapter(this)
    }

    /**日历控件 */
    private val calendarDialog by lazy {
        createCalendarDialog()
    }
    /**
     * Cached in bindPackageViews so updateSceneView can write the chosen scene name without
     * another lookup.
     */
    private var sceneTextView: TextView? = null
    /**发票信息控件 */
    private var invoiceWidget: InvoiceInfoWidget? = null

    /**
     * Null until a day is picked; setAppointmentTime later writes hour and minute onto the same
     * value.
     */
    private var appointmentDate: Date? = null
    /**可选服务场景数据源*/
    var serviceScenes: MutableList<ServiceSceneBean>? = null
    /**
     * Filled once from serviceScenes the first time the scene picker opens, so picker positions
     * follow the order of serviceScenes.
     */
    private val sceneNameList: MutableList<String> by lazy {
        mutableListOf<String>()
    }
    /**已选服务场景 */
    var selectedScene: ServiceSceneBean? = null
    /**当前页面选定的商家信息 */
    private var sroUser: SroUserBean? = null

    override fun createPresenter(): ConfirmOrderPresenter {
        return ConfirmOrderPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_package_confirmorder
    }

    /**
     * totalPrice is computed before the presenter request, so it has a value before the server
     * reply replaces it.
     */
    override fun initView() {
        calculateTotalPrice()
        initHeaderBar()
        bindPackageViews()
        requestPackageInfo()
        bindClickListeners()
        EventBus.getInstance().registerSafe(this)
    }

    /**
     * Int × Double, for example 3 packages × 10.5 gives 31.5.
     */
    private fun calculateTotalPrice() {
        totalPrice = packageExtra.packageNumber * packageExtra.skuInfo.price
    }

    private fun initHeaderBar() {
        headerBar.setTitle("")
        headerBar.setBackListener(FinishClickListener(this))
    }

    private fun bindPackageViews() {
        // Address bar starts in state 0; showErrorMessage, showOrderInfo and deleteAddress move it
        // to 1, and refreshSubmitButton only accepts 2.
        addressBar.state = 0

        ivPackageFlag.loadRemoteImage(packageExtra.packageImage)
        tvNumber.text = "${packageExtra.packageNumber}"
        tvPackageTitle.text = packageExtra.packageName
        tvSpecTitle.text = packageExtra.skuInfo.joinSkuName()
        // Shows the unit SKU price to two decimals; showOrderInfo overwrites it with combinePrice.
        tvTotalPrice.text = "${MoneyFormatter.formatTwoDecimals(packageExtra.skuInfo.price)}"

        // Each label row shares the ids labelTextView, labelContent and labelValue, so
        // findViewById is scoped to the row view.
        deliveryModeLabel.setBackgroundColor(resources.getColor(R.color.white))
        with(deliveryModeLabel.findViewById<TextView>(R.id.labelTextView)) {
            text = getString(R.string.package_detail_delivery_mode)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        with(deliveryModeLabel.findViewById<TextView>(R.id.labelContent)) {
            text = getString(R.string.package_detail_delivery_value)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        invoiceLabel.setBackgroundColor(resources.getColor(R.color.white))
        with(invoiceLabel.findViewById<TextView>(R.id.labelTextView)) {
            text = getString(R.string.package_confirm_invoice_type)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        appointmentTimeLabel.setBackgroundColor(resources.getColor(R.color.white))
        with(appointmentTimeLabel.findViewById<TextView>(R.id.labelTextView)) {
            text = getString(R.string.package_confirm_appointment_date)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        with(appointmentTimeLabel.findViewById<TextView>(R.id.labelValue)) {
            hint = getString(R.string.package_confirm_appointment_date_hint)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        appointmentSceneLabel.setBackgroundColor(resources.getColor(R.color.white))
        with(appointmentSceneLabel.findViewById<TextView>(R.id.labelTextView)) {
            text = getString(R.string.package_confirm_appointment_scene)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        sceneTextView = appointmentSceneLabel.findViewById<TextView>(R.id.labelValue)
        with(sceneTextView!!) {
            hint = getString(R.string.package_confirm_appointment_scene_hint)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        // Clicks on the dealer widget first pass through AddressRequiredListener, which is built
        // with this activity.
        specifiedDealerWidget.setClickInterceptor(AddressRequiredListener(this))
    }

    /**
     * Marks the dealer widget as state 1 and asks the presenter to look up the dealer for the
     * current address bar address, package count, name and serveType as a string.
     */
    override fun showNotice(dealerNo: String) {
        specifiedDealerWidget.state = 1
        presenter?.loadServiceDealer(dealerNo,
                addressBar.addressBean,
                packageExtra.packageNumber,
                packageExtra.packageName,
                serveType.toString())
    }

    private fun bindClickListeners() {
        addressBar.setOnClickListener(this)
        clPackageContainer.setOnClickListener(this)
        invoiceLabel.findViewById<SwitchButton>(R.id.switchButton)
                .setOnCheckedChangeListener(this)
        appointmentTimeLabel.setOnClickListener(this)
        appointmentSceneLabel.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Toggles the product list with a scale animation; INVISIBLE matches neither branch
            // and leaves it unchanged.
            R.id.clPackageContainer -> {
                with(rvProductList) {
                    when (visibility) {
                        View.VISIBLE -> scaleGone()
                        View.GONE -> scaleVisible()
                    }

                }
            }
            R.id.addressBar -> {
                // Merchant history is cleared before address selection starts; the chosen address
                // comes back through onActivityResult.
                MerchantHistoryManager.clearHistory()
                AddressNavigator.requireLogin(this)
            }
            R.id.appointmentTimeLabel -> {
                showCalendarDialog()
            }

            R.id.appointmentSceneLabel -> {
                showSceneOptionPicker()
            }

            // Relies on the button being enabled only when appointmentDate, selectedScene and
            // address are set; otherwise the !! calls below throw.
            R.id.btnSubmit -> {
                val formatDate = DateUtils.getDateTime(appointmentDate, DateUtils.DATE_FORMAT_DIVIDE)

                val serviceInfo = SroServiceInfoOfOrderBean("", formatDate,
                        selectedScene!!.id.toString())
                // An adapter with no products yields an empty list rather than null.
                val productItemList = productAdapter.getProducts()
                        ?.map { it.convertPackageProductItemBean() }
                        ?.toMutableList() ?: mutableListOf()
                val productList = productItemList
                // Invoice data is sent only while the widget is shown, so turning the switch off
                // drops the invoice without clearing its content.
                val invoiceParam = if (invoiceWidget?.visibility == View.VISIBLE) {
                    invoiceWidget?.invoiceInfo?.convertOrderInvoiceParamsBean()
                } else {
                    null
                }
                // All four dealer fields are null when no dealer was confirmed.
                val dealerCode = sroUser?.dealerCode
                val dealerCompanyName = sroUser?.dealerCompanyName
                val subDealerCode = sroUser?.subDealerCode
                val subDealerCompanyName = sroUser?.subDealerCompanyName
                val remark = "${remarkBar.etMessage?.text}"
                val productNum = packageExtra.packageNumber
                val receiverAddress = address!!.id
                val sellType = 0
                val packageName = packageExtra.skuInfo.joinSkuName()
                // Copies the current field value into a local that the constructor call below
                // reads.
                val serveType = serveType

                // Arguments are positional and must match the CreateOrderParamsBean constructor
                // order exactly; sellType is fixed at 0.
                val orderParams = CreateOrderParamsBean(
                        serviceInfo, "1", dealerCode, dealerCompanyName
                        , subDealerCode, subDealerCompanyName, skuIds, productList, invoiceParam,
                        remark, productNum, receiverAddress, sellType, packageName, serveType)
                presenter?.createOrder(orderParams)
            }
        }
    }

    /**
     * The stub can inflate only once; after that its parent is null, so later checks reuse the
     * same widget and only animate it. Its amount is totalPrice at first inflation, for example
     * 240.0.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            if (invoiceWidgetStub != null && invoiceWidgetStub.parent != null) {
                invoiceWidget = invoiceWidgetStub.inflate() as InvoiceInfoWidget
                invoiceWidget?.invoiceInfo = OrderInvoiceBean(amount = totalPrice)
            }
            if (invoiceWidget != null) invoiceWidget!!.scaleVisible()
        } else {
            if (invoiceWidget != null) invoiceWidget!!.scaleGone()
        }
    }

    private fun requestPackageInfo() {
        presenter?.addProductToCart(packageExtra.packageId, skuIds.joinToString(","))
    }

    /**
     * Shows the message and sets the address bar to state 1, which keeps submit disabled.
     */
    override fun showErrorMessage(errorMessage: String) {
        ToastUtils.show(errorMessage)
        addressBar.state = 1
    }

    override fun showOrderInfo(packageInfo: PackageOrderConfirmBean) {
        packageInfo.confirmInfo?.let {
            // For example 2 packages with combinePrice 120 give totalPrice 240.0, overriding the
            // value from calculateTotalPrice.
            totalPrice = packageExtra.packageNumber * it.combinePrice.toDouble()
        }
        packageInfo.confirmInfo?.let {
            serveType = it.serveType.toInt()
        }

        // With no address the bar goes to state 1; otherwise the address is stored and submitted
        // with the serveType from the server reply.
        if (packageInfo.address == null) {
            addressBar.state = 1
        } else {
            packageInfo.address?.let {
                address = it
                presenter?.submitAddress(packageExtra.packageId, it,
                        packageExtra.packageNumber, packageExtra.packageName
                        , packageInfo.confirmInfo?.serveType?.toInt())
            }
        }
        packageInfo.confirmInfo?.let {
            it.combineName?.let { tvSpecTitle.text = it }
        }
        packageInfo.confirmInfo?.let {
            tvTotalPrice.text = "${MoneyFormatter.formatTwoDecimals(it.combinePrice.toDouble())}"
        }
        val productList = packageInfo.productList
        // let on the list runs even when it is null, so the adapter is set and the list is shown
        // either way.
        productList.let {
            productAdapter.setNewData(it)
            rvProductList.adapter = productAdapter
            rvProductList.scaleVisible()
        }
        serviceScenes = packageInfo.serviceSceneArray?.toMutableList()
        // Each product counts its num, and a num of 0 counts as one: nums 0, 2 and 3 give 6.
        var productNumber = 0

        if (productList != null && !productList.isEmpty()) {
            productList.forEach {
                if (it.num == 0) {
                    productNumber++
                } else {
                    productNumber += it.num
                }
            }
        }

        updateOrderInfo(productNumber)
    }

    /**
     * Finishing here means Back from the pay page does not return to this screen.
     */
    override fun openPayPage(payInfo: String) {
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("payInfo", payInfo)
        startActivity(intent)
        finish()
    }

    /**
     * Request code 1001 carries invoice details, 3 a new address and 6 a return from history. The
     * resultCode check is separate, so when request and result codes are both 6, submitAddress is
     * called twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val REQUESTCODE_ADD_NEW_ADDRESS = 3
        if (requestCode == 1001) {
            if (intent != null) {
                val invoiceName: String = intent.getStringExtra("invoiceTitle")
                val invoiceTaxNo: String? = intent.getStringExtra("invoiceCompany")
                val invoiceHeadType: String = intent.getStringExtra("invoiceType")
                val invoiceBusinessPart: String = intent.getStringExtra("invoiceDetail")
                val invoiceContent: String? = intent.getStringExtra("")

                // Safe call: nothing happens if the invoice widget was never inflated. The amount
                // is always the current totalPrice.
                invoiceWidget?.invoiceInfo = OrderInvoiceBean(invoiceName, invoiceHeadType, invoiceBusinessPart, invoiceTaxNo, invoiceContent, totalPrice)
            }
        } else if (requestCode == REQUESTCODE_ADD_NEW_ADDRESS) {
            if (intent != null) {
                val extras = intent.extras
                val addressId = extras.getInt("")
                val name = extras.getString("name")
                val mobile = extras.getString("mobile")
                val detail = extras.getString("address")
                val province = extras.getString("province")
                val city = extras.getString("city")
                val area = extras.getString("area")
                val merchantAddressBean = MerchantAddressBean(addressId, mobile, name, 0, 0, province, city,
                        area, detail)
                // The new address becomes current, the bar is reset to state 0 and the presenter
                // is asked to re-check it.
                address = merchantAddressBean
                addressBar.setAddress(merchantAddressBean)
                addressBar.state = 0
                presenter?.submitAddress(packageExtra.packageId, merchantAddressBean
                        , packageExtra.packageNumber, packageExtra.packageName
                        , serveType)
            }
        } else if (requestCode == 6) {
            // Runs only when an address is already held; it is handed to
            // MerchantHistoryManager.fillFromHistory and then resubmitted.
            address?.let {
                MerchantHistoryManager.fillFromHistory(it)
                presenter?.submitAddress(packageExtra.packageId, it
                        , packageExtra.packageNumber, packageExtra.packageName
                        , serveType)
            }
        }
        if (resultCode==6){
            address?.let {
                MerchantHistoryManager.fillFromHistory(it)
                presenter?.submitAddress(packageExtra.packageId, it
                        , packageExtra.packageNumber, packageExtra.packageName
                        , serveType)
            }

        }
    }

    /**
     * A null bean means the dealer number did not match: the user is told, the widget is reset to
     * 0 and sroUser keeps its previous value.
     */
    override fun showDealerInfo(fillDealerNo: String, bean: SroUserBean?) {
        if (bean == null) {
            ToastUtils.show("编号对应服务商不存在")
            specifiedDealerWidget.state = 0
            return
        }
        sroUser = bean
        specifiedDealerWidget.setDealer(fillDealerNo, bean)
    }

    /**
     * The address is shown as unavailable and the dealer widget is reset before the button is
     * re-checked.
     */
    override fun showDefaultAddress(addressBean: MerchantAddressBean) {
        addressBar.setAddressNotAvailable(addressBean)
        specifiedDealerWidget.state = 0
        refreshSubmitButton()
    }

    override fun showSroUser(sroInfo: SroUserBean, addressBean: MerchantAddressBean) {
        sroUser = sroInfo
        addressBar.setAddress(addressBean)
        refreshSubmitButton()
    }

    /**
     * Enabled only if all four hold: a date, a scene, an address, and address bar state 2. A
     * chosen date without a scene leaves it disabled. Within this class it runs only from
     * showDefaultAddress and showSroUser.
     */
    fun refreshSubmitButton() {
        var enable = true
        if (appointmentDate == null) enable = false
        if (selectedScene == null) enable = false
        if (address == null) enable = false
        if (addressBar.state != 2) enable = false
        btnSubmit.isEnabled = enable
    }

    /**
     * 显示日历(选择安装时间)
     */
    private fun showCalendarDialog() {
        calendarDialog.show()
    }

    /**
     * 显示安装场景
     */
    private fun showSceneOptionPicker() {
        // Built only while empty, so later changes to serviceScenes do not reach the picker.
        if (sceneNameList.isEmpty()) {
            if (serviceScenes != null && serviceScenes!!.isNotEmpty()) {
                serviceScenes!!.forEachIndexed { _, item ->
                    sceneNameList.add(item.name)
                }
            }
        }
        // With no scenes nothing is shown.
        if (sceneNameList.size > 0) {
            OptionPickerBuilder(this, ServiceSceneSelectListener(this)).apply {
                setRoundLoop(true)
                setRoundCorner(true)
                setRoundCornerRadius(2.6f)
                setOutsideCancelable(true)
            }.build<String>().apply {
                setPicker(sceneNameList, null, null)
                prepare()
                show()
            }
        }
    }

    /**
     * 选择上门时间
     */
    fun showTimePicker(){
        // Hours run from "09" to "18" (10 entries) and minutes are "00", "15", "30" and "45".
        val hourList = mutableListOf<String>()
        val splitList = mutableListOf<String>()
        hourList.add("09")
        for (index in 10..18) {
            hourList.add("$index")
        }
        splitList.add("00")
        for (index in 1..3) {
            splitList.add("${index * 15}")
        }
        OptionPickerBuilder(this, OptionPickListener(this, hourList, splitList)).apply {
            setRoundLoop(true)
            setLabels("", "", "")
            setRoundCorner(true)
            setRoundCornerRadius(2.6f)
            setOutsideCancelable(true)
            setTextXOffset(50, 0, -50)
            setTitleTypeface(
                Typeface.create(
                    Typeface.MONOSPACE,
                    Typeface.BOLD
                )
            )
        }.build<String>().apply {
            // setNPicker gives independent columns; the middle column is left empty.
            setNPicker(hourList, null, splitList)
            prepare()
            show()
        }
    }

    /**
     * 创建日历dialog
     */
    fun createCalendarDialog(): CalendarPickerDialog {
        return CalendarPickerDialog(this, true, false,
                false, false, false, 0, 0,
                3, 0,
                DatePickCallback(this)).apply {
            // Back does not close the dialog, but a touch outside it does.
            setCancelable(false)
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * 更新已选上门时间
     */
    fun setAppointmentTime(hour: String, split: String) {
        // Expects appointmentDate to be set already by setAppointmentDate, because hour and minute
        // are written onto that day.
        val calendar = Calendar.getInstance()
        calendar.time = appointmentDate
        val hourNum = hour.toInt()
        // 18 or later is clamped to 18:00 whatever minute was chosen: "18" with "45" gives 18:00,
        // and "09" with "30" gives 09:30.
        if (hourNum >= 18) {
            calendar.set(Calendar.HOUR_OF_DAY, 18)
            calendar.set(Calendar.MINUTE, 0)
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
            calendar.set(Calendar.MINUTE, split.toInt())
        }
        appointmentDate = calendar.time
    }

    /**
     * month is 1-based and Calendar.MONTH is 0-based, so 3 becomes 2. Hour and minute stay at the
     * current time until setAppointmentTime runs.
     */
    fun setAppointmentDate(year: Int, month: Int, dayOfMonth: Int) {

        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        appointmentDate = calendar.time
    }

    /**
     * 更新已选时间内容
     */
    fun updateTimeView() {
        val chooserTv = appointmentTimeLabel.findViewById<TextView>(R.id.labelValue)
        // Formats appointmentDate with base.date.DateUtils into the time row's value view.
        chooserTv.text = base.date.DateUtils.formatDateSafe(appointmentDate, "")
    }

    /**
     * 更新已选场景内容
     */
    fun updateSceneView() {
        sceneTextView?.text = selectedScene?.name
    }

    /**
     * The count and the two-decimal total are passed to MessageResources.formatSpans with a red
     * color, for example 6 and "240.00".
     */
    private fun updateOrderInfo(productNum: Int) {
        val orderInfoMessage = MessageResources.getInstance().formatSpans(
                getString(R.string.bus_orders_detail_price),
                "",
                resources.getColor(R.color.red_f02c38),
                productNum.toString(),
                "" + MoneyFormatter.formatTwoDecimals(totalPrice))
        val tv = findViewById<TextView>(R.id.tvOrderInfo)
        tv.text = orderInfoMessage
    }

    fun buildSkuIdStrings(): MutableList<String> {
        val idList = arrayListOf<String>()
        // Returns an empty list when the SKU has no combined spec attributes.
        packageExtra.skuInfo.specsCombineAttr?.forEach { item ->
            idList.add("${item.id}")
        }
        return idList
    }

    /**
     * Delivered on the main thread. When the deleted address is the current one, the bar goes to
     * state 1 and the dealer widget to 0, but the address field is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAddress(addressBean: CommonAddressBean) {
        if (addressBean.id == this.address?.id) {
            addressBar?.state = 1
            specifiedDealerWidget?.state = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the event bus stops delivering to a destroyed
        // activity.
        EventBus.getInstance().unregister(this)
    }
}

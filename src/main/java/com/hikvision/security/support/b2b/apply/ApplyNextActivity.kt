/*
 * Collects the second step of an enterprise membership application: first-level dealer, member
 * type, contact name, phone and email, company name, region and detailed address. Dealer and
 * member type come back through onActivityResult, while the region arrives as an EventBus
 * AddressEvent that onEvent stores. submit() checks the fields in a fixed order, stops at the
 * first failure with a toast, then copies everything into the shared MemberRegisterDataUtil.bean
 * and passes the company name to the view model. The views found in initData must be set before
 * initView runs bindListeners, which dereferences them with !!.
 */
package com.hikvision.security.support.b2b.apply

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.apply.submit.ActionClickListener
import app.apply.submit.BooleanStartActivityObserver
import app.apply.submit.FinishAfterClickListener
import app.apply.submit.Limit100TextWatcher
import app.apply.submit.Limit30TextWatcher
import app.apply.submit.Limit60TextWatcher
import app.b2b.apply.upload.request.EnterpriseViewModel
import app.account.AccountManager
import app.dialog.ConfirmDialog
import app.ui.callbacks.toast.ToastUtils
import app.richtext.StringUtils
import com.dalsabex.address.bean.AddressEvent
import com.dalsabex.address.bean.MemberRegisterDataUtil
import com.dalsabex.address.picker.AddressPickerActivity
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.aop.R
import com.hikvision.security.support.b2b.register.customersort.CustomerSortActivity
import com.hikvision.security.support.bean.DealerAddressBean
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/home/ApplyNextActivity")
class ApplyNextActivity : BaseMVVMActivity<EnterpriseViewModel>(), View.OnClickListener {

    private var submitButton: Button? = null
    /**
     * Read from the launching intent in initView; when the "mobile" extra is absent it falls back
     * to AccountManager.getPhone().
     */
    private var mobile: String? = null
    private var password: String? = null

    private var regionView: TextView? = null
    private var customerTypeView: TextView? = null
    internal var enterpriseNameInput: EditText? = null

    private var dealerView: TextView? = null

    // 联系人
    internal var contactNameInput: EditText? = null

    // 联系电话
    private var contactPhoneInput: EditText? = null

    // 联系邮箱
    private var contactEmailInput: EditText? = null

    // 详细地址
    internal var detailedAddressInput: EditText? = null

    /**
     * These codes tell the two pickers apart in onActivityResult; the dealer code is passed
     * through ARouter's navigation rather than startActivityForResult.
     */
    private val customerSortRequestCode = 1
    private val dealerRequestCode = 2

    // 会员身份
    private var customerSort: Pair<String?, Int>? = null

    // 省市区街道
    private var addressEvent: AddressEvent? = null

    // 一级经销商
    private var dealer: DealerAddressBean? = null

    override fun getLayout(): Int {
        return R.layout.activity_apply_next;
    }

    /**
     * Resets the shared registration bean first, then calls vm.fetchStatus() only when the
     * "isUpdate" extra is exactly "1"; a missing extra or any other value skips the fetch.
     */
    private fun initMemberBean() {
        MemberRegisterDataUtil.initBean()
        Logger.t("ogami").d(intent.getStringExtra("isUpdate") as Any?)
        Logger.t("ogami").d(intent.getStringExtra("isUpdate") == "1")
        if (intent.getStringExtra("isUpdate") == "1"){
            vm.fetchStatus()
        }
    }


    /**
     * Scopes the view model to this activity's own viewModelStore with the default factory.
     */
    override fun createViewModelLazy(): kotlin.Lazy<EnterpriseViewModel> {
        return ViewModelLazy(
                EnterpriseViewModel::class,
                storeProducer = { viewModelStore },
                factoryProducer = { defaultViewModelProviderFactory }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so backing out of a picker leaves the earlier choice and its
        // label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                customerSortRequestCode -> {
                    // A null result intent is ignored here; a missing type id defaults to 0, and a
                    // missing name leaves the pair's first value null.
                    data?.let {
                        // 选择会员类别
                        val id = it.getIntExtra("customer_sort_type", 0)
                        val text = it.getStringExtra("customer_sort_name")
                        val desc = it.getStringExtra("customer_sort_desc")
                        customerSort = text to id
                        customerTypeView!!.text = customerSort!!.first
                    }
                }
                // Unlike the member-type branch, this one uses data!! and a hard cast, so an OK
                // result without a "dealer" extra throws.
                dealerRequestCode -> {
                    // 选择一级经销商
                    val it = data!!.getSerializableExtra("dealer") as DealerAddressBean
                    dealer = it
                    dealerView!!.text = dealer?.enterpriseName
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                var dialog = ConfirmDialog(this, false);
                dialog.setMessage("您还未完成信息填写，是否确定退出?", true);
                dialog.setConfirmText("确定");
                dialog.setCancelText("取消");
                dialog.create();
                dialog.show();
                dialog.getConfirmView().setOnClickListener(FinishAfterClickListener(this, dialog));
                // Confirm finishes the screen, while cancel runs ActionClickListener on the
                // dialog, so choosing confirm is what leaves the page.
                dialog.getCancelView().setOnClickListener(ActionClickListener(dialog))


            }

            R.id.btnNext -> submit()
            R.id.tvRegion, R.id.llRegion -> openAddressPicker()
            R.id.tvCustomerSort -> openCustomerSortPicker()
            // The dealer picker is opened by route path, so its result comes back here under
            // dealerRequestCode.
            R.id.tvDealer -> {
                ARouter.getInstance().build("/yun/SelectDealerActivity")
                        .navigation(this, dealerRequestCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps onEvent subscribed while
        // the address picker sits on top of this screen.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Joins the four levels as "province-city-area-street", for example "A-B-C-D", and truncates
     * the text to 40 characters. Every level is dereferenced with !!, so an event missing any
     * level throws before addressEvent is stored.
     */
    @Subscribe
    fun onEvent(event: AddressEvent) {
        val text = StringUtils.truncate(buildString {
            append(event.province!!.name)
            append("-")

            append(event.city!!.name)
            append("-")

            append(event.area!!.name)
            append("-")

            append(event.street!!.name)
        }, 40)
        regionView!!.text = text

        this.addressEvent = event
    }

    /**
     * Looks up the views and wires the back, dealer and region-row clicks; the remaining listeners
     * are added in bindListeners.
     */
    override fun initData() {
        submitButton = findViewById(R.id.btnNext)
        val ivBack = findViewById<View>(R.id.img_back)
        ivBack.setOnClickListener(this)

        // 一级经销商
        dealerView = findViewById(R.id.tvDealer)
        dealerView?.setOnClickListener(this)

        // 详细地址
        detailedAddressInput = findViewById(R.id.etDetailedAddress)

        // 公司名称
        enterpriseNameInput = findViewById(R.id.etEnterpriseName)

        // 地址选择
        regionView = findViewById(R.id.tvRegion)

        // 会员类型
        customerTypeView = findViewById(R.id.tvCustomerSort)

        // 联系人
        contactNameInput = findViewById(R.id.etContactName)
        val llRegion = findViewById<View>(R.id.llRegion)
        llRegion.setOnClickListener(this)
        // textWatcher is a property initialised when the activity is constructed, so it already
        // exists when it is attached here.
        detailedAddressInput?.addTextChangedListener(textWatcher)

        // 联系电话
        contactPhoneInput = findViewById(R.id.etContactPhone)

        // 联系邮箱
        contactEmailInput = findViewById(R.id.etContactEmail)
    }

    override fun initView() {
        mobile = intent.getStringExtra("mobile")
        password = intent.getStringExtra("password")
        if (mobile == null) {
            mobile = AccountManager.getPhone()
        }

        initMemberBean()

        bindListeners()

        // Each value of vm.result is handled by BooleanStartActivityObserver bound to this
        // activity.
        vm.result.observe(this, BooleanStartActivityObserver(this))
    }

    private fun openAddressPicker() {
        startActivity(Intent(this, AddressPickerActivity::class.java))
    }

    /**
     * If a type has already been chosen, its id is sent as "choosed_type"; on the first open no
     * extra is added.
     */
    private fun openCustomerSortPicker() {
        val intent = Intent(this, CustomerSortActivity::class.java)
        customerSort?.let {
            intent.putExtra("choosed_type", it.second)
        }
        startActivityForResult(intent, customerSortRequestCode)
    }

    private fun bindListeners() {
        regionView!!.setOnClickListener(this)
        customerTypeView!!.setOnClickListener(this)
        submitButton!!.setOnClickListener(this)
        contactNameInput!!.addTextChangedListener(Limit30TextWatcher(activity = this))
        enterpriseNameInput!!.addTextChangedListener(Limit60TextWatcher(activity = this))
    }

    /**
     * Checks run top to bottom and return at the first failure, so only one toast is shown per tap
     * and nothing is written to the bean unless every check passes.
     */
    private fun submit() {
        if (TextUtils.isEmpty(dealerView!!.text)) {
            ToastUtils.show("请选择一级经销商")
            return
        }
        if (StringUtils.isBlank(customerTypeView!!.text)) {
            ToastUtils.show("请选择会员类型")
            return
        }
        if (StringUtils.isBlank(contactNameInput!!.text)) {
            ToastUtils.show("请输入联系人")
            return
        }

        if (StringUtils.isBlank(contactPhoneInput!!.text)) {
            ToastUtils.show("请输入联系电话")
            return
        }
        val phone = contactPhoneInput!!.text.toString()
        // Phone rule: the length must be 11 or 12. An 11-character number must start with 0 or 1,
        // and a 12-character number must start with 0. For example, "13800000000" passes,
        // "23800000000" fails, and "012345678901" passes.
        if (phone.length !in 11..12) {
            ToastUtils.show("联系电话格式不正确")
            return
        }
        if (phone.length == 11 && !phone.startsWith("0")
                && !phone.startsWith("1")) {
            ToastUtils.show("联系电话格式不正确")
            return
        }
        if (phone.length == 12 && !phone.startsWith("0")) {
            ToastUtils.show("联系电话格式不正确")
            return
        }

        if (StringUtils.isBlank(enterpriseNameInput!!.text)) {
            ToastUtils.show("请输入公司名称")
            return
        }
        if (StringUtils.isBlank(regionView!!.text)) {
            ToastUtils.show("请选择省市区")
            return
        }
        if (StringUtils.isBlank(detailedAddressInput!!.text)) {
            ToastUtils.show("请输入公司地址")
            return
        }
        // customerSort is assigned in onActivityResult together with the member-type label, so
        // this check normally agrees with the blank-text check above.
        if (customerSort == null) {
            ToastUtils.show("请选择会员类别")
            return
        }
        // The dealer must be in the chosen province. If no dealer is stored, dealer?.provinceCode
        // is null and the check fails unless the province code is also null.
        val provinceCode = addressEvent!!.province!!.code
        if (provinceCode != dealer?.provinceCode) {
            ToastUtils.show("请选择省内的一级经销商")
            return
        }

        // trim { it <= ' ' } strips spaces and control characters from both ends. The detailed
        // address below is stored untrimmed.
        MemberRegisterDataUtil.bean.contactName = contactNameInput!!.text.toString().trim { it <= ' ' }
        MemberRegisterDataUtil.bean.contactPhone = contactPhoneInput!!.text.toString().trim { it <= ' ' }
        MemberRegisterDataUtil.bean.contactEmail = contactEmailInput!!.text.toString().trim { it <= ' ' }
        MemberRegisterDataUtil.bean.enterpriseName = enterpriseNameInput!!.text.toString().trim { it <= ' ' }
        MemberRegisterDataUtil.bean.detailedAddress = detailedAddressInput!!.text.toString()
        MemberRegisterDataUtil.bean.enterpriseType = customerSort!!.second
        MemberRegisterDataUtil.bean.parentMerchantNo = dealer?.merchantNo
        MemberRegisterDataUtil.bean.provinceCode = addressEvent!!.province!!.code
        MemberRegisterDataUtil.bean.provinceName = addressEvent!!.province!!.name
        MemberRegisterDataUtil.bean.cityCode = addressEvent!!.city!!.code
        MemberRegisterDataUtil.bean.cityName = addressEvent!!.city!!.name
        MemberRegisterDataUtil.bean.areaCode = addressEvent!!.area!!.code
        MemberRegisterDataUtil.bean.areaName = addressEvent!!.area!!.name
        MemberRegisterDataUtil.bean.streetCode = addressEvent!!.street!!.code
        MemberRegisterDataUtil.bean.streetName = addressEvent!!.street!!.name



        // All fields are written to the shared bean before queryEnterprise is called, so the bean
        // already holds this step's values when the query starts.
        MemberRegisterDataUtil.bean.enterpriseName?.apply {
            vm.queryEnterprise(this)
        }


    }

    /**
     * Attached to the detailed-address input in initData.
     */
    private var textWatcher: TextWatcher = Limit100TextWatcher(this)

}

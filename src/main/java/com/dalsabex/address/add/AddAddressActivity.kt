/*
 * Screen for adding an address, or for editing the one passed in the intent when the operate extra
 * is 1. initView reads the extras, fills the form in edit mode and wires the listeners. The region
 * arrives as an AddressEvent over EventBus and is kept in pickerEvent. On submit, validateInput
 * checks the fields and writes the form into originalBean, which the presenter then saves or
 * modifies; refreshView shows the success dialog. editingBean keeps the intent copy, so
 * confirmExit can compare it with the form and ask before unsaved edits are dropped.
 */
package com.dalsabex.address.add

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dalsabex.address.R
import com.dalsabex.address.bean.AddressEvent
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.bean.CommonAddressBean
import com.dalsabex.address.picker.AddressPickerActivity
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import address.callback.AddressCommitPresenter
import address.click.AddressView
import address.click.BackClickListener
import address.click.CloseActivityClickListener
import address.click.CloseClickListener
import address.click.ConfirmClickListener
import address.click.DismissClickListener
import address.click.SaveClickListener
import address.click.SubmitClickListener
import app.account.login.PhoneValidator
import app.dialog.ConfirmDialog
import app.richtext.StringUtils
import app.ui.callbacks.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddAddressActivity : BaseActivity<AddressView, AddressCommitPresenter>(), AddressView,
    View.OnClickListener {
    /**
     * Read from the id extra only in edit mode and stays null when adding.
     */
    internal var addressId: Int? = null
    /**
     * When true, the delete button gets no listener. Comes from the isDefault extra when adding,
     * or from the bean's isDefaultAddress when editing.
     */
    private var isDefault: Boolean = false
    /**
     * Null until a picker event arrives or restoreAddress rebuilds one. fillBeanFromForm
     * dereferences it with !!.
     */
    private var pickerEvent: AddressEvent? = null
    /**
     * 1 means edit; every other value, including the default 0, means add.
     */
    private var operateType: Int = 0
    /**
     * Despite its name, fillBeanFromForm writes the current form values here, and this is the bean
     * that is submitted.
     */
    private var originalBean: CommonAddressBean? = null
    /**
     * Stays the untouched copy of the intent bean and is the baseline that confirmExit compares
     * against.
     */
    private var editingBean: CommonAddressBean = CommonAddressBean()

    override fun getLayoutId(): Int = R.layout.activity_add_address

    /**
     * AddressView callback; here it only shows the save-success dialog.
     */
    override fun refreshView() {
        showSaveSuccessDialog()
    }

    override fun createPresenter(): AddressCommitPresenter {
        return AddressCommitPresenter()
    }

    /**
     * Goes through confirmExit so edits made in edit mode are not dropped silently.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAdd, R.id.btnSave -> submitForm()
            R.id.rlAddress -> openAddressPicker()
            R.id.btnDelete -> showDeleteConfirm()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is what lets onEvent receive region picks; it is balanced by the unregister
        // in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: AddressEvent) {
        // Joins the four names with hyphens before truncate(…, 40), so names A, B, C and D give
        // A-B-C-D. Every level must be non-null, or the !! throws.
        findViewById<TextView>(R.id.tvDistrict).text =
            StringUtils.truncate(
                "${event.province!!.name}-" +
                    "${event.city!!.name}-" +
                    "${event.area!!.name}-" +
                    event.street!!.name, 40
            )
        pickerEvent = event
    }

    override fun initView() {
        // Must run first, because initHeaderBar and initListeners branch on operateType and
        // isDefault, which are set here.
        readIntentExtras()
        initHeaderBar()
        initListeners()
    }

    private fun initListeners() {
        // Delete is wired only when editing a non-default address; every other case wires btnAdd
        // alone.
        if (isEditMode() && !isDefault) {
            findViewById<Button>(R.id.btnAdd).setOnClickListener(this)
            findViewById<Button>(R.id.btnDelete).setOnClickListener(this)
        } else {
            findViewById<Button>(R.id.btnAdd).setOnClickListener(this)
        }
        findViewById<LinearLayout>(R.id.rlAddress).setOnClickListener(this)
        findViewById<EditText>(R.id.etName).addTextChangedListener(NameTextWatcher())
        findViewById<EditText>(R.id.etAddress).addTextChangedListener(AddressTextWatcher())
    }

    private fun validateInput(): Boolean {
        // Checks run in the order name, phone, region, detail; the first failure shows a toast and
        // returns false.
        if (findViewById<EditText>(R.id.etName).text?.trim().isNullOrEmpty()) {
            ToastUtils.show("收货人姓名不能为空")
            return false
        }

        if (!PhoneValidator
                .isPhoneValid(findViewById<EditText>(R.id.etMobile).text.trim().toString())
        ) {
            ToastUtils.show("请输入正确的手机号")
            return false
        }

        if (pickerEvent == null) {
            ToastUtils.show("请选择所在地区")
            return false
        }

        if (findViewById<EditText>(R.id.etAddress).text?.trim().isNullOrEmpty()) {
            ToastUtils.show("请输入详细地址")
            return false
        }
        // Runs only after pickerEvent is known to be non-null, since fillBeanFromForm dereferences
        // it.
        fillBeanFromForm()
        return true
    }


    private fun showSaveSuccessDialog() {
        val dialog = ConfirmDialog(this, true)
        dialog.setContent("保存成功", true)
        dialog.setSureText("确定")
        dialog.show()
        // The listener is attached after show(), on the dialog's sure button.
        dialog.getSureButton().setOnClickListener(
            ConfirmClickListener(
                this,
                dialog
            )
        )
    }


    private fun showDeleteConfirm() {
        val dialog = ConfirmDialog(this, false)
        dialog.setContent("确认删除?", true)
        dialog.setRightText("确定")
        dialog.setLeftText("取消")
        dialog.setLeftClickListener(DismissClickListener(dialog))
        // Confirming goes through SubmitClickListener; cancelling only dismisses the dialog.
        dialog.setRightClickListener(
            SubmitClickListener(
                this,
                dialog
            )
        )
        dialog.show()
    }

    private fun readIntentExtras() {
        // The intent must carry extras, or the !! throws.
        val extras = intent.extras!!
        operateType = extras.getInt("operate", 0)
        // The safe cast yields null when the extra is absent or of another type.
        val addressBean = extras.getSerializable("addressBean") as? CommonAddressBean
        if (addressBean != null) {
            // Two separate copies, so later writes into originalBean leave editingBean intact as
            // the comparison baseline.
            editingBean = copyBean(addressBean)
            originalBean = copyBean(addressBean)
        }
        if (isEditMode()) {
            addressId = extras.getInt("id", 0)
            // Edit mode requires the addressBean extra, since originalBean is dereferenced with
            // !!.
            restoreAddress(originalBean!!)
        } else {
            isDefault = extras.getBoolean("isDefault")
        }
    }

    internal fun confirmExit() {
        val serializable = intent.extras!!.getSerializable("addressBean")
        // Without an intent bean there is nothing to compare, so the screen closes at once.
        if (serializable == null) {
            finish()
            return
        }
        // Writes the form into originalBean, then compares it with the untouched editingBean; only
        // a difference brings up the prompt.
        fillBeanFromForm()
        if (editingBean.isEquals(originalBean)) {
            finish()
        } else {
            val dialog = ConfirmDialog(this, false)
            dialog.getLeftButton().setOnClickListener(
                CloseClickListener(
                    dialog
                )
            )
            // Can be dismissed with back or an outside tap as well as with its buttons.
            dialog.setCancelable(true)
            dialog.setContent("请先保存编辑的内容", true)
            dialog.setRightButton("保存", BackClickListener(dialog))
            dialog.setLeftButton("放弃", CloseActivityClickListener(this, dialog))
            dialog.show()
        }
    }

    private fun isEditMode(): Boolean {
        return operateType == 1
    }

    private fun submitForm() {
        if (validateInput()) {
            // originalBean is non-null here, because a successful validateInput runs
            // fillBeanFromForm, which creates it if needed.
            originalBean?.let {
                if (!isEditMode())
                    presenter?.saveAddress(it)
                else
                    presenter?.modifyAddress(it)
            }
        }
    }

    private fun openAddressPicker() {
        startActivity(Intent(this, AddressPickerActivity::class.java))
    }

    private fun fillBeanFromForm() {
        // Only form fields are overwritten, so the id, accountNo and isDefault copied from the
        // intent bean stay on the submitted bean.
        if (originalBean == null)
            originalBean = CommonAddressBean()
        originalBean?.apply {
            contactName = findViewById<EditText>(R.id.etName).text.toString().trim()
            contactPhone = findViewById<EditText>(R.id.etMobile).text.trim().toString()
            provinceName = pickerEvent!!.province!!.name
            provinceCode = pickerEvent!!.province!!.code
            cityName = pickerEvent!!.city!!.name
            cityCode = pickerEvent!!.city!!.code
            areaName = pickerEvent!!.area!!.name
            areaCode = pickerEvent!!.area!!.code
            streetName = pickerEvent!!.street!!.name
            streetCode = pickerEvent!!.street!!.code
            detailedAddress = findViewById<EditText>(R.id.etAddress).text.toString().trim()
        }

    }

    private fun initHeaderBar() {
        if (isEditMode())
            findViewById<AppHeaderBar>(R.id.appHeaderBar).setTitle(getString(R.string.modify_address_message))
        else
            findViewById<AppHeaderBar>(R.id.appHeaderBar).setTitle(getString(R.string.add_address_message))
        // Back in the header goes through SaveClickListener rather than straight to finish.
        findViewById<AppHeaderBar>(R.id.appHeaderBar).setBackListener(SaveClickListener(this))
    }

    private fun copyBean(ad: CommonAddressBean): CommonAddressBean {
        // Copies field by field, so the copy shares no object identity with the intent bean.
        val bean = CommonAddressBean()
        bean.contactName = ad.contactName
        bean.contactPhone = ad.contactPhone
        bean.provinceCode = ad.provinceCode
        bean.cityCode = ad.cityCode
        bean.areaCode = ad.areaCode
        bean.streetCode = ad.streetCode
        bean.provinceName = ad.provinceName
        bean.cityName = ad.cityName
        bean.areaName = ad.areaName
        bean.streetName = ad.streetName
        bean.detailedAddress = ad.detailedAddress
        bean.isDefault = ad.isDefault
        bean.id = ad.id
        bean.accountNo = ad.accountNo
        return bean
    }

    private fun restoreAddress(ad: CommonAddressBean) {
        // Rebuilds a picker event from the stored names and codes, so edit mode passes the region
        // check without reopening the picker.
        val event: AddressEvent = AddressEvent(
            AddressPickerBean(ad.provinceName, ad.provinceCode),
            AddressPickerBean(ad.cityName, ad.cityCode),
            AddressPickerBean(ad.areaName, ad.areaCode),
            AddressPickerBean(ad.streetName, ad.streetCode)
        )
        findViewById<TextView>(R.id.tvDistrict).text =
            StringUtils.truncate(
                "${event.province!!.name}-" +
                    "${event.city!!.name}-" +
                    "${event.area!!.name}-" +
                    event.street!!.name, 40
            )
        findViewById<EditText>(R.id.etName).setText(ad.contactName)
        findViewById<EditText>(R.id.etAddress).setText(ad.detailedAddress)
        findViewById<EditText>(R.id.etMobile).setText(ad.contactPhone)
        pickerEvent = event
        // Read here, before initListeners runs, so a default address shows no delete action.
        isDefault = ad.isDefaultAddress
    }

    // Inner classes for TextWatchers
    inner class NameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let { editable ->
                val editStart = findViewById<EditText>(R.id.etName).selectionStart
                val editEnd = findViewById<EditText>(R.id.etName).selectionEnd
                // Limit is 30 by StringUtils.byteLength, not by character count. With the cursor
                // at 12 and no selection, the delete removes index 11, the character just typed.
                if (StringUtils.byteLength(editable.toString()) > 30) {
                    // A cursor at 0, as after setText, trims from the end instead.
                    if (editStart <= 0) editable.delete(editable.length - 1, editable.length) else editable.delete(editStart - 1, editEnd)
                    // Reassigning the text runs this watcher again, so trimming repeats until the
                    // text is back within the limit.
                    findViewById<EditText>(R.id.etName).text = editable
                    // Puts the cursor at the end, since it does not stay where the user was
                    // typing.
                    findViewById<EditText>(R.id.etName).setSelection(editable.length)
                }
            }
        }

        /**
         * Unused; all the work is done in afterTextChanged.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    inner class AddressTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let { editable ->
                val editStart = findViewById<EditText>(R.id.etAddress).selectionStart
                val editEnd = findViewById<EditText>(R.id.etAddress).selectionEnd
                // Same trimming as for the name, with a limit of 100 bytes for the detailed
                // address.
                if (StringUtils.byteLength(editable.toString()) > 100) {
                    // A cursor at 0, as after setText, trims from the end instead.
                    if (editStart <= 0) editable.delete(editable.length - 1, editable.length) else editable.delete(editStart - 1, editEnd)
                    findViewById<EditText>(R.id.etAddress).text = editable
                    // Moves the cursor to the end after the reassignment, as in the name watcher.
                    findViewById<EditText>(R.id.etAddress).setSelection(editable.length)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}

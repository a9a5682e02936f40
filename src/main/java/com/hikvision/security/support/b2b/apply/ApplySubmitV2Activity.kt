/*
 * Collects a member's legal-person ID card and company certificate data, validates it and submits
 * it for registration. There are two certificate modes: mode 0 takes one combined code, and any
 * other mode takes three separate certificates. The mode is held in the view model's LiveData, and
 * the observer in initView mirrors it into tvCertType. Tapping a photo slot opens a picker dialog
 * with a slot number from 1 to 8. The result comes back through onActivityResult into
 * uploadByType, which uploads the file and stores the returned URL in that slot's ImageWarpInfo.
 * submitRegister then checks the fields in a fixed order, writes each accepted certificate into
 * MemberRegisterDataUtil and calls registerMember; when the response LiveData fires, the screen
 * closes.
 */
package com.hikvision.security.support.b2b.apply

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.text.InputType
import android.text.method.NumberKeyListener
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.address.bean.MemberRegisterDataUtil
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.account.bean.ImageWarpInfo
import com.hikvision.aop.R

import app.log.Logger
import app.image.ImageLoaderManager
import app.datetime.DateUtils
import app.b2b.apply.upload.request.ApplySubmitViewModel
import app.apply.dialog.AccountPhotoPickDialog
import app.dialog.ListDialog
import app.ui.callbacks.toast.ToastUtils
import app.ui.view.updateVisibility

import kotlinx.android.synthetic.main.activity_apply_submit_v2.*

import java.util.Calendar
import java.util.Locale

@Route(path = "/home/ApplySubmitActivity")
class ApplySubmitV2Activity : BaseMVVMActivity<ApplySubmitViewModel>(), View.OnClickListener {
    /**
     * Each view here must be registered as a listener, or its branch in onClick can never fire;
     * the label, cancel-button and key-listener setup follows.
     */
    override fun initData() {
        tvCertType?.setOnClickListener(this)
        btn_submit?.setOnClickListener(this)
        tvIdentityStart?.setOnClickListener(this)
        tvIdentityEnd?.setOnClickListener(this)
        tvUniteStart?.setOnClickListener(this)
        tvUniteEnd?.setOnClickListener(this)
        multipleImage?.setOnClickListener(this)
        identity_face?.setOnClickListener(this)
        identity_back?.setOnClickListener(this)
        three_business_license?.setOnClickListener(this)
        three_taxation?.setOnClickListener(this)
        three_organization?.setOnClickListener(this)
        three_identity_face?.setOnClickListener(this)
        three_identity_back?.setOnClickListener(this)
        tvBLStart?.setOnClickListener(this)
        tvBLEnd?.setOnClickListener(this)
        tvTaxationStart?.setOnClickListener(this)
        tvTaxationEnd?.setOnClickListener(this)
        tvOrganizationStart?.setOnClickListener(this)
        tvOrganizationEnd?.setOnClickListener(this)

        // Runs after the listener wiring; each helper looks up child views inside the included
        // slot layouts, so all of them need the inflated layout.
        initCertLabels()
        initImageClicks()
        initKeyListeners()
        headerBar.setBackListener { finish() }
    }

    override fun createViewModelLazy(): Lazy<ApplySubmitViewModel> = viewModels()

    /**
     * The cert-type observer looks up certTypes by index, so the LiveData value must stay 0 or 1,
     * which is what the ListDialog positions produce.
     */
    override fun initView() {
        // 认证类型
        vm.certTypeLiveData().observe(this, Observer<Int> { type ->
            setTextWithColor(tvCertType, certTypes[type])
        })
        // 注册返回
        vm.response.observe(this, Observer { finish() })
    }

    override fun getLayout() = R.layout.activity_apply_submit_v2

    /**
     * Index 0 is the combined-certificate mode that submitRegister tests for, and index 1 is the
     * three-certificate mode.
     */
    val certTypes = arrayOf("多证合一", "普通三证")

    /**
     * Created once when the activity is constructed and never moved, so every date picker opens on
     * the creation date.
     */
    private var calendar = Calendar.getInstance(Locale.CHINA)

    private val alphanumeric = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"
    /**
     * Key listener shared by all certificate inputs; it filters typed characters to the 62 ASCII
     * letters and digits in alphanumeric, while the text input type keeps a text keyboard.
     */
    private val onlyNumLetter by lazy {
        // 只允许输入字母和数字
        object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray = alphanumeric.toCharArray()

            override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * Created lazily because it needs the activity context. onActivityResult also reads its
     * cachePath when the result has no Intent.
     */
    val mSelectPhotoDialog by lazy { AccountPhotoPickDialog(this) }

    /**
     * Each ImageWarpInfo holds the server URL of one uploaded photo. An empty or null url means
     * "not uploaded", and submitRegister blocks on that.
     */
    val multipleCertImage = ImageWarpInfo()

    val identityFaceImage = ImageWarpInfo()
    val identityBackImage = ImageWarpInfo()

    val businessLicenseImage = ImageWarpInfo()
    val taxationImage = ImageWarpInfo()
    val organizationImage = ImageWarpInfo()

    val legalFaceImage = ImageWarpInfo()
    val legalBackImage = ImageWarpInfo()

    /**
     * Puts sample artwork into the ID-card slots and a caption into every slot except
     * multipleImage, using the shared child ids iv1 and tv1 of the included slot layout.
     */
    fun initCertLabels() {
        ImageLoaderManager.getInstance()
            .loadDrawable(getDrawable(R.drawable.account_identity_facade))
            .into(identity_face.findViewById(R.id.iv1))
        identity_face.findViewById<TextView>(R.id.tv1).text = "身份证正面"

        ImageLoaderManager.getInstance()
            .loadDrawable(getDrawable(R.drawable.account_identity_back))
            .into(identity_back.findViewById(R.id.iv1))
        identity_back.findViewById<TextView>(R.id.tv1).text = "身份证反面"

        three_business_license.findViewById<TextView>(R.id.tv1).text = "营业执照"
        three_taxation.findViewById<TextView>(R.id.tv1).text = "税务登记证"
        three_organization.findViewById<TextView>(R.id.tv1).text = "组织机构代码"

        ImageLoaderManager.getInstance()
            .loadDrawable(getDrawable(R.drawable.account_identity_facade))
            .into(three_identity_face.findViewById(R.id.iv1))
        three_identity_face.findViewById<TextView>(R.id.tv1).text = "身份证正面"

        ImageLoaderManager.getInstance()
            .loadDrawable(getDrawable(R.drawable.account_identity_back))
            .into(three_identity_back.findViewById(R.id.iv1))
        three_identity_back.findViewById<TextView>(R.id.tv1).text = "身份证反面"
    }

    /**
     * Applies the alphanumeric filter to every code field, including the legal-person ID number.
     */
    fun initKeyListeners() {
        // 多证合一
        etUnite.keyListener = onlyNumLetter
        // 单证
        etOrganization.keyListener = onlyNumLetter
        etIdentityNo.keyListener = onlyNumLetter
        etBL.keyListener = onlyNumLetter
        etTaxation.keyListener = onlyNumLetter
        etOrganization.keyListener = onlyNumLetter
    }

    /**
     * Each cancel button clears its slot in two steps: it restores the placeholder view and blanks
     * the stored URL. Without the second step, submitRegister would still accept a photo the user
     * removed.
     */
    fun initImageClicks() {
        multipleImage.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            cancleImage(multipleImage)
            multipleCertImage.url = ""
        }
        identity_face.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            cancleImage(identity_face)
            identityFaceImage.url = ""
        }
        identity_back.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            cancleImage(identity_back)
            identityBackImage.url = ""
        }
        three_business_license.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            cancleImage(three_business_license)
            businessLicenseImage.url = ""
        }
        three_taxation.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            cancleImage(three_taxation)
            taxationImage.url = ""
        }
        three_organization.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            cancleImage(three_organization)
            organizationImage.url = ""
        }
        three_identity_face.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            cancleImage(three_identity_face)
            legalFaceImage.url = ""
        }
        three_identity_back.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            cancleImage(three_identity_back)
            legalBackImage.url = ""
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, which shows a toast. Each
     * certificate is written to MemberRegisterDataUtil as soon as its own fields pass, before the
     * later checks run, and registerMember is called only when every check in the chosen branch
     * passes.
     */
    fun submitRegister() {
        if (etIdentityNo.text.toString().trim().isEmpty()) {
            ToastUtils.show("请输入法人身份证号码")
            return
        }
        // The ID number is trimmed and must be exactly 18 characters, so 17 or 19 characters fail;
        // the key listener has already limited it to letters and digits.
        if (etIdentityNo.text.toString().trim().length != 18) {
            ToastUtils.show("请输入正确的法人身份证号码")
            return
        }
        if (checkValidPeriod(tvIdentityStart.text.toString(), tvIdentityEnd.text.toString(), "身份证")) {
            return
        }
        // validDate turns an end date that does not parse into an empty string, so an open-ended
        // ID card is stored with a blank expiry.
        MemberRegisterDataUtil.addCertificate("法人身份证", etIdentityNo.text.toString().trim(), tvIdentityStart.text.toString(), validDate(tvIdentityEnd.text.toString()))
        // 0 为多证合一
        val type = vm.certTypeLiveData().value
        // A null mode, meaning the user never picked one, falls through to the three-certificate
        // branch, as does mode 1.
        if (type != null && type == 0) {
            if (etUnite.text.toString().trim().isEmpty()) {
                ToastUtils.show("请输入社会信用代码")
                return
            }
            if (etUnite.text.toString().trim().length != 18) {
                ToastUtils.show("请输入正确的社会信用代码")
                return
            }
            if (checkValidPeriod(tvUniteStart.text.toString(), tvUniteEnd.text.toString(), "社会信用")) {
                return
            }

            if (multipleCertImage.url.isNullOrEmpty()) {
                ToastUtils.show("请上传多证合一")
                return
            }
            if (identityFaceImage.url.isNullOrEmpty()) {
                ToastUtils.show("请上传身份证正面")
                return
            }
            if (identityBackImage.url.isNullOrEmpty()) {
                ToastUtils.show("请上传身份证反面")
                return
            }

            // The combined code is stored only after its length check, its period check and all
            // three photo checks pass.
            MemberRegisterDataUtil.addCertificate("社会信用代码", etUnite.text.toString().trim(), tvUniteStart.text.toString(), validDate(tvUniteEnd.text.toString()))
            // 添加图片地址
            MemberRegisterDataUtil.addCertificateImage("社会信用代码", multipleCertImage.url)
            MemberRegisterDataUtil.addCertificateImage("法人身份证", identityFaceImage.url)
            // The face and back photos go under the same certificate name; the back image passes
            // an extra argument of 1 and the face image passes none.
            MemberRegisterDataUtil.addCertificateImage("法人身份证", identityBackImage.url, 1)

            vm.registerMember(MemberRegisterDataUtil.bean)
        }
        // 三证
        else {
            if (etBL.text.toString().trim().isEmpty()) {
                ToastUtils.show("请输入营业执照代码")
                return
            }
            Logger.withTag("kestrel").log("营业执照")
            Logger.withTag("kestrel").log(etBL.text.toString())
            // Unlike the other checks, this length test uses the untrimmed text, so a 15-character
            // code with a trailing space is rejected here.
            if (etBL.text.toString().length != 15) {
                ToastUtils.show("请输入正确的营业执照代码")
                return
            }
            if (checkValidPeriod(tvBLStart.text.toString(), tvBLEnd.text.toString(), "营业执照")) {
                return
            }

            MemberRegisterDataUtil.addCertificate("营业执照", etBL.text.toString().trim(), tvBLStart.text.toString(), validDate(tvBLEnd.text.toString()))

            if (etTaxation.text.toString().trim().isEmpty()) {
                ToastUtils.show("请输入税务登记证代码")
                return
            }
            Logger.withTag("kestrel").log("税务")
            Logger.withTag("kestrel").log(etTaxation.text.toString())
            // Accepts either length: 15 or 18 characters pass, and 16 fails.
            if ((etTaxation.text.toString().trim().length != 15) && (etTaxation.text.toString().trim().length != 18)) {
                ToastUtils.show("请输入正确的税务登记证代码")
                return
            }
            if (checkValidPeriod(tvTaxationStart.text.toString(), tvTaxationEnd.text.toString(), "税务登记")) {
                return
            }

            MemberRegisterDataUtil.addCertificate("税务登记证", etTaxation.text.toString().trim(), tvTaxationStart.text.toString(), validDate(tvTaxationEnd.text.toString()))

            if (etOrganization.text.toString().trim().isEmpty()) {
                ToastUtils.show("请输入组织机构代码")
                return
            }
            Logger.withTag("kestrel").log("组织")
            Logger.withTag("kestrel").log(etOrganization.text.toString())
            // The organization code must be exactly 9 characters after trimming.
            if (etOrganization.text.toString().trim().length != 9) {
                ToastUtils.show("请输入正确的组织机构代码")
                return
            }
            // Passing true matches the default, so the organization end date may stay blank, like
            // the other end dates.
            if (checkValidPeriod(tvOrganizationStart.text.toString(), tvOrganizationEnd.text.toString(), "组织机构", true)) {
                return
            }

            MemberRegisterDataUtil.addCertificate("组织机构代码证", etOrganization.text.toString().trim(), tvOrganizationStart.text.toString(), validDate(tvOrganizationEnd.text.toString()))

            if (businessLicenseImage.url.isNullOrEmpty()) {
                ToastUtils.show("请上传营业执照")
                return
            }
            if (taxationImage.url.isNullOrEmpty()) {
                ToastUtils.show("请上传税务登记证")
                return
            }
            if (organizationImage.url.isNullOrEmpty()) {
                ToastUtils.show("请上传组织机构证")
                return
            }
            if (legalFaceImage.url.isNullOrEmpty()) {
                ToastUtils.show("请上传身份证正面")
                return
            }
            if (legalBackImage.url.isNullOrEmpty()) {
                ToastUtils.show("请上传身份证反面")
                return
            }

            // The image entries are added only after all five photo checks pass, and the two ID
            // sides use the same pattern as the combined branch.
            MemberRegisterDataUtil.addCertificateImage("营业执照", businessLicenseImage.url)
            MemberRegisterDataUtil.addCertificateImage("税务登记证", taxationImage.url)
            MemberRegisterDataUtil.addCertificateImage("组织机构代码证", organizationImage.url)
            MemberRegisterDataUtil.addCertificateImage("法人身份证", legalFaceImage.url)
            MemberRegisterDataUtil.addCertificateImage("法人身份证", legalBackImage.url, 1)

            vm.registerMember(MemberRegisterDataUtil.bean)
        }
    }

    /**
     * Keeps a date string only when DateUtils.parseDate gives a positive time. Otherwise it
     * returns an empty string, so a blank or unparsable end date is stored as "".
     */
    fun validDate(time: String): String {
        return if (DateUtils.parseDate(time) > 0L) time else ""
    }

    /**
     * Returns a slot to its empty look by showing the placeholder and hiding the preview frame; it
     * does not touch the stored URL.
     */
    fun cancleImage(view: View) {
        view.findViewById<View>(R.id.rlPlaceholder).updateVisibility(View.VISIBLE)
        view.findViewById<View>(R.id.flImage).updateVisibility(View.GONE)
    }

    /**
     * requestCode carries the slot number 1 to 8, which uploadByType matches to a slot.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            //地址
            val bitmapPath = data.getStringExtra("photoUrl")
            // An Intent without a photoUrl extra is ignored, and no upload starts.
            if (bitmapPath != null) {
                uploadByType(bitmapPath, requestCode)
            }
        }

        // data 为空时使用对话框记录的文件路径
        if (resultCode == Activity.RESULT_OK && data == null) {
            // With a null Intent, the path comes from the dialog's cachePath and is uploaded as
            // is.
            val bitmapPath = mSelectPhotoDialog.cachePath
            uploadByType(bitmapPath, requestCode)
        }
    }


    /**
     * Sets the chosen value and switches the text to the color_333333 resource, used for every
     * picked date and for the cert type.
     */
    private fun setTextWithColor(view: TextView, s: String?) {
        view.text = s
        view.setTextColor(getColor(R.color.color_333333))
    }


    /**
     * A view that matches no branch, including null, is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            tvCertType -> {
                // The tapped row index becomes the mode, so row 0 selects the combined mode and
                // row 1 the three-certificate mode.
                ListDialog(null, this, certTypes, object : ListDialog.ItemClickListener { override fun onItemClick(position: Int) {
                    vm.certTypeLiveData().value = position
                } }).show()
            }
            btn_submit -> {
                submitRegister()
            }
            tvIdentityStart -> {
                // Every date field uses the same theme argument, and the picked text replaces the
                // field text through setTextWithColor.
                showDatePicker(4) {
                    setTextWithColor(tvIdentityStart, it)
                }
            }
            tvIdentityEnd -> {
                showDatePicker(4) {
                    setTextWithColor(tvIdentityEnd, it)
                }
            }
            tvUniteStart -> {
                showDatePicker(4) {
                    setTextWithColor(tvUniteStart, it)
                }
            }
            tvUniteEnd -> {
                showDatePicker(4) {
                    setTextWithColor(tvUniteEnd, it)
                }
            }
            tvBLStart -> {
                showDatePicker(4) {
                    setTextWithColor(tvBLStart, it)
                }
            }
            tvBLEnd -> {
                showDatePicker(4) {
                    setTextWithColor(tvBLEnd, it)
                }
            }
            tvTaxationStart -> {
                showDatePicker(4) {
                    setTextWithColor(tvTaxationStart, it)
                }
            }
            tvTaxationEnd -> {
                showDatePicker(4) {
                    setTextWithColor(tvTaxationEnd, it)
                }
            }
            tvOrganizationStart -> {
                showDatePicker(4) {
                    setTextWithColor(tvOrganizationStart, it)
                }
            }
            tvOrganizationEnd -> {
                showDatePicker(4) {
                    setTextWithColor(tvOrganizationEnd, it)
                }
            }

            // These slot numbers must stay in step with the cases in uploadByType: 1 to 3 are the
            // combined-mode photos and 4 to 8 are the three-certificate photos.
            multipleImage -> {
                mSelectPhotoDialog.showDialog(1)
            }
            identity_face -> {
                mSelectPhotoDialog.showDialog(2)
            }
            identity_back -> {
                mSelectPhotoDialog.showDialog(3)
            }
            three_business_license -> {
                mSelectPhotoDialog.showDialog(4)
            }
            three_taxation -> {
                mSelectPhotoDialog.showDialog(5)
            }
            three_organization -> {
                mSelectPhotoDialog.showDialog(6)
            }
            three_identity_face -> {
                mSelectPhotoDialog.showDialog(7)
            }
            three_identity_back -> {
                mSelectPhotoDialog.showDialog(8)
            }
        }
    }

    /**
     * Returns true when the period is rejected (a toast has been shown) and false when it is
     * acceptable, so callers return on true. With endOptional true, a blank or unparsable end date
     * is accepted.
     */
    fun checkValidPeriod(start: String, end: String, msg: String, endOptional: Boolean = true): Boolean {
        val startTime = DateUtils.parseDate(start)

        val endTime = DateUtils.parseDate(end)
        // The one-day margin is 24 × 60 × 60 × 1000 = 86,400,000 ms. A start date that parses to
        // any time after now minus 86,400,000 ms is rejected, so the start must be at least one
        // day in the past.
        val currentTime = System.currentTimeMillis()
        // A negative parse result is rejected, while a result of exactly 0 passes this check.
        if (startTime < 0L) {
            ToastUtils.show("请输入正确的${msg}有效期")
            return true
        }
        // 开始时间须早于一天前
        if (currentTime - 24 * 60 * 60 * 1000 < startTime) {
            ToastUtils.show("请输入正确的${msg}有效期")
            return true
        }

        // Strict path: the end date must parse to a non-negative time and must not be earlier than
        // the start date.
        if (!endOptional) { // 结束时间不能早于开始时间
            if (endTime < 0L) { // 结束时间无效
                ToastUtils.show("请输入正确的${msg}有效期")
                return true
            } else if (startTime > endTime) {
                ToastUtils.show("请输入正确的${msg}有效期")
                return true
            }
        } else if (endTime > 0L) { // 结束时间不能早于开始时间
            // Optional path: the end is checked only when it parses to a positive time. It must
            // then be no earlier than the start, and the check below also requires it to be no
            // earlier than now.
            if (startTime > endTime) {
                ToastUtils.show("请输入正确的${msg}有效期")
                return true
            }
            // 结束时间不能早于现在
            if (endTime < currentTime) {
                ToastUtils.show("请输入正确的${msg}有效期")
                return true
            }
        }
        // Reached when the start date is valid and the end date is either absent (in optional
        // mode) or valid.
        return false
    }

    /**
     * The date is reported through call as year, one-based month and day with no zero padding. For
     * example, month index 2 and day 5 give "<year>-3-5", because DatePickerDialog reports months
     * from 0.
     */
    fun showDatePicker(themeResId: Int, call: (String) -> Unit) {
        DatePickerDialog(
            this,
            themeResId,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                call("$year-${month + 1}-$dayOfMonth")
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).also {
            it.show()
        }
    }

    /**
     * Shows the preview frame over the placeholder and loads the image into ivPhoto from the given
     * path or URL; cancleImage reverses the visibility change.
     */
    fun showPreview(view: View, url: String) {
        view.findViewById<View>(R.id.rlPlaceholder).updateVisibility(View.GONE)
        view.findViewById<View>(R.id.flImage).updateVisibility(View.VISIBLE)
        ImageLoaderManager.getInstance().loadUrl(url).into(
            view.findViewById(
                R.id.ivPhoto
            )
        )
    }

    /**
     * type is the slot number set in onClick. A value outside 1 to 8 does nothing.
     */
    fun uploadByType(path: String, type: Int) {
        hideLoading()

        when (type) {
            1 -> { // 多证合一
                // Each callback first stores the returned URL, with null becoming an empty string
                // so that submitRegister still treats the slot as empty. It then previews the
                // local file path, not the returned URL.
                vm.uploadImage(path) { url ->
                    multipleCertImage.url = url.orEmpty()
                    showPreview(multipleImage, path)
                }
            }
            2 -> {
                vm.uploadImage(path) { url ->
                    identityFaceImage.url = url.orEmpty()
                    showPreview(identity_face, path)
                }
            }
            3 -> {
                vm.uploadImage(path) { url ->
                    identityBackImage.url = url.orEmpty()
                    showPreview(identity_back, path)
                }
            }
            4 -> { // 营业执照
                vm.uploadImage(path) { url ->
                    businessLicenseImage.url = url.orEmpty()
                    showPreview(three_business_license, path)
                }
            }
            5 -> {
                vm.uploadImage(path) { url ->
                    taxationImage.url = url.orEmpty()
                    showPreview(three_taxation, path)
                }
            }
            6 -> { // 组织机构证
                vm.uploadImage(path) { url ->
                    organizationImage.url = url.orEmpty()
                    showPreview(three_organization, path)
                }
            }
            7 -> {
                vm.uploadImage(path) { url ->
                    legalFaceImage.url = url.orEmpty()
                    showPreview(three_identity_face, path)
                }
            }
            8 -> {
                vm.uploadImage(path) { url ->
                    legalBackImage.url = url.orEmpty()
                    showPreview(three_identity_back, path)
                }
            }
        }
    }


}

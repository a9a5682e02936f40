/*
 * Collects the profile data that finishes signing up and submits it with the mobile, password and
 * uuid carried in the launching intent. Avatar, nickname, role and area are each filled by a
 * separate path: photo picking with an UploadImageEvent, an edit screen with request code 22, an
 * option picker, and an AreaSelectEvent. A stored WX user pre-fills and locks the avatar and the
 * nickname. submitUserInfo requires a nickname and a role, then sends everything with
 * PerfectUserInfoCallback. handleLoginResult completes the login through AccountHelper.
 */
package com.hikvision.security.support.account.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.address.add.b2b.SelectAProvinceActivity
import com.dalsabex.address.event.AreaSelectEvent
import com.dalsabex.base.mvc.NewBaseActivity
import com.hikvision.account.ex.AccountHelper
import com.hikvision.aop.R
import com.hikvision.security.support.event.UploadImageEvent
import com.hikvision.security.support.ui.UpdateUserInfoActivity

import org.greenrobot.eventbus.Subscribe

import app.net.rx.RxSchedulers
import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import lib.base.core.ui.widget.picker.builder.OptionPickerBuilder
import app.ui.callbacks.toast.ToastUtils
import app.image.ImageLoaderManager
import app.track.ActivityTrackHelper
import com.hikvision.api.AuthConfig
import app.apply.dialog.PhotoPickDialog
import app.support.nav.Navigator
import app.account.AccountManager
import kotlinx.android.synthetic.main.hs_perfect_userinfo.*
import account.ui.FinishOnClickListener
import account.ui.PerfectUserInfoCallback
import account.ui.PerfectUserInfoSuccessAction
import account.ui.RegisterSuccessToastProvider
import account.ui.TypeSelectListener

/**
 * 完善用户信息页，包括用户头像，用户昵称， 用户类型，用户所在省市区
 */
@Route(path = "/home/PerfectUserInfoActivity",name="完善用户信息页")
class PerfectUserInfoActivity : NewBaseActivity(), View.OnClickListener {

    /**
     * Set only by the UploadImageEvent subscriber; it stays null and is sent as null when no image
     * was uploaded.
     */
    var photoUrl: String? = null
    /**
     * Created on the first avatar tap and reused; onActivityResult reads its cachePath for request
     * code 1.
     */
    private var photoPicker: PhotoPickDialog? = null
    /**
     * Built on first access by RegisterSuccessToastProvider, which receives this activity.
     */
    val promptDialog: DialogBuilder<PromptDialog> by lazy(RegisterSuccessToastProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hs_perfect_userinfo)
        val views = arrayOf(ivHeader, etNickName, etType, etProvince, btnNext)
        views.forEach {
            it?.setOnClickListener(this)
        }
        headerBar.setBackListener(FinishOnClickListener(this))

        // When a WX user is stored, its image and nickname fill the form and both views are
        // disabled so they cannot be edited.
        val user = AccountManager.getWXUser()
        user?.run {
            ivHeader.isEnabled = false
            etNickName.isEnabled = false
            val request = ImageLoaderManager.getInstance().loadUrl(headimgurl)
            request.setPlaceholderResId(R.drawable.defaut_head)
            request.into(ivHeader)
            etNickName.setText(nickname)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            ivHeader -> {
                // The picker is configured once, with cropping and a fixed cache file name, so
                // later taps reuse the same cache path.
                if (photoPicker == null) {
                    photoPicker = PhotoPickDialog(this)
                    photoPicker?.setCrop(true)
                    photoPicker?.setCacheFileName("user_head.jpg")
                }
                photoPicker?.showDialog()
            }
            etNickName -> {
                // 跳转编辑页面，并且设置内容为当前文本框内容
                val intent = Intent(this, UpdateUserInfoActivity::class.java)
                // These extras configure the edit screen; request code 22 must match the branch in
                // onActivityResult that reads "result".
                intent.putExtra("userInfo", "昵称")
                intent.putExtra("content", etNickName.text.toString())
                intent.putExtra("userHint", "好昵称可以让别人更好的记住你")
                intent.putExtra("wordCount", 20)
                startActivityForResult(intent, 22)
            }
            etType -> {
                // The same names array feeds both the listener and the picker, so a picked index
                // maps back to its name.
                val names = resources.getStringArray(R.array.types)
                val pickerBuilder = OptionPickerBuilder(this, TypeSelectListener(this, names))
                pickerBuilder.isDialog(true)
                pickerBuilder.setLineSpacingMultiplier(2.6f)
                val pickerView = pickerBuilder.build<Any>()
                pickerView.setPicker(names.asList())
                pickerView.show()
            }
            etProvince -> {
                // No result is requested; selectedArea is set only by the AreaSelectEvent
                // subscriber below.
                startActivity(Intent(this, SelectAProvinceActivity::class.java))
            }
            btnNext -> submitUserInfo()
        }
    }

    private fun submitUserInfo() {
        // Any of these extras can be null if the launching intent did not carry them; they are
        // passed on as they are.
        val mobile = intent.getStringExtra("mobile")
        val password = intent.getStringExtra("password")
        val uuid = intent.getStringExtra("uuid")
        val nickname = etNickName.text.toString()
        val type = etType.text.toString()
        val wxUser = AccountManager.getWXUser()
        val unionId = wxUser?.unionid
        // With no area chosen, selectedArea is null and every code and name below is null.
        val provinceCode = selectedArea?.provinceCode
        val provinceName = selectedArea?.provinceName
        val cityCode = selectedArea?.cityCode
        val cityName = selectedArea?.cityName
        val regionCode = selectedArea?.regionCode
        val regionName = selectedArea?.regionName
        val address = etAddress.etMessage?.text.toString()
        // Only the nickname and the role are required; the photo, the area and the address may be
        // left unset.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast("请输入您的昵称")
            return
        }

        if (TextUtils.isEmpty(type)) {
            ToastUtils.showToast("选择您的角色")
            return
        }

        // Tracking runs only after both checks pass, so rejected input is never tracked.
        ActivityTrackHelper.track(this)

        showLoadingDialog()

        AuthConfig.authService()
            .perfectUserInfo(uuid,mobile, password, nickname, type, "Android", unionId, photoUrl, provinceCode, provinceName, cityCode, cityName, regionCode, regionName, address)
            .compose(RxSchedulers.transformer())
            .subscribe(PerfectUserInfoCallback(this, disposable))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A picked photo goes to the clip screen first; the upload result returns later as an
            // UploadImageEvent.
            if (requestCode == 1) {
                Navigator.openClipPhoto(this, photoPicker?.cachePath)
            } else if (requestCode == 22 && data != null) {
                val bundle = data.extras
                if (bundle != null) {
                    val nickname: String? = bundle.getString("result")
                    if (nickname != null) {
                        //  去掉空格
                        val text = etNickName
                        // Trims characters at or below a space from both ends: st moves right
                        // until a visible character, then len moves left. Example: "  ab " gives
                        // st=2 and len=3, so "ab". An all-space string ends with st=len+1, so the
                        // result is empty.
                        var len = nickname.length - 1
                        var st = 0
                        var start = false
                        while (st <= len) {
                            val charAt = if (start) len else st
                            val space = nickname[charAt] <= ' '

                            if (start) {
                                if (!space)
                                    break
                                len--
                            } else {
                                if (!space)
                                    start = true
                                else
                                    st++
                            }
                        }
                        text.setText(nickname.subSequence(st, len + 1).toString())
                    }
                }
            }
        }
    }

    /**
     * 更新头像图片
     */
    @Subscribe
    fun onEvent(event: UploadImageEvent) {
        // Stored for submitUserInfo and shown at once as the new avatar.
        photoUrl = event.photoUrl
        val request = ImageLoaderManager.getInstance().loadUrl(photoUrl)
        request.setPlaceholderResId(R.drawable.defaut_head)
        request.into(ivHeader)
    }

    /**
     * Holds the last area picked; read by submitUserInfo.
     */
    private var selectedArea: AreaSelectEvent? = null

    @Subscribe
    fun onEvent(event: AreaSelectEvent) {
        selectedArea = event
        // The province, city and region names are joined with no separator.
        etProvince.setText(selectedArea?.provinceName + selectedArea?.cityName + selectedArea?.regionName)
    }

    /**
     * Passes PerfectUserInfoSuccessAction as the success action and null as the second action.
     */
    fun handleLoginResult(loginResult: Any) {
        AccountHelper.handlingLoginResult(loginResult, PerfectUserInfoSuccessAction(this), null)
    }

    companion object {
    }
}

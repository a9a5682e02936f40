/*
 * Collects a new match list's name, unit and remarks, and asks before leaving when input has not
 * been saved. initView starts with save disabled, then attaches separate listener, watcher and
 * filter objects, each given this activity so it can read or change public fields such as
 * isSaving, unit and maxNameLength. The presenter reports back through onSaveResult. That method
 * closes the lazily created loading dialog, then either toasts the message or treats it as the new
 * match id and offers to open it.
 */
package com.hikvision.matchlist.current.perfectinfo

import android.app.Activity
import android.text.InputFilter
import android.view.KeyEvent

import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.dialog.CloudLoading
import com.hikvision.matchlist.R

import app.dialog.ConfirmDialog
import app.ui.callbacks.toast.ToastUtils
import app.matchlist.perfectinfo.listener.BackClickListener
import app.matchlist.perfectinfo.listener.CancelFinishClickListener
import app.matchlist.perfectinfo.listener.CreateMatchPresenter
import app.matchlist.perfectinfo.listener.DismissClickListener
import app.matchlist.perfectinfo.listener.DismissFinishClickListener
import app.matchlist.perfectinfo.listener.InputTextListener
import app.matchlist.perfectinfo.listener.LoadingDialogProvider
import app.matchlist.perfectinfo.listener.NameLengthFilter
import app.matchlist.perfectinfo.listener.NameTextWatcher
import app.matchlist.perfectinfo.listener.OpenDetailClickListener
import app.matchlist.perfectinfo.listener.PerfectInfoView
import app.matchlist.perfectinfo.listener.SaveClickListener
import app.matchlist.perfectinfo.listener.UnitLengthFilter
import app.matchlist.perfectinfo.listener.UnitTextWatcher

import kotlinx.android.synthetic.main.activity_match_list_perfect.*

import java.util.regex.Pattern

class MatchListPerfectActivity : BaseActivity<PerfectInfoView, CreateMatchPresenter>(),
    PerfectInfoView {

    /**
     * Created on first access through LoadingDialogProvider, so no loading dialog exists until
     * something reads this property.
     */
    val mCloudLoading: CloudLoading by lazy(LoadingDialogProvider(this))
    var isSaving: Boolean = false
    var matchId: Int = 0
    var productCount: Int = 0
    var unit: String = ""
    /**
     * Matches a run of one or more characters in the basic CJK ideograph range.
     */
    val chinesePattern: Pattern = Pattern.compile("[\\u4e00-\\u9fa5]+")

    // 标题最大长度
    val maxNameLength = 50

    override fun getLayoutId(): Int {
        return R.layout.activity_match_list_perfect
    }

    override fun createPresenter(): CreateMatchPresenter {
        return CreateMatchPresenter()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only a non-empty form is intercepted; returning true consumes the key, so the screen
        // stays open while the leave dialog decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//	保留对返回的拦截，表单有输入提示并挽留
            if (!isFormEmpty()) {
                showLeaveDialog()
                return true
            }
        }
        // Other keys, and back on an empty form, fall through to the superclass handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun initView() {
        headerBar.setTitle("配单信息")
        // Save starts disabled before any watcher or filter is attached.
        btnSave.isEnabled = false
        headerBar.setBackListener(BackClickListener(this))
        btnSave.setOnClickListener(SaveClickListener(this))
        addTextWatchers()
        applyInputFilters()
    }

    /**
     * 判断表单是否为空
     */
    fun isFormEmpty(): Boolean {
        // Empty only when name text, unit text and the unit field are all empty, so a typed name
        // with a blank unit already makes the form non-empty.
        return etName.text.toString().isEmpty() && etUnit.text.isEmpty() && unit.isEmpty()
    }

    /**
     * 为EditText添加TextWatcher
     */
    private fun addTextWatchers() {
        etName.addTextChangedListener(NameTextWatcher(this))
        etUnit.addTextChangedListener(UnitTextWatcher(this))
        // Remarks use the view's own textChangeListener property instead of a TextWatcher, and
        // they do not count in isFormEmpty.
        etRemarks.textChangeListener = (
            InputTextListener(this)
        )
    }

    /**
     * 对配单名称、单位输入框应用输入过滤器
     */
    private fun applyInputFilters() {
        // 配单名称过滤器
        etName?.filters = arrayOf<InputFilter>(NameLengthFilter(this@MatchListPerfectActivity))
        // 单位过滤器
        etUnit?.filters = arrayOf<InputFilter>(UnitLengthFilter(this@MatchListPerfectActivity))
    }

    /**
     * 显示返回提示弹窗
     */
    fun showLeaveDialog() {
        val confirmDialog = ConfirmDialog(this, false)
        confirmDialog.setContent("您填写的内容未保存,确认离开吗?", true)
        confirmDialog.setRightText("确定")
        confirmDialog.setLeftText("取消")
        confirmDialog.setTitle("离开提示")
        confirmDialog.show()
        // Listeners are attached after show, so the buttons already exist when they are
        // fetched.
        confirmDialog.leftButton.setOnClickListener(DismissClickListener(confirmDialog))
        confirmDialog.rightButton.setOnClickListener(
            DismissFinishClickListener(this, confirmDialog)
        )
    }

    override fun onSaveResult(success: Boolean, message: String) {
        // Dismissed before either branch, so the loading dialog does not stay up after a result
        // arrives.
        mCloudLoading.dismiss()
        if (success) {
            // On success, message must hold the new match id as a decimal string: "123" gives 123,
            // while non-numeric text throws NumberFormatException.
            showSuccessDialog(message.toInt())
        } else {
            ToastUtils.showToast(message)
        }
    }

    /**
     * 显示成功提示弹窗
     */
    private fun showSuccessDialog(matchId: Int) {
        // Set before the dialog is built, so RESULT_OK is already recorded whichever button later
        // closes this screen.
        setResult(Activity.RESULT_OK)

        val confirmDialog = ConfirmDialog(this, false)
        confirmDialog.setContent("前往查看", true)
        confirmDialog.setRightText("去查看")
        confirmDialog.setLeftText("不去了")
        confirmDialog.setTitle("生成配单成功")
        confirmDialog.show()
        confirmDialog.leftButton.setOnClickListener(
            CancelFinishClickListener(this, confirmDialog)
        )
        // Only this button receives matchId, the id parsed in onSaveResult.
        confirmDialog.rightButton.setOnClickListener(
            OpenDetailClickListener(this, confirmDialog, matchId)
        )
    }
}

/*
 * Hosts a single-line text editing screen. initData wires the header's back and save-menu
 * listeners and the clear icon to helper objects that each receive this activity, then fills the
 * title, hint and starting text from intent extras. initView observes the view model's saving data
 * through a result observer. The user id and type come from providers that run once, on first
 * access.
 */
package com.hikvision.ugc.userinfo

import app.userinfo.ui.SingleLineClearListener
import app.userinfo.ui.SingleLineCloseListener
import app.userinfo.ui.SingleLineResultObserver
import app.userinfo.ui.SingleLineSaveListener
import app.userinfo.ui.SingleLineUserIdProvider
import app.userinfo.ui.SingleLineUserTypeProvider
import app.userinfo.ui.UserInfoViewModel
import app.userinfo.ui.UserInfoViewModelLazy
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.ugc.R
import kotlinx.android.synthetic.main.ugc_common_in_text_singleline.*

internal class UGCCInfoEditSingleLineActivity : BaseMVVMActivity<UserInfoViewModel>() {
    // Each provider runs on the first getter call and its result is cached for the activity's
    // lifetime.
    private val userIdLazy = lazy(SingleLineUserIdProvider(this))
    private val userTypeLazy = lazy(SingleLineUserTypeProvider(this))
    override fun createViewModelLazy(): Lazy<UserInfoViewModel> =
        kotlin.lazy(UserInfoViewModelLazy(this, null, null))

    override fun getLayout(): Int =
        R.layout.ugc_common_in_text_singleline

    override fun initData() {
        appHeader.apply {
            setBackListener(SingleLineCloseListener(this@UGCCInfoEditSingleLineActivity))
            setMenuTitle("保存")
            setMenuListener(SingleLineSaveListener(this@UGCCInfoEditSingleLineActivity))
        }

        // Each extra is applied only when present, so a missing title, hint or content leaves the
        // layout's defaults in place.
        intent?.let {
            it.getStringExtra("title")?.let { title ->
                appHeader.setTitle(title)
            }
            it.getStringExtra("content_hint")?.let { hint ->
                etContent.hint = hint
            }
            it.getStringExtra("content")?.let { content ->
                etContent.append(content)
            }
        }
        ivClean.setOnClickListener(SingleLineClearListener(this))
    }


    internal fun getProfileUserId(): Int {
        return userIdLazy.value
    }

    internal fun getUserType(): Int {
        return userTypeLazy.value
    }

    override fun initView() {
        vm.saving.observe(this, SingleLineResultObserver(this))
    }

    companion object
}

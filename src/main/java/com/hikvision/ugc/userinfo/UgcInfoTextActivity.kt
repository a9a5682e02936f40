/*
 * Hosts a multi-line text editor with a live character counter. initData wires the header and save
 * listeners and fills the title, hint and text from intent extras. It then caps input with a
 * length filter taken from the content_length extra and shows a "current/max" label. Finally it
 * registers the activity as the text watcher, so onTextChanged rewrites the label on every edit.
 * Saving results are observed through a result observer, and the user id and type are read lazily
 * from providers.
 */
package com.hikvision.ugc.userinfo

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.userinfo.ui.TextCloseListener
import app.userinfo.ui.TextInfoViewModelLazy
import app.userinfo.ui.TextResultObserver
import app.userinfo.ui.TextSaveListener
import app.userinfo.ui.TextUserIdProvider
import app.userinfo.ui.TextUserTypeProvider
import app.userinfo.ui.UserInfoViewModel
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.ugc.R
import kotlinx.android.synthetic.main.ugc_common_in_text.*

internal class UgcInfoTextActivity : BaseMVVMActivity<UserInfoViewModel>(), TextWatcher {
    private val userIdLazy = lazy(TextUserIdProvider(this))
    private val userTypeLazy = lazy(TextUserTypeProvider(this))

    override fun createViewModelLazy() = lazy(TextInfoViewModelLazy(this, null, null))

    private var maxLength: Int = 0
    private var currentLength: Int = 0

    override fun getLayout(): Int =
        R.layout.ugc_common_in_text

    override fun initData() {
        appHeader.apply {
            setBackListener(TextCloseListener(this@UgcInfoTextActivity))
            setMenuTitle("保存")
            setMenuListener(TextSaveListener(this@UgcInfoTextActivity))
        }
        intent?.let {
            it.getStringExtra("title")?.let { title ->
                appHeader.setTitle(title)
            }
            it.getStringExtra("content_hint")?.let { hint ->
                etContent.hint = hint
            }
            it.getStringExtra("content")?.let { content ->
                etContent.append(content)
                // Used only for the initial label; onTextChanged reads the length of the live text
                // instead, so this field does not follow edits.
                currentLength = content.length
            }
            // A missing extra yields 0, which becomes the filter's limit and blocks all typing.
            // The filter is installed after the append, so existing content longer than the limit
            // is kept. Example: content "abc" with content_length 10 shows "3/10".
            val contentLength = it.getIntExtra("content_length", 0)
            etContent.filters = arrayOf(InputFilter.LengthFilter(contentLength))
            maxLength = contentLength
            tvLimit.text = "$currentLength/$maxLength"
            // The watcher is added after the initial append, so that append does not fire
            // onTextChanged; the first label comes from currentLength.
            etContent.addTextChangedListener(this)
        }

    }

    internal fun getProfileUserId(): Int {
        return userIdLazy.value
    }

    internal fun getUserType(): Int {
        return userTypeLazy.value
    }

    override fun initView() {
        vm.saving.observe(this, TextResultObserver(this))
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        tvLimit.text = "${s?.length}/$maxLength"
    }

    override fun afterTextChanged(s: Editable?) {

    }

    companion object
}

/*
 * Edits one text field of a match list. initView reads the record id, the current text and a size
 * limit from the Intent extras, and it wires the header's save and back buttons to
 * SaveClickListener and CancelClickListener. onModifyResult then closes the loading dialog. On
 * success it returns RESULT_OK with the title and the edited text; on failure it shows the message
 * in a toast.
 */
package com.hikvision.matchlist.history.modify

import android.content.Intent
import androidx.core.content.ContextCompat
import app.richtext.StringUtils
import app.ui.callbacks.toast.ToastUtils
import matchlist.modify.CancelClickListener
import matchlist.modify.LoadingDialogProvider
import matchlist.modify.ModifyMatchListPresenter
import matchlist.modify.ModifyMatchListView
import matchlist.modify.SaveClickListener
import matchlist.modify.TitleProvider
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.matchlist.R
import kotlinx.android.synthetic.main.activity_modify_match_list_info.*

class ModifyMatchListInfoActivity : BaseActivity<ModifyMatchListView,ModifyMatchListPresenter>(), ModifyMatchListView {

    internal val mTitle by lazy(TitleProvider(this))
    internal val mCloudLoading by lazy(LoadingDialogProvider(this))

    override fun onModifyResult( success: Boolean, message: String) {
        mCloudLoading.dismiss()
        if (success){
            val intent = Intent()
            // The title is returned with the new text under the keys title and modify.
            intent.putExtra("title",mTitle)
            intent.putExtra("modify", inputEditText.etMessage?.text.toString())
            setResult(RESULT_OK,intent)
            finish()
        } else ToastUtils.showToast(message)
    }

    override fun getLayoutId(): Int =R.layout.activity_modify_match_list_info

    override fun initView() {
        val id = intent.extras.getInt("id")

        headerBar.setTitle("修改"+mTitle)
        headerBar.setMenuTitle("保存")
        headerBar.setMenuTextColor(ContextCompat.getColor(this,
            R.color.color_007aff))
        val modify  = intent.extras.getString("modify")
        val maxWords = intent.extras.getInt("max_words")
        // The input limit never cuts off the current text. With max_words 20 and a 30-byte text,
        // maxInput becomes 30; with a 12-byte text it stays 20.
        val bytes = StringUtils.byteLength(modify)
        if (bytes <= maxWords) inputEditText.maxInput = maxWords
        //否则设置最大限制为输入信息的长度
        else inputEditText.maxInput = StringUtils.byteLength(modify)
        //设置EditText的光标默认位置为原始备注内容长度处
        inputEditText.etMessage?.setText(modify)
        inputEditText.etMessage?.setSelection(modify.length)
        // selectAll replaces the caret set just above, so the whole original text starts
        // highlighted and typing overwrites it.
        inputEditText.etMessage?.selectAll()
        inputEditText.etMessage?.requestFocus()
        // The save listener receives the original text and the id read above.
        headerBar.setMenuListener(SaveClickListener(this,modify,id))
        headerBar.setBackListener(CancelClickListener(this))
    }

    override fun createPresenter(): ModifyMatchListPresenter = ModifyMatchListPresenter()

}

/*
 * Binds user comments with an avatar, a like state and any official reply, and handles like taps.
 * The like button is checked and disabled when isThumbUp is 1. Otherwise, a tap from a logged-in
 * user updates the row at once and reports the comment id through OnThumbUpListener, while a
 * logged-out user is sent to SMS login. The bean itself is not changed here.
 */
package d.n.t.a.consult.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dalsabex.base.ui.widget.shinebutton.ShineButton
import com.hikvision.aop.R
import com.hikvision.security.support.consult.bean.ConsultCommentsBean
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import app.account.AccountManager
import app.auth.LoginRouter
import app.tools.CommentCountFormatter
import app.util3.TextFormatter

class ConsultCommentAdapter(context: Context, val listener: OnThumbUpListener) : BaseRecyclerAdapter<ConsultCommentsBean>(R.layout.item_consult_comment, context) {

    /**
     * Receives the id of a comment that the user has just liked in this adapter.
     */
    interface OnThumbUpListener {
        fun onThumbUp(id: Int)
    }

    override fun convert(holder: ViewHolder?, bean: ConsultCommentsBean?) {
        holder?.setText(R.id.tvContent, bean!!.content)
        holder?.setText(R.id.tv_name, bean!!.nickname)
        val requestOptions = CommentCountFormatter.avatarRequestOptions()
        Glide.with(context).applyDefaultRequestOptions(requestOptions).load(bean!!.headPortraitPicUrl).into(holder!!.getView<ImageView>(R.id.iv_photo))
        val sbView = holder.getView<ShineButton>(R.id.shineButton)
        val tvZanCount = holder.getView<TextView>(R.id.tvZanCount)

        //likenumInt 当前点赞
        tvZanCount?.text = TextFormatter.toShortCount(bean.likenumInt)

        // Both branches set the checked state, the enabled state and the colour, because a
        // recycled holder keeps whatever state the previous comment left on it.
        if (bean.isThumbUp == 1) {
            sbView?.isChecked = true

            sbView?.isEnabled = false

            tvZanCount?.setTextColor(ContextCompat.getColor(context, R.color.red_f02c38))

        } else {
            sbView?.isChecked = false
            sbView?.isEnabled = true

            tvZanCount?.setTextColor(ContextCompat.getColor(context, R.color.gray_999999))
        }
        sbView?.setOnClickListener {
            if (AccountManager.isLoggedIn()) {
                if (bean.isThumbUp != 1) {
                    sbView.isChecked = true
                    sbView.isEnabled = false
                    // The count shown is the bound value plus one; for example, likenumInt 9 is
                    // shown as 10 formatted by toShortCount, without waiting for any result from
                    // the listener.
                    tvZanCount?.text = TextFormatter.toShortCount(bean.likenumInt + 1)

                    tvZanCount?.setTextColor(ContextCompat.getColor(context, R.color.red_f02c38))

                    listener.onThumbUp(bean.id)
                }
            } else {
                LoginRouter.openSmsLogin()
                // Resets the checked state, so a tap while logged out leaves the button looking
                // unliked.
                sbView.isChecked = false
            }
        }

        val llReply = holder.getView<LinearLayout>(R.id.ll_reply)
        // The reply block appears only for a non-empty reply and is hidden otherwise, since a
        // recycled row may still carry a previous reply.
        if (!TextUtils.isEmpty(bean.reply)) {
            llReply?.visibility = View.VISIBLE
            holder.setText(R.id.tv_reply_name, "示例平台官方")
            holder.setText(R.id.tv_reply_content, bean.reply)
        } else {
            llReply?.visibility = View.GONE
        }
    }
}

/*
 * Binds visitor rows and opens a visitor's profile when a row is tapped. A user whose userStatus
 * is not 0 gets a default avatar, a fixed placeholder name and no profile text. A tap opens the
 * profile page only when an account is logged in; otherwise the SMS login opens.
 */
package com.hikvision.ugc.userprofile.vistor.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.flutter.openFlutterPageWithMap
import app.auth.LoginRouter
import com.dalsabex.base.ui.widget.RoundImageView
import app.image.binding.AvatarBindingAdapter
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import app.richtext.StringUtils
import app.account.AccountManager
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.UgcUserDetailBean

internal class VisitorListAdapter(context: Context) : BaseRecyclerAdapter<UgcUserDetailBean>(R.layout.ugc_item_visitor_list, context), OnItemClickListener {

    override fun convert(holder: ViewHolder?, t: UgcUserDetailBean?) {
        // Null holders or items are skipped rather than bound.
        if (holder == null || t == null) return
        holder.getView<RoundImageView>(R.id.rivAvatar)?.apply {
            if (t.userStatus == 0) AvatarBindingAdapter.loadAvatar(this, t.userAvatar)
            else setImageResource(R.drawable.img_default_avatar)
        }
        holder.getView<TextView>(R.id.tvName)?.apply {
            if (t.userStatus == 0) text = t.name else text = "用户已注销"
        }
        holder.getView<TextView>(R.id.tvProfile)?.apply {
            // The text is assigned even when the view is hidden, so a recycled row never keeps an
            // earlier user's profile.
            visibility = if (t.userStatus == 0 && !StringUtils.isBlank(t.profile)) View.VISIBLE else View.GONE
            text = t.profile
        }
        holder.getView<TextView>(R.id.tvTime).text = t.dateMessage
        holder.getView<ImageView>(R.id.ivFlag).visibility =
            if (t.isVip == 0) View.GONE else View.VISIBLE
        // The position is read through adapterPosition at click time rather than captured at bind,
        // so it follows later inserts and removals.
        holder.itemView.setOnClickListener { onItemClick(it, holder.adapterPosition) }
    }

    override fun onItemClick(view: View, position: Int) {
        getItem(position)?.let {
            if (AccountManager.isLoggedIn()) {
                openFlutterPageWithMap(
                    "ugc_person",
                    mapOf(
                        "userId" to it.id,
                        "userType" to it.userType
                    )
                )
            } else {
                LoginRouter.openSmsLogin()
            }
        }
    }
}

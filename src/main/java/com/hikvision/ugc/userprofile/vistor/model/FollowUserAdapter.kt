/*
 * Binds user detail beans into follow-list rows and turns row taps and toggle changes into
 * navigation or FollowUserListener calls. Each bind writes the row position into the toggle's tag.
 * onCheckedChanged uses that tag to look up the item and calls onFollow or onUnfollow. onItemClick
 * opens the Flutter ugc_person page with the user's id and type when logged in, and the SMS login
 * otherwise.
 */
package com.hikvision.ugc.userprofile.vistor.model

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import app.account.AccountManager
import app.auth.LoginRouter.openSmsLogin
import app.flutter.openFlutterPageWithMap
import app.image.binding.AvatarBindingAdapter
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import app.richtext.StringUtils
import app.ui.view.setVisibility
import com.dalsabex.base.ui.widget.HikCheckBox
import com.dalsabex.base.ui.widget.RoundImageView
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.UgcUserBean
import com.hikvision.ugc.bean.UgcUserDetailBean

class FollowUserAdapter(context: Context, private val listener: FollowUserListener) :
    BaseRecyclerAdapter<UgcUserDetailBean>(R.layout.ugc_item_follow_user_list, context),
    OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    override fun convert(holder: ViewHolder?, bean: UgcUserDetailBean?) {
        holder ?: return
        bean ?: return
        holder.getView<RoundImageView>(R.id.rivAvatar)?.let {
            // A non-zero userStatus gets the default avatar here and the 用户已注销 name below.
            if (bean.userStatus == 0) {
                AvatarBindingAdapter.loadAvatar(it, bean.userAvatar)
            } else {
                it.setImageResource(R.drawable.img_default_avatar)
            }
        }

        holder.getView<TextView>(R.id.tvName)?.let {
            if (bean.userStatus == 0) {
                it.text = bean.name
            } else {
                it.text = "用户已注销"
            }
        }

        holder.getView<TextView>(R.id.tvProfile)?.let {
            // Visible only for userStatus 0 with a non-blank profile; the text is set regardless.
            it.visibility = if (bean.userStatus == 0 && !StringUtils.isBlank(bean.profile)) View.VISIBLE else View.GONE
            it.text = bean.profile
        }

        holder.getView<ImageView>(R.id.ivFlag).visibility = if(bean.isVip !=0 ) View.VISIBLE else View.GONE

        holder.getView<HikCheckBox>(R.id.hcbFollow).also {
            // Unlike FansUserAdapter, any isForceFollow of 0 or below qualifies; since
            // isActiveUser is false only for userType 4, the toggle shows only for that type.
            if (bean.isForceFollow <= 0 && !isActiveUser(bean)) {
                setVisibility(it, View.VISIBLE)
                it.setOnCheckedChangeListener(this)
                // The position is frozen at bind time; onCheckedChanged depends on it to find the
                // item.
                it.tag = holder.adapterPosition
                // isFollow outside 0 to 2 leaves the recycled view's previous checked state and
                // text in place.
                when (bean.isFollow) {
                    0 -> {
                        it.setCheckNoEvent(false)
                        it.text = "关注"
                    }
                    1 -> {
                        it.setCheckNoEvent(true)
                        it.text = "已关注"
                    }
                    2 -> {
                        it.setCheckNoEvent(true)
                        it.text = "互相关注"
                    }
                }
            } else {
                setVisibility(it, View.GONE)
            }
        }

        // adapterPosition is read at tap time, so it reflects the row's current position rather
        // than its bind-time one.
        holder.itemView.setOnClickListener { onItemClick(it, holder.adapterPosition) }
    }

    override fun onItemClick(view: View, position: Int) {
        getItem(position)?.let {
            if (AccountManager.isLoggedIn()) {
                openFlutterPageWithMap("ugc_person", mapOf(
                    "userId" to it.id,
                    "userType" to it.userType
                ))
            } else {
                openSmsLogin()
            }
        }
    }

    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        if (v == null || v.tag !is Int) {
            return
        }

        // The text switches straight to 已关注 or 关注 after the listener call, independent of its
        // result.
        getItem(v.tag as Int)?.let {
            if (isChecked) {
                listener.onFollow(it)
                v.text = "已关注"
            } else {
                listener.onUnfollow(it)
                v.text = "关注"
            }
        }
    }

    fun isActiveUser(bean: UgcUserBean): Boolean {
        // True for a null userType and for every value except 4.
        return bean.userType == null || bean.userType != 4
    }
}

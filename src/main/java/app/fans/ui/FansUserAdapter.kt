/*
 * Binds user detail beans into list rows with an avatar, name, profile, VIP flag and follow
 * toggle, and turns row taps and toggle changes into navigation or follow calls. convert stores
 * each row's bind-time position in the toggle's tag. onCheckedChanged reads that tag back to find
 * the item and reports it to the UserActionCallback. A row tap goes through onItemClick, which
 * opens the Flutter ugc_person page when logged in and the SMS login otherwise.
 */
package app.fans.ui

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

class FansUserAdapter(context: Context, private val listener: UserActionCallback) :
    BaseRecyclerAdapter<UgcUserDetailBean>(R.layout.ugc_item_fans_list, context),
    OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    override fun convert(holder: ViewHolder?, bean: UgcUserDetailBean?) {
        holder ?: return
        bean ?: return
        holder.getView<RoundImageView>(R.id.rivAvatar)?.let {
            // Any userStatus other than 0 gets the default avatar here and the 用户已注销 label below,
            // instead of the user's own avatar and name.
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
            // The profile is shown only for userStatus 0 with non-blank text, but the text is
            // assigned either way, so a hidden view still holds this user's profile.
            it.visibility = if (bean.userStatus == 0 && !StringUtils.isBlank(bean.profile)) View.VISIBLE else View.GONE
            it.text = bean.profile
        }

        holder.getView<ImageView>(R.id.ivFlag).visibility = if(bean.isVip !=0 ) View.VISIBLE else View.GONE

        holder.getView<HikCheckBox>(R.id.hcbFollow).also {
            // isActiveUser is false only for userType 4, so the toggle appears only when
            // isForceFollow is exactly 0 and userType is 4.
            if (bean.isForceFollow == 0 && !isActiveUser(bean)) {
                setVisibility(it, View.VISIBLE)
                it.setOnCheckedChangeListener(this)
                // onCheckedChanged finds the item only through this tag, so the tag must be set on
                // every bind.
                it.tag = holder.adapterPosition
                // A value other than 0, 1 or 2 matches no branch, so the checked state and text
                // are whatever this recycled view last showed.
                when(bean.isFollow) {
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

        // Unlike the tag, adapterPosition is read here when the tap happens, not when the row is
        // bound.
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

        // The label changes at once, without waiting for the callback's outcome, and re-checking
        // shows 已关注 even if the row was 互相关注 before.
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
        return bean.userType == null || bean.userType != 4
    }
}

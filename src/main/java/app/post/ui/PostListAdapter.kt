/*
 * Binds a load-more list of posts shown in three item layouts (normal, live and reply) and routes
 * every click from them. bindItem makes this adapter the click, follow-change and toolbar callback
 * of each row, and records the row's toolbar under the post id. Count callbacks later look that
 * toolbar up, find the post's position and rebind it. Clicks lead to the post detail page, a live
 * room, a user page, the preview screen or action menus. Follow toggles and avatar taps send users
 * who are not logged in to SMS login.
 */
package app.post.ui

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.text.TextUtils
import android.transition.Fade
import android.view.View
import android.widget.CompoundButton
import app.account.AccountManager
import app.auth.LoginRouter.openSmsLogin
import app.event.FastClickChecker
import app.flutter.openFlutterPageWithMap
import com.alibaba.android.arouter.launcher.ARouter
import app.router.navigateWithJob
import app.ui.loadmore.adapter.BaseLoadMoreAdapter
import app.ui.loadmore.adapter.BindingViewHolder
import ugc.post.toolbar.PostActionCallback
import ugc.user.callback.UserActionCallback
import app.databinding.layout.ErrorImageTextBinding
import com.dalsabex.base.ui.textview.showall.OnAllSpanClickListener
import com.dalsabex.base.ui.textview.showall.ShowAllTextView
import com.dalsabex.base.ui.widget.HikCheckBox
import app.feature.ugc.BR
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.bean.UgcUserBean
import com.hikvision.ugc.databinding.UgcFollowPostListEmptyBinding
import com.hikvision.ugc.databinding.UgcItemPostListTypeLiveBinding
import com.hikvision.ugc.databinding.UgcItemPostListTypeNormalBinding
import com.hikvision.ugc.databinding.UgcItemPostListTypeReplyBinding
import app.post.menu.PostActionMenu
import com.hikvision.ugc.postlist.widget.PostAddressAndTagWdiget
import com.hikvision.ugc.postlist.widget.PostGraphicListWidget
import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar
import com.hikvision.ugc.preview.PreviewActivity
import java.lang.ref.WeakReference

/**
 * 帖子列表adapter
 */
class PostListAdapter(
    private val context: Activity,
    private val listType: Int,
    private val callback: UserActionCallback
) : BaseLoadMoreAdapter<PostItemBean>(), OnAllSpanClickListener,
    CompoundButton.OnCheckedChangeListener,
    PostActionCallback, PostItemClickListener {

    /**
     * View types 1, 3 and 4 are the only ones bindItem handles, and each one is mapped to its item
     * layout here.
     */
    init {
        setItemLayout(
            1,
            R.layout.ugc_item_post_list_type_normal
        )
        setItemLayout(3, R.layout.ugc_item_post_list_type_live)
        setItemLayout(4, R.layout.ugc_item_post_list_type_reply)
    }


    /**
     * 工具栏管理
     */
    private val postActionToolBarCache: HashMap<Long, WeakReference<PostActionToolBar>> by lazy {
        // Weak references let detached toolbars be collected. bindItem overwrites the entry for a
        // post id on every bind, so the toolbar bound last for that post is the one found.
        HashMap<Long, WeakReference<PostActionToolBar>>()
    }

    /**
     * Text shown by the generic empty layout, changed through setUseEmpty.
     */
    private var emptyMessage = "暂无数据"
    /**
     * Built on first use by a factory that is given this adapter.
     */
    private val dialogHelper: PostActionMenu by lazy(PostActionMenuFactory(this))


    override fun bindHeader(holder: BindingViewHolder?, position: Int) {
    }

    /**
     * Acts only when a live toolbar is cached for the id and the post is still in the list. The
     * comment count drops by one but never below zero, so 3 becomes 2 and 0 stays 0. The toolbar
     * is then rebound.
     */
    override fun onCommentCountChanged(id: Long) {
        if (postActionToolBarCache.containsKey(id)) {
            val weakReference = postActionToolBarCache[id]
            val postActionToolBar = weakReference?.get()
            if (postActionToolBar != null) {
                val position = findPositionById(id)
                if (position >= 0) {
                    val postItemBean = getItem(position)
                    val countBean = postItemBean.countBean
                    val commentCount = countBean?.commentCount
                    if (commentCount != null) {
                        if (commentCount > 0) countBean?.commentCount = commentCount - 1
                    }
                    postActionToolBar.bindPost(postItemBean)
                }
            }
        }
    }

    override fun onPraiseChanged(praised: Boolean) {
    }

    /**
     * Adds one share to the post in the list: a missing count becomes 1, and 4 becomes 5. If the
     * post has no count object nothing changes, yet the toolbar is still rebound.
     */
    override fun onShareCountChanged(id: Long) {
        if (postActionToolBarCache.containsKey(id)) {
            val weakReference = postActionToolBarCache[id]
            val postActionToolBar = weakReference?.get()
            if (postActionToolBar != null) {
                val position = findPositionById(id)
                if (position >= 0) {
                    val postItemBean = getItem(position)
                    val countBean = postItemBean.countBean
                    if (countBean?.shareCount == null) countBean?.shareCount = 1
                    else {
                        val shareCount = countBean.shareCount
                        countBean.shareCount = shareCount!! + 1
                    }
                    postActionToolBar.bindPost(postItemBean)
                }
            }
        }
    }

    override fun onDownloadCountChanged() {
        // Explicitly delegates to the default implementation in PostActionCallback.
        super<PostActionCallback>.onDownloadCountChanged()
    }


    /**
     * Handles the follow check box, whose tag holds the adapter position set in bindItem.
     */
    override fun onCheckedChanged(btn: CompoundButton?, isChecked: Boolean) {
        when (btn) {
            is HikCheckBox -> {
                val position = btn.tag
                if (position is Int) {
                    if (AccountManager.isLoggedIn()) {
                        val item = getItem(position)
                        if (item != null) {
                            // The item's follow flag is set to 1 or 0 to match the box. The user
                            // object falls back to id -1 and the anonymous name when those fields
                            // are missing.
                            item.follow = if (isChecked) 1 else 0
                            val user = UgcUserBean()
                            user.id = item.userId ?: -1
                            user.userAvatar = item.picUrl
                            user.name = item.userName ?: "匿名"
                            user.title = item.userTitle ?: ""
                            user.userType = item.role
                            if (isChecked) {
                                callback.onFollowChanged(position, user)
                                btn.text = "已关注"
                            } else {
                                callback.onUnfollowChanged(position, user)
                                btn.text = "关注"
                            }
                        }
                    } else {
                        // Users who are not logged in are sent to login, and the box is set back
                        // to its previous value through setCheckNoEvent.
                        openSmsLogin()
                        btn.setCheckNoEvent(!isChecked)
                    }
                }
            }
        }
    }

    override fun bindRetryFooter(holder: BindingViewHolder?, position: Int) {
    }

    /**
     * Two empty layouts are supported. The generic one shows emptyMessage, while the follow-list
     * one binds the login state and a click listener on its button instead.
     */
    override fun bindEmpty(holder: BindingViewHolder?, position: Int) {
        val binding = holder?.binding
        if (binding is ErrorImageTextBinding) {
            binding.textView.text = emptyMessage
            binding.imageView.setImageResource(R.drawable.img_list_default)
        } else if (binding is UgcFollowPostListEmptyBinding) {
            binding.imageView.setImageResource(R.drawable.img_list_default)
            binding.setVariable(BR.isLogin, AccountManager.isLoggedIn())
            binding.tvSquare.setOnClickListener(TrackingClickListener)
            binding.executePendingBindings()
        }
    }

    /**
     * If no item exists at the position, the row is skipped. The binding receives this adapter and
     * a new helper built from the list type before the type-specific views are fetched.
     */
    override fun bindItem(holder: BindingViewHolder?, position: Int) {
        val itemType = getItemViewType(position)
        val data = getItem(position) ?: return
        if (holder != null) {
            val binding = holder.binding
            binding.setVariable(BR.itemClickListener, this)
            binding.setVariable(BR.itemHelper, PostItemHelper(listType, data))
            binding.executePendingBindings()

            // Only view types 1, 3 and 4 assign these views, and the code after the branch reads
            // them, so a row must be one of those types.
            lateinit var hcbFollow: HikCheckBox
            lateinit var patbToolBar: PostActionToolBar
            var plwPreview: PostGraphicListWidget? = null
            lateinit var paatTags: PostAddressAndTagWdiget

            if (itemType == 1) {
                binding as UgcItemPostListTypeNormalBinding

                hcbFollow = binding.hcbFollow
                // Only the normal layout has a graphic preview, so it stays null for live and
                // reply rows.
                plwPreview = binding.plwPreview
                paatTags = binding.paatTags
                patbToolBar = binding.patbToolBar

                //加载更多的处理
                (binding.root.findViewById(R.id.tvContent) as ShowAllTextView?)?.run {
                    tag = position
                    setOnAllSpanClickListener(this@PostListAdapter)
                }
            } else if (itemType == 3) {
                binding as UgcItemPostListTypeLiveBinding

                hcbFollow = binding.hcbFollow
                paatTags = binding.paatTags
                patbToolBar = binding.patbToolBar
            } else if (itemType == 4) {
                binding as UgcItemPostListTypeReplyBinding
                hcbFollow = binding.hcbFollow
                paatTags = binding.paatTags
                patbToolBar = binding.patbToolBar
            }

            //加载更多的处理
            val rootView = holder.itemView
            // A row uses either tvContent or tvProjectDetail. Its tag stores the position, and
            // this adapter receives the span click.
            var tvContent = rootView.findViewById(R.id.tvContent) as ShowAllTextView?
            if (tvContent == null) tvContent =
                rootView.findViewById(R.id.tvProjectDetail) as ShowAllTextView?
            tvContent?.run {
                tag = position
                setOnAllSpanClickListener(this@PostListAdapter)
            }

            // The state comes from the post through setCheckNoEvent. The listener is attached
            // afterwards and reads the position from the tag.
            hcbFollow.setCheckNoEvent(data.hasFollow())
            hcbFollow.tag = position
            hcbFollow.setOnCheckedChangeListener(this)

            plwPreview?.setGraphicList(data)

            val province = data.province
            val city = data.city
            val region = data.district

            // An address is passed only when at least one of province, city and district has text;
            // otherwise the widget receives null.
            val address = if (TextUtils.isEmpty(province) &&
                TextUtils.isEmpty(city) &&
                TextUtils.isEmpty(region)
            ) null else PostAddressAndTagWdiget.Address2(
                province, city, region
            )
            paatTags.setAddressAndTags(address, data.tagList)

            // Registered by post id so the count callbacks can reach this toolbar later. The
            // action callback is assigned after the toolbar is bound.
            postActionToolBarCache[data.id] = WeakReference(patbToolBar)
            patbToolBar.bindPost(data)
            patbToolBar.actionCallBack = this
        }

    }


    fun getCallback(): UserActionCallback {
        return callback
    }

    /**
     * Updates the message for the generic empty layout and refreshes the whole list, so a shown
     * empty view is rebound with the new text.
     */
    fun setUseEmpty(emptyMessage: String = "暂无数据") {
        this.emptyMessage = emptyMessage
        notifyDataSetChanged()
    }

    override fun onPostLoaded(postItemBean: PostItemBean?) {
        // Opens the post detail page, using id 0 when no post is given.
        openFlutterPageWithMap("postDetail", mapOf("postId" to (postItemBean?.id ?: 0L)))
    }


    override fun onItemChildClick(v: View, postItemBean: PostItemBean?) {
        // Rapid repeated clicks are dropped before any navigation.
        if (FastClickChecker.isFastClick()) return
        if (postItemBean != null) {
            val vId = v.id
            if (vId == R.id.clRoot) {
                // For live posts (postType 2), a status of 0 opens the detail page. Any other
                // status, or missing live info, opens the live room through ARouter with the list
                // type as the source.
                if (postItemBean.postType == 2) {
                    val liveInfo = postItemBean.liveInfo
                    if (liveInfo != null && liveInfo.status == 0) {
                        onPostLoaded(postItemBean)
                    } else {
                        ARouter.getInstance().build("/ugc/LiveRoomActivity")
                            .withInt("source", listType)
                            .withLong("liveId", postItemBean.liveId)
                            .withParcelable("simpleData", postItemBean).navigation(context)
                    }
                } else {
                    openFlutterPageWithMap(
                        "postDetail",
                        mapOf<String, Any?>(
                            "postId" to postItemBean.id
                        )
                    )
                }

            } else if (vId == R.id.ivMenu) {
                //回复界面处理
                if (listType == 4) {
                    // Reply lists (type 4) get the feature dialog, and every other list type gets
                    // the share dialog.
                    dialogHelper.openFeatureDialog(context, postItemBean)
                } else {
                    dialogHelper.showShareDialog(context, postItemBean, listType)
                }
            } else if (vId == R.id.rivAvatar || vId == R.id.ivLivingTag) {
                // A live id above zero opens the live room. Otherwise a logged-in user gets the
                // author's page, and anyone else is sent to login.
                if (postItemBean.liveId > 0) {
                    navigateWithJob(
                        "/ugc/LiveRoomActivity",
                        LiveIdPostcardInit(postItemBean)
                    )
                } else {
                    if (AccountManager.isLoggedIn()) {
                        openFlutterPageWithMap(
                            "ugc_person",
                            mapOf<String, Any?>(
                                "userId" to postItemBean.userId,
                                "userType" to postItemBean.role
                            )
                        )
                    } else {
                        openSmsLogin()
                    }
                }
            } else if (vId == R.id.ivReplyThumb) {
                // The preview starts at index 0 with the whole post and opens with a scene
                // transition from this activity.
                val intent = Intent(context, PreviewActivity::class.java).also {
                    it.putExtra("position", 0)
                    it.putExtra("data", postItemBean)
                }
                context.startActivity(
                    intent, ActivityOptions.makeSceneTransitionAnimation(context).toBundle()
                )
                context.window.enterTransition = Fade()
            }
        }

    }


    /**
     * Taps on the expandable text view are passed to its parent view, so tapping the text acts
     * like tapping the row that holds it.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v is ShowAllTextView) {
            (v.parent as View).performClick()
        }
    }


    /**
     * Searches the current items in order for the first post with the id. Returns -1 when there
     * are no items or no match.
     */
    fun findPositionById(id: Long): Int {
        val items = items ?: return -1
        items.indices.forEach {
            if (items[it].id == id) return items[it].let { postItemBean ->
                items.indexOf(
                    postItemBean
                )
            }
        }
        return -1
    }

}

/*
 * Backs the comment list with a LinkedList and binds each row through data binding. When the list
 * is empty and showEmpty is set, a single placeholder row of view type 0 is shown; otherwise each
 * comment uses view type 1. The adapter also serves as the click listener bound into each row and
 * as the long-click listener on the comment text.
 */
package app.live.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import app.auth.LoginRouter.openSmsLogin
import app.flutter.openFlutterPageWithMap
import app.ui.loadmore.adapter.BindingViewHolder
import app.util2.isNotEmpty
import app.feature.ugc.BR
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.LiveCommentBean
import ugc.binding.UgcItemLiveCommentListBinding
import java.util.LinkedList

class LiveCommentListAdapter : RecyclerView.Adapter<BindingViewHolder>(),
    OnCommentClickListener, View.OnLongClickListener {
    /**
     * Public because the fragment checks its size. A LinkedList keeps removal from the head cheap
     * while trimming.
     */
    val data by lazy { LinkedList<LiveCommentBean>() }

    private var showEmpty = false

    /**
     * The placeholder counts as one item, so an empty list returns 1 or 0 depending on showEmpty.
     */
    override fun getItemCount(): Int {
        return if (data.isEmpty()) {
            if (showEmpty) 1 else 0
        } else data.size
    }

    /**
     * Returns null for a position with no comment, such as the placeholder row.
     */
    fun getItem(position: Int): LiveCommentBean? {
        return if (data.isNotEmpty() && position < data.size) {
            data[position]
        } else null
    }

    /**
     * The first long press makes the text selectable. Returning false leaves the event unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        (v as TextView).setTextIsSelectable(true);
        return false
    }

    fun setShowEmpty(showEmpty: Boolean) {
        this.showEmpty = showEmpty
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        // The placeholder binding is a different type, so its row gets no variables.
        if (binding is UgcItemLiveCommentListBinding) {
            binding.setVariable(BR.listener, this)
            binding.setVariable(BR.bean, getItem(position))
            binding.contentText.setOnLongClickListener(this)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            when (viewType) {
                0 -> {
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.ugc_live_comment_list_empty_default,
                        parent,
                        false
                    )
                }
                else -> {
                    DataBindingUtil.inflate<UgcItemLiveCommentListBinding>(
                        LayoutInflater.from(parent.context)
                        , R.layout.ugc_item_live_comment_list
                        , parent
                        , false
                    )
                }
            }
        )
    }


    fun addComment(liveCommentBean: LiveCommentBean) {
        data.add(liveCommentBean)
        //只会在尾巴上插入
        if (showEmpty && data.size == 1) notifyItemChanged(0) else notifyItemInserted(data.size - 1)
        //当集合的大小大于500的时候，就删除其中的
        if (data.size > 500) {
            val iterator = data.iterator()
            while (iterator.hasNext() && data.size > 250) {
                iterator.next()
                iterator.remove()
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, not on the position.
        return if (data.isEmpty()) 0 else 1
    }

    /**
     * Replaces the contents in place. The caller's list is copied, not kept.
     */
    fun setComments(comments: List<LiveCommentBean>) {
        this.data.clear()
        this.data.addAll(comments)
        notifyDataSetChanged()
    }

    /**
     * Opens the commenter's profile by accountNo when logged in; otherwise it opens SMS login.
     */
    override fun onCommentClick(view: View, liveCommentBean: LiveCommentBean) {
        if (AccountManager.isLoggedIn()) {
            openFlutterPageWithMap("ugc_person", mapOf("userId" to liveCommentBean.accountNo))
        } else {
            openSmsLogin()
        }
    }
}

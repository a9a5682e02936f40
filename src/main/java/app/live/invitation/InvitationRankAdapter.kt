/*
 * Binds invitation ranking rows and hosts a custom empty or error view. convert fills each row
 * with rank, nickname, optional rank title, a highlighted invitation count and the avatar.
 * setEmptyOrErrorView wraps the given view in one reused FrameLayout, copying that view's size,
 * then refreshes the whole list.
 */
package app.live.invitation

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.ui.widget.RoundImageView
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.InvitationRankBean
import app.ui.view.updateVisibility
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.image.GlideHelper
import app.richtext.SpanBuilder

internal class InvitationRankAdapter(private val context: Context) : BaseRecyclerAdapter<InvitationRankBean>(R.layout.ugc_invitation_rank_item, context) {

    override fun setEmptyOrErrorView(emptyOrErrorView: View) {
        // The wrapper is created once and reused; later calls only swap its child.
        if (emptyLayout == null) {
            emptyLayout = FrameLayout(emptyOrErrorView.context)
            val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
            emptyOrErrorView.layoutParams?.let { vl ->
                layoutParams.width = vl.width
                layoutParams.height = vl.height
            }

            emptyLayout.layoutParams = layoutParams
        }
        // Clears the previous empty or error view, so the wrapper holds only the new one.
        emptyLayout.removeAllViews()


        // A view can have only one parent, so it is detached first; the cast requires that parent
        // to be a FrameLayout.
        if (emptyOrErrorView.parent != null) {
            val parent: FrameLayout = emptyOrErrorView.parent as FrameLayout
            parent.removeView(emptyOrErrorView)
        }
        emptyLayout.addView(emptyOrErrorView)
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: InvitationRankBean) {
        holder.setText(R.id.tvRanking, item.ranking.toString())
        holder.setText(R.id.tvNick, item.nickName)
        val tvRankName = holder.getView<TextView>(R.id.tvRankName)
        // An empty userRank hides the title with GONE instead of showing a blank label.
        if (item.userRank.length > 0) {
            tvRankName.updateVisibility(View.VISIBLE)
            tvRankName.text = item.userRank
        } else {
            tvRankName.updateVisibility(View.GONE)
        }
        val textView = holder.getView<TextView>(R.id.tvInvitationNum)
        val numStr = item.invitationNum.toString()
        val span = SpanBuilder.create().apply {
            append("邀请")
            append(numStr)
            // The range starts at 2 because "邀请" is two characters; for invitationNum 15 it covers
            // indices 2 to 4, coloring just "15".
            setColor(ContextCompat.getColor(context, R.color.red_f02c38),2,2+numStr.length)
            append("人")
        }
        span.applyToWithLinks(textView)


        val imageView = holder.getView<RoundImageView>(R.id.avatar)
        GlideHelper.with(context)
                .load(item.userAvatar)
                .error(R.drawable.img_default_avatar)
                .into(imageView)
    }

}

/*
 * Shows the live-room comment list in a RecyclerView, using a LiveRoomViewModel scoped to the host
 * activity. onViewCreated sets up the layout manager, adapter, spacing and scroll listener, then
 * observeData subscribes to the full comment list and to single new comments, and requests the
 * load when liveId is positive. The scroll listener and the new-comment observer share the
 * autoScroll flag. Dragging clears it, and it is set again when scrolling stops with the last item
 * visible, so a new comment only jumps the list to the bottom while the user is following the end.
 */
package app.live.comments

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.layout2.dp2px
import app.live.invitation.LiveRoomViewModel
import app.util2.isNotEmpty
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmFragment
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.LiveCommentBean
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.ugc_fragment_live_comments.*
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 直播间评论
 */
class LiveCommentFragment : MvvmFragment<LiveRoomViewModel>() {
    /**
     * The -1 appears only when no arguments bundle is set; a bundle without the key gives 0. In
     * both cases observeData skips loading, because it needs a positive id.
     */
    private val liveId by lazy { arguments?.getLong("liveId") ?: -1 }
    /**
     * The same instance is kept for the fragment's life, because the new-comment observer checks
     * the RecyclerView's manager against it by identity.
     */
    private val layoutManager by lazy { LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) }
    private val adapter by lazy { LiveCommentListAdapter() }
    /**
     * Holds the orientation at view creation, so onConfigurationChanged can tell whether it really
     * changed.
     */
    private var lastOrientation: Int? = null
    /**
     * The list follows new comments only while this is true; only the new-comment observer reads
     * it.
     */
    private var autoScroll = true

    /**
     * Puts 16dp above every row, including the first.
     */
    class TopSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = dp2px(16)
        }
    }

    override fun getLayout(): Any {
        return R.layout.ugc_fragment_live_comments
    }

    /**
     * The ViewModel is taken from the activity's store, not this fragment's, so it is shared with
     * anything else in the same activity that asks for it with that owner.
     */
    override fun createViewModel(): Lazy<LiveRoomViewModel> {
        return lazy {
            getViewModel(clazz = LiveRoomViewModel::class, owner = { ViewModelOwner.from(activity as ViewModelStoreOwner) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the baseline orientation for onConfigurationChanged.
        lastOrientation = resources.configuration?.orientation
        rvCommentList.addItemDecoration(TopSpaceDecoration())
        rvCommentList.layoutManager = layoutManager
        rvCommentList.adapter = adapter
        rvCommentList.addOnScrollListener(CommentScrollListener())
        // Zero durations make frequent single inserts and full refreshes appear at once, without
        // animation.
        disableItemAnimations()
        observeData()
    }

    private fun disableItemAnimations() {
        (rvCommentList.itemAnimator)?.apply {
            addDuration = 0
            removeDuration = 0
            changeDuration = 0
            moveDuration = 0
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun observeData() {
        vm.comments.observe(viewLifecycleOwner, Observer {
            // Only Success is handled; all other Resource states leave the list unchanged.
            if (it is Resource.Success) {
                if (isNotEmpty(it.data)) {
                    val size = it.data!!.size
                    // With 8 comments, stackFromEnd anchors the list to the bottom. With 3, it
                    // stays top-stacked and scrolls to the last row instead. Nothing here sets
                    // stackFromEnd back to false.
                    if (size > 5) {
                        layoutManager.stackFromEnd = true
                    }
                    adapter.setComments(it.data!!)
                    if (size <= 5) {
                        layoutManager.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
                    }
                } else {
                    // An empty result makes the adapter report one placeholder row.
                    adapter.setShowEmpty(true)
                }
            }
        })

        vm.newComment.observe(viewLifecycleOwner, Observer {
            // When the list is empty, possibly showing the placeholder, the first comment goes
            // through setComments as a full refresh rather than through addComment. The layout
            // manager is put back first if another one was set.
            if (adapter.data.size == 0) {
                if (rvCommentList.layoutManager != layoutManager) {
                    rvCommentList.layoutManager = layoutManager
                }
                //当前adapter没有数据
                adapter.setComments(mutableListOf<LiveCommentBean>().also { list ->
                    list.add(it)
                })
            } else {
                adapter.addComment(it)
                // Scrolls only when the user has not scrolled away from the bottom.
                if (autoScroll) {
                    layoutManager.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
                }
            }
        })

        // Loading starts after both observers are attached, so the result reaches them.
        if (liveId > 0) {
            vm.loadComments(liveId)
        }
    }

    /**
     * Inner so it can update the fragment's autoScroll and read its layoutManager and adapter.
     */
    inner class CommentScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Set only by a user drag, so an idle state after a programmatic scroll does not recompute
         * autoScroll.
         */
        private var isScrolling = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.t("LiveCommentListScrollListener")
                .d("newState:$newState")
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    //拖动
                    isScrolling = true
                    autoScroll = false
                }

                RecyclerView.SCROLL_STATE_SETTLING -> {
                    //惯性滚动
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    if (isScrolling) {
                        // With 20 items, last visible index 19 turns following on; 15 turns it
                        // off.
                        autoScroll = layoutManager.findLastVisibleItemPosition() == (adapter.itemCount - 1)
                        isScrolling = false
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Logger.t("LiveCommentListScrollListener")
                .d("dx:$dx; dy:$dy")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = newConfig.orientation
        val lastOrientation1 = lastOrientation

        // Rebinds all rows only when the orientation differs from the recorded one, or when none
        // was recorded.
        if (lastOrientation1 == null || newOrientation != lastOrientation1) {
            adapter.notifyDataSetChanged()
            lastOrientation = newConfig.orientation
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row each time the fragment resumes.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(liveId: Long): Fragment = LiveCommentFragment().apply {
            val bundle = Bundle()
            bundle.putLong("liveId", liveId)
            arguments = bundle
        }
    }
}

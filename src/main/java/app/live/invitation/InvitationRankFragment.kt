/*
 * Shows a live room's invitation ranking: the first three entries fill a header view and the whole
 * list goes to an adapter. It shares LiveRoomViewModel with its host activity and asks it to load
 * the rank for the liveId passed to newInstance. Every time the rank LiveData emits, the list and
 * header are redrawn. A pull-to-refresh frame triggers the same load, and each emission, success
 * or not, ends the refresh animation. The header and empty view are created lazily and attach
 * themselves to the adapter on first use, so the adapter must exist before the first emission is
 * handled.
 */
package app.live.invitation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.mvvm.core.MvvmFragment
import app.image.binding.AvatarBindingAdapter
import app.http.result.Resource
import app.screen.DensityUtils
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.InvitationRankBean
import de.hdodenhof.circleimageview.CircleImageView
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 邀请排行ui
 */
class InvitationRankFragment : MvvmFragment<LiveRoomViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(liveId: Long): Fragment {
            val fragment = InvitationRankFragment()
            val bundle = Bundle()
            bundle.putLong("liveId", liveId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Any {
        return R.layout.ugc_fragment_invitation_rank
    }

    override fun createViewModel(): Lazy<LiveRoomViewModel> {
        // sharedViewModel scopes the ViewModel to the host activity, so this fragment sees the
        // same rank, comments and socket state as other fragments of that activity.
        return sharedViewModel<LiveRoomViewModel>()

    }

    private lateinit var adapter: InvitationRankAdapter
    /**
     * Null when no arguments were set. Every load below is skipped in that case.
     */
    private val liveId by lazy  {
        arguments?.getLong("liveId")
    }
    /**
     * First access inflates the header and adds it to the adapter. It is added only once because
     * the lazy block runs once, and only after a non-empty rank has arrived.
     */
    private val rankHeaderView by lazy {
        inflateRankHeader().also { adapter.addHeaderView(it) }
    }
    /**
     * Registered with the adapter on first access, which happens during the first rank emission.
     */
    private val emptyView by lazy {
        EmptyStatusView(requireContext()).also { adapter.setEmptyView(it) }
    }


    override fun initView() {
        // Pull-to-refresh is set up before the adapter exists. This works because its handler only
        // runs on a refresh, after initView has assigned the adapter.
        setupPullToRefresh()
        adapter = InvitationRankAdapter(requireContext())
        // Load-more is turned off. The whole rank list comes from one request and
        // arrives by pull-to-refresh.
        adapter.setLoadStateEnabled(false)

        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            adapter = this@InvitationRankFragment.adapter
            addItemDecoration(InvitationRankFragment.RankDividerDecoration(requireContext()))
        }

        // Observing starts after the adapter is assigned, because the observer touches the lazy
        // views that register themselves with it.
        observeRankData()
    }

    @SuppressLint("InflateParams")
    private fun inflateRankHeader(): View {
        // Inflated with no parent, so layout_ attributes on the root of the XML are not applied.
        val headerView = layoutInflater.inflate(R.layout.ugc_invitation_rank_item_header, null)

        return headerView
    }

    private fun setupPullToRefresh() {
        val header = PtrDefaultHeader(context)
        requireView().findViewById<PtrFrameLayout>(R.id.ptr)?.apply {
            headerView = header
            addPtrUIHandler(header)
            // The refresh header stays visible for at least 1000 ms, even when the rank returns
            // sooner.
            setLoadingMinTime(1000)
            setPtrHandler(object : PtrHandler {
                override fun checkCanDoRefresh(
                    frame: PtrFrameLayout,
                    content: View,
                    header: View?
                ): Boolean {
                    // A pull is allowed only when the list is scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
                }

                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    // Refreshing reloads the rank. The answer comes back through the observer in
                    // observeRankData, which calls refreshComplete.
                    liveId?.let { id ->
                        vm.loadInvitationRank(id)
                    }
                }
            })
        }
    }

    private fun observeRankData() {
        // Each value the ViewModel posts with postValue arrives here on the main thread while the
        // fragment is active.
        vm.getInvitationRank().observe(this, Observer {
            if (it is Resource.Success) {
                emptyView.visibility = View.GONE
                // The list is replaced even when the data is null or empty. The header keeps its
                // previous top three in that case, because bindRankHeader runs only for a
                // non-empty list.
                adapter.setNewData(it.data)
                val data = it.data
                if (data != null && data.isNotEmpty()) {
                    bindRankHeader(data)
                }
            } else {
                // Any resource other than Success, such as an error, shows the empty view and
                // leaves the list as it was.
                emptyView.visibility = View.VISIBLE
            }
            // Called for every emission, so the pull animation ends after both success and
            // failure.
            requireView().findViewById<PtrFrameLayout>(R.id.ptr)?.refreshComplete()
        })
        // First load, made when the view is set up. Pull-to-refresh repeats it.
        liveId?.let { id ->
            vm.loadInvitationRank(id)
        }

    }

    /**
     * Fills the three podium slots from the first three entries of data. A slot with no entry has
     * its avatar, name, count and icon hidden. For example, with two entries the champion and
     * runner-up are shown and the third slot is gone.
     */
    private fun bindRankHeader(data: List<InvitationRankBean>) {
        val rankHeader = rankHeaderView
        with(rankHeader) {
            val tvRank1What = findViewById<CircleImageView>(R.id.rankChampion)
            val tvRank1State = findViewById<TextView>(R.id.rankChampionName)
            val tvRank1Number = findViewById<TextView>(R.id.rankChampionNum)
            val ivRank1What = findViewById<ImageView>(R.id.ivRankChampion)
            // The only caller passes non-empty lists, so from there this branch always shows the
            // champion.
            if (data.isNotEmpty()) {
                tvRank1What.visibility = View.VISIBLE
                tvRank1State.visibility = View.VISIBLE
                tvRank1Number.visibility = View.VISIBLE
                ivRank1What.visibility = View.VISIBLE
                val champion = data[0]
                AvatarBindingAdapter.loadAvatar(tvRank1What, champion.userAvatar)
                tvRank1State.text = champion.nickName
                tvRank1Number.text = "${champion.invitationNum}"

            } else {
                tvRank1What.visibility = View.GONE
                tvRank1State.visibility = View.GONE
                tvRank1Number.visibility = View.GONE
                ivRank1What.visibility = View.GONE
            }
            val tvRank2What = findViewById<CircleImageView>(R.id.rankRunnerUp)
            val tvRank2State = findViewById<TextView>(R.id.rankRunnerUpName)
            val tvRank2Number = findViewById<TextView>(R.id.rankRunnerUpNum)
            val ivRank2What = findViewById<ImageView>(R.id.ivRankRunnerUp)
            if (data.size > 1) {
                tvRank2What.visibility = View.VISIBLE
                tvRank2State.visibility = View.VISIBLE
                tvRank2Number.visibility = View.VISIBLE
                ivRank2What.visibility = View.VISIBLE
                val runnerUp = data[1]
                tvRank2State.text = runnerUp.nickName
                AvatarBindingAdapter.loadAvatar(tvRank2What, runnerUp.userAvatar)
                tvRank2Number.text = "${runnerUp.invitationNum}"
            } else {
                tvRank2What.visibility = View.GONE
                tvRank2State.visibility = View.GONE
                tvRank2Number.visibility = View.GONE
                ivRank2What.visibility = View.GONE
            }
            val tvRank3What = findViewById<CircleImageView>(R.id.rankSecondRunnerUp)
            val tvRank3State = findViewById<TextView>(R.id.rankSecondRunnerUpName)
            val tvRank3Number = findViewById<TextView>(R.id.rankSecondRunnerUpNum)
            val ivRank3What = findViewById<ImageView>(R.id.ivRankSecondRunnerUp)
            if (data.size > 2) {
                tvRank3What.visibility = View.VISIBLE
                tvRank3State.visibility = View.VISIBLE
                tvRank3Number.visibility = View.VISIBLE
                ivRank3What.visibility = View.VISIBLE
                val sndRunnerUp = data[2]
                tvRank3State.text = sndRunnerUp.nickName
                AvatarBindingAdapter.loadAvatar(tvRank3What,sndRunnerUp.userAvatar)
                tvRank3Number.text = "${sndRunnerUp.invitationNum}"
            } else {
                tvRank3What.visibility = View.GONE
                tvRank3State.visibility = View.GONE
                tvRank3Number.visibility = View.GONE
                ivRank3What.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 列表分割线，首项和末尾两项不加分割线
    internal class RankDividerDecoration(context: Context) :
        RecyclerView.ItemDecoration() {
        private val paint: Paint

        /**
         * Position 0 and the last two positions get no gap. For example, with 10 items, positions
         * 1 to 7 get a bottom gap of dividerHeight and positions 0, 8 and 9 get none.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition: Int = parent.getChildAdapterPosition(view)
            if (itemPosition == 0) return
            // The adapter must be set on the RecyclerView before layout, or the !! throws.
            val itemCount: Int = parent.adapter!!.getItemCount()
            if (itemPosition == itemCount - 1) return
            if (itemPosition != itemCount - 2) {
                outRect.bottom = dividerHeight
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // The loop counts attached children, not adapter positions. With 8 children on screen,
            // children 1 to 5 get a bar. Each bar fills the gap below its child: dividerHeight
            // tall and 16 times that wide, starting at the child's left edge.
            val count: Int = parent.childCount - 2
            for (i in 1 until count) {
                val view = parent.getChildAt(i)
                c.drawRect(
                    view.left.toFloat(),
                    view.bottom.toFloat(),
                    (view.left + dividerHeight * 16).toFloat(),
                    (view.bottom + dividerHeight).toFloat(),
                    paint
                )
            }
        }

        /**
         * One dp rounded to pixels, set once in init. It is also the width unit for the bars drawn
         * in onDraw.
         */
        var dividerHeight: Int
        init {
            paint = Paint()
            paint.setStyle(Paint.Style.FILL)
            paint.setAntiAlias(true)
            paint.setColor(ContextCompat.getColor(context, R.color.white))
            dividerHeight = DensityUtils.dpToPxRounded(1f)
        }
    }
}

/*
 * Routes rank list results into the fragment. On a non-empty success it sends the first three
 * entries to bindRankList and appends the rest to the adapter, inserting the header view when the
 * adapter has no rows yet. An empty success, or an error while the adapter has no rows, shows the
 * empty view instead. Every success or error ends the pull-to-refresh animation, and any other
 * Resource state does nothing.
 */
package app.live.invitation

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.util.CollectionUtils
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.InvitationRankBean
import `in`.srain.cube.views.ptr.PtrFrameLayout

class RankDataObserver<T>(private val fragment: InvitationRankFragment) : Observer<T> {
    override fun onChanged(result: T) {
        // The cast fails at runtime unless the value is a Resource; the list's element type is not
        // checked.
        handleRankResult(result as Resource<List<InvitationRankBean>>)
    }

    private fun handleRankResult(result: Resource<List<InvitationRankBean>>) {
        when (result) {
            is Resource.Success -> {
                if (CollectionUtils.isNotEmpty(result.data)) {
                    // The header goes in at position 0 only while the adapter reports zero data
                    // rows.
                    if(fragment.adapter.dataCount == 0) {
                        fragment.adapter.addHeaderView(fragment.rankHeaderView, 0)
                    }
                    val size = result.data!!.size
                    val topThree: MutableList<InvitationRankBean> = mutableListOf()
                    // Example: 5 entries give a top three of entries 0 to 2 and adapter rows 3 and
                    // 4; 2 entries give a top three of both and add no adapter rows.
                    if (size > 3) {
                        topThree.addAll(result.data!!.subList(0, 3))
                        fragment.adapter.addAll(result.data!!.subList(3, result.data!!.size))
                    } else {
                        topThree.addAll(result.data!!.subList(0, size))
                    }
                    fragment.bindRankList(topThree)
                } else {
                    fragment.adapter.emptyView = fragment.emptyView
                    fragment.adapter.refresh()

                }
                fragment.requireView().findViewById<PtrFrameLayout>(R.id.ptr).refreshComplete()

            }
            is Resource.Error -> {
                // An error keeps rows that are already shown and swaps in the empty view only when
                // there are none.
                if (fragment.adapter.dataCount == 0) {
                    fragment.adapter.emptyView = fragment.emptyView
                    fragment.adapter.refresh()
                }
                fragment.requireView().findViewById<PtrFrameLayout>(R.id.ptr).refreshComplete()

            }
        }
    }

}

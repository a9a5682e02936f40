package app.goods.relative

import android.os.Bundle
import android.text.TextUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.auth.Token
import app.base.utils.bus.EventBusManager
import app.feature.ugc.post.adapter.setEmptyMessage
import postlist.fragment.PostListFragment

class GoodsRelativePostFragment : PostListFragment() {

    /**
     * Read once on first access, so later argument changes are not seen.
     */
    private val goodsId: String? by lazy(GoodsIdArgumentProvider(this))

    init {
        // Post type 5 selects goods-related posts in the base list.
        setPostType(5)
    }

    /**
     * Observes detailLive, then on the first load fetches posts for the goods or shows the empty
     * message.
     */
    override fun observeData() {
        super.observeData()
        viewModel?.detailLive?.observe(this, PostListObserver(this))
        if (isInitialLoad) {
            // Empty or null id shows the empty state instead of a request, which keeps goodsId!!
            // safe.
            if (TextUtils.isEmpty(goodsId)) {
                adapter.setEmptyMessage()
            } else {
                viewModel?.loadGoodsPosts(page, goodsId!!)
            }
        }
    }

    override fun onRefresh() {
        if (TextUtils.isEmpty(goodsId)) {
            adapter.setEmptyMessage()
        } else {
            viewModel?.loadGoodsPosts(page, goodsId!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events only arrive while the fragment
        // exists.
        EventBusManager.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Login change resets to page 0 and clears the list before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChangedEvent(event: Token) {
        page = 0
        adapter.setEmptyMessage()
        onRefresh()
    }
}

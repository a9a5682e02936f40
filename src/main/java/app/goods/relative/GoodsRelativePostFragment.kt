/*
 * Shows the posts tied to one goods id inside the shared post list screen, with the id read lazily
 * from the fragment arguments. observeData sends results to handleResult through PostListObserver
 * and starts the first load. onRefresh and user-change events reload the same way. A blank id
 * never reaches the view model; the adapter is switched to its empty state instead.
 */
package app.goods.relative

import android.os.Bundle
import android.text.TextUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.auth.Token
import app.event.EventBus as EventBusManager
import postlist.fragment.PostListFragment

class GoodsRelativePostFragment : PostListFragment() {

    /**
     * Read on first access and cached by lazy, so it keeps that value for the fragment's lifetime
     * even if the arguments change later.
     */
    private val goodsId: String? by lazy(GoodsIdArgumentProvider(this))

    init {
        pagingMode = 5
    }

    /**
     * Observes detailPostsData, then on the first load fetches posts for the goods or shows the empty
     * message.
     */
    override fun observeData() {
        super.observeData()
        viewModel?.detailPostsData?.observe(this, PostListObserver(this))
        if (initialLoad) {
            if (TextUtils.isEmpty(goodsId)) {
                adapter.setUseEmpty()
            } else {
                // The !! cannot throw here, because TextUtils.isEmpty returns true for null and
                // that case takes the branch above.
                viewModel?.loadGoodsPosts(page, goodsId!!)
            }
        }
    }

    override fun onRefresh() {
        if (TextUtils.isEmpty(goodsId)) {
            adapter.setUseEmpty()
        } else {
            viewModel?.loadGoodsPosts(page, goodsId!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the Token subscription lasts only
        // while the fragment exists.
        EventBusManager.getInstance().registerSafe(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChangedEvent(event: Token) {
        // Resets page to 0 before onRefresh, so the reload for the new user starts at page 0 and
        // not at the last page loaded.
        page = 0
        adapter.setUseEmpty()
        onRefresh()
    }
}

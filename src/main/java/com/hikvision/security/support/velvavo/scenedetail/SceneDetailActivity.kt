/*
 * Shows one scene's detail in a RecyclerView, with a presenter loading the data and calling back
 * into the view methods here. initView reads the "id" extra, hides the container and asks for the
 * detail. showSceneDetail fills the adapter, builds the share helpers, sets the collect and like
 * state, then asks for recommended scenes. Tab clicks and a chain of three delayed runnables
 * posted on rlContainer all scroll through scrollToItem. Collect and like clicks change the UI at
 * once, before the presenter call, and logged-out users are sent to SMS login instead.
 */
package com.hikvision.security.support.velvavo.scenedetail

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.aop.R
import com.hikvision.security.support.bean.SceneDetailRecommendScene
import com.hikvision.security.support.bean.SceneLibraryDetail
import com.hikvision.security.support.bean.URLs
import com.hikvision.security.support.dialog.AddCommentsDialog
import com.hikvision.security.support.widget.FixTabIndicator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.tauth.IUiListener

import app.activity.ActivityStack
import app.dialog.ConfirmDialog
import app.auth.LoginRouter
import app.account.AccountManager
import app.router.navigateWithExtras
import app.ui.callbacks.toast.ToastUtils
import app.tools.CommentCountFormatter
import app.support.nav.Navigator
import velvavo.nav.VelvaVoNavigator
import app.share3.QqShareManager
import app.share3.ShareContent
import app.share3.ShareParams
import app.share3.SharePopup
import app.share3.WeChatShareHelper
import app.scene.detail.CommentsSubmitListener
import app.scene.detail.EmptyShareListener
import app.scene.detail.PicUrlList
import app.scene.detail.ScenePresenter
import app.scene.detail.SceneDetailAdapter
import app.scene.detail.ProductItemClickHandler
import app.scene.detail.SceneLibraryTabListener
import app.scene.detail.SceneLibraryView
import app.scene.detail.UnauthorizedDialogProvider

import kotlinx.android.synthetic.main.activity_scene_detail.*

import java.lang.ref.WeakReference
import java.util.HashMap

@Route(path = "/yun/SceneDetailActivity")
class SceneDetailActivity : BaseActivity<SceneLibraryView, ScenePresenter>(), SceneLibraryView, View.OnClickListener,
    FixTabIndicator.TabClickListener {

    /**
     * Assigned in initView; showMessage and showSceneDetail read it, so they must not run before
     * initView.
     */
    private lateinit var adapter: SceneDetailAdapter

    /**
     * Stays -1 when the intent has no "id" extra, and then nothing is loaded. Otherwise it goes
     * into the share URL and every presenter and navigator call.
     */
    var sceneId = -1

    private var addCommentsDialog: AddCommentsDialog? = null

    /**
     * Set when scrollToItem starts a smooth scroll; the scroll listener clears it and scrolls
     * again to pendingPosition once scrolling goes idle.
     */
    var pendingScroll = false

    var pendingPosition: Int = 0

    private var wxShare: WeChatShareHelper? = null

    private var qqShare: QqShareManager? = null

    private var qqListener: IUiListener? = null

    var shareDialog: SharePopup? = null

    private var emptyStatusView: EmptyStatusView? = null

    /**
     * Picks one of three ways by where the target is against the visible range. Example: first
     * visible 3, last visible 7. Target 2 jumps there directly. Target 5 is child 2 on screen and
     * is scrolled up by its top offset. Target 10 is smooth-scrolled, and the idle callback calls
     * this again, now reaching the on-screen branch to align it.
     */
    fun scrollToItem(position: Int) {
        val start = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val end = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        when {
            position <= start -> recyclerView.scrollToPosition(position)
            position <= end -> {
                // The target item is on screen: scroll it up to the top
                val childAt = recyclerView.getChildAt(position - start)
                val top = childAt.top
                recyclerView.scrollBy(0, top)
            }
            else -> {
                // The target item is off screen: the scroll listener finishes the move
                pendingPosition = position
                recyclerView.smoothScrollToPosition(position)
                pendingScroll = true
            }
        }
    }

    override fun onTabClick(position: Int) {
        // Tab 0 maps to adapter position 1.
        val realPosition = position + 1
        scrollToItem(realPosition)

    }

    /**
     * Creates one empty view and reuses it; a null message keeps the earlier text. The container
     * is shown, but share and collect stay hidden since there is no detail.
     */
    override fun showMessage(message: String?) {
        if (emptyStatusView == null) {
            emptyStatusView = EmptyStatusView(this)
            emptyStatusView?.setEmptyStyle()
        }
        message?.let { emptyStatusView?.setMessage(it) }
        adapter.setEmptyView(emptyStatusView)
        rlContainer.visibility = View.VISIBLE
        ivShare?.visibility = View.INVISIBLE
        ivCollect?.visibility = View.INVISIBLE
    }

    /**
     * Built on the first showProductUnauthorized call.
     */
    val productAgentInfoDialog: ConfirmDialog by lazy(UnauthorizedDialogProvider(this))

    var recommendVisible = false

    /**
     * The container is revealed 100 ms later by showContentRunnable, which starts the scroll
     * chain. isCollected and isThumbUp equal to 1 mean set. A liked scene has its button disabled,
     * so it cannot be liked twice.
     */
    override fun showSceneDetail(data: SceneLibraryDetail) {
        initShare(data)
        adapter.setDetail(data)
        rlContainer.postDelayed(showContentRunnable, 100)
        bottom.visibility = View.VISIBLE
        ivCollect.isSelected = data.isCollected == 1
        if (data.isThumbUp == 1) {
            shine_button.isChecked = true
            shine_button.isEnabled = false
            tv_thumb_count?.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))

        } else {
            shine_button.isChecked = false
            shine_button.isEnabled = true
            tv_thumb_count?.setTextColor(ContextCompat.getColor(this, R.color.gray_333333))

        }

        tv_comments.text = CommentCountFormatter.format(data.commentsQuantity)
        tv_thumb_count.text = CommentCountFormatter.format(data.likenumInt)
        // The raw count kept in the tag is what the like click adds one to.
        tv_thumb_count.setTag(data.likenumInt)

        // Recommendations are requested only after a detail arrives.
        presenter?.loadRecommendList(sceneId)
    }

    /**
     * Rebuilt on each detail. The image is set only when picUrl is not empty, so an empty URL
     * leaves the helper's default.
     */
    private fun initShare(detail: SceneLibraryDetail) {
        val H5_SCENE_URL = URLs.getH5Url() + "informationfx/#/Scenelibrary?id=$sceneId"

        wxShare = WeChatShareHelper(this, ShareContent().apply {
            title = detail.title
            description = detail.description
            thumbPath = ""
            webpageUrl = H5_SCENE_URL
            if (!TextUtils.isEmpty(detail.picUrl)) imageUrl = detail.picUrl
        })

        qqShare = QqShareManager(this, ShareParams().apply {
            if (!TextUtils.isEmpty(detail.picUrl)) imageUrls = PicUrlList(detail)
            title = detail.title
            targetUrl = H5_SCENE_URL
        })

        qqListener = EmptyShareListener()
    }

    /**
     * An empty list leaves the adapter as it was.
     */
    override fun showRecommendScenes(scenes: MutableList<SceneDetailRecommendScene>) {
        if (scenes.isNotEmpty()) {
            adapter.setRecommendScenes(scenes)
        }
    }

    override fun showProductUnauthorized() {
        productAgentInfoDialog.show()

    }

    override fun createPresenter() = ScenePresenter()

    override fun getLayoutId(): Int = R.layout.activity_scene_detail

    /**
     * Back first goes to the video player, which can consume it. With no previous activity on the
     * stack, the main page is opened before this one finishes.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        val currentActivity = ActivityStack.getInstance().previousActivity
        if (currentActivity == null) {
            Navigator.openMainPage()
        }
        super.onBackPressed()

    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the screen is left.
        Jzvd.releaseAllVideos()
    }

    override fun updateCollectState(sceneId: Int, action: Int) {
        ivCollect.isSelected = action == 1
    }

    /**
     * Clicks here are also tracked by the analytics helper at the end, including views not matched
     * below.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            ivFinish -> finish()
            ivShare -> {
                wxShare?.let {
                    // Built once, and only after showSceneDetail has created wxShare, so a share
                    // tap before that does nothing.
                    if (shareDialog == null) {
                        shareDialog = SharePopup(this, it, qqShare, "场景详情")
                        shareDialog?.setTimeline(true)
                    }
                    shareDialog?.show()
                }
            }
            ivCollect -> {
                if (AccountManager.isLoggedIn()) {
                    // Flips the icon at once and passes 1 when it was selected, 0 when it was not;
                    // the presenter can later set the state through updateCollectState.
                    if (ivCollect.isSelected) {
                        ivCollect.isSelected = false
                        presenter?.toggleCollect(sceneId, 1)
                    } else {
                        ivCollect.isSelected = true
                        presenter?.toggleCollect(sceneId, 0)
                    }
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            shine_button -> {
                if (AccountManager.isLoggedIn()) {
                    shine_button.isChecked = true
                    shine_button.isEnabled = false
                    // Shows the tag count plus one, e.g. tag 41 shows 42. The tag is not changed;
                    // the disabled button stops a second click.
                    tv_thumb_count?.text = CommentCountFormatter.format(tv_thumb_count.getTag().toString().toInt().plus(1))

                    tv_thumb_count?.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))

                    presenter?.thumbUp(sceneId)
                } else {
                    // Undoes the checked state the click gave it, since the like is not sent.
                    shine_button.isChecked = false
                    LoginRouter.openSmsLogin()
                }
            }

            tv_comments -> VelvaVoNavigator.openSceneComments(sceneId = sceneId)

            tv_add_comments -> if (AccountManager.isLoggedIn()) {
                // The dialog is created once and shown again on later taps.
                if (addCommentsDialog == null) {
                    addCommentsDialog = AddCommentsDialog(this, CommentsSubmitListener(this))
                    addCommentsDialog?.show()
                } else {
                    addCommentsDialog?.show()
                }
            } else {
                LoginRouter.openSmsLogin()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun openProductDetail(itemId: Int) {
        navigateWithExtras("/product/ProductDetailB2BActivity", "id" to itemId)
    }

    override fun onDestroy() {
        // All three chained runnables are removed, so a pending one cannot run after destroy.
        rlContainer.removeCallbacks(recommendScrollRunnable)
        rlContainer.removeCallbacks(tabScrollRunnable)
        rlContainer.removeCallbacks(showContentRunnable)

        super.onDestroy()
    }

    override fun initView() {
        ivShare.setOnClickListener(this)
        ivCollect.setOnClickListener(this)
        tv_add_comments.setOnClickListener(this)
        tv_comments.setOnClickListener(this)
        shine_button.setOnClickListener(this)


        // Comment and item clicks from the adapter come back through the listener and handler
        // objects given this activity.
        adapter = SceneDetailAdapter(
            this, this,
            SceneLibraryTabListener(this),
            ProductItemClickHandler(this)
        )
        recyclerView?.adapter = adapter


        // Finishes the second step of an off-screen scrollToItem once the smooth scroll stops.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingScroll) {
                    pendingScroll = false
                    scrollToItem(pendingPosition)
                }
            }
        })

        tabIndicator?.setTabClickListener(this)

        ivFinish?.setOnClickListener(this)
        recyclerView.setItemViewCacheSize(5)
        // The cast needs the layout to give the RecyclerView a LinearLayoutManager, as
        // scrollToItem also does.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        linearLayoutManager.setItemPrefetchEnabled(true)
        linearLayoutManager.setInitialPrefetchItemCount(5)

        recyclerView.setLayoutManager(linearLayoutManager)


        // With no id a toast is shown and loading is skipped.
        sceneId = intent.getIntExtra("id", -1)
        if (sceneId == -1) {
            ToastUtils.show("缺少参数Id")
            return
        } else {
            val trackMap = HashMap<String, String>()
            trackMap.put("id", sceneId.toString())
        }

        presenter?.loadSceneDetail(sceneId)
        // Hidden until showContentRunnable shows it after the detail arrives.
        rlContainer?.visibility = View.INVISIBLE


    }

    /**
     * Each runnable holds the activity only weakly, so a pending post does not keep it alive, and
     * it does nothing once the activity is gone.
     */
    private val showContentRunnable: Runnable = ScrollToTopRunnable(this)

    private class ScrollToTopRunnable(activity: SceneDetailActivity) : Runnable {
        private val weakReference: WeakReference<SceneDetailActivity> = WeakReference(activity)
        // Step one of the chain: shows the content and icons, then posts the tab scroll 100 ms
        // later.
        override fun run() {
            val activity = weakReference.get() ?: return
            activity.rlContainer.visibility = View.VISIBLE
            activity.ivShare.visibility = View.VISIBLE
            activity.ivCollect.visibility = View.VISIBLE
            activity.rlContainer.postDelayed(activity.tabScrollRunnable, 100)
        }
    }

    val tabScrollRunnable: Runnable = ScrollResetRunnable(this)

    private class ScrollResetRunnable(activity: SceneDetailActivity) : Runnable {
        private val weakReference: WeakReference<SceneDetailActivity> = WeakReference(activity)
        // Step two: scrolls to the adapter position of the view the indicator gives for index 1,
        // then posts the last step 100 ms later.
        override fun run() {
            val activity = weakReference.get() ?: return
            val scrollTo = activity.recyclerView.getChildLayoutPosition(activity.tabIndicator.getOffsetView(1))
            activity.scrollToItem(scrollTo)
            activity.rlContainer.postDelayed(activity.recommendScrollRunnable, 100)
        }
    }

    val recommendScrollRunnable: Runnable = ShowContainerRunnable(this)

    private class ShowContainerRunnable(activity: SceneDetailActivity) : Runnable {
        private val weakReference: WeakReference<SceneDetailActivity> = WeakReference(activity)

        // Last step: shows the container and icons again after the scroll.
        override fun run() {
            val activity = weakReference.get() ?: return
            activity.rlContainer.visibility = View.VISIBLE
            activity.ivShare.visibility = View.VISIBLE
            activity.ivCollect.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows the detail page for one contentId: header image, title, counters, labels, a tabbed pager
 * of four fragments, a comment bar, and collect and share buttons. initData puts the page into its
 * loading state and wires the click listeners, then initView registers observers on detail,
 * loading and favoriteResult and sends the request for contentId. bindDetail fills the views from
 * a ProgramDetailBean and is the only place shareData and shareDialog are assigned, so sharing and
 * trackEvent depend on it having run. The collect state lives only in ivCollect's selected flag,
 * which onClick flips before sending the matching request.
 */
package com.hikvision.programlib.detail

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.flutter.openFlutterPage
import app.auth.LoginRouter
import com.dalsabex.base.mvvm.BaseMVVMActivity
import app.server.config.ApiUrls
import app.activity.ActivityStack
import app.recycler.adapter.SimpleListAdapter
import app.recycler.adapter.getStringDiffUtil
import app.ui.view.setVisibility
import app.image.ImageLoaderManager
import com.dalsabex.share.dialog.obtainLandScapeShareDialog
import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.dalsabex.share.sharektx.ShareData
import app.analytics.sensors.SensorsAnalytics
import com.hikvision.programlib.R
import com.hikvision.quavinix.bean.ProgramDetailBean
import app.ui.toolbar.setThumbUp
import app.program.comment.*
import quavinix.ui.discuss.ContentFragment
import quavinix.ui.discuss.FileListFragment
import com.hikvision.programlib.detail.fragment.ProgramGoodsFragment
import quavinix.ui.discuss.ProgramDiscussFragment
import app.account.AccountManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.programlib_activity_detail.*
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/quaviNix/QuaviNixDetailActivity")
class QuaviNixDetailActivity : BaseMVVMActivity<ProgramDetailViewModel>(), View.OnClickListener{


    /**
     * Resolved lazily on first access; initView, the share URL and trackEvent all read it.
     */
    val contentId by lazy(ContentIdProvider(this))
    /**
     * Four pages created eagerly with the activity; setupTabs hands this list to the tab strip.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf(ContentFragment(), ProgramGoodsFragment(), FileListFragment(), ProgramDiscussFragment())
    val dialog by lazy(CommentPresenterProvider(this))

    /*分享*/
    private var shareDialog: FeatureCollectionDialog? = null
    /**
     * Null until bindDetail runs; trackEvent requires it to be set.
     */
    private var shareData: ShareData? = null
    private val titles by lazy(EmptyStringListProvider)


    /**
     * Only the value 1 selects the button; any other value clears it.
     */
    fun setCollectSelected(collected: Int) {
        (findViewById<ImageView>(R.id.ivCollect)).isSelected = (collected == 1)
    }

    /* 没有上一个页面时打开主页 */
    override fun finish() {
        // When no activity sits beneath this one in the stack, the Flutter main page is opened
        // before closing, so the user lands there instead of leaving the app.
        if (ActivityStack.getInstance().previousActivity == null) {
            openFlutterPage("main_page")
        }
        super.finish()
    }

    fun setLoading(loading: Boolean, message: String? = "") {
        if (loading) {
            emptyStatusView?.showLoading()
            // A null message keeps the view's existing loading text, while the default empty
            // string still overwrites it.
            if (message != null) {
                emptyStatusView?.setLoading(message)
            }
            // The action buttons, content and comment bar stay hidden while loading; the else
            // branch restores them and hides the status view.
            setVisibility(ivCollect, View.GONE)
            setVisibility(ivShare, View.GONE)
            setVisibility(flContent,View.GONE)
            setVisibility(enterBar,View.GONE)
        } else {
            setVisibility(emptyStatusView, View.GONE)
            setVisibility(ivCollect,View.VISIBLE)
            setVisibility(ivShare,View.VISIBLE)
            setVisibility(flContent,View.VISIBLE)
            setVisibility(enterBar,View.VISIBLE)
        }
    }

    override fun createViewModelLazy() = lazy(ProgramDetailViewModelProvider(this, null, null))

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Null or unhandled ids fall through, but the click is still reported to the Sensors
        // helper below.
        when (v?.id) {
            R.id.ivFinish -> finish()
            R.id.ivCollect ->

                if (AccountManager.isLoggedIn()) {
                    // The flag is flipped before the request is sent, with 1 sent to uncollect and
                    // 0 to collect.
                    val isCollected = (ivCollect.isSelected)
                    if (isCollected) {
                        ivCollect.isSelected = false
                        //取消收藏
                        vm.replyComment(contentId, 1)
                    } else {
                        ivCollect.isSelected = true
                        //收藏
                        vm.replyComment(contentId, 0)
                        // Only the collect direction is tracked.
                        trackEvent("APPProjectCollectClick")
                    }
                } else {
                    /*没有登录*/
                    LoginRouter.openSmsLogin()
                }
            // Does nothing until bindDetail has created the dialog.
            R.id.ivShare -> shareDialog?.show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getLayout() = R.layout.quavinix_activity_detail

    override fun initData() {
        setLoading(true, "加载中")
        enterBar.setTextHint("留言将在筛选后显示")
        //留言条
        enterBar.actionClick = LikeClickHandler(enterBar, this)

        // These zero counts are replaced with real statistics in bindDetail.
        enterBar.setCounts(0, 0)

        arrayOf(ivFinish, ivCollect, ivShare).forEach {
            // The ?. skips any of these views that resolves to null.
            it?.setOnClickListener(this)
        }

    }

    override fun initView() {
        vm.run {
            detail.observe(this@QuaviNixDetailActivity, ProgramDetailResultObserver(this@QuaviNixDetailActivity))
            loading.observe(this@QuaviNixDetailActivity, LoadingObserver(this@QuaviNixDetailActivity))
            favoriteResult.observe(this@QuaviNixDetailActivity, FavoriteObserver(this@QuaviNixDetailActivity))
            // Sends the request for this contentId once all three observers are registered.
            addFavorite(contentId)
        }
    }

    /**
     * 关联标签栏与ViewPager
     */
    fun setupTabs() {
        //标题
        homeSlideTab.run {
            setViewPager(viewPager, titles.toTypedArray(),
                    this@QuaviNixDetailActivity, fragments, false, supportFragmentManager)
        }
        // With four fragments, a limit of 4 keeps every page alive once created instead of
        // recreating it on swipe.
        viewPager.offscreenPageLimit = 4
    }


    /**
     * Calling this again with a new bean replaces the label adapter, counts, share data and share
     * dialog.
     */
    fun bindDetail(bean: ProgramDetailBean) {
        ImageLoaderManager.getInstance().loadUrl(bean.mainPicUrl).run {
            placeholderResId = R.drawable.product_seat
            into(ivImage)
        }

        tvTitle.text = bean.title
        tvUpdataTime.text = "${bean.gmtModified} 更新"
        tvWatch.text = "${bean.statistics.pageViewCount}浏览"
        tvPrase.text = "${bean.statistics.pageDownloadCount}"
        tvCommit.text = "${bean.statistics.commentCount}"
        //标签
        if (!bean.labels.isNullOrEmpty()) {
            setVisibility(rvLabels, View.VISIBLE)
            // A new adapter is created on each bind, and the cast below holds because the adapter
            // was just assigned.
            rvLabels.adapter = SimpleListAdapter(rvLabels.getStringDiffUtil(), R.layout.item_red_frame, TypeTextBinder)
            (rvLabels.adapter as SimpleListAdapter<String>).submitList(bean.labels)
        } else {
            setVisibility(rvLabels, View.GONE)
        }

        //回复数点赞数的设定
        enterBar.setCounts(bean.statistics.commentCount, bean.statistics.likeCount)

        //点赞设置
        bean.likeStatus?.let { likeStatus ->
            vm.pendingRefresh = bean.likeStatus?.let { it == 0 } ?: false
            // pendingRefresh becomes true only when likeStatus is 0; a null likeStatus skips both
            // steps.
            enterBar.setThumbUp(bean.likeStatus)
        }


        // 分享卡相关信息
        shareData = buildShareData(bean)
        //分享面板
        shareDialog = obtainLandScapeShareDialog(this, shareData!!, additionalActionHandler = ShareClickHandler(this))

        // 收藏
        if (AccountManager.isLoggedIn()) {
            ivCollect.isSelected = (bean.favouriteStatus == 0)// 0 收藏 ，1 未收藏
        } else {
            // Logged-out users always see the uncollected state, whatever favouriteStatus says.
            ivCollect.isSelected = false
        }

        /*方案点击量*/
        trackEvent("APPProjectDetail")
    }

    /** 构建分享的数据*/
    private fun buildShareData(bean: ProgramDetailBean) =
            ShareData(
                    "${ApiUrls.shareHostUrl}solution?contentId=${contentId}",
                    bean.title,
                    "来自示例商城的分享",
                   bean.mainPicUrl
            )


    /**  埋点 */
    fun trackEvent(eventName: String, shareMethod: String? = null) {
        try {
            val properties = JSONObject().apply {
                // The title is read back from tvTitle, so it reflects the last bean bound.
                put("project_name", tvTitle.text)
                put("project_id", contentId.toString())
                // Only JSONException is caught around this block.
                put("url", shareData!!.url)
                // share_method is added only when a method name is given.
                shareMethod?.let {
                    put("share_method", it)
                }
            }
            SensorsAnalytics.track(eventName, properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }



}

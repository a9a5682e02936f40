/*
 * Hosts the live-room screen: it reads a live id and an optional summary bundle from the intent,
 * shows the header from that bundle at once, and asks the view model to load the full live detail.
 * A loaded detail ends in handleLiveDetailResult, which calls bindLiveDetail and then an access
 * check that either blocks the room, asks for a password, or passes the play URL to the video view
 * through bindLiveUrl, which sets isPlayerReady. onConfigurationChanged rebuilds the portrait and
 * landscape layouts, while sensor angles from OrientationListener switch the player into and out
 * of full screen. Follow and praise state is kept the same on the page controls and the player's
 * overlay controls without firing their listeners again, and the lifecycle callbacks pause, resume
 * and release the player, danmaku and topic subscription.
 */
package com.hikvision.ugc.live.liveroom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import app.flutter.openFlutterPageWithMap
import app.auth.LoginRouter.openSmsLogin
import app.http.result.Resource
import com.dalsabex.base.mvvm.BaseMVVMActivity
import app.ui.animation.rotate
import app.image.binding.AvatarBindingAdapter
import app.dialog.EditTextDialog
import app.ui.callbacks.toast.ToastUtils
import app.ui.view.updateVisibility
import com.dalsabex.base.ui.widget.HikCheckBox
import com.dalsabex.base.ui.widget.shinebutton.ShineButton
import app.util3.TextFormatter
import app.image.GlideHelper
import app.image.ImageLoaderManager
import app.track.ActivityTrackHelper
import com.hikvision.common.util.NetworkUtils
import app.ui.DeviceHelper
import app.ui.ScreenUtils2
import app.ui.StatusBarUtils
import app.live.invitation.*
import cn.jzvd.JZMediaSystem
import liveroom.danmaku.DanmakuManager
import app.datetime.DateUtils
import app.account.AccountManager
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.LiveDetailBean
import app.live.comments.LiveCommentFragment
import com.hikvision.ugc.live.liveroom.jzvd.LiveJzvd
import com.hikvision.ugc.live.liveroom.orientation.OrientationHelper
import com.hikvision.ugc.live.liveroom.orientation.OrientationListener
import app.post.menu.PostActionMenu
import com.orhanobut.logger.Logger
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.ugc_activity_live_room.*
import kotlinx.coroutines.launch

/**
 * Registered under this route path so it can be opened by path; the caller supplies liveId and,
 * optionally, a simpleData bundle in the intent extras.
 */
@Route(path = "/ugc/LiveRoomActivity")
class LiveRoomActivity : BaseMVVMActivity<LiveRoomViewModel>(), View.OnClickListener, PostActionMenu.ActionCallback,
    OrientationListener.Listener, CompoundButton.OnCheckedChangeListener, ShineButton.OnCheckStateChangeListener {

    /**
     * Summary bundle from the intent; when it is present, initData binds the header from it and
     * bindLiveDetail skips binding the header again.
     */
    private var simpleData: Bundle? = null
    /**
     * Set by getLiveIdFromIntent and -1 when the intent has no usable id; it is passed to the tab
     * fragments and to the view model's load and topic calls.
     */
    var liveId = 0L
    /**
     * Detail from the last successful load; it is null until then, so the click and check handlers
     * test it before they act.
     */
    var liveDetail: LiveDetailBean? = null
    private var sharePresenter: LiveSharePresenter? = null

    var hasLoaded: Boolean = false
    var isHavePermission: Boolean = false
    /**
     * Set only by bindLiveUrl once a play URL has been handed to the player; it gates the danmaku
     * pause in onPause and all resume work in onResume.
     */
    private var isPlayerReady: Boolean = false
    /**
     * True between onPause and onResume so onConfigurationChanged ignores orientation changes
     * while the screen is not in front.
     */
    private var isPaused: Boolean = false

    /**
     * Built on first access and shown when the room needs a password and has not been joined yet.
     */
    val checkPasswordDialog: EditTextDialog by lazy(PasswordDialogProvider(activity = this))
    val danmakuManager: DanmakuManager by lazy(DanmakuManagerProvider(activity = this))

    /**
     * Orientation last laid out by onConfigurationChanged; it starts at portrait because
     * initVideoPlayer applies the portrait layout at start.
     */
    private var lastOrientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * Lets onResume ask the view model to ensure the topic subscription once per activity
     * instance.
     */
    private var isFirstResume = true

    override fun createViewModelLazy(): Lazy<LiveRoomViewModel> = lazy(LiveViewModelProvider(this, null, null))

    override fun applyWindowStyle() {
        Logger.t("LiveRoomActivity").d("setStatusTextColorWhite")
    }

    override fun getLayout(): Any = R.layout.ugc_activity_live_room

    /**
     * parseIntent runs first because liveId feeds the comment and rank fragments below and the
     * topic subscription made in the header binding.
     */
    override fun initData() {
        parseIntent()
        initVideoPlayer()
        initDanmaku()

        ImmersionBarUtils.showStatusBarOnImmersion(activity = this)

        // Three titles for three pages, so this order must match the order in which the fragments
        // are added below.
        val titles = arrayOf("互动", "活动简介", "邀请排行")
        val fragments = arrayListOf<Fragment>()
        fragments.add(LiveCommentFragment.newInstance(liveId))
        fragments.add(LiveIntroFragment.newInstance())
        fragments.add(InvitationRankFragment.newInstance(liveId))
        viewPager.adapter = LivePagerAdapter(fragments, titles, supportFragmentManager)
        // With three pages, a limit of 2 keeps every tab alive whichever one is selected, so
        // switching tabs does not rebuild them.
        viewPager.offscreenPageLimit = 2
        tabLayout.setViewPager(viewPager)

        etInteraction.addTextChangedListener(SendTextWatcher())
        etInteraction.setOnEditorActionListener(LiveRoomEditorActionListener(activity = this))
        tvSend.setOnClickListener(this)
        llShineView.setOnClickListener(this)
        // Disabled for direct use; a tap on the surrounding llShineView reaches it through
        // performClick after onClick checks the login.
        psbShineButton.isEnabled = false
        psbShineButton.setOnCheckStateChangeListener(this)
        hcbLiveFollow.setOnCheckedChangeListener(this)

        // With a summary bundle, the header appears before the network load finishes; a null parse
        // result binds nothing here.
        if (simpleData != null) {
            val viewModel = vm
            viewModel.parseLiveDetail(simpleData!!)?.let { liveDetail ->
                bindLiveDetailHeader(liveDetail = liveDetail)
            }
        }

        // Adds a spinning progress image while the detail loads; every Success and Error branch in
        // handleLiveDetailResult removes it again.
        addImage(R.drawable.img_chrysanthemum_progress)?.let {
            it.rotate()
        }
    }

    override fun initView() {
        val viewModel = vm
        // Observers for the detail, new comments, subscribe results and mute status are attached
        // before loadLiveDetail starts the request for liveId.
        viewModel.getLiveDetail().observe(this, LiveDetailObserver(activity = this))
        viewModel.newComment.observe(this, LiveCommentObserver(activity = this))
        viewModel.subscribeResult.observe(this, PasswordCheckObserver(activity = this))
        viewModel.getUserStatus().observe(this, MuteStatusObserver(activity = this))
        viewModel.loadLiveDetail(liveId)
    }

    private fun parseIntent() {
        val intent = intent
        simpleData = intent?.getBundleExtra("simpleData")
        liveId = getLiveIdFromIntent()
        liveDetail = null
    }

    /**
     * Reads liveId as a Long first and, if that gives -1 (absent, or stored as another type),
     * reads it again as an Int; for example an Int extra of 42 becomes 42L, and an intent with
     * neither returns -1.
     */
    private fun getLiveIdFromIntent(): Long {
        val intent = intent
        var idLong = intent?.getLongExtra("liveId", -1L) ?: -1L
        if (idLong == -1L) {
            idLong = (intent?.getIntExtra("liveId", -1) ?: -1).toLong()
        }
        return idLong
    }

    private fun initDanmaku() {
        // Starts danmaku with a callback bound to this activity; onPause, onResume and onDestroy
        // later pause or restart it.
        danmakuManager.start(DanmakuCallback(activity = this))
    }

    private fun initVideoPlayer() {
        // Sizes the player to a 375:212 width-to-height ratio; on a screen 1080 pixels wide the
        // height is 1080 * 212 / 375 = 610 after integer division.
        val width = ScreenUtils2.getScreenWidth() * 212 / 375
        flVideoContainer.layoutParams.height = width
        flVideoContainer.requestLayout()

        jlvvVideo.layoutParams.height = width
        jlvvVideo.requestLayout()
        jlvvVideo.backButton.setOnClickListener(this)
        jlvvVideo.menuButton.setOnClickListener(this)
        jlvvVideo.fullscreenButton.setOnClickListener(this)

        jlvvVideo.showAllControls()

        val applicationContext = applicationContext
        // Sets this activity as the listener on the instance obtained from the application
        // context, so onDestroy clears it to drop the reference.
        OrientationListener.getInstance(applicationContext).setListener(listener = this)

        jlvvVideo.followCheckBox.setOnCheckedChangeListener(this)
        jlvvVideo.praiseCheckBox.setOnCheckedChangeListener(this)

        // Applies the portrait layout at start, which matches the initial value of
        // lastOrientation.
        refreshViewForPortrait()

        jlvvVideo.setState(0)
    }

    /**
     * Applies a freshly loaded detail to every view: the header (only when no summary bundle has
     * done it), follow visibility, the player state chosen by liveStatus, the follow and praise
     * controls, the input state, the 100-character limit and a new share presenter built from this
     * bean.
     */
    private fun bindLiveDetail(bean: LiveDetailBean) {
        if (simpleData == null) {
            bindLiveDetailHeader(liveDetail = bean)
        }

        // Stored here because refreshInteractionState and the share presenter below read
        // liveDetail.
        liveDetail = bean
        jlvvVideo.followCheckBox.visibility =
            if (isOwnOfficialLive(bean = bean)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

        hcbLiveFollow.visibility = if (isOwnOfficialLive(bean = bean)) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        val cover: String? = bean.cover
        // Statuses 1 and 3 get a static cover and a message; any other value is treated as live
        // and only resets the player when playUrl is empty, since bindLiveUrl starts playback
        // later.
        when (bean.liveStatus) {
            1 -> {
                //未开始直播
                jlvvVideo.onStateNormal()
                // The not-started message is shown only when a start time is given; without one,
                // only the cover loads.
                bean.noticeStartTime?.let {
                    jlvvVideo.titleText.updateVisibility(View.INVISIBLE)
                    jlvvVideo.showLiveNotStarted("开始时间 $it")
                }
                ImageLoaderManager.getInstance()
                    .loadUrl(cover)
                    .into(jlvvVideo.thumbView)
            }
            3 -> {
                //直播回放
                jlvvVideo.onStateNormal()
                //显示模糊的回放封面
                val request = GlideHelper.with(this).load(cover)
                request.centerCrop()
                request.transform(BlurTransformation(60))
                request.into(jlvvVideo.thumbView)
                // A missing duration is formatted as 0.
                val time = bean.videoDuration
                val formatElapsed = DateUtils.formatElapsed(time ?: 0L)
                jlvvVideo.titleText.updateVisibility(View.INVISIBLE)
                jlvvVideo.showLiveEnded("直播时长 $formatElapsed")
            }
            else -> {
                //直播中
                if (TextUtils.isEmpty(liveDetail?.playUrl)) {
                    jlvvVideo.onStateNormal()
                    jlvvVideo.setState(0)
                }
            }
        }

        // setCheckNoEvent updates both follow boxes without calling onCheckedChanged, so binding
        // sends no follow request and leaves the fan count unchanged.
        if (bean.hasFollow()) {
            hcbLiveFollow.text = "已关注"
            hcbLiveFollow.setCheckNoEvent(true)
            jlvvVideo.followCheckBox.setCheckNoEvent(true)
            jlvvVideo.followCheckBox.text = "已关注"
        } else {
            hcbLiveFollow.text = "关注"
            hcbLiveFollow.setCheckNoEvent(false)
            jlvvVideo.followCheckBox.setCheckNoEvent(false)
            jlvvVideo.followCheckBox.text = "关注"
        }

        // A count of 0 or less shows the placeholder label instead of a number.
        val likeCount = bean.statistics?.likeCount ?: 0
        if (likeCount > 0) {
            tvThumbCount.text = TextFormatter.toShortCount(likeCount)
        } else {
            tvThumbCount.text = "赞"
        }
        // One praised flag sets both praise controls, the icon and the count colour, which matches
        // what setPraise and resetPraise do on later taps.
        val praise = bean.hasPraise()
        psbShineButton.setCheckedState(praise, false, false)
        jlvvVideo.praiseCheckBox.setCheckNoEvent(praise)
        if (praise) {
            psbShineButton.setImageResource(R.drawable.img_praise_pressed_72x72)
            tvThumbCount.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
        } else {
            psbShineButton.setImageResource(R.drawable.img_praise_normal_72x72)
            tvThumbCount.setTextColor(ContextCompat.getColor(this, R.color.text_dark1))
        }
        refreshInteractionState()
        // Limits the input to 100 characters by replacing the field's filters.
        setMaxLength(100)
        sharePresenter = LiveSharePresenter(liveDetail = bean)

    }

    private fun isOwnOfficialLive(bean: LiveDetailBean): Boolean {
        // True only when the live's userId equals the logged-in account number and the live's user
        // is official; TextUtils.equals treats two nulls as equal, so a null userId matches only a
        // null account number.
        return TextUtils.equals(bean.userId, AccountManager.getAccountNo()) && bean.isOfficialUser()
    }

    @SuppressLint("SetTextI18n")
    private fun bindLiveDetailHeader(liveDetail: LiveDetailBean) {
        jlvvVideo.titleText.text = liveDetail.title ?: ""
        liveUserNick.text = liveDetail.name
        // The rank label is removed from the layout when the user title is null or empty.
        if (liveDetail.userTitle.isNullOrEmpty()) {
            liveUserRank.visibility = View.GONE
        } else {
            liveUserRank.visibility = View.VISIBLE
            liveUserRank.text = liveDetail.userTitle
        }

        // The fan count is shortened by TextFormatter and followed by the fans label;
        // onCheckedChanged rewrites this text after each follow change.
        liveUserFans.text = "${TextFormatter.toShortCount(liveDetail.fansCount)}粉丝"
        AvatarBindingAdapter.loadAvatar(liveUserAvatar, liveDetail.userAvatar)
        liveUserAvatar.setOnClickListener(this)
        ivOfficialTag.visibility = if (liveDetail.isOfficialUser()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        vm.subscribeTopic(liveId)
    }

    fun refreshInteractionState() {
        // Only statuses 2 and 1 change the input. For status 2, a mute status of 0 for the user or
        // for the whole room disables input, and the user's mute wins in the hint. Any other
        // status leaves the field as it was.
        if (liveDetail?.liveStatus == 2) {
            val userHasMuted = liveDetail?.userMutedStatus == 0
            val roomHasMuted = liveDetail?.roomMutedStatus == 0
            etInteraction.isEnabled = !userHasMuted && !roomHasMuted
            if (userHasMuted) {
                etInteraction.setHint("您已被管理员禁言")
            } else if (roomHasMuted) {
                etInteraction.setHint("管理员开启全员禁言")
            } else {
                etInteraction.setHint("互动一下，发个弹幕吧")
            }
        } else if (liveDetail?.liveStatus == 1) {
            //未开始
            etInteraction.isEnabled = false
            etInteraction.setHint("直播尚未开始，暂时无法互动留言!")
        }
    }

    private fun setMaxLength(maxLen: Int) {
        // Replaces every existing input filter, so any filter set elsewhere on etInteraction is
        // dropped.
        etInteraction.filters = arrayOf(MaxLengthInputFilter(maxLen))
    }

    override fun onBackPressed() {
        // The player gets the first chance to consume back; the activity closes only when
        // handleBackPress returns false.
        if (LiveJzvd.handleBackPress()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        Logger.t("LiveRoomActivity").d("onDestroy")
        super.onDestroy()
        // Releases in this order: danmaku, all players, the listener reference on the shared
        // orientation instance, then the topic subscription.
        danmakuManager.pause()
        LiveJzvd.releaseAllVideos()
        OrientationListener.getInstance(applicationContext).setListener(listener = null)
        vm.unsubscribeTopic()
    }

    override fun onPause() {
        Logger.t("LiveRoomActivity").d("onPause")
        super.onPause()
        isPaused = true
        // Stops orientation sensing and pauses all players; danmaku is paused only when playback
        // was set up, which matches the restart condition in onResume.
        OrientationListener.getInstance(context = this).stop()
        if (isPlayerReady) danmakuManager.pause()
        LiveJzvd.pauseAll()
    }

    override fun onResume() {
        Logger.t("LiveRoomActivity").d("onResume")
        super.onResume()
        isPaused = false

        // A room that never got a play URL resumes nothing, so a not-started, replayed or blocked
        // room keeps its static state.
        if (isPlayerReady) {
            danmakuManager.restart()

            LiveJzvd.resumeAll()

            val orientation = resources.configuration.orientation
            // 竖屏或未定义为 0，其余为 1
            val screenOrientation =
                if (orientation == Configuration.ORIENTATION_UNDEFINED || orientation == Configuration.ORIENTATION_PORTRAIT) {
                    0
                } else {
                    1
                }
            if (jlvvVideo.screen != -1 && jlvvVideo.screen != screenOrientation) {
                OrientationHelper.setOrientation(this, jlvvVideo.screen)
            }

            // Registers the listener again after onPause stopped it.
            OrientationListener.getInstance(context = this).register(this)
            // When the player reports state 8, it is refreshed instead of being left to resumeAll
            // alone.
            if (jlvvVideo.state == 8) {
                jlvvVideo.refreshVideo()
            }
        }
        // Runs whether or not the player is ready.
        if (isFirstResume) {
            isFirstResume = false
            vm.ensureTopicSubscribed()
        }
    }

    fun bindLiveUrl() {
        Logger.t("LiveRoomActivity").d("bindLiveUrl1")
        // Starts playback only for status 2 with a non-empty play URL; otherwise nothing changes
        // and isPlayerReady stays false, which also keeps onResume from resuming anything.
        if (liveDetail?.liveStatus == 2) {
            if (!TextUtils.isEmpty(liveDetail?.playUrl)) {
                Logger.t("LiveRoomActivity").d("bindLiveUrl1")
                jlvvVideo.setUp(
                    liveDetail?.playUrl,
                    liveDetail?.title ?: "",
                    0,
                    JZMediaSystem::class.java
                )
                jlvvVideo.showAllControls()
                jlvvVideo.onStartPlay()
                // Orientation sensing starts only here, so sensor rotation cannot switch to full
                // screen before a stream has been set up.
                OrientationListener.getInstance(this).register(this)
                isPlayerReady = true
            }
        }
    }

    fun sendComment() {
        // Needs a login first, then a connection. The text is sent with the viewer's name and
        // avatar from the detail (null before the detail loads), and the field is cleared at once
        // without waiting for the send result.
        if (AccountManager.isLoggedIn()) {
            if (NetworkUtils.isNetWorkConnected(this)) {
                val viewModel = vm
                viewModel.sendComment(
                    etInteraction.text.toString(),
                    liveDetail?.currentUsername,
                    liveDetail?.currentUserAvatar
                )
                ActivityTrackHelper.track(this)
                etInteraction.setText("")
            } else {
                ToastUtils.show("网络连接异常，请稍后重试")
            }
        } else {
            // When not logged in, opens SMS login and keeps the typed text.
            openSmsLogin()
        }
    }

    override fun onCheckStateChanged(view: View?, checked: Boolean) {
        // Called by the shine button: checked sets praise and unchecked resets it, and both
        // helpers also update the player's praise box.
        if (checked) {
            (view as ShineButton).setImageResource(R.drawable.img_live_praise_pressed)
            setPraise()
        } else {
            (view as ShineButton).setImageResource(R.drawable.img_live_praise_normal)
            //取消点赞
            resetPraise()
        }
    }

    override fun onOrientationChanged(orientation: Int) {
        // Reacts only while a player is current, its state is 5, 6 or 3, and its screen is not 2.
        // Angles outside 45..315 count as near portrait and the rest as landscape; for example 30
        // takes the portrait branch, 90 takes the landscape branch, and -1 passes the outer test
        // but fails the inner one, so nothing happens.
        if (LiveJzvd.currentJzvd != null &&
            (jlvvVideo.state == 5 || jlvvVideo.state == 6 || jlvvVideo.state == 3) &&
            jlvvVideo.screen != 2
        ) {
            if (orientation !in 45..315) {
                //接近竖屏角度
                if (orientation in 0..44 || orientation > 315) {
                    // Reaching portrait clears a value of 0 so that landscape can enter full
                    // screen again; a value of 1 still keeps the player from leaving full screen
                    // here.
                    if (jlvvVideo.autoRotateState == 0) {
                        jlvvVideo.autoRotateState = -1
                    }
                    if (jlvvVideo.screen == 1 && jlvvVideo.autoRotateState != 1) {
                        changeToNormalScreen()
                    }
                }
            } else {
                //接近横屏角度
                if (jlvvVideo.autoRotateState == 1) {
                    jlvvVideo.autoRotateState = -1
                }
                if (jlvvVideo.screen == 0 && jlvvVideo.autoRotateState != 0) {
                    enterFullLandscape(OrientationListener.landscapeRotation)
                }
            }
        }
    }


    private fun changeToNormalScreen() {
        Logger.t("LiveRoomActivity").d("changeScrenNormal")
        // Leaves full screen only when screen is 1 and more than 2000 ms have passed since
        // LiveJzvd.lastScreenChangeTime, so quick back-and-forth sensor readings do not flip the
        // layout.
        if (jlvvVideo.screen == 1 && (System.currentTimeMillis() - LiveJzvd.lastScreenChangeTime) > 2000L) {
            jlvvVideo.gotoScreenNormal()
        }
    }

    private fun enterFullLandscape(orientation: Float) {
        Logger.t("LiveRoomActivity")
            .d("changeScreenFullLandscape:${jlvvVideo.screen}/${(System.currentTimeMillis() - LiveJzvd.lastScreenChangeTime)}")
        // Enters full screen only when screen is not 1 and more than 2000 ms have passed since the
        // last change, then records the time; for example a second call 1500 ms later is ignored.
        if ((jlvvVideo.screen != 1) && (System.currentTimeMillis() - LiveJzvd.lastScreenChangeTime) > 2000L) {
            ActivityTrackHelper.track(this)
            jlvvVideo.setScreen(LiveJzvd.SCREEN_FULLSCREEN)
            LiveJzvd.lastScreenChangeTime = System.currentTimeMillis()
        }
    }

    private fun refreshViewForLandscape() {
        // Hides the status bar, removes the bottom area, sets danmaku speed to 2, and sizes the
        // player's top and bottom bars to 94/375 of the screen height; a height of 1080 gives 270
        // pixels.
        Logger.t("LiveRoomActivity").d("refreshViewForLandscape")
        ImmersionBarUtils.hideStatusBarOnImmersion(activity = this)
        StatusBarUtils.applyStatusBarPadding(jlvvVideo.topLayout)
        bottomContainer.visibility = View.GONE
        danmakuManager.setSpeed(speed = 2)
        val height = ScreenUtils2.getScreenHeight() * 94 / 375
        jlvvVideo.topLayout.layoutParams.height = height
        jlvvVideo.bottomLayout.layoutParams.height = height
        // Without a loaded detail the follow box is shown; with one, it stays hidden when the
        // viewer owns the official live.
        if (liveDetail != null) {
            if (!isOwnOfficialLive(bean = liveDetail!!)) {
                jlvvVideo.followCheckBox.visibility = View.VISIBLE
            }
        } else {
            jlvvVideo.followCheckBox.visibility = View.VISIBLE
        }

        jlvvVideo.fullscreenButton.visibility = View.INVISIBLE
        jlvvVideo.praiseLayout.visibility = View.VISIBLE

        jlvvVideo.showControlsInFullscreen()
    }

    private fun refreshViewForPortrait() {
        // Undoes the landscape layout: bottom area visible, danmaku speed 1, bars at 70/375 of the
        // screen width (201 pixels on a screen 1080 wide), follow box and praise layout hidden,
        // fullscreen button shown.
        Logger.t("LiveRoomActivity").d("refreshViewForPortrait")
        // Notched devices show the spacer view and the status bar and drop the top bar's padding;
        // other devices pad the top bar and hide the status bar while that bar is visible.
        if (DeviceHelper.hasNotch(activity = this)) {
            vStatusBar.visibility = View.VISIBLE
            ImmersionBarUtils.showStatusBarOnImmersion(activity = this)
            jlvvVideo.topLayout.setPadding(0, 0, 0, 0)
        } else {
            StatusBarUtils.applyStatusBarPadding(jlvvVideo.topLayout)
            if (jlvvVideo.topLayout.visibility == View.VISIBLE) {

                ImmersionBarUtils.hideStatusBar(activity = this)
            } else {
                ImmersionBarUtils.showStatusBar(activity = this)
            }

        }
        bottomContainer.visibility = View.VISIBLE
        danmakuManager.setSpeed(speed = 1)
        val height = ScreenUtils2.getScreenWidth() * 70 / 375
        jlvvVideo.topLayout.layoutParams.height = height
        jlvvVideo.bottomLayout.layoutParams.height = height

        jlvvVideo.followCheckBox.visibility = View.INVISIBLE

        jlvvVideo.fullscreenButton.visibility = View.VISIBLE
        jlvvVideo.praiseLayout.visibility = View.INVISIBLE

        jlvvVideo.hideControlsAndOrient()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Does nothing while paused or when the orientation equals the last one laid out. Share
        // dialogs are dismissed on each change because onClick picks the dialog by orientation.
        // Orientations other than portrait and landscape update lastOrientation without changing
        // the layout.
        if (isPaused) return

        val orientation = newConfig.orientation
        if (orientation != lastOrientation) {
            lastOrientation = orientation
            sharePresenter?.dismissDialogs()

            when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> { //竖屏
                    refreshViewForPortrait()
                }
                Configuration.ORIENTATION_LANDSCAPE -> {  //横屏
                    refreshViewForLandscape()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Dispatches clicks by view identity.
        if (v == ivBackEmpty || v == ivBackDisable) {
            finish()
        } else if (v == jlvvVideo.backButton) {
            if (!LiveJzvd.handleBackPress()) finish()
        } else if (v == jlvvVideo.menuButton) {
            // The share menu does nothing until the detail has loaded, and it picks the landscape
            // or portrait dialog from the current configuration.
            if (liveDetail != null) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    sharePresenter?.showLandscapeShareDialog(activity = this)
                } else {
                    sharePresenter?.showShareDialog(activity = this)
                }
            }
        } else if (v == jlvvVideo.fullscreenButton) {
            ActivityTrackHelper.track(this)
            jlvvVideo.onClick(v)
        } else if (v == tvSend) {
            sendComment()
        } else if (v == llShineView) {
            // Praise from the bottom bar needs a login; when logged in, the click goes to the
            // shine button, which reports back through onCheckStateChanged.
            if (AccountManager.isLoggedIn()) {
                psbShineButton.performClick()
            } else {
                openSmsLogin()
            }
        } else if (v == liveUserAvatar) {
            // Opens the person page with the live's userId; nothing happens before the detail
            // loads.
            val bean = liveDetail
            if (bean != null) {
                openFlutterPageWithMap(
                    "ugc_person",
                    mapOf("userId" to bean.userId)
                )
            }
        }
    }

    override fun onCheckedChanged(view: CompoundButton?, checked: Boolean) {
        // Handles both follow boxes and the player's praise box. When not logged in, it opens
        // login and flips the sender back without an event so the box shows its old state. When
        // logged in, the change is kept even if the detail is still null, and in that case nothing
        // else happens.
        var stateConsumed = false
        if (AccountManager.isLoggedIn()) {
            if (liveDetail != null) {
                when (view) {
                    hcbLiveFollow, jlvvVideo.followCheckBox -> {
                        if (checked) {
                            //关注
                            hcbLiveFollow.text = "已关注"
                            hcbLiveFollow.setCheckNoEvent(true)
                            jlvvVideo.followCheckBox.setCheckNoEvent(true)
                            jlvvVideo.followCheckBox.text = "已关注"
                            if (liveDetail!!.userId != null) {
                                // The follow coroutine runs in the view model's scope, so it is
                                // not tied to this activity's lifetime.
                                vm.viewModelScope.launch { loadRoomStatus(vm, liveDetail?.userId!!) }
                            }
                            // The fan count changes locally before the server call finishes; for
                            // example 999 becomes 1000 and is shown through toShortCount.
                            var fansCount = liveDetail!!.fansCount
                            ++fansCount
                            liveDetail!!.fansCount = fansCount
                            liveUserFans.text = "${TextFormatter.toShortCount(liveDetail?.fansCount ?: 0)}粉丝"
                        } else {
                            //取消关注
                            hcbLiveFollow?.text = "关注"
                            hcbLiveFollow.setCheckNoEvent(false)
                            jlvvVideo.followCheckBox.setCheckNoEvent(false)
                            jlvvVideo.followCheckBox.text = "关注"
                            vm.viewModelScope.launch { loadRoomInfo(vm, liveDetail?.userId ?: "") }
                            // Decrements locally in the same way with no floor, so a count of 0
                            // becomes -1.
                            var fansCount = liveDetail!!.fansCount
                            --fansCount
                            liveDetail!!.fansCount = fansCount
                            liveUserFans.text = "${TextFormatter.toShortCount(liveDetail?.fansCount ?: 0)}粉丝"
                        }
                    }
                    jlvvVideo.praiseCheckBox -> {
                        if (checked) {
                            setPraise()
                        } else {
                            resetPraise()
                        }
                    }
                }
            }
            stateConsumed = true
        } else {
            openSmsLogin()
        }
        // Assumes every sender is a HikCheckBox; setCheckNoEvent reverts it without calling this
        // method again.
        if (!stateConsumed && view != null) {
            (view as HikCheckBox).setCheckNoEvent(!checked)
        }
    }

    private fun setPraise() {
        // Marks praise on both controls and shows the stored like count plus one. The stored count
        // itself is not changed, so a stored 5 shows 6 every time.
        jlvvVideo.praiseCheckBox.setCheckNoEvent(true)
        psbShineButton.setCheckedState(true, false, false)
        psbShineButton.setImageResource(R.drawable.img_praise_pressed_72x72)
        tvThumbCount.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
        if (liveDetail != null) {
            var likeCount = liveDetail!!.statistics?.likeCount ?: 0
            ++likeCount
            tvThumbCount.text = TextFormatter.toShortCount(likeCount)
            vm.updateLiveState(liveDetail!!.contentId, true)
        }

    }

    private fun resetPraise() {
        // Shows the stored count minus one, so a stored 1 shows the placeholder label, and sends
        // the unpraise update with the contentId.
        jlvvVideo.praiseCheckBox.setCheckNoEvent(false)
        psbShineButton.setCheckedState(false, false, false)
        psbShineButton.setImageResource(R.drawable.img_praise_normal_72x72)
        tvThumbCount.setTextColor(ContextCompat.getColor(this, R.color.text_dark1))
        if (liveDetail != null) {
            var likeCount = liveDetail!!.statistics?.likeCount ?: 0
            --likeCount
            if (likeCount > 0) {
                tvThumbCount.text = TextFormatter.toShortCount(likeCount)
            } else {
                tvThumbCount.text = "赞"
            }
            vm.updateLiveState(liveDetail!!.contentId, false)
        }
    }

    private fun showPasswordDialog() {
        checkPasswordDialog.show()
    }

    fun handleLiveDetailResult(liveDetailResource: Resource<LiveDetailBean>) {
        // Success with data removes the spinner, binds the detail and then checks access:
        // accessType 2 without accessRight shows the blocked overlay and a no-permission dialog;
        // accessType 1 in a room not yet joined asks for the password; anything else starts
        // playback through bindLiveUrl. Success without data and Error both show the empty view
        // with the load-failure text.
        when (liveDetailResource) {
            is Resource.Success -> {
                if (liveDetailResource.data != null) {
                    liveDetailResource.data?.let { it ->
                        removeImage()
                        bindLiveDetail(it)
                        if (it.accessType == 2 && it.accessRight == false) {
                            //禁用
                            flDisable.updateVisibility(View.VISIBLE)
                            ivBackDisable.setOnClickListener(this)
                            tvDisableMessage.updateVisibility(View.VISIBLE)
                            sharePresenter?.showNoPermissionDialog(activity = this)
                        } else {
                            if (it.accessType == 1 && !vm.isLiveJoined(liveId)) {
                                showPasswordDialog()
                            } else {
                                bindLiveUrl()
                            }
                        }
                    }
                } else {
                    esvLiveRoomEmpty.showEmpty(getString(R.string.ugc_live_room_load_failure))
                    clEmpty.visibility = View.VISIBLE
                    setupImmersionBar(this)
                    removeImage()
                }
            }
            is Resource.Error -> {
                esvLiveRoomEmpty.showEmpty(getString(R.string.ugc_live_room_load_failure))
                clEmpty.visibility = View.VISIBLE
                setupImmersionBar(this)
                removeImage()
            }
            else -> {}
        }
    }

    /**
     * Swaps the send button and the praise area: text with any non-whitespace character shows
     * send, while empty or whitespace-only text shows praise; for example two spaces trim to empty
     * and keep praise visible.
     */
    inner class SendTextWatcher : TextWatcher {
        override fun beforeTextChanged(seq: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (s.trim().isNotEmpty()) {
                tvSend.updateVisibility(View.VISIBLE)
                llShineView.updateVisibility(View.INVISIBLE)
            } else {
                tvSend.updateVisibility(View.INVISIBLE)
                llShineView.updateVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Builds the room password dialog with masked input limited to 20 characters; cancel and
     * confirm are handled by listener objects bound to this activity and this dialog.
     */
    fun createPasswordDialog(): EditTextDialog {
        val dialog = EditTextDialog(this)
        dialog.setTitle("进入直播")
        dialog.setContent("此房间已被加密，请输入密码")
        dialog.setHint("请输入房间密码")
        dialog.setPasswordInput()
        dialog.setCancelClickListener(CloseClickListener(activity = this, dialog = dialog))
        dialog.setSureClickListener(PasswordSubmitListener(activity = this, dialog = dialog))
        dialog.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        return dialog
    }

    /**
     * Used on load failure so the empty view gets a white status bar and navigation bar with dark
     * icons and fits the system windows; init() applies the settings chained before it.
     */
    private fun setupImmersionBar(activity: Activity) {
        Logger.t("ImmersionBarUtils3").d("showStatusBarOnImmersionBar")

        with(ImmersionBar.with(activity)) {
            transparentStatusBar()
            statusBarColor(android.R.color.white)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            statusBarDarkFont(true, 0.2f)
            navigationBarColor(android.R.color.white)
            navigationBarDarkIcon(true)
            hideBar(BarHide.FLAG_SHOW_BAR)
            setOnBarListener(ImmersionBarListener)
            init()
        }
    }

    companion object

}

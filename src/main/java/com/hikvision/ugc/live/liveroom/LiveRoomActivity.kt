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
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dalsabex.base.flutter.openFlutterPageWithParams
import app.auth.LoginRouter.openSmsLogin
import app.http.result.Resource
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.animation.rotate
import app.image.binding.AvatarBindingAdapter
import com.dalsabex.base.ui.dialog.InputDialog
import app.ui.callbacks.toast.ToastUtils
import app.ui.view.updateVisibility
import com.dalsabex.base.ui.widget.HikCheckBox
import com.dalsabex.base.ui.widget.shinebutton.ShineButton
import com.dalsabex.common.format.toShortCount
import com.dalsabex.common.image.GlideApp
import app.image.ImageLoaderManager
import com.dalsabex.common.keyboard.ActivityTrackHelper
import com.dalsabex.common.network.status.NetworkUtils
import com.dalsabex.common.screen.NotchUtils
import com.dalsabex.common.screen.ScreenUtils
import app.ui.StatusBarUtils
import app.datetime.DateUtils
import app.account.AccountManager
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.LiveDetailBean
import com.hikvision.ugc.live.liveroom.bilibili.DanmakuHelper
import app.live.comments.LiveCommentFragment
import com.hikvision.ugc.live.liveroom.jzvd.JZMediaIjk
import com.hikvision.ugc.live.liveroom.jzvd.LiveJzvd
import com.hikvision.ugc.live.liveroom.orientation.OrientationHelper
import com.hikvision.ugc.live.liveroom.orientation.OrientationListener
import app.post.menu.PostActionMenu
import com.orhanobut.logger.Logger
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.ugc_activity_live_room.*

@Route(path = "/ugc/LiveRoomActivity")
class LiveRoomActivity : BaseMVVMActivity<LiveRoomViewModel>(), View.OnClickListener, PostActionMenu.ActionCallback,
    OrientationListener.Listener, CompoundButton.OnCheckedChangeListener, ShineButton.OnCheckStateChangeListener {

    private var simpleData: Bundle? = null
    var liveId = 0L
    var liveDetail: LiveDetailBean? = null
    private var sharePresenter: LiveSharePresenter? = null

    var hasLoaded: Boolean = false
    private var isPlayerReady: Boolean = false
    private var isPaused: Boolean = false

    val checkPasswordDialog: InputDialog by lazy(LiveRoomPresenterProvider(self = this))
    val danmakuHelper: DanmakuHelper by lazy(DanmakuManagerProvider(self = this))

    private var lastOrientation = Configuration.ORIENTATION_PORTRAIT
    private var isFirstResume = true

    override fun createViewModelLazy(): Lazy<LiveRoomViewModel> = lazy(LiveViewModelProvider(this, null, null))

    override fun applyWindowStyle() {
        Logger.t("LiveRoomActivity").d("setStatusTextColorWhite")
    }

    override fun getLayout(): Any = R.layout.ugc_activity_live_room

    override fun initData() {
        parseIntent()
        initVideoPlayer()
        initDanmaku()

        ImmersionBarLayoutHelper.applyLiveRoomStyle(findViewById(android.R.id.content))

        val titles = arrayOf("互动", "活动简介", "邀请排行")
        val fragments = arrayListOf<Fragment>()
        fragments.add(LiveCommentFragment.newInstance(liveId))
        fragments.add(LiveIntroFragment.newInstance())
        fragments.add(InvitationRankFragment.newInstance(liveId))
        viewPager.adapter = LivePagerAdapter(fragments, titles, supportFragmentManager)
        // A limit of 2 keeps all three tabs alive, so comments and ranking do not reload when the
        // user switches tabs.
        viewPager.offscreenPageLimit = 2
        tabLayout.setViewPager(viewPager)

        etInteraction.addTextChangedListener(SendTextWatcher())
        etInteraction.setOnEditorActionListener(LiveRoomEditorActionListener(self = this))
        tvSend.setOnClickListener(this)
        llShineView.setOnClickListener(this)
        psbShineButton.isEnabled = false
        psbShineButton.setOnCheckStateChangeListener(this)
        hcbLiveFollow.setOnCheckedChangeListener(this)

        // When a preview bundle came with the intent, the header is filled straight away from it.
        // bindLiveDetail then skips the header so the preview is not overwritten.
        if (simpleData != null) {
            val viewModel = getVm()
            viewModel.parseLiveDetail(simpleData!!)?.let { liveDetail ->
                bindLiveDetailHeader(liveDetail = liveDetail)
            }
        }

        getLoadingView(R.drawable.img_chrysanthemum_progress)?.let {
            rotate(it)
        }
    }

    override fun initView() {
        val viewModel = getVm()
        viewModel.liveDetailLiveData.observe(this, LiveDetailObserver(self = this))
        viewModel.newComment.observe(this, LiveCommentObserver(self = this))
        viewModel.subscribeResultLiveData.observe(this, PasswordCheckObserver(self = this))
        viewModel.mutedStatus.observe(this, MuteStatusObserver(self = this))
        viewModel.loadLiveDetail(liveId)
    }

    private fun parseIntent() {
        val intent = intent
        simpleData = intent?.getBundleExtra("simpleData")
        liveId = getLiveIdFromIntent()
        liveDetail = null
    }

    private fun getLiveIdFromIntent(): Long {
        val intent = intent
        // The id may arrive as a Long or as an Int extra. The Long is read first, with -1 as its
        // absent marker, and the Int is tried only when the Long is -1. If both are missing, -1 is
        // returned.
        var idLong = intent?.getLongExtra("liveId", -1L) ?: -1L
        if (idLong == -1L) {
            idLong = (intent?.getIntExtra("liveId", -1) ?: -1).toLong()
        }
        return idLong
    }

    private fun initDanmaku() {
        danmakuHelper.setCallback(DanmakuCallback(activity = this))
    }

    private fun initVideoPlayer() {
        // The video height follows a 212:375 ratio to the screen width. For example, a 1080 px
        // wide screen gives 1080 * 212 / 375 = 610 px, with integer division.
        val width = ScreenUtils.getScreenWidth() * 212 / 375
        flVideoContainer.layoutParams.height = width
        flVideoContainer.requestLayout()

        jlvvVideo.layoutParams.height = width
        jlvvVideo.requestLayout()
        jlvvVideo.backButton.setOnClickListener(this)
        jlvvVideo.shareButton.setOnClickListener(this)
        jlvvVideo.fullscreenButton.setOnClickListener(this)

        jlvvVideo.showUi()

        val applicationContext = applicationContext
        OrientationListener.getInstance(applicationContext).setListener(listener = this)

        jlvvVideo.hcbFollow.setOnCheckedChangeListener(this)
        jlvvVideo.hcbPraise.setOnCheckedChangeListener(this)

        refreshViewForPortrait()

        // The player starts in state 0, which is the same state applied when a live has no
        // playUrl.
        jlvvVideo.setState(0)
    }

    private fun bindLiveDetail(bean: LiveDetailBean) {
        // The header is bound here only when no preview bundle filled it earlier in initData.
        if (simpleData == null) {
            bindLiveDetailHeader(liveDetail = bean)
        }

        liveDetail = bean
        jlvvVideo.hcbFollow.visibility =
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
        // liveStatus 1 shows the start time over a plain cover. Status 3 shows a blurred cover
        // with the duration. Any other status keeps the player idle until a playUrl exists.
        when (bean.liveStatus) {
            1 -> {
                //未开始直播
                jlvvVideo.resetUi()
                bean.noticeStartTime?.let {
                    jlvvVideo.tvTitle.updateVisibility(View.INVISIBLE)
                    jlvvVideo.setTipText("开始时间 $it")
                }
                ImageLoaderManager.getInstance()
                    .loadUrl(cover)
                    .display(jlvvVideo.ivCover)
            }
            3 -> {
                //直播回放
                jlvvVideo.resetUi()
                //显示模糊的回放封面
                val request = GlideApp.with(this).load(cover)
                request.centerCrop()
                request.transform(BlurTransformation(60))
                request.into(jlvvVideo.ivCover)
                val time = bean.videoDuration
                // A missing duration is formatted as 0.
                val formatElapsed = DateUtils.formatElapsed(time ?: 0L)
                jlvvVideo.tvTitle.updateVisibility(View.INVISIBLE)
                jlvvVideo.setDurationText("直播时长 $formatElapsed")
            }
            else -> {
                //直播中
                if (TextUtils.isEmpty(liveDetail?.playUrl)) {
                    jlvvVideo.resetUi()
                    jlvvVideo.setState(0)
                }
            }
        }

        if (bean.hasFollow()) {
            hcbLiveFollow.text = "已关注"
            hcbLiveFollow.setCheckNoEvent(true)
            jlvvVideo.hcbFollow.setCheckNoEvent(true)
            jlvvVideo.hcbFollow.text = "已关注"
        } else {
            hcbLiveFollow.text = "关注"
            hcbLiveFollow.setCheckNoEvent(false)
            jlvvVideo.hcbFollow.setCheckNoEvent(false)
            jlvvVideo.hcbFollow.text = "关注"
        }

        val likeCount = bean.statistics?.likeCount ?: 0
        // A count of 0 or less shows the plain label instead of a number.
        if (likeCount > 0) {
            tvThumbCount.text = likeCount.toShortCount()
        } else {
            tvThumbCount.text = "赞"
        }
        val praise = bean.hasPraise()
        psbShineButton.setCheckedState(praise, false, false)
        jlvvVideo.hcbPraise.setCheckNoEvent(praise)
        if (praise) {
            psbShineButton.setImageResource(R.drawable.img_praise_pressed_72x72)
            tvThumbCount.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
        } else {
            psbShineButton.setImageResource(R.drawable.img_praise_normal_72x72)
            tvThumbCount.setTextColor(ContextCompat.getColor(this, R.color.text_dark1))
        }
        refreshInteractionState()
        // The comment input is capped at 100 characters. The filter array is replaced, so any
        // earlier filters on the field are dropped.
        setMaxLength(100)
        sharePresenter = LiveSharePresenter(bean = bean)

    }

    private fun isOwnOfficialLive(bean: LiveDetailBean): Boolean {
        // Follow buttons are hidden only when the viewer is the owner of an official live. Both
        // conditions must hold.
        return TextUtils.equals(bean.userId, AccountManager.getAccountNo()) && bean.isOfficial
    }

    @SuppressLint("SetTextI18n")
    private fun bindLiveDetailHeader(liveDetail: LiveDetailBean) {
        jlvvVideo.tvTitle.text = liveDetail.title ?: ""
        liveUserNick.text = liveDetail.name
        if (liveDetail.userTitle.isNullOrEmpty()) {
            liveUserRank.visibility = View.GONE
        } else {
            liveUserRank.visibility = View.VISIBLE
            liveUserRank.text = liveDetail.userTitle
        }

        liveUserFans.text = "${liveDetail.fansCount.toShortCount()}粉丝"
        AvatarBindingAdapter.loadAvatar(liveUserAvatar, liveDetail.userAvatar)
        liveUserAvatar.setOnClickListener(this)
        ivOfficialTag.visibility = if (liveDetail.isOfficial) {
            View.VISIBLE
        } else {
            View.GONE
        }

        getVm().subscribeTopic(liveId)
    }

    fun refreshInteractionState() {
        // Only liveStatus 2 allows typing. A muted status value of 0, for either the user or the
        // room, disables the input, and the user mute message takes priority. Status 1 disables
        // input, and other statuses leave the field unchanged.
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
        etInteraction.filters = arrayOf(MaxLengthInputFilter(maxLen))
    }

    override fun onBackPressed() {
        if (LiveJzvd.handleBackPress()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        Logger.t("LiveRoomActivity").d("onDestroy")
        // The player and orientation listener are released after the superclass call. The shared
        // listener is cleared so it does not hold this activity.
        super.onDestroy()
        danmakuHelper.pause()
        LiveJzvd.release()
        OrientationListener.getInstance(applicationContext).setListener(listener = null)
        getVm().unsubscribeTopic()
    }

    override fun onPause() {
        Logger.t("LiveRoomActivity").d("onPause")
        super.onPause()
        isPaused = true
        OrientationListener.getInstance(context = this).stop()
        danmakuHelper.resume()
        LiveJzvd.pauseAll()
    }

    override fun onResume() {
        Logger.t("LiveRoomActivity").d("onResume")
        super.onResume()
        isPaused = false

        // Playback, danmaku and the orientation listener are restarted only after bindLiveUrl has
        // started a stream. Before that there is nothing to resume.
        if (isPlayerReady) {
            danmakuHelper.restart()

            LiveJzvd.resumeAll()

            val orientation = resources.configuration.orientation
            // 竖屏或未定义为 0，其余为 1
            val screenOrientation =
                if (orientation == Configuration.ORIENTATION_UNDEFINED || orientation == Configuration.ORIENTATION_PORTRAIT) {
                    0
                } else {
                    1
                }
            // When screenType is set (not -1) and differs from the current orientation value, that
            // orientation is forced back onto the activity. The player's screen mode then survives
            // a pause and resume. Portrait and undefined map to 0 and everything else maps to 1.
            if (jlvvVideo.screenType != -1 && jlvvVideo.screenType != screenOrientation) {
                OrientationHelper.setOrientation(this, jlvvVideo.screenType)
            }

            OrientationListener.getInstance(context = this).register(this)
            // Only playState 8 is resumed from pause here.
            if (jlvvVideo.playState == 8) {
                jlvvVideo.resumeFromPause()
            }
        }
        // The topic subscription check runs once per activity instance, on the first resume,
        // whether or not the player is ready.
        if (isFirstResume) {
            isFirstResume = false
            getVm().ensureTopicSubscribed()
        }
    }

    fun bindLiveUrl() {
        Logger.t("LiveRoomActivity").d("bindLiveUrl1")
        if (liveDetail?.liveStatus == 2) {
            if (!TextUtils.isEmpty(liveDetail?.playUrl)) {
                Logger.t("LiveRoomActivity").d("bindLiveUrl1")
                jlvvVideo.setUp(
                    liveDetail?.playUrl,
                    liveDetail?.title ?: "",
                    0,
                    JZMediaIjk::class.java
                )
                jlvvVideo.showUi()
                jlvvVideo.startPlay()
                // The listener is registered here as well as in onResume, because isPlayerReady
                // was still false when onResume ran.
                OrientationListener.getInstance(this).register(this)
                isPlayerReady = true
            }
        }
    }

    fun sendComment() {
        if (AccountManager.isLoggedIn()) {
            if (NetworkUtils.isConnected()) {
                val viewModel = getVm()
                viewModel.sendComment(
                    etInteraction.text.toString(),
                    liveDetail?.currentUsername,
                    liveDetail?.currentUserAvatar
                )
                ActivityTrackHelper.hideSoftKeyboard(etInteraction)
                etInteraction.setText("")
            } else {
                ToastUtils.show("网络连接异常，请稍后重试")
            }
        } else {
            openSmsLogin()
        }
    }

    override fun onCheckStateChanged(view: View?, checked: Boolean) {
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
        // Auto rotation only acts while a player is current and playState is 3, 5 or 6. It never
        // acts while screenType is 2.
        if (LiveJzvd.currentJzvd != null &&
            (jlvvVideo.playState == 5 || jlvvVideo.playState == 6 || jlvvVideo.playState == 3) &&
            jlvvVideo.screenType != 2
        ) {
            // Angles from 0 to 44 and above 315 count as near portrait. Angles from 45 to 315
            // count as near landscape.
            if (orientation !in 45..315) {
                //接近竖屏角度
                if (orientation in 0..44 || orientation > 315) {
                    // An autoRotateState of 0 is cleared to -1 once the device comes back near
                    // portrait. After that, a later landscape tilt is allowed to enter full screen
                    // again.
                    if (jlvvVideo.autoRotateState == 0) {
                        jlvvVideo.autoRotateState = -1
                    }
                    // Full screen is left only when autoRotateState is not 1. Case 1 is cleared on
                    // the landscape branch, so one more pass through landscape is needed before
                    // exiting.
                    if (jlvvVideo.screenType == 1 && jlvvVideo.autoRotateState != 1) {
                        changeToNormalScreen()
                    }
                }
            } else {
                //接近横屏角度
                if (jlvvVideo.autoRotateState == 1) {
                    jlvvVideo.autoRotateState = -1
                }
                if (jlvvVideo.screenType == 0 && jlvvVideo.autoRotateState != 0) {
                    enterFullLandscape(OrientationListener.landscapeRotation)
                }
            }
        }
    }


    private fun changeToNormalScreen() {
        Logger.t("LiveRoomActivity").d("changeScrenNormal")
        // Changes within 2000 ms of the last screen change are ignored. This stops sensor jitter
        // from flipping the player back and forth.
        if (jlvvVideo.screenType == 1 && (System.currentTimeMillis() - LiveJzvd.lastScreenChangeTime) > 2000L) {
            jlvvVideo.exitFullScreen()
        }
    }

    private fun enterFullLandscape(orientation: Float) {
        Logger.t("LiveRoomActivity")
            .d("changeScreenFullLandscape:${jlvvVideo.screenType}/${(System.currentTimeMillis() - LiveJzvd.lastScreenChangeTime)}")
        if ((jlvvVideo.screenType != 1) && (System.currentTimeMillis() - LiveJzvd.lastScreenChangeTime) > 2000L) {
            ActivityTrackHelper.hideSoftKeyboard(activity = this)
            jlvvVideo.enterFullScreen(orientation)
            // The timestamp is updated only after a real change, so the 2000 ms window is measured
            // from the last switch that actually happened.
            LiveJzvd.lastScreenChangeTime = System.currentTimeMillis()
        }
    }

    private fun refreshViewForLandscape() {
        Logger.t("LiveRoomActivity").d("refreshViewForLandscape")
        ImmersionBarUtils.hideStatusBarOnImmersion(activity = this)
        StatusBarUtils.applyStatusBarPadding(jlvvVideo.clTop)
        bottomContainer.visibility = View.GONE
        danmakuHelper.setSpeed(danmakuSpeed = 2)
        // Landscape bars are sized from the screen height: 94/375 of it. For example, 1080 px
        // gives 270 px.
        val height = ScreenUtils.getScreenHeight() * 94 / 375
        jlvvVideo.clTop.layoutParams.height = height
        jlvvVideo.clBottom.layoutParams.height = height
        // With no detail loaded yet, the follow button is shown by default. With a detail loaded,
        // it stays as is for the viewer's own official live.
        if (liveDetail != null) {
            if (!isOwnOfficialLive(bean = liveDetail!!)) {
                jlvvVideo.hcbFollow.visibility = View.VISIBLE
            }
        } else {
            jlvvVideo.hcbFollow.visibility = View.VISIBLE
        }

        jlvvVideo.fullscreenButton.visibility = View.INVISIBLE
        jlvvVideo.flPraise.visibility = View.VISIBLE

        jlvvVideo.showLandscapeUi()
    }

    private fun refreshViewForPortrait() {
        Logger.t("LiveRoomActivity").d("refreshViewForPortrait")
        if (NotchUtils.hasNotch(activity = this)) {
            vStatusBar.visibility = View.VISIBLE
            ImmersionBarUtils.showStatusBarOnImmersion(activity = this)
            jlvvVideo.clTop.setPadding(0, 0, 0, 0)
        } else {
            StatusBarUtils.applyStatusBarPadding(jlvvVideo.clTop)
            if (jlvvVideo.clTop.visibility == View.VISIBLE) {

                ImmersionBarUtils.hideStatusBar(activity = this)
            } else {
                ImmersionBarUtils.showStatusBar(activity = this)
            }

        }
        bottomContainer.visibility = View.VISIBLE
        danmakuHelper.setSpeed(danmakuSpeed = 1)
        // Portrait bars are sized from the screen width: 70/375 of it. For example, 1080 px gives
        // 201 px.
        val height = ScreenUtils.getScreenWidth() * 70 / 375
        jlvvVideo.clTop.layoutParams.height = height
        jlvvVideo.clBottom.layoutParams.height = height

        jlvvVideo.hcbFollow.visibility = View.INVISIBLE

        jlvvVideo.fullscreenButton.visibility = View.VISIBLE
        jlvvVideo.flPraise.visibility = View.INVISIBLE

        jlvvVideo.hideUi()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Layout changes are ignored while paused. lastOrientation is not updated, so a later
        // change is compared against the last orientation that was handled.
        if (isPaused) return

        val orientation = newConfig.orientation
        if (orientation != lastOrientation) {
            lastOrientation = orientation
            // Share dialogs are closed before switching layouts because the portrait and landscape
            // variants differ.
            sharePresenter?.dismissDialogs()

            // Only portrait and landscape are handled. Any other value just updates
            // lastOrientation.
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
        if (v == ivBackEmpty || v == ivBackDisable) {
            finish()
        } else if (v == jlvvVideo.backButton) {
            // When the player consumes the back press, for example by leaving full screen, the
            // activity stays open.
            if (!LiveJzvd.handleBackPress()) finish()
        } else if (v == jlvvVideo.shareButton) {
            if (liveDetail != null) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    sharePresenter?.showLandscapeShareDialog(activity = this)
                } else {
                    sharePresenter?.showShareDialog(activity = this)
                }
            }
        } else if (v == jlvvVideo.fullscreenButton) {
            ActivityTrackHelper.hideSoftKeyboard(activity = this)
            jlvvVideo.onClick(v)
        } else if (v == tvSend) {
            sendComment()
        } else if (v == llShineView) {
            if (AccountManager.isLoggedIn()) {
                // The tap on the surrounding view is forwarded to the shine button so that both
                // share one click path. Logged-out users are sent to the login screen instead.
                psbShineButton.performClick()
            } else {
                openSmsLogin()
            }
        } else if (v == liveUserAvatar) {
            val bean = liveDetail
            if (bean != null) {
                openFlutterPageWithParams(
                    this,
                    "ugc_person",
                    mapOf("userId" to bean.userId)
                )
            }
        }
    }

    override fun onCheckedChanged(view: CompoundButton?, checked: Boolean) {
        var stateConsumed = false
        if (AccountManager.isLoggedIn()) {
            if (liveDetail != null) {
                when (view) {
                    hcbLiveFollow, jlvvVideo.hcbFollow -> {
                        if (checked) {
                            //关注
                            hcbLiveFollow.text = "已关注"
                            hcbLiveFollow.setCheckNoEvent(true)
                            jlvvVideo.hcbFollow.setCheckNoEvent(true)
                            jlvvVideo.hcbFollow.text = "已关注"
                            if (liveDetail!!.userId != null) {
                                getVm().muteUser(liveDetail?.userId!!)
                            }
                            // The fan count is changed locally by one so the header updates at
                            // once, without reloading the detail.
                            var fansCount = liveDetail!!.fansCount
                            ++fansCount
                            liveDetail!!.fansCount = fansCount
                            liveUserFans.text = "${(liveDetail?.fansCount ?: 0).toShortCount()}粉丝"
                        } else {
                            //取消关注
                            hcbLiveFollow?.text = "关注"
                            hcbLiveFollow.setCheckNoEvent(false)
                            jlvvVideo.hcbFollow.setCheckNoEvent(false)
                            jlvvVideo.hcbFollow.text = "关注"
                            getVm().kickUser(liveDetail?.userId ?: "")
                            var fansCount = liveDetail!!.fansCount
                            --fansCount
                            liveDetail!!.fansCount = fansCount
                            liveUserFans.text = "${(liveDetail?.fansCount ?: 0).toShortCount()}粉丝"
                        }
                    }
                    jlvvVideo.hcbPraise -> {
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
        // A change is rolled back only when the user is not logged in. The box is reset to the
        // opposite of the new state without firing this listener again, so the login screen opens
        // while the box keeps its old state.
        if (!stateConsumed && view != null) {
            (view as HikCheckBox).setCheckNoEvent(!checked)
        }
    }

    private fun setPraise() {
        jlvvVideo.hcbPraise.setCheckNoEvent(true)
        psbShineButton.setCheckedState(true, false, false)
        psbShineButton.setImageResource(R.drawable.img_praise_pressed_72x72)
        tvThumbCount.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
        if (liveDetail != null) {
            // The displayed count is the server count plus one. The stored statistics are left
            // unchanged, so repeated toggles always compute from the loaded value.
            var likeCount = liveDetail!!.statistics?.likeCount ?: 0
            ++likeCount
            tvThumbCount.text = likeCount.toShortCount()
            getVm().updateLiveState(liveDetail!!.contentId, true)
        }

    }

    private fun resetPraise() {
        jlvvVideo.hcbPraise.setCheckNoEvent(false)
        psbShineButton.setCheckedState(false, false, false)
        psbShineButton.setImageResource(R.drawable.img_praise_normal_72x72)
        tvThumbCount.setTextColor(ContextCompat.getColor(this, R.color.text_dark1))
        if (liveDetail != null) {
            // The stored count minus one is shown, and anything at 0 or below falls back to the
            // plain label.
            var likeCount = liveDetail!!.statistics?.likeCount ?: 0
            --likeCount
            if (likeCount > 0) {
                tvThumbCount.text = likeCount.toShortCount()
            } else {
                tvThumbCount.text = "赞"
            }
            getVm().updateLiveState(liveDetail!!.contentId, false)
        }
    }

    private fun showPasswordDialog() {
        checkPasswordDialog.show()
    }

    fun handleLiveDetailResult(liveDetailResource: Resource<LiveDetailBean>) {
        when (liveDetailResource) {
            is Resource.Success -> {
                // A success with no data is treated like an error and shows the empty state.
                if (liveDetailResource.data != null) {
                    liveDetailResource.data?.let { it ->
                        rotateDismiss()
                        bindLiveDetail(it)
                        // accessType 2 with accessRight false blocks the room. accessType 1 needs
                        // the password unless this live was already joined. Any other case starts
                        // playback directly.
                        if (it.accessType == 2 && it.accessRight == false) {
                            //禁用
                            flDisable.updateVisibility(View.VISIBLE)
                            ivBackDisable.setOnClickListener(this)
                            tvDisableMessage.updateVisibility(View.VISIBLE)
                            sharePresenter?.showNoPermissionDialog(activity = this)
                        } else {
                            if (it.accessType == 1 && !getVm().isLiveJoined(liveId)) {
                                showPasswordDialog()
                            } else {
                                bindLiveUrl()
                            }
                        }
                    }
                } else {
                    esvLiveRoomEmpty.showEmpty(
                        R.drawable.img_detail_empty_default,
                        R.string.ugc_live_room_load_failure,
                        null,
                        0
                    )
                    clEmpty.visibility = View.VISIBLE
                    setupImmersionBar(this)
                    rotateDismiss()
                }
            }
            is Resource.Error -> {
                esvLiveRoomEmpty.showEmpty(
                    R.drawable.img_detail_empty_default,
                    R.string.ugc_live_room_load_failure,
                    null,
                    0
                )
                clEmpty.visibility = View.VISIBLE
                setupImmersionBar(this)
                rotateDismiss()
            }
        }
    }

    inner class SendTextWatcher : TextWatcher {
        override fun beforeTextChanged(seq: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Whitespace-only text counts as empty, so the like button stays visible instead of
            // Send.
            if (s.trim().isNotEmpty()) {
                tvSend.updateVisibility(View.VISIBLE)
                llShineView.updateVisibility(View.INVISIBLE)
            } else {
                tvSend.updateVisibility(View.INVISIBLE)
                llShineView.updateVisibility(View.VISIBLE)
            }
        }
    }

    fun createPasswordDialog(): InputDialog {
        val dialog = InputDialog(context = this)
        dialog.setTitle(title = "进入直播")
        dialog.setMessage(msg = "此房间已被加密，请输入密码")
        dialog.setEditHint(hint = "请输入房间密码")
        dialog.setInputVisible()
        dialog.setInputStyle()
        dialog.setOnCloseClickListener(CloseClickListener(self = this, dialog = dialog))
        dialog.setOnSubmitListener(PasswordSubmitListener(activity = this, dialog = dialog))
        // Room passwords are limited to 20 characters.
        dialog.oneEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        return dialog
    }

    private fun setupImmersionBar(activity: Activity) {
        Logger.t("ImmersionBarUtils3").d("showStatusBarOnImmersionBar")

        with(ImmersionBar.with(activity)) {
            L()
            d(android.R.color.white)
            c(true)
            d(true)
            a(true, 0.2f)
            a(android.R.color.white)
            b(true)
            hideBar(BarHide.FLAG_SHOW_BAR)
            a(ImmersionBarListener)
            x()
        }
    }

    companion object

}

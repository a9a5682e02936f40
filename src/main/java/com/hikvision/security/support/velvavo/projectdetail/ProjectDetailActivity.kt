/*
 * Shows a detail screen for one content item, with its id read from the launching intent, and asks
 * the presenter to load it when views are set up. A RecyclerView and a tab indicator follow each
 * other: a tab tap scrolls the list through scrollToPosition, and scroll events pick the selected
 * tab from how far the last items have come up. For targets below the screen, scrollToPosition and
 * the scroll listener share pendingScroll and targetPosition to finish the jump in two steps. Taps
 * on share, collect, like and comment are handled in one onClick, and the last three send
 * logged-out users to SMS login instead.
 */
package com.hikvision.security.support.velvavo.projectdetail

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.dialog.AddCommentsDialog
import com.hikvision.security.support.widget.FixTabIndicator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.account.AccountManager
import app.auth.LoginRouter
import app.activity.ActivityStack
import app.support.nav.Navigator
import velvavo.nav.VelvaVoNavigator
import app.util3.TextFormatter
import app.projectdetail.consult.ConsultPresenterImpl
import app.projectdetail.consult.ConsultView
import app.projectdetail.consult.CommentListener
import app.projectdetail.consult.DialogProvider
import app.ui.callbacks.toast.ToastUtils
import app.share3.SharePopup
import app.share3.QqShareManager
import app.share3.WeChatShareHelper

import kotlinx.android.synthetic.main.activity_project_detail.*

@Route(path = "/yun/ProjectDetailActivity")
class ProjectDetailActivity : BaseActivity<ConsultView, ConsultPresenterImpl>(), ConsultView, FixTabIndicator.TabClickListener, View.OnClickListener {

    // Read on first access; -1 is the default when the launching intent carries no "contentId"
    // extra.
    internal val contentId by lazy { intent.getIntExtra("contentId", -1) }
    internal val productAgentDialog by lazy(DialogProvider(this))

    // Created on the first "add comments" tap by a logged-in user, then reused for later taps.
    private var commentsDialog: AddCommentsDialog? = null
    override fun initView() {
        ivShare.setOnClickListener(this)
        ivCollect.setOnClickListener(this)
        tv_add_comments.setOnClickListener(this)
        tv_comments.setOnClickListener(this)
        shine_button.setOnClickListener(this)
        recyclerView.setItemViewCacheSize(5)

        recyclerView?.addOnScrollListener(TabScrollListener())

        tabIndicator?.setTabClickListener(this)
        ivFinish?.setOnClickListener(this)
        // With no id the screen stays empty apart from the toast, since nothing is loaded.
        if (contentId == -1) {
            ToastUtils.show("缺少参数Id")
        } else {
            presenter?.loadSolutionDetail(contentId)
        }
    }

    override fun createPresenter(): ConsultPresenterImpl {
        return ConsultPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_project_detail
    }

    override fun updateCollectState(progress: Int, collectState: Int) {
        // Only a state of exactly 1 marks the item as collected; any other value clears it.
        ivCollect.isSelected = collectState == 1
    }

    override fun onTabClick(position: Int) {
        // Tab index k maps to adapter position k + 1, so tab 0 scrolls to item 1.
        scrollToPosition(position + 1)
    }

    // Set only by the far branch of scrollToPosition and read by TabScrollListener once scrolling
    // settles.
    private var pendingScroll: Boolean = false
    private var targetPosition: Int = 0
    // Brings adapter position n to the top of the list. For example, with items 2 to 6 visible and
    // n = 4, the middle branch takes child 4 - 2 = 2 and scrolls by its top offset, which puts it
    // at the top.
    fun scrollToPosition(n: Int) {

        val firstPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (n <= firstPosition) {
            // At or above the first visible item, a plain scroll is enough to bring it to the top.
            recyclerView.scrollToPosition(n)
        } else if (n <= lastPosition) {
            val top = recyclerView.getChildAt(n - firstPosition).top
            recyclerView.scrollBy(0, top)
        } else {
            // Target lies below the visible items: scroll to it first, the scroll listener aligns it afterwards
            targetPosition = n
            recyclerView.scrollToPosition(targetPosition)
            pendingScroll = true
        }
    }


    private inner class TabScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Compared with each item's top to decide whether that item has reached the tab bar.
            val fixTabHeight = tabIndicator.tabTop

            val itemCount = recyclerView.layoutManager!!.itemCount
            // Checks the last three adapter positions, nearest the end first. The first one whose
            // top has reached the tab bar's top selects tab 3 - i. For example, with 10 items and
            // i = 1, position 9 selects tab 2.
            for (i in 1..3) {
                // Skips indexes below zero when the list has fewer than three items; a position
                // that isn't laid out yields null and is passed over, so the selected tab can stay
                // as it was.
                if (itemCount - i >= 0) {
                    val lastViewHolder = recyclerView.findViewHolderForAdapterPosition(itemCount - i)
                    if (lastViewHolder != null) {
                        val itemView = lastViewHolder.itemView
                        val top = itemView.top
                        if (top <= fixTabHeight) {
                            tabIndicator?.selectedPosition = 3 - i
                            break
                        }
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // By now the target is usually on screen, so this second call takes the scrollBy
            // branch and aligns it. The flag is cleared after the call, so a second far-branch
            // result is not left pending.
            if (pendingScroll && (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                scrollToPosition(targetPosition)
                pendingScroll = false
            }
        }
    }

    // Built lazily on the first share tap and kept for later taps.
    var sharePopup: SharePopup? = null
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            ivFinish -> {
                finish()
            }
            ivShare -> {
                val helper = wxShare
                if (helper != null) {
                    // The popup is built on the first tap only and then reused. Nothing is shown
                    // while wxShare is null.
                    if (sharePopup == null) {
                        sharePopup = SharePopup(this, helper, qqShare, "方案详情").apply {
                            setTimeline(true)
                        }
                    }
                    sharePopup?.show()
                }
            }
            ivCollect -> {
                if (AccountManager.isLoggedIn()) {
                    // The view is flipped at once, before the presenter answers. The second
                    // argument is the state from before the tap: 1 when un-collecting and 0 when
                    // collecting.
                    if (ivCollect.isSelected) {
                        ivCollect.isSelected = false
                        presenter?.toggleCollect(contentId, 1)
                    } else {
                        ivCollect.isSelected = true
                        presenter?.toggleCollect(contentId, 0)
                    }
                } else {
                    LoginRouter.openSmsLogin()
                }
            }

            shine_button -> {
                if (AccountManager.isLoggedIn()) {
                    // Disabling the button means only one increment per screen. The shown count
                    // comes from the tag, raised only when one was set; the like is sent either way.
                    shine_button.isChecked = true
                    shine_button.isEnabled = false
                    tv_thumb_count?.tag?.let {
                        tv_thumb_count.text = TextFormatter.toShortCount(it.toString().toInt() + 1)
                    }
                    // The count turns red even when no tag was set and the number stayed
                    // unchanged.
                    tv_thumb_count?.setTextColor(ContextCompat.getColor(this, com.hikvision.aop.R.color.color_f02c38))
                    presenter?.thumbUp(contentId)
                } else {
                    // Resets the check state so a logged-out tap leaves the button unliked.
                    shine_button.isChecked = false
                    LoginRouter.openSmsLogin()
                }

            }
            tv_comments -> {
                VelvaVoNavigator.openSolutionComments(projectId = contentId)
            }
            tv_add_comments -> {
                if (AccountManager.isLoggedIn()) {
                    if (commentsDialog == null) {
                        commentsDialog = AddCommentsDialog(this, CommentListener(this))
                        commentsDialog?.show()
                    } else {
                        commentsDialog?.show()
                    }
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            else -> {
            }
        }
        // Reached after every branch, including taps on views not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private var qqShare: QqShareManager? = null
    private var wxShare: WeChatShareHelper? = null

    override fun onBackPressed() {
        // When no earlier activity is recorded on the stack, the main page is opened before the
        // default back handling finishes this screen.
        if (ActivityStack.getInstance().previousActivity == null) {
            Navigator.openMainPage()// 跳转到主页面
        }
        super.onBackPressed()
    }


}

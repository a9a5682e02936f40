/*
 * Shows the page for an account that is either pending cancellation or frozen, and counts down the
 * time left from an intent value. onCreate reads three intent extras, picks the views to show from
 * frozen_type, paints the countdown once, then starts a one-second CountDownTimer whose ticks
 * repaint the day, hour, minute and second fields. The hardware back key goes through exitPage,
 * and onDestroy cancels the timer.
 */
package com.hikvision.account.cancellation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.account.R
import app.datetime.DateUtils
import d.n.a.account.AccountFrozenClickListener
import d.n.a.account.HomeNavigator
import d.n.a.account.ReactivateClickListener
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.account_activity_account_frozen.*

@Route(path = "/account_m/AccountFrozenActivity", name = "账户封禁提示页面")
class AccountFrozenActivity : BaseSupportActivity() {

    // Remaining time in milliseconds, from the "reset_time" extra (default 0); it is both the
    // timer length and the first value drawn.
    private var resetTime = 0L
    // Assigned in onCreate before the timer starts, so the cancel in onDestroy finds it set.
    private lateinit var countDownTimer: CountDownTimer
    // From the "frozen_type" extra: 0 takes the cancellation branch and is the only value for
    // which exitPage navigates home; 5 shows clForeverBlock; any other value takes the frozen
    // branch.
    private var frozenType = 0
    private var cancelTime= 0L
    // format(cancelTime) passes a Long, which DateFormat treats as epoch milliseconds.
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    // Only type 0 opens the home screen before closing; other types just finish and return to
    // whatever is below.
    internal fun exitPage() {
        if (frozenType == 0) {
            HomeNavigator.navigateHome()
        }
        finish()
    }

    private fun updateCountdown(millisInFuture: Long) {
        // Integer division drops the sub-second part: 90,500 ms becomes 90 s. The four slots that
        // splitDuration returns go in order to the day, hour, minute and second views.
        val splitDuration = DateUtils.splitDuration(millisInFuture / 1000)
        tvDay.text = (splitDuration[0])
        tvHour.text = (splitDuration[1])
        tvMinute.text = (splitDuration[2])
        tvSecond.text = (splitDuration[3])
    }

    @SuppressLint("")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_activity_account_frozen)
        headerBar.setBackListener(AccountFrozenClickListener(this))
        btnNext.setOnClickListener(ReactivateClickListener(this))

        frozenType = intent.getIntExtra("frozen_type", 0)
        cancelTime = intent.getLongExtra("cancel_time", 0L)
        resetTime = intent.getLongExtra("reset_time", 0L)

        when (frozenType) {
            0 -> {//注销中
                // Only this branch makes btnNext visible; the frozen branch uses INVISIBLE, which
                // still keeps its layout space.
                btnNext.visibility = View.VISIBLE
                    ivAccountStatus.setImageResource(R.drawable.account_recovery)
                    tvStartTime.text = dateFormat.format(cancelTime)+"操作注销账号"
                    tvTips.text = "我们将为您保留账号数据"
            }
            5 -> {//永久封禁
                // Only the block is shown here; the other views keep whatever the layout sets.
                clForeverBlock.visibility = View.VISIBLE
            }
            else -> {//封禁处理中
                clForeverBlock.visibility = View.GONE
                btnNext.visibility = View.INVISIBLE
                    ivAccountStatus.setImageResource(R.drawable.account_frozen)
                    tvStartTime.text = dateFormat.format(cancelTime)+ ""
                    tvTips.text = ""
            }
        }

        // Drawn before the timer starts so the fields hold values right away.
        updateCountdown(resetTime)
        // Ticks every 1000 ms. With resetTime 0 the timer ends at once, and because onFinish is
        // empty the last painted values stay on screen.
        countDownTimer = object : CountDownTimer(resetTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdown(millisUntilFinished)
            }

            override fun onFinish() {}
        }
        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops later ticks from writing to views after the page is destroyed.
        countDownTimer.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here so it follows the exitPage rules instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

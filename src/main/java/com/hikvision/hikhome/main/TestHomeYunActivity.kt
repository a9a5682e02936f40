/*
 * Keeps the four tabs of HomeYunActivity and gives the floating call button a
 * TestPageClickListener with the last tab's index, 3 with four pages. selectTab forwards to the
 * shell's own tab selection.
 */
package com.hikvision.hikhome.main

import android.os.Bundle
import app.home.TestPageClickListener
import kotlinx.android.synthetic.main.activity_home.*

/**
 * 测试用首页: 点击悬浮按钮切到最后一个Tab
 */
class TestHomeYunActivity : HomeYunActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        fabCall.setOnClickListener(TestPageClickListener(this, createFragmentList().size - 1))
    }

    companion object {
        fun selectTab(activity: TestHomeYunActivity, page: Int) {
            HomeActivity.selectTab(activity, page)
        }
    }
}

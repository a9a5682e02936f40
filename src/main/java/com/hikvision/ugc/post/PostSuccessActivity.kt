/*
 * Confirmation screen shown after publishing. It offers three actions: open the user's own post
 * page, open the new post's detail page, or open the publishing guide web page. All three views
 * share one click listener, and onClick dispatches by comparing the clicked view's identity.
 */
package com.hikvision.ugc.post

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.ugc.R

import app.server.config.ApiUrls
import app.account.AccountManager
import app.flutter.openFlutterPageWithMap
import app.auth.LoginRouter.openSmsLogin

import kotlinx.android.synthetic.main.ugc_activity_post_success.*

class PostSuccessActivity : BaseSupportActivity(), View.OnClickListener {

    // Defaults to 0 when the extra is missing; it is sent to the detail page as a string.
    val id by lazy { intent.getIntExtra("id", 0) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ugc_activity_post_success)
        appHeader.setBackListener { finish() }
        btnMyPost.setOnClickListener(this)
        btnPostDetail.setOnClickListener(this)
        ivPostRule.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            btnMyPost -> {
                // A logged-out user is sent to SMS login instead, and this screen finishes in both
                // cases.
                if (AccountManager.isLoggedIn()) {
                    openFlutterPageWithMap(
                        "ugc_person",
                        mapOf("userId" to AccountManager.getAccountNo())
                    )
                } else {
                    openSmsLogin()
                }

                finish()
            }

            btnPostDetail -> {
                openFlutterPageWithMap(
                    "postDetail", mapOf(
                        "id" to id.toString(),
                        "postType" to 1
                    )
                )
                finish()
            }

            // The guide opens on top without finishing this screen, so going back returns here.
            ivPostRule -> {
                val card = ARouter.getInstance().build("/home/HikWebActivity")
                card.withString("url", ApiUrls.publishGuideUrl)
                card.navigation()
            }
        }
    }
}

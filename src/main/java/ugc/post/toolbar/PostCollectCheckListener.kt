/*
 * Reacts to the collect checkbox on a PostActionToolBar: when the user is logged in, it flips the
 * post detail's isCollect flag and starts the collect request through the toolbar; otherwise it
 * opens SMS login and puts the checkbox back.
 */
package ugc.post.toolbar

import android.widget.CompoundButton
import app.account.AccountManager
import app.auth.LoginRouter
import com.dalsabex.base.ui.widget.HikCheckBox
import com.hikvision.ugc.R
import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar

/**
     * @description: 收藏、取消收藏
     */
    internal class PostCollectCheckListener(private val toolbar: PostActionToolBar) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (AccountManager.isLoggedIn()) {
                // With no detail loaded, the toggle does nothing. Each branch acts only when the
                // flag disagrees with the new check state, so a repeated event with the same state
                // sends no second request.
                toolbar.postDetail?.let { detail ->
                    if (isChecked) {
                        // 开启收藏
                        if (!detail.isCollected()){
                            // Here the post is known to be uncollected, so the flag is set to 1
                            // before launchCollect runs.
                            detail.isCollect =if (toolbar.postDetail?.isCollected()!!) 0 else 1
                            toolbar.launchCollect(toolbar.postDetail!!.id, isChecked)
                        }
                    } else {
                        // 取消收藏
                        if (detail.isCollected()) {
                            toolbar.postDetail?.apply { isCollect =if (toolbar.postDetail?.isCollected()!!) 0 else 1 }
                            toolbar.launchCollect(toolbar.postDetail!!.id, isChecked)
                        }
                    }
                }

            } else {
                // 当未登录状态下, 进行打开登录界面
                LoginRouter.openSmsLogin()

                // Restores the box to its pre-click state, since the user has not logged in yet.
                toolbar.findViewById<HikCheckBox>(R.id.hcbCollect).setCheckNoEvent(!isChecked)
            }
        }
    }

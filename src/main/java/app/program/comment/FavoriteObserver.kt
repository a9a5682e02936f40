/*
 * Reacts to a favorite result by showing a toast whose message depends on two things: the Boolean
 * in first, and whether second equals 1.
 */
package app.program.comment

import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.programlib.detail.QuaviNixDetailActivity

class FavoriteObserver(private val activity: QuaviNixDetailActivity) : Observer<Pair<Boolean, Int>> {
    override fun onChanged(result: Pair<Boolean, Int>) {
        when{
            result.first && result.second == 1->ToastUtils.show("取消收藏成功")
            result.first && result.second != 1->ToastUtils.show("")
            // Only the branches where first is false pass second to setCollectSelected, so a true
            // flag leaves the selected state untouched.
            !result.first && result.second == 1-> {
                ToastUtils.show("")
                activity.setCollectSelected(result.second)
            }
            !result.first && result.second != 1-> {
                ToastUtils.show("")
                activity.setCollectSelected(result.second)
            }
        }

    }

}

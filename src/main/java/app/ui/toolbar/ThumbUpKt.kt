/*
 * Sets the like switch and label colour on EnterActionToolBar. A liked state shows a checked
 * switch and red text. Otherwise the switch is unchecked and the text grey. In both cases the
 * switch stays enabled.
 */
package app.ui.toolbar

import com.hikvision.quavinix.R
import com.dalsabex.base.ui.enteraction.EnterActionToolBar
import app.ui.resources.getAppColor

/**
 * 更新点赞状态
 */
fun EnterActionToolBar.clicked(isLiked: Boolean) {
    if (isLiked) {
        getsbLike().isChecked = true
        getsbLike().isEnabled = true
        gettvLike()?.setTextColor(getAppColor(R.color.red_f02c38))
    } else {
        getsbLike()?.isChecked = false
        getsbLike()?.isEnabled = true
        gettvLike()?.setTextColor(getAppColor(R.color.gray_333333))
    }
}

/**
 * Only a status of 0 counts as liked. Null and every other value show the unliked state.
 */
fun EnterActionToolBar.setThumbUp(status: Int?) {
    if (status == 0) {
        getsbLike()?.isChecked = true
        getsbLike()?.isEnabled = true
        gettvLike()?.setTextColor(getAppColor(R.color.red_f02c38))
    } else {
        getsbLike()?.isChecked = false
        getsbLike()?.isEnabled = true
        gettvLike()?.setTextColor(getAppColor(R.color.gray_333333))
    }
}

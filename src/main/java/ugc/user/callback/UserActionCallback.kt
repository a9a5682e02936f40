package ugc.user.callback

import app.post.menu.PostActionMenu
import com.hikvision.ugc.bean.UgcUserBean

/**
 * 用户关注、取关的回调类
 */
interface UserActionCallback : PostActionMenu.ActionCallback{

    /**
     * 关注
     */
    fun onFollowChanged(curItem:Int, user: UgcUserBean)

    /**
     * 取消关注
     */
    fun onUnfollowChanged(curItem: Int, user: UgcUserBean)

}

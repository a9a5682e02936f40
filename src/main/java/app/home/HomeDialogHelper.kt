package app.home

import app.activity.ActivityHolder
import app.post.publish.PromptDialog
import app.support.nav.Navigator

object HomeDialogHelper{
    /**
     * 显示弹窗
     */
    fun showDialog(itemPos: Int, userType: String? = null){
        when(itemPos){
            0 ->{
                Navigator.openSroWebDefault()
            }
            1 ->{
                PromptDialog(ActivityHolder.get().currentActivity(),
                        userType).show()
            }
            2 ->{
                PromptDialog(ActivityHolder.get().currentActivity(),
                        userType).show()
            }
        }
    }
}

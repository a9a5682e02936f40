/*
 * Maps a home item position to an action: position 0 calls Navigator.openSroWebDefault, and
 * positions 1 and 2 show a PromptDialog.
 */
package app.home

import app.activity.ActivityStack
import app.dialog.PromptDialog
import app.support.nav.Navigator

object HomeDialogHelper{
    /**
     * 显示弹窗
     */
    fun showDialog(itemPos: Int, userType: String? = null){
        // Any other position does nothing.
        when(itemPos){
            0 ->{
                Navigator.openSroWebDefault()
            }
            1 ->{
                // The dialog is built on whichever activity ActivityStack reports as topmost.
                PromptDialog(ActivityStack.getInstance().getTopActivity()).show()
            }
            2 ->{
                PromptDialog(ActivityStack.getInstance().getTopActivity()).show()
            }
        }
    }
}

/*
 * Permission result callback. When storage access is granted, it opens a confirm dialog, and the
 * dialog's confirm button saves the owner task's image through ImageSaveConfirmListener.
 */
package app.mine.credential

import app.dialog.TextDialog
import com.tbruyelle.rxpermissions2.Permission

internal class DownloadConfirmHandler(val owner: PermissionRequestTask) :
    Function2<Boolean, Permission, Unit> {
    override fun invoke(granted: Boolean, permission: Permission) {
        // A denied permission does nothing and shows no message.
        if (granted) {
            TextDialog(owner.activity, ImageSaveConfirmListener(this))
                .withTitle("提示")
                .withMessage("确认下载示例区域认证二级专营店电子授权牌到手机相册？")
                .withCancelText("取消")
                .withConfirmText("确认")
                .show()
        }
    }
}

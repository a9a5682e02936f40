package app.account.login

/**
 * Invoking it hides loading on the activity held by the given WxUserInfoObserver.
 */
class WxUserInfoCallback(val wxUser: WxUserInfoObserver<*>) : () -> Unit {
    override fun invoke() {
        wxUser.activity.hideLoading()
    }
}

/*
 * Loads one page of user info through the view model's repository and routes the Resource. Success
 * data goes to SavingFlagSetter, and an Error's code and message go to ToastRequestLauncher.
 */
package app.userinfo.ui

import app.http.result.Resource
import kotlinx.coroutines.CoroutineScope

class PageLoader(val repository: UserInfoViewModel, private val pageIndex: Int, private val pageSize: Int, private val query: String) {
    suspend fun load(scope: CoroutineScope) {
        val result = repository.repository.requestUserInfo(pageIndex, pageSize, query)
        // Any Resource state other than Success or Error is ignored.
        when (result) {
            is Resource.Success -> SavingFlagSetter(this).enableSaving(result.data)
            is Resource.Error -> ToastRequestLauncher(scope).showToast(result.code, result.message)
            else -> {}
        }
    }
}

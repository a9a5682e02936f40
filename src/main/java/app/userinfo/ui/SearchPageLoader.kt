package app.userinfo.ui

import app.http.result.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * Like PageLoader, but success always enables saving and errors go to ErrorToastLauncher, which toasts
 * the message only.
 */
class SearchPageLoader(val repository: UserInfoViewModel, private val pageIndex: Int, private val pageSize: Int, private val query: String) {
    suspend fun load(scope: CoroutineScope) {
        val result = repository.repository.requestUserInfo(pageIndex, pageSize, query = query)
        // Results other than success or error are dropped without effect.
        when (result) {
            is Resource.Success -> RefreshCallback(this).invoke(result.data)
            is Resource.Error -> ErrorToastLauncher(scope).toastMessage(result.code, result.message)
            else -> {}
        }
    }
}

/*
 * Loads a page of fans and runs follow or unfollow requests through the repository, publishing the
 * results on two LiveData streams. Only read-only views are exposed, so observers cannot set
 * values. Each call launches a coroutine on the main dispatcher in the view model's scope, so it
 * is cancelled when the view model is cleared.
 */
package app.fans.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.fans.viewmodel.UgcUserRepository
import com.dalsabex.base.bean.PagingBaseBean
import com.hikvision.ugc.bean.UgcUserBean
import com.hikvision.ugc.bean.UgcUserDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FansListViewModel(
    private val repository: UgcUserRepository
) : MvvmViewModel() {

    private val fansList = MutableLiveData<Resource<PagingBaseBean<UgcUserDetailBean>>>()

    val fansLiveData: LiveData<Resource<PagingBaseBean<UgcUserDetailBean>>>
        get() = fansList

    /**
     * Follow and unfollow results share this stream, so the stream alone does not say which action
     * a result came from.
     */
    private val fansAction = MutableLiveData<Resource<Any>>()
    val actionLiveData: LiveData<Resource<Any>>
        get() = fansAction

    /**
     * page and pageSize are passed through unchanged; this list is loaded with the fans call.
     */
    fun loadFans(userId: Int, page: Int, pageSize: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Setting value requires the main thread, which the Main dispatcher provides.
            fansList.value = repository.fetchFans(userId, page, pageSize)
        }
    }

    fun unfollowUser(user: UgcUserBean) {
        viewModelScope.launch(Dispatchers.Main) {
            fansAction.value = repository.unfollow(user.id, user.userType)
        }
    }

    fun followUser(user: UgcUserBean) {
        viewModelScope.launch(Dispatchers.Main) {
            fansAction.value = repository.follow(user.id, user.userType)
        }
    }
}

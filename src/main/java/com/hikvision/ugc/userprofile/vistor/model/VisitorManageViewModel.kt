/*
 * Loads one page of a user's follower list and sends follow and unfollow requests through the
 * repository, publishing each result as a Resource. Page results and follow results go to separate
 * LiveData streams, so a list observer never receives an operation outcome. Each call launches its
 * own coroutine in viewModelScope.
 */
package com.hikvision.ugc.userprofile.vistor.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsabex.base.bean.PagingBaseBean
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.ugc.bean.UgcUserBean
import com.hikvision.ugc.bean.UgcUserDetailBean
import app.fans.viewmodel.UgcUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowLineViewModel(
    private val repository: UgcUserRepository
) : MvvmViewModel() {

    private val _pageLiveData = MutableLiveData<Resource<PagingBaseBean<UgcUserDetailBean>>>()

    private val _operationLiveData = MutableLiveData<Resource<Any>>()

    val pageLiveData: LiveData<Resource<PagingBaseBean<UgcUserDetailBean>>>
        get() = _pageLiveData

    val operationLiveData: LiveData<Resource<Any>>
        get() = _operationLiveData

    fun loadVisitors(pageNo: Int, pageSize: Int, userId: Int) {
        // Runs on Dispatchers.Main because LiveData accepts assignment through value only on the
        // main thread.
        viewModelScope.launch(Dispatchers.Main) {
            _pageLiveData.value = repository.fetchFollowers(userId, pageNo, pageSize)
        }
    }

    fun followUser(user: UgcUserBean) {
        viewModelScope.launch(Dispatchers.Main) {
            // Follow and unfollow share operationLiveData, so an observer sees only the latest
            // outcome and cannot tell which call produced it.
            _operationLiveData.value = repository.follow(user.id, user.userType)
        }
    }

    fun unfollowUser(user: UgcUserBean) {
        viewModelScope.launch(Dispatchers.Main) {
            _operationLiveData.value = repository.unfollow(user.id, user.userType)
        }
    }
}

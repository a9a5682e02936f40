/*
 * Loads one page of visitors for a user and publishes the repository result as a Resource, in the
 * paging shape the list observer handles.
 */
package com.hikvision.ugc.userprofile.vistor.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsabex.base.bean.PagingBaseBean
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.ugc.bean.UgcUserDetailBean
import app.fans.viewmodel.UgcUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VisitorListViewModel(
    private val repository: UgcUserRepository
) : MvvmViewModel() {

    private val _pageLiveData = MutableLiveData<Resource<PagingBaseBean<UgcUserDetailBean>>>()

    val pageLiveData: LiveData<Resource<PagingBaseBean<UgcUserDetailBean>>>
        get() = _pageLiveData

    /**
     * Same signature as the follower loader; the visitor rows are list type 1 (fetchFollowings).
     */
    fun loadVisitors(pageNo: Int, pageSize: Int, userId: Int) {
        // Main lets the result be set through value. Each call starts its own coroutine, so
        // overlapping calls publish in the order they finish.
        viewModelScope.launch(Dispatchers.Main) {
            _pageLiveData.value = repository.fetchFollowings(userId, pageNo, pageSize)
        }
    }
}

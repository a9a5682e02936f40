/*
 * Keeps paged user-list results and results with a payload of any type in separate mutable
 * LiveData. The user repository is passed in through the constructor.
 */
package app.user.vm

import androidx.lifecycle.MutableLiveData
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.dalsabex.base.bean.PagingBaseBean
import com.hikvision.ugc.bean.UgcUserBean

class UserListViewModel constructor(private val repository: UserRepository): MvvmViewModel() {

    val usersLiveData = MutableLiveData<Resource<PagingBaseBean<UgcUserBean>>>()
    val resultLiveData = MutableLiveData<Resource<Any>>()
}

/*
 * Holds mutable LiveData for one user's detail result and for user action results; both are public
 * and mutable, so any holder can set them directly.
 */
package app.fans.viewmodel

import androidx.lifecycle.MutableLiveData
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.ugc.bean.UgcUserDetailBean

class UserDetailViewModel(private val repository: UgcUserRepository) : MvvmViewModel() {
    val userDetail = MutableLiveData<Resource<UgcUserDetailBean>>()
    val userAction = MutableLiveData<Any>()
}

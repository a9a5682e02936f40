/*
 * ViewModel for the login screen. It exposes login responses as read-only LiveData that wraps a
 * private mutable holder.
 */
package app.account.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.ex.AccountHelper

class LoginViewModel : MvvmViewModel() {

    private val response = MutableLiveData<BaseResponse<Any>>()

    fun getResponse(): LiveData<BaseResponse<Any>> {
        return response
    }

    fun login(mobile: String, pwd: String) {
        // The raw password is encrypted through AccountHelper before it reaches requestLogin.
        requestLogin(mobile, AccountHelper.getEncryptPwd(pwd))
    }

    fun requestLogin(mobile: String, password: String?) {
    }

}

/*
 * Holds the B2B login status as LiveData and starts the login request; the observer for that
 * request writes the outcome back through setStatus.
 */
package account.b2b

import androidx.lifecycle.MutableLiveData
import com.app.auth.AuthApi
import app.account.AccountManager
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.net.rx.RxSchedulers

class B2bLoginViewModel : MvvmViewModel() {

    companion object

    val loginResult = MutableLiveData<Int>()

    override fun onCleared() {
        super.onCleared()
        loginResult.setValue(0)
    }

    /**
     * Requests login with the fixed type "B2B" and the current authorization header, and gives the
     * observer this view model and mDisposable.
     */
    fun login() {
        AuthApi.AuthConfig.getBase()
            .loginProfessional("B2B", AccountManager.getAuthorizationHeader())
            .compose(RxSchedulers.compose())
            .subscribe(B2bLoginObserver(this, mDisposable))
    }

    fun setStatus (status: Int) {
        loginResult.setValue(status)
    }
}

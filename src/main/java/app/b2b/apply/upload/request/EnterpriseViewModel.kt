/*
 * Exposes an enterprise-name availability check through result, and a detail request whose reply
 * is only logged. queryEnterprise subscribes with EnterpriseNameCallback, and fetchStatus
 * subscribes with ResultLogCallback, which never touches result.
 */
package app.b2b.apply.upload.request

import app.b2b.home.EnterpriseRepository
import app.net.rx.RxSchedulers
import androidx.lifecycle.MutableLiveData
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.orhanobut.logger.Logger

class EnterpriseViewModel : MvvmViewModel() {
    val result = MutableLiveData<Boolean>()

    fun queryEnterprise(enterpriseName: String) {
        try {
            EnterpriseRepository.getApi().checkEnterpriseName(enterpriseName)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(EnterpriseNameCallback(this, disposable))
        } catch (e: Exception) {
            Logger.t("ogami")
                    .d(e)
        }
    }

    fun fetchStatus() {
        EnterpriseRepository.getApi().getEnterpriseDetail()
                .compose(RxSchedulers.ioToMain())
                .subscribe(ResultLogCallback(this, disposable))
    }
}

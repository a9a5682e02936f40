/*
 * Sends a merchant address to the server, either as an update or as a new entry, and shows loading
 * on the attached view first. Each request body is built from the bean's map and scheduled through
 * RxSchedulers. It is then subscribed with a callback that shares this presenter's disposable, and
 * that callback hides loading and refreshes the view through getCommitView.
 */
package address.callback

import address.click.AddressView
import address.click.BaseAddressPresenter
import app.state.AddressApiManager
import app.util.GsonUtil
import app.net.rx.RxSchedulers
import com.dalsabex.address.bean.CommonAddressBean
import com.orhanobut.logger.Logger

class AddressCommitPresenter : BaseAddressPresenter() {

    companion object {
        /**
         * Gives the callbacks in this package access to the view. The result may be null, so
         * callers use safe calls.
         */
        fun getCommitView(presenter: AddressCommitPresenter): AddressView? {
            return presenter.getView()
        }
    }

    fun modifyAddress(commitBean: CommonAddressBean) {
        getView()?.let {
            it.showLoading()
        }
        Logger.t("addrdebug").d("getRequestBody(commitBean.toMapModify())", *emptyArray<Any>())
        Logger.t("addrdebug").d(commitBean.toMapModify())
        // The update sends toMapModify, while saveAddress sends toMap.
        AddressApiManager.merchantApi
            .updateAddress(GsonUtil.toRequestBody(commitBean.toMapModify()))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(AddressModifyCallback(this, disposable))
    }

    fun onResultCode(code: Int) {

    }

    fun saveAddress(commitBean: CommonAddressBean) {
        getView()?.let {
            it.showLoading()
        }
        AddressApiManager.merchantApi
            .addAddress(GsonUtil.toRequestBody(commitBean.toMap()))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(AddressSaveCallback(this, disposable))
    }
}

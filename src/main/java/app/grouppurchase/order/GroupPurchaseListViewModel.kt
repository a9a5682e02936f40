/*
 * Loads the group-purchase activity list for a status. fetchGroupPurchases, also reached through
 * updateList, posts every result to groupPurchaseList. fetchList returns a derived LiveData that
 * only holds the data of successful results.
 */
package app.grouppurchase.order

import androidx.lifecycle.LiveData

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.hikvision.grouppurchase.bean.GroupPurchaseBean

import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.http.result.Resource
import app.net.rx.RxSchedulers
import app.http.result.ApiCallback
import app.grouppurchase.api.GroupPurchaseServiceHolder

class GroupPurchaseListViewModel : MvvmViewModel() {

    private val groupPurchaseListEvent = MutableLiveData<Resource<List<GroupPurchaseBean>>>()
    val groupPurchaseList: LiveData<Resource<List<GroupPurchaseBean>>>
        get() = groupPurchaseListEvent

    /**
     * The items of the last successful fetch.
     */
    private val listData: LiveData<List<GroupPurchaseBean>> by lazy {
        // Created on first access. Loading and error results are skipped, so observers keep the
        // last successful list.
        MediatorLiveData<List<GroupPurchaseBean>>().apply {
            addSource(groupPurchaseList) { if (it is Resource.Success) value = it.data }
        }
    }

    fun fetchList(): LiveData<List<GroupPurchaseBean>> = listData

    fun updateList(status: Int) = fetchGroupPurchases(status)

    fun fetchGroupPurchases(index: Int) {
        GroupPurchaseServiceHolder.service.getActivityList(status = index)
                .compose(RxSchedulers.ioToMain())
                .subscribe(GroupPurchaseListCallback(this, disposable))
    }

    internal class GroupPurchaseListCallback(
            private val viewModel: GroupPurchaseListViewModel,
            disposable: io.reactivex.disposables.CompositeDisposable
    ) : ApiCallback<List<GroupPurchaseBean>>(disposable) {

        override fun dispatchResult(result: Resource<List<GroupPurchaseBean>>) {
            // postValue lets the result be delivered from any thread, and the main thread applies
            // it.
            viewModel.groupPurchaseListEvent.postValue(result)
        }
    }
}

/*
 * Holds the live data for the promotion lists and starts their network requests. Each request goes
 * through RxSchedulers and is handed to a result callback, which posts back into these fields and
 * is given the view model's disposable. Progress tasks are paged through pageNum and noMoreData,
 * which the callback updates after each page.
 */
package app.promo.viewmodel

import app.http.result.Resource
import app.net.rx.RxSchedulers
import app.shop.api.MallApi
import androidx.lifecycle.MutableLiveData
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.b2b.bean.LotteryBean
import com.hikvision.b2b.bean.ProgressTaskBean
import com.hikvision.b2b.bean.SeckillListBean
import com.hikvision.grouppurchase.bean.GroupPurchaseBean

class PromotionViewModel : MvvmViewModel() {

    val seckillList = MutableLiveData<List<SeckillListBean>>()

    val lotteryList = MutableLiveData<List<LotteryBean>>()

    val progressTaskList = MutableLiveData<List<ProgressTaskBean>>()

    /**
     * This is the next page to request. It is reset to 1 on refresh and advanced by the callback
     * only after a full page.
     */
    var pageNum = 1

    val noMoreData = MutableLiveData<Boolean>().apply {
        postValue(false)
    }

    val groupPurchaseList = MutableLiveData<Resource<List<GroupPurchaseBean>>>()

    fun loadSeckillList(isNew: Int) {
        MallApi.getService()
            .getSeckilling(status = isNew)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(SeckillResultCallback(this, disposable))
    }

    fun loadLotteryList(luckStatue: String) {
        MallApi.getService()
            .getLuckList(type = luckStatue)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(LotteryResultCallback(this, disposable))
    }

    fun loadProgressTasks(
        rollStatue: Int,
        reset: Boolean
    ) {
        // Resetting empties the list and clears noMoreData before page 1 is requested, so the
        // first page starts a fresh list instead of extending the old one.
        if (reset) {
            pageNum = 1
            progressTaskList.postValue(null as List<ProgressTaskBean>?)
            noMoreData.postValue(false)
        }
        MallApi.getService()
            .getProgressTask(status = rollStatue, pageNumber = pageNum)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(ProgressTaskResultCallback(this, disposable))
    }
}

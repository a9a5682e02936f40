/*
 * Loads the parts of a progress-task prize screen. Each part comes from one MallApi call whose
 * callback fills a LiveData holder the screen observes. Every load sends the activity id as a
 * string and subscribes with this view model's disposable. Granting a tier depends on
 * momentPrizeList: grantScalePrize looks up the entry at scaleIndex there, and on success
 * GrantPrizeCallback marks that entry received and republishes the list. So loadMomentPrizes must
 * succeed before any grant can be sent.
 */
package app.prize.request

import app.brisarel.status.TaskStatus
import app.shop.api.MallApi
import androidx.lifecycle.MutableLiveData
import com.hikvision.b2b.bean.BrisaRelBean
import com.hikvision.b2b.bean.GrantPrizeData
import com.hikvision.b2b.bean.MomentPrizeListBean
import com.hikvision.b2b.bean.PrizeVoucherBean
import com.hikvision.b2b.bean.TaskPrizeProductBean
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.net.rx.RxSchedulers.io

/**
 * Each holder is written by one callback; taskStatus has no writer in this class.
 */
class PrizeViewModel : MvvmViewModel() {
    val taskStatus: MutableLiveData<TaskStatus> = MutableLiveData()
    val brisaRel: MutableLiveData<BrisaRelBean> = MutableLiveData()
    val momentPrizeList: MutableLiveData<MomentPrizeListBean> = MutableLiveData()
    val prizeVouchers: MutableLiveData<List<PrizeVoucherBean>> = MutableLiveData()
    val taskPrizeProducts: MutableLiveData<List<TaskPrizeProductBean>> = MutableLiveData()
    /**
     * Written by GrantPrizeCallback on a successful grant.
     */
    val grantPrize: MutableLiveData<GrantPrizeData> = MutableLiveData()


    /**
     * The activity id is sent as taskId, converted to a string.
     */
    fun loadMomentPrizes(activityId: Int) {
        MallApi.getService().momentPrice(taskId = activityId.toString())
            .compose(io())
            .subscribe(MomentPrizeCallback(this, disposable))
    }

    //获取进度任务奖励商品
    fun loadTaskPrizeProducts(activityId: Int) {
        MallApi.getService().progressTaskPrizeProduct(id = activityId.toString())
            .compose(io())
            .subscribe(TaskPrizeProductCallback(this, disposable))
    }

    /**
     * Fills prizeVouchers through PrizeVoucherCallback.
     */
    fun loadPrizeVouchers(activityId: Int) {
        MallApi.getService().progressTaskPrizeVoucher(id = activityId.toString())
            .compose(io())
            .subscribe(PrizeVoucherCallback(this, disposable))
    }


    /**
     * Fills brisaRel with the task detail through BrisaRelCallback.
     */
    fun loadBrisaRel(activityId: Int) {
        MallApi.getService().progressTaskDetail(id = activityId.toString())
            .compose(io())
            .subscribe(BrisaRelCallback(this, disposable))
    }


    /**
     * Nothing is sent if no list is loaded, scaleList is null or the entry is null. For example,
     * activityId 7 with scaleIndex 1 sends scaleList[1].id as id and "7" as prizeId.
     */
    fun grantScalePrize(activityId: Int, scaleIndex: Int) {
        momentPrizeList.getValue()?.scaleList?.get(scaleIndex)?.let {
            // The scale entry's id is sent as taskScaleId, so the server grants that specific tier.
            MallApi.getService().grantPrice(id = it.id.toString(), prizeId = activityId.toString())
                .compose(io())
                .subscribe(
                    GrantPrizeCallback(
                        disposable,
                        this,
                        activityId,
                        scaleIndex = scaleIndex
                    )
                )
        }
    }

}

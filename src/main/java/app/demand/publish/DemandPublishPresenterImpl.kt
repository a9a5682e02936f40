/*
 * Presenter for the demand publish screen. It loads the region list from a bundled JSON asset and
 * submits a demand to the server, and it reports both results through the attached view.
 * Submission shows loading first, and PublishResponseCallback later hides it and reports the
 * outcome through viewOf.
 */
package app.demand.publish

import android.content.Context
import com.hikvision.security.support.demandpurchase.bean.RegionBean
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.util.GsonUtil
import app.demand.DemandRepository
import java.io.IOException

class DemandPublishPresenterImpl : BasePresenter<DemandPublishView>(), DemandPublishPresenter {
    /**
     * The attached view must be a Context to reach assets. Lines are joined without separators. An
     * IOException is printed, and whatever text was read, possibly none, is still parsed.
     */
    fun loadRegions() {
        val regionsJson = StringBuilder().also {
            try {
                (this.getView() as Context).assets.open("china-city-area-zip.min.json").bufferedReader(charset("UTF-8")).use { inputStream ->
                    while (true) {
                        val line: String = inputStream.readLine() ?: break
                        it.append(line)
                    }
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }.toString()

        val region = GsonUtil.parseList(regionsJson, RegionBean::class.java)

        this.getView()?.showRegions(region)
    }

    fun submitDemand(demandArea: String, demandDetail: String) {
        this.getView()?.showLoading()

        // Account fields come from the DemandApi defaults. The presenter's disposable is handed to
        // the observer.
        DemandRepository.getApi()
            .demandPublish(demandArea = demandArea, demandDetail = demandDetail)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(PublishResponseCallback(this, this.disposable))
    }

    companion object {
        // Gives the response callback access to the attached view.
        @JvmStatic
        fun viewOf(presenter: DemandPublishPresenterImpl): DemandPublishView? = presenter.getView()
    }
}

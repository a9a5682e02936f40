/*
 * Presenter that loads consult titles from ConsultApi on the schedulers from RxSchedulers, with
 * TitleCallback delivering them to the view.
 */
package app.consult.title

import app.consult.api.ConsultApi
import app.net.rx.RxSchedulers
import app.mvp.BasePresenter

/**
 * 专案咨询标题的实现
 */

class ConsultSearchPresenter : BasePresenter<ConsultSearchView>(), TitleListPresenter {

    fun loadTitles() {

        ConsultApi.getService().getConsultTitle().compose(RxSchedulers.applySchedulers()).subscribe(TitleCallback(this, disposable))
    }
}

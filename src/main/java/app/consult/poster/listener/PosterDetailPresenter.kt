package app.consult.poster.listener

import app.mvp.BasePresenterContract

/**
 * 海报详情
 */

interface PosterDetailPresenter: BasePresenterContract<PosterDetailView>

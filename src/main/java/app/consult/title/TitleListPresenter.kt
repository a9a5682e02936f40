package app.consult.title

import app.mvp.BasePresenterContract

/**
 * 专案咨询标题接口
 */

interface TitleListPresenter: BasePresenterContract<ConsultSearchView>

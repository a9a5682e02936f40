package app.favorites.hotposter

import app.mvp.BasePresenterContract

/**
 * 热点海报收藏契约
 */
interface HotPosterPresenter : BasePresenterContract<HotPosterView>

/*
 * Declares the presenter contract tied to RecommendView, adding no members.
 */
package app.home.recommend

import app.mvp.BasePresenterContract

interface RecommendPresenter : BasePresenterContract<RecommendView>

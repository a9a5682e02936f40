/*
 * Presenter contract binding the evaluation presenter to EvaluateView.
 */
package app.mall.evaluate

import app.mvp.BasePresenterContract

interface EvaluatePresenterContract : BasePresenterContract<EvaluateView>

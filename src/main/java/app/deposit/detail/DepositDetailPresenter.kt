/*
 * Presenter contract for the deposit detail screen, typed to its view.
 */
package app.deposit.detail

import app.mvp.BasePresenterContract

interface DepositDetailPresenter : BasePresenterContract<DepositDetailView>

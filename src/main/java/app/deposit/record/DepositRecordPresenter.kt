/*
 * Presenter contract for the deposit record list, typed to its view.
 */
package app.deposit.record

import app.mvp.BasePresenterContract

interface DepositRecordPresenter : BasePresenterContract<DepositRecordView>

package app.deposit.record

import app.mvp.BasePresenterContract

internal interface DepositRecordPresenter : BasePresenterContract<DepositRecordView>

package app.deposit.record

import base.mvp.BasePresenterContract

internal interface DepositRecordPresenter : BasePresenterContract<DepositRecordView>

package app.deposit.detail

import base.mvp.BasePresenterContract

internal interface DepositDetailPresenter : BasePresenterContract<DepositDetailView>

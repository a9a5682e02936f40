package app.deposit.detail

import app.mvp.BasePresenterContract

internal interface DepositDetailPresenter : BasePresenterContract<DepositDetailView>

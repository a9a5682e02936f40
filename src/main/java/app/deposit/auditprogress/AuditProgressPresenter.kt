package app.deposit.auditprogress

import app.mvp.BasePresenterContract

internal interface AuditProgressPresenter : BasePresenterContract<AuditProgressView>

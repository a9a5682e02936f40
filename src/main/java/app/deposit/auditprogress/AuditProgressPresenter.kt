package app.deposit.auditprogress

import base.mvp.BasePresenterContract

internal interface AuditProgressPresenter : BasePresenterContract<AuditProgressView>

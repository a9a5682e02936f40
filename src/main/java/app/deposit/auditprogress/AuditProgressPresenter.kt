/*
 * Declares the presenter contract for the audit progress screen, typed to its view.
 */
package app.deposit.auditprogress

import app.mvp.BasePresenterContract

interface AuditProgressPresenter : BasePresenterContract<AuditProgressView>

/*
 * Contract tying the bank presenter to BankListView; it adds no members of its own.
 */
package deposit.refund.bank.ui

import app.mvp.BasePresenterContract

interface BankPresenterContract : BasePresenterContract<BankListView> {
}

/*
 * Abstract presenter base typed to AddressView for address screen presenters.
 */
package address.click

import app.mvp.BasePresenter

abstract class BaseAddressPresenter : BasePresenter<AddressView>()

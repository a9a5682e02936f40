/*
 * MVP view contract for address screens with one refresh callback.
 */
package address.click

import app.mvp.BaseView

interface AddressView : BaseView{
    fun refreshView()
}

/*
 * A shared stateless callback that ignores the B2BUser it receives and goes to the B2B home
 * through AccountHelper.
 */
package account.b2b

import com.hikvision.account.ex.AccountHelper
import com.hikvision.data.bean.account.B2BUser

class  GoHomeB2bAction : (B2BUser) -> Unit {

    companion object {

        val instance: GoHomeB2bAction = GoHomeB2bAction()
    }

    override fun invoke(b2BUser: B2BUser) {
        AccountHelper.goHomeB2bInterface()
    }
}

/*
 * Supplies the AccountDao from the app-wide account database; as a Function0 it can be passed
 * straight to lazy.
 */
package app.account

import app.context.AppContextHolder
import account.db.AccountDao
import com.hikvision.data.db.AccountDataBase

object AccountDaoFactory : Function0<AccountDao> {
    override final operator fun invoke(): AccountDao {
        return AccountDataBase.getDatabase(AppContextHolder.getApplication()).accountDao
    }
}

/*
 * Supplies the DAO as a function object, so it can be passed straight to lazy.
 */
package ugc.data

import account.db.LiveRoomDecryptHistoryDao
import com.hikvision.data.db.AppDataBase
import service.locator.ServiceLocator

object UgcDaoProvider :()-> LiveRoomDecryptHistoryDao{
    override fun invoke(): LiveRoomDecryptHistoryDao {
        // The !! throws if ServiceLocator has no app context yet.
        return ServiceLocator.getAppContext()!!.let {
            AppDataBase.getDatabase(it).productDao
        }
    }
}

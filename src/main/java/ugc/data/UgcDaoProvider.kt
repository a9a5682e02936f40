package ugc.data

import com.app.data.dao.UgcDao
import com.hikvision.data.db.AppDataBase
import service.locator.ServiceLocator

object UgcDaoProvider :()-> UgcDao{
    override fun invoke(): UgcDao {
        // appContext must be set before the first call, otherwise the !! throws
        // NullPointerException.
        return ServiceLocator.appContext!!.let {
            AppDataBase.getDatabase(it).ugcDao
        }
    }
}

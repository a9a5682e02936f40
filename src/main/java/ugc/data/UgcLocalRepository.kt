/*
 * Gives local database access through a DAO that is created lazily.
 */
package ugc.data

import com.dalsabex.base.mvvm.core.ApiCallHelper

class UgcLocalRepository: ApiCallHelper() {
    /**
     * UgcDaoProvider runs once, on the first read of ugcDao.
     */
    val ugcDao by lazy (UgcDaoProvider)
}

/*
 * Adds no members; all its behaviour is inherited from ApiCallHelper.
 */
package app.user.vm

import com.dalsabex.base.mvvm.core.ApiCallHelper

class UserRepository : ApiCallHelper()

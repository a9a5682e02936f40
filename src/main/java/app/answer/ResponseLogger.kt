/*
 * API callback that only writes each dispatched Resource's string form to the app logger.
 */
package app.answer

import app.http.result.ApiCallback
import app.http.result.Resource
import app.log.Logger

class ResponseLogger : ApiCallback<Any>() {
    override fun dispatchResult(response: Resource<Any>) {
        Logger.log("$response")
    }
}

package app.answer

import app.base.common.net.result.ApiCallback
import app.base.common.net.result.Resource
import app.log.Logger

class ResponseLogger : ApiCallback<Any>() {
    override fun onResponse(response: Resource<out Any>) {
        Logger.log("$response")
    }
}

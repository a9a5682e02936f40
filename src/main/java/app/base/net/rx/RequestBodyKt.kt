package app.base.net.rx

import app.util.GsonUtil
import okhttp3.RequestBody

/**
 * A map sent as a JSON request body.
 */
fun Map<String, Any?>.toRequestBody(): RequestBody = GsonUtil.toRequestBody(this)

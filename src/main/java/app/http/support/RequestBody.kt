/*
 * Converts a map into an OkHttp request body by delegating to GsonUtil.
 */
package app.http.support

import app.util.GsonUtil

fun toRequestBody(field: Map<*,*>):okhttp3.RequestBody{
  return  GsonUtil.toRequestBody(field)
}

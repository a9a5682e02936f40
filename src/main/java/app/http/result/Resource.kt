/*
 * Models request state: Loading carries nothing, Success carries nullable data, and Error carries
 * a message and a code. Covariance lets Loading and Error serve as any Resource<T>.
 */
package app.http.result

/**
 * 请求结果的封装
 */
sealed class Resource<out T> {

    object Loading : Resource<Nothing>()

    data class Success<T>(val data: T?) : Resource<T>()

    data class Error(val errMsg: String, val errCode: Int) : Resource<Nothing>() {
        val message: String get() = errMsg
        val code: Int get() = errCode
    }

    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=${this.data}]"
        is Error -> "Error[errMsg=${this.errMsg}]"
        Loading -> "Loading"
    }

}

package app.location

/**
 * 定位结果监听器，结果使用与 SDK 无关的 LocationInfo 格式
 */
interface LocationCallback {
    /**
     * Called for both success and failure; check getErrorCode to tell them apart.
     */
    fun onLocationResult(location: LocationInfo)
}

/*
 * Wraps the Baidu SDK LocationClient and turns each location it reports into a LocationInfo for
 * the given callback. The constructor registers this object as the listener and configures a
 * high-accuracy, single-shot request with address lookup in bd09ll coordinates. startLocation and
 * stopLocation then start and stop the client, and results arrive asynchronously through
 * onReceiveLocation.
 */
package app.location

import android.content.Context
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

/**
 * 百度定位结果回调监听器，定位结果是异步返回的结果，用BDLocationListener里预置的回调方法把定位结果获取回来
 */
class BaiduLocationClient(context: Context, private val listener: LocationCallback) :
    BDLocationListener {
    private val client: LocationClient = LocationClient(context)

    init {
        // Registering in init means onReceiveLocation of this object gets every result once start
        // is called.
        client.registerLocationListener(this)
        val option = LocationClientOption()
        option.locationMode =
            LocationClientOption.LocationMode.Hight_Accuracy //高精度定位模式
        option.coorType = "bd09ll" //返回百度经纬度坐标
        option.scanSpan = 0 //间隔小于1000ms，只定位一次
        option.setIsNeedAddress(true) //需要地址信息
        option.setOpenGps(true) //使用gps
        option.setLocationNotify(true) //GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true) //stop的时候不杀死定位进程
        option.SetIgnoreCacheException(false)
        option.setEnableSimulateGps(false) //不允许模拟手机GPS数据
        client.setLocOption(option)
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        client.stop()
    }

    /**
     * 开启定位服务
     */
    fun startLocation() {
        println("baidu:stopLocation")
        client.start()
    }

    /**
     * 停止定位并打印日志
     */
    fun stopLocationLogged() {
        println("baidu:stopLocation")
        client.stop()
    }

    /**
     * 定位后的回调方法
     * @param bdLocation    Baidu定位结果
     */
    override fun onReceiveLocation(bdLocation: BDLocation?) {
        if (bdLocation != null) {
            // A result without a resolved address is reported like a null result: error code -1
            // with empty text fields and 0.0 coordinates. Callers therefore have to check
            // getErrorCode before they read address data.
            if (bdLocation.address == null || bdLocation.address.address == null) {
                listener.onLocationResult(LocationInfo(-1, "定位结果为null"))
                return
            }
            // On success the error code is 0, and the coordinates are copied as the SDK reports
            // them in bd09ll.
            listener.onLocationResult(
                LocationInfo(
                    bdLocation.country,
                    bdLocation.province,
                    bdLocation.city,
                    bdLocation.cityCode,
                    bdLocation.district,
                    bdLocation.street,
                    bdLocation.streetNumber,
                    bdLocation.latitude,
                    bdLocation.longitude,
                    0,
                    "成功"
                )
            )
        } else {
            listener.onLocationResult(LocationInfo(-1, "定位结果为null"))
        }

    }


}

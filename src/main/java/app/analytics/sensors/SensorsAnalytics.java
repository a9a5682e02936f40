/*
 * Static helpers around the SensorsDataAPI SDK. init picks a server endpoint from the production
 * flag and starts the SDK. Every other method then goes through SensorsDataAPI.sharedInstance(),
 * so init is expected to run first. reset logs the user out, removes the per-user super properties
 * and registers a guest userTypeStr, so later events carry the guest value instead of the old
 * user's fields.
 */
package app.analytics.sensors;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.context.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;
import com.orhanobut.logger.Logger;

/**
 * SA数据统计管理类
 */
public class SensorsAnalytics {

    public static void init(Context context){
        String serverUrl;
        // Only AppContextHolder's production flag decides the endpoint; the two URLs differ only
        // in their project query parameter.
        if (AppContextHolder.isProduction()){
            Logger.d("---------------初始化神策线上环境---------------");
            serverUrl = "https://analytics.example/sa?project=production";
        } else {
            Logger.d("---------------初始化神策测试环境---------------");
            serverUrl = "https://analytics.example/sa?project=default";
        }
        SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl);
        // SDK logging is off and crash collection is on; the auto-track mask is passed through as
        // given.
        saConfigOptions.setAutoTrackEventType(15)
                .enableLog(false)//是否打印日志
                .enableTrackAppCrash();//自动收集app崩溃信息
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        // Fragment page-view tracking is turned on after start, on the shared instance that
        // startWithConfigOptions created.
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();//自动统计fragment

    }

    /**
     * 退出登录
     */
    public static void reset() {
        // Logout comes first and the user fields are removed next, so no later event still carries
        // the previous user's super properties.
        SensorsDataAPI.sharedInstance().logout();
        try {
            unregisterSuperProperty("userId");
            unregisterSuperProperty("nickName");
            unregisterSuperProperty("mobile");
            unregisterSuperProperty("userTypeStr");
            unregisterSuperProperty("levelOneNum");
            unregisterSuperProperty("levelOneName");
            // userTypeStr is unregistered above and registered again here with the guest value, so
            // events after logout still include that property.
            JSONObject properties = new JSONObject();
            properties.put("userTypeStr", "游客");
            registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册通用属性
     */
    public static void registerSuperProperties(JSONObject superProperties) {
        // Registered properties are attached by the SDK to every later event until they are
        // unregistered.
        SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
    }

    /**
     * 注销通用属性
     */
    public static void unregisterSuperProperty(String superPropertyName) {
        SensorsDataAPI.sharedInstance().unregisterSuperProperty(superPropertyName);
    }

    /**
     * 普通事件埋点
     *
     * @param eventName  事件名
     * @param properties 事件属性
     */
    public static void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

}

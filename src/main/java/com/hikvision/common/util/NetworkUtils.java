/*
 * Answers connectivity questions through ConnectivityManager and finds a local IP address through
 * NetworkInterface. getCurNetWorkType, isNetWorkAvailable and isNetWorkConnected inspect only the
 * active network. hasAvailableNetWork and getAPNType walk every NetworkInfo the manager reports.
 * Each method obtains the system service from the given context on every call, and the class keeps
 * no state besides its logger.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hikvision.common.logger.Logger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/***
 * 网络连接
 */
public class NetworkUtils {
    private final static Logger LOGGER = Logger.getLogger(NetworkUtils.class);
    /**
     * 获取设备IP地址
     * 
     * @return 第一个非回环地址，没有则返回null
     * @throws SocketException
     */
    public static String getLocalIpAddress() throws SocketException {
        // Interfaces and addresses are walked in enumeration order, and the first non-loopback
        // address of any family is returned, which may be IPv6.
        for (Enumeration<NetworkInterface> en = NetworkInterface
                .getNetworkInterfaces(); en.hasMoreElements();) {
            NetworkInterface intf = en.nextElement();
            for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                    .hasMoreElements();) {
                InetAddress inetAddress = enumIpAddr.nextElement();
                if (!inetAddress.isLoopbackAddress()) {
                    return inetAddress.getHostAddress().toString();
                }
            }
        }
        return null;
    }

    /**
     * 得到当前的手机网络类型，-1：未知
     */
    public static int getCurNetWorkType(Context context) {
        ConnectivityManager netconnMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = netconnMgr.getActiveNetworkInfo();
        // -1 means no active network or one that is not available. Otherwise the result is a
        // ConnectivityManager type constant such as TYPE_WIFI.
        if (ni == null || !ni.isAvailable()) {
            return -1;
        }
        return ni.getType();
    }

    /**
     * 判断网络是否可用(包括WIFI，CMWAP，CMNET，UNIWAP，UNINET，CTWAP，CTNET)
     */
    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager netconnMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = netconnMgr.getActiveNetworkInfo();
        // isAvailable only says a connection is possible. isNetWorkConnected below uses
        // isConnected, which requires a usable connection now.
        boolean available = ni != null && ni.isAvailable();
        return available;
    }

    /**
     * 判断手机上是否有可用网络(包括WIFI，CMWAP，CMNET，UNIWAP，UNINET，CTWAP，CTNET)
     */
    public static boolean hasAvailableNetWork(Context context) {
        ConnectivityManager netconnMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (netconnMgr == null) {
            return false;
        }
        NetworkInfo[] info = netconnMgr.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                NetworkInfo.State netstate = info[i].getState();
                // True is returned as soon as any network reports CONNECTED.
                if (netstate == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断网络是否已经连接可用(包括WIFI，CMWAP，CMNET，UNIWAP，UNINET，CTWAP，CTNET)
     */
    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager netconnMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = netconnMgr.getActiveNetworkInfo();
        boolean available = ni != null && ni.isConnected();
        return available;
    }

    /**
     * 获取可用的网络类型：1-WIFI，2-WAP，3-CMNET，-1-无
     */
    public static List<Integer> getAPNType(Context context){
        // Codes are collected without duplicates through the contains checks, in the order the
        // manager's array yields them.
        List<Integer> netTypes= new ArrayList<>();
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] nInfolst=connMgr.getAllNetworkInfo();
        if(nInfolst==null){
            netTypes.add(-1);
           return netTypes;
        }

        for(NetworkInfo nk: nInfolst){
            // A network counts when it is connected, connecting, or merely available.
            if (nk.isConnectedOrConnecting() || nk.isAvailable()) {
                int nType = nk.getType();
                if (nType == ConnectivityManager.TYPE_MOBILE) {
                    String exinfo = nk.getExtraInfo();
                    // Mobile networks whose extra info equals "cmnet", ignoring case, give 3, and
                    // any other mobile network gives 2. Types other than mobile and Wi-Fi are
                    // skipped.
                    if (exinfo != null && exinfo.toLowerCase().equals("cmnet")) {
                        if (!netTypes.contains(3)) {
                            netTypes.add(3);
                        }
                    } else {
                        if (!netTypes.contains(2)) {
                            netTypes.add(2);
                        }
                    }
                } else if (nType == ConnectivityManager.TYPE_WIFI) {
                    if (!netTypes.contains(1)) {
                        netTypes.add(1);
                    }
                }
            }
        }
        // With nothing found the list is [-1]. For example, a connected Wi-Fi plus a mobile
        // network reporting "CMNET" gives 1 and 3, in array order.
        if (netTypes.isEmpty()){
            netTypes.add(-1);
        }
        return netTypes;
    }
}

/*
 * Subclasses the JPush SDK's JCommonService without adding or overriding anything.
 */
package com.dalsabex.push.notification.jpush

import cn.jpush.android.service.JCommonService

class HikJPushService :JCommonService(){
}

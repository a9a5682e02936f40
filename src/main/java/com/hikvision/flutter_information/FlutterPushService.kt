/*
 * Subclasses the igexin SDK's PushService without adding any behavior.
 */
package com.hikvision.flutter_information

import com.igexin.sdk.PushService

class FlutterPushService:PushService() {
}

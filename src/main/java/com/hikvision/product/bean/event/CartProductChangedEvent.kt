/*
 * Event holding a weak reference to an activity, by default ActivityStack's top activity at
 * creation.
 */
package com.hikvision.product.bean.event

import android.app.Activity
import app.activity.ActivityStack
import java.lang.ref.WeakReference

class CartProductChangedEvent(val postActivityRef: WeakReference<Activity> = WeakReference(ActivityStack.getInstance().topActivity))

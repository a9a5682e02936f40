/*
 * Data-binding adapters that let layout XML set a seckill background's started state, a corner
 * label's background color from the activity state, and an image by resource id; JvmName fixes the
 * generated class name as BindingAdapters.
 */
@file:JvmName("BindingAdapters")

package app.b2b.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.dalsabex.base.ui.widget.CornerTextView
import com.hikvision.security.support.b2b.SecKillDetailBgView

@BindingAdapter("activityStart")
fun setActivityStart(bgView: SecKillDetailBgView, activityStart: Boolean) {
    bgView.setActivityStart(activityStart)
}

@BindingAdapter("limitQuantityBgColor")
fun setLimitQuantityBgColor(v: CornerTextView, isActivityStart: Boolean) {
    // The started and not-started states each map to one fixed color constant.
    if (isActivityStart) {
        v.setBgColor(-0x29e8dd)
    } else {
        v.setBgColor(-0x169c00)
    }
}

@BindingAdapter(value = ["android:src"])
fun setImageSource(v: ImageView, resource: Int) {
    v.setImageResource(resource)
}

// Kotlin synthetic views of layout widget_switch_notice (on a View), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.widget_switch_notice.view

import android.view.View
import android.widget.ImageView
import android.widget.TextSwitcher
import com.hikvision.security.support.R

private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

val View.icon: ImageView get() = find(R.id.icon)
val View.ivIcon: ImageView get() = find(R.id.ivIcon)
val View.ivRightArrow: ImageView get() = find(R.id.ivRightArrow)
val View.tvSwitcher: TextSwitcher get() = find(R.id.tvSwitcher)

// Kotlin synthetic views of layout search_bar (on a View), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.search_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.security.support.R

private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

val View.bottomDividerLine: View get() = find(R.id.bottomDividerLine)
val View.imgClear: ImageView get() = find(R.id.imgClear)
val View.imgLeft: ImageView get() = find(R.id.imgLeft)
val View.imgRight: ImageView get() = find(R.id.imgRight)
val View.tvRight: TextView get() = find(R.id.tvRight)
val View.tvSearch: TextView get() = find(R.id.tvSearch)

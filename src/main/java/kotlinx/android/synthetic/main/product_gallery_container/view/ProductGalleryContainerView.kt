// Kotlin synthetic views of layout product_gallery_container (on a View), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.product_gallery_container.view

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R

private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

val View.galleryNumberIndicator: TextView get() = find(R.id.galleryNumberIndicator)
val View.indcatorBar: View get() = find(R.id.indcatorBar)
val View.tvImageFlag: TextView get() = find(R.id.tvImageFlag)
val View.tvVideoFlag: TextView get() = find(R.id.tvVideoFlag)
val View.viewPager: ViewPager get() = find(R.id.viewPager)

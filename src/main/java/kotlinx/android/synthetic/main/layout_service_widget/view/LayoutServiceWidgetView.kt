// Kotlin synthetic views of layout layout_service_widget (on a View), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.layout_service_widget.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Reads the views of layout_service_widget from any View. View.findViewById checks the receiver
 * itself and then its descendants, so the receiver should be a view inflated from this layout or
 * one that contains it. Every read searches again.
 */
private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

val View.ivPlusMinus: ImageView get() = find(R.id.ivPlusMinus)
val View.ivWidget: ImageView get() = find(R.id.ivWidget)
val View.left: TextView get() = find(R.id.left)
val View.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val View.right: TextView get() = find(R.id.right)
val View.tvSubTitle: TextView get() = find(R.id.tvSubTitle)
val View.tvTitle: TextView get() = find(R.id.tvTitle)
val View.tvWidget: TextView get() = find(R.id.tvWidget)

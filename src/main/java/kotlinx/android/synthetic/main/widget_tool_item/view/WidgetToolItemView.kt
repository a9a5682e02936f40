// Kotlin synthetic views of layout widget_tool_item (on a View), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.widget_tool_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

val View.ivNew: ImageView get() = find(R.id.ivNew)
val View.ivTool: ImageView get() = find(R.id.ivTool)
val View.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val View.tvTool: TextView get() = find(R.id.tvTool)

// Kotlin synthetic views of layout layout_verification_code_input (on a View), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.layout_verification_code_input.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.hikvision.security.support.R

private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

val View.editText: EditText get() = find(R.id.editText)
val View.tvCode1: TextView get() = find(R.id.tvCode1)
val View.tvCode2: TextView get() = find(R.id.tvCode2)
val View.tvCode3: TextView get() = find(R.id.tvCode3)
val View.tvCode4: TextView get() = find(R.id.tvCode4)
val View.tvCode5: TextView get() = find(R.id.tvCode5)
val View.tvCode6: TextView get() = find(R.id.tvCode6)

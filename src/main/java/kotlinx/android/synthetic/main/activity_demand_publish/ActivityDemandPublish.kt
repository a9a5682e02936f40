// Kotlin synthetic views of layout activity_demand_publish, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_demand_publish

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Each getter resolves the id anew against the activity's window. A reference held in a variable
 * across a setContentView call would point to a view that is no longer shown.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.btnPublish: Button get() = find(R.id.btnPublish)
val Fragment.btnPublish: Button get() = find(R.id.btnPublish)
val Dialog.btnPublish: Button get() = find(R.id.btnPublish)
/**
 * Typed EditText, so text read through this property reflects the widget's contents at the moment
 * of the call.
 */
val Activity.etExplain: EditText get() = find(R.id.etExplain)
val Fragment.etExplain: EditText get() = find(R.id.etExplain)
val Dialog.etExplain: EditText get() = find(R.id.etExplain)
val Activity.tvIntroduce: TextView get() = find(R.id.tvIntroduce)
val Fragment.tvIntroduce: TextView get() = find(R.id.tvIntroduce)
val Dialog.tvIntroduce: TextView get() = find(R.id.tvIntroduce)
/**
 * Declared as TextView, so only TextView members are available without a further cast, whatever
 * subclass the layout actually uses.
 */
val Activity.tvSelectArea: TextView get() = find(R.id.tvSelectArea)
val Fragment.tvSelectArea: TextView get() = find(R.id.tvSelectArea)
val Dialog.tvSelectArea: TextView get() = find(R.id.tvSelectArea)

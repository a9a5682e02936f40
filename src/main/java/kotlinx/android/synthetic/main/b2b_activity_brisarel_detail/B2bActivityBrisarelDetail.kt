// Kotlin synthetic views of layout b2b_activity_brisarel_detail, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_activity_brisarel_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Looks up the id in the receiver's hierarchy and casts it unchecked to the declared type.
 * Activity reads need the layout set first, and each read searches again.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Declared LinearLayout, so the view under llVIP must be a LinearLayout or a subclass. Changing it
 * to another ViewGroup in the layout still compiles but throws ClassCastException at this getter.
 */
val Activity.llVIP: LinearLayout get() = find(R.id.llVIP)
val Fragment.llVIP: LinearLayout get() = find(R.id.llVIP)
val Dialog.llVIP: LinearLayout get() = find(R.id.llVIP)
/**
 * R.id.recyclerView is also read by recyclerView in the b2b_fragment_search_other_product package.
 * On the Activity receiver, the window-wide search returns the first view found with that id,
 * which may sit inside an attached fragment's layout when both are present.
 */
val Activity.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Activity.rvFinishRecording: RecyclerView get() = find(R.id.rvFinishRecording)
val Fragment.rvFinishRecording: RecyclerView get() = find(R.id.rvFinishRecording)
val Dialog.rvFinishRecording: RecyclerView get() = find(R.id.rvFinishRecording)
val Activity.rvTask: RecyclerView get() = find(R.id.rvTask)
val Fragment.rvTask: RecyclerView get() = find(R.id.rvTask)
val Dialog.rvTask: RecyclerView get() = find(R.id.rvTask)
val Activity.tvFinishRecord: TextView get() = find(R.id.tvFinishRecord)
val Fragment.tvFinishRecord: TextView get() = find(R.id.tvFinishRecord)
val Dialog.tvFinishRecord: TextView get() = find(R.id.tvFinishRecord)
val Activity.tvMoney: TextView get() = find(R.id.tvMoney)
val Fragment.tvMoney: TextView get() = find(R.id.tvMoney)
val Dialog.tvMoney: TextView get() = find(R.id.tvMoney)
val Activity.tvPayAll: TextView get() = find(R.id.tvPayAll)
val Fragment.tvPayAll: TextView get() = find(R.id.tvPayAll)
val Dialog.tvPayAll: TextView get() = find(R.id.tvPayAll)

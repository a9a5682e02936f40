// Kotlin synthetic views of layout evaluate_activity_main, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.evaluate_activity_main

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Generic lookup shared by the properties below: findViewById returns a plain View and the
 * unchecked cast lets the property's declared type decide what it becomes.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Reads through the fragment's view, which is null before onCreateView returns and after
 * onDestroyView; that null is passed on rather than searched.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.btnCommit: Button get() = find(R.id.btnCommit)
val Fragment.btnCommit: Button get() = find(R.id.btnCommit)
val Dialog.btnCommit: Button get() = find(R.id.btnCommit)
val Activity.flSubmit: FrameLayout get() = find(R.id.flSubmit)
val Fragment.flSubmit: FrameLayout get() = find(R.id.flSubmit)
val Dialog.flSubmit: FrameLayout get() = find(R.id.flSubmit)
/**
 * Each access repeats the lookup, so code that reads recyclerView often pays for a search of the
 * view tree each time.
 */
val Activity.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: RecyclerView get() = find(R.id.recyclerView)

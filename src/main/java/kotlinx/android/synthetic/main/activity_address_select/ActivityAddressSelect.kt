// Kotlin synthetic views of layout activity_address_select, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_address_select

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Finds views in the activity's window. If setContentView has not been called yet, or the id is
 * absent, the result is not a usable view.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Returns the RecyclerView itself on each read. Its adapter and layout manager are whatever the
 * caller set earlier; nothing here sets them.
 */
val Activity.addressList: RecyclerView get() = find(R.id.addressList)
val Fragment.addressList: RecyclerView get() = find(R.id.addressList)
val Dialog.addressList: RecyclerView get() = find(R.id.addressList)
val Activity.btnAddAddress: Button get() = find(R.id.btnAddAddress)
val Fragment.btnAddAddress: Button get() = find(R.id.btnAddAddress)
val Dialog.btnAddAddress: Button get() = find(R.id.btnAddAddress)

// Kotlin synthetic views of layout activity_demand_publish_detail, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_demand_publish_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Casts the looked-up view to the caller's declared type without checking it here.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Reading these properties from a fragment before onCreateView or after onDestroyView yields null
 * through the safe call.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * The four TextViews in this file are looked up separately, so each read is an independent
 * findViewById on the live hierarchy.
 */
val Activity.tvDemandArea: TextView get() = find(R.id.tvDemandArea)
val Fragment.tvDemandArea: TextView get() = find(R.id.tvDemandArea)
val Dialog.tvDemandArea: TextView get() = find(R.id.tvDemandArea)
val Activity.tvDemandContent: TextView get() = find(R.id.tvDemandContent)
val Fragment.tvDemandContent: TextView get() = find(R.id.tvDemandContent)
val Dialog.tvDemandContent: TextView get() = find(R.id.tvDemandContent)
val Activity.tvDemandNumber: TextView get() = find(R.id.tvDemandNumber)
val Fragment.tvDemandNumber: TextView get() = find(R.id.tvDemandNumber)
val Dialog.tvDemandNumber: TextView get() = find(R.id.tvDemandNumber)
/**
 * Only locates the view; formatting the value shown in tvTime is left to the caller.
 */
val Activity.tvTime: TextView get() = find(R.id.tvTime)
val Fragment.tvTime: TextView get() = find(R.id.tvTime)
val Dialog.tvTime: TextView get() = find(R.id.tvTime)

// Kotlin synthetic views of layout activity_package_confirmorder, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_package_confirmorder

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import com.kyleduo.switchbutton.SwitchButton

/**
 * Shared by every Activity getter below; it searches only the activity's window, and when the id
 * is missing, the null from findViewById passes through the unchecked cast unchanged.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Works only while the fragment has a view; before onCreateView and after onDestroyView the safe
 * call yields null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Searches the dialog's window, so the dialog's content view must already be set.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * appointmentSceneLabel, appointmentTimeLabel, deliveryModeLabel, invoiceLabel and remarkBar are
 * all declared LinearLayout, so only container members are reachable; their children need their
 * own ids or child access.
 */
val Activity.appointmentSceneLabel: LinearLayout get() = find(R.id.appointmentSceneLabel)
val Fragment.appointmentSceneLabel: LinearLayout get() = find(R.id.appointmentSceneLabel)
val Dialog.appointmentSceneLabel: LinearLayout get() = find(R.id.appointmentSceneLabel)
val Activity.appointmentTimeLabel: LinearLayout get() = find(R.id.appointmentTimeLabel)
val Fragment.appointmentTimeLabel: LinearLayout get() = find(R.id.appointmentTimeLabel)
val Dialog.appointmentTimeLabel: LinearLayout get() = find(R.id.appointmentTimeLabel)
val Activity.btnSubmit: Button get() = find(R.id.btnSubmit)
val Fragment.btnSubmit: Button get() = find(R.id.btnSubmit)
val Dialog.btnSubmit: Button get() = find(R.id.btnSubmit)
val Activity.clPackageContainer: LinearLayout get() = find(R.id.clPackageContainer)
val Fragment.clPackageContainer: LinearLayout get() = find(R.id.clPackageContainer)
val Dialog.clPackageContainer: LinearLayout get() = find(R.id.clPackageContainer)
val Activity.deliveryModeLabel: LinearLayout get() = find(R.id.deliveryModeLabel)
val Fragment.deliveryModeLabel: LinearLayout get() = find(R.id.deliveryModeLabel)
val Dialog.deliveryModeLabel: LinearLayout get() = find(R.id.deliveryModeLabel)
/**
 * This getter serves Activity, Fragment and Dialog receivers; the View-receiver etMessage further
 * down is the one that applies when it is called on a View.
 */
val Activity.etMessage: EditText get() = find(R.id.etMessage)
val Fragment.etMessage: EditText get() = find(R.id.etMessage)
val Dialog.etMessage: EditText get() = find(R.id.etMessage)
val Activity.invoiceLabel: LinearLayout get() = find(R.id.invoiceLabel)
val Fragment.invoiceLabel: LinearLayout get() = find(R.id.invoiceLabel)
val Dialog.invoiceLabel: LinearLayout get() = find(R.id.invoiceLabel)
/**
 * After inflate(), the stub removes itself from its parent, so this lookup no longer finds it
 * unless the inflated layout carries the same id; the inflated view must be reached through its
 * own id or the value inflate() returns.
 */
val Activity.invoiceWidgetStub: ViewStub get() = find(R.id.invoiceWidgetStub)
val Fragment.invoiceWidgetStub: ViewStub get() = find(R.id.invoiceWidgetStub)
val Dialog.invoiceWidgetStub: ViewStub get() = find(R.id.invoiceWidgetStub)
val Activity.ivPackageFlag: ImageView get() = find(R.id.ivPackageFlag)
val Fragment.ivPackageFlag: ImageView get() = find(R.id.ivPackageFlag)
val Dialog.ivPackageFlag: ImageView get() = find(R.id.ivPackageFlag)
/**
 * labelContent, labelTextView and labelValue are single ids; if the layout repeats them in several
 * included labels, findViewById returns only the first in depth-first order.
 */
val Activity.labelContent: TextView get() = find(R.id.labelContent)
val Fragment.labelContent: TextView get() = find(R.id.labelContent)
val Dialog.labelContent: TextView get() = find(R.id.labelContent)
val Activity.labelTextView: TextView get() = find(R.id.labelTextView)
val Fragment.labelTextView: TextView get() = find(R.id.labelTextView)
val Dialog.labelTextView: TextView get() = find(R.id.labelTextView)
val Activity.labelValue: TextView get() = find(R.id.labelValue)
val Fragment.labelValue: TextView get() = find(R.id.labelValue)
val Dialog.labelValue: TextView get() = find(R.id.labelValue)
val Activity.remarkBar: LinearLayout get() = find(R.id.remarkBar)
val Fragment.remarkBar: LinearLayout get() = find(R.id.remarkBar)
val Dialog.remarkBar: LinearLayout get() = find(R.id.remarkBar)
/**
 * Unlike the other getters, this one is nullable and searches this view and its descendants; it
 * returns null when etMessage is absent and needs no cast, since findViewById infers EditText from
 * the declared type.
 */
val View.etMessage: EditText? get() = findViewById(R.id.etMessage)
/**
 * rvProductList uses its own id, not the recyclerView id of other layouts, so recyclerView getters
 * imported from other packages do not reach it.
 */
val Activity.rvProductList: RecyclerView get() = find(R.id.rvProductList)
val Fragment.rvProductList: RecyclerView get() = find(R.id.rvProductList)
val Dialog.rvProductList: RecyclerView get() = find(R.id.rvProductList)
/**
 * switchButton is cast to the com.kyleduo.switchbutton class, so a platform Switch under this id
 * would throw ClassCastException where the result is used.
 */
val Activity.switchButton: SwitchButton get() = find(R.id.switchButton)
val Fragment.switchButton: SwitchButton get() = find(R.id.switchButton)
val Dialog.switchButton: SwitchButton get() = find(R.id.switchButton)
/**
 * tvNumber, tvOrderInfo, tvPackageTitle, tvSpecTitle and tvTotalPrice are plain TextView lookups,
 * and each read walks the hierarchy again.
 */
val Activity.tvNumber: TextView get() = find(R.id.tvNumber)
val Fragment.tvNumber: TextView get() = find(R.id.tvNumber)
val Dialog.tvNumber: TextView get() = find(R.id.tvNumber)
val Activity.tvOrderInfo: TextView get() = find(R.id.tvOrderInfo)
val Fragment.tvOrderInfo: TextView get() = find(R.id.tvOrderInfo)
val Dialog.tvOrderInfo: TextView get() = find(R.id.tvOrderInfo)
val Activity.tvPackageTitle: TextView get() = find(R.id.tvPackageTitle)
val Fragment.tvPackageTitle: TextView get() = find(R.id.tvPackageTitle)
val Dialog.tvPackageTitle: TextView get() = find(R.id.tvPackageTitle)
val Activity.tvSpecTitle: TextView get() = find(R.id.tvSpecTitle)
val Fragment.tvSpecTitle: TextView get() = find(R.id.tvSpecTitle)
val Dialog.tvSpecTitle: TextView get() = find(R.id.tvSpecTitle)
val Activity.tvTotalPrice: TextView get() = find(R.id.tvTotalPrice)
val Fragment.tvTotalPrice: TextView get() = find(R.id.tvTotalPrice)
val Dialog.tvTotalPrice: TextView get() = find(R.id.tvTotalPrice)

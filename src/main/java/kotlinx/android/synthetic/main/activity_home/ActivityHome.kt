// Kotlin synthetic views of layout activity_home, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.hikvision.security.support.R

/**
 * When the id is absent, findViewById returns null and the unchecked cast passes it through
 * unchanged, so the getter gives back null under its non-null declared type and the error appears
 * at the first use of the view.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * The cast accepts any subclass of the declared type, so the layout may place any ImageView
 * subclass under R.id.fabCall.
 */
val Activity.fabCall: ImageView get() = find(R.id.fabCall)
val Fragment.fabCall: ImageView get() = find(R.id.fabCall)
val Dialog.fabCall: ImageView get() = find(R.id.fabCall)
/**
 * Each read finds the same view instance while the layout is on screen, so visibility or progress
 * changes made through one read are seen by the next.
 */
val Activity.progressBar: ProgressBar get() = find(R.id.progressBar)
val Fragment.progressBar: ProgressBar get() = find(R.id.progressBar)
val Dialog.progressBar: ProgressBar get() = find(R.id.progressBar)
/**
 * tbHome is the material TabLayout and vpHome further down is the androidx ViewPager; these
 * getters only look the two views up, and nothing here links them.
 */
val Activity.tbHome: TabLayout get() = find(R.id.tbHome)
val Fragment.tbHome: TabLayout get() = find(R.id.tbHome)
val Dialog.tbHome: TabLayout get() = find(R.id.tbHome)
val Activity.tb_iv: ImageView get() = find(R.id.tb_iv)
val Fragment.tb_iv: ImageView get() = find(R.id.tb_iv)
val Dialog.tb_iv: ImageView get() = find(R.id.tb_iv)
val Activity.tb_tv: TextView get() = find(R.id.tb_tv)
val Fragment.tb_tv: TextView get() = find(R.id.tb_tv)
val Dialog.tb_tv: TextView get() = find(R.id.tb_tv)
val Activity.vpHome: ViewPager get() = find(R.id.vpHome)
val Fragment.vpHome: ViewPager get() = find(R.id.vpHome)
val Dialog.vpHome: ViewPager get() = find(R.id.vpHome)

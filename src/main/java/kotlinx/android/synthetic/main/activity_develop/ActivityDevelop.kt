// Kotlin synthetic views of layout activity_develop, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_develop

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * btnEnv1, btnEnv2 and btnEnv3 are RadioButtons. Where they are direct children of radioEnv, the
 * group keeps at most one of them checked.
 */
val Activity.btnEnv1: RadioButton get() = find(R.id.btnEnv1)
val Fragment.btnEnv1: RadioButton get() = find(R.id.btnEnv1)
val Dialog.btnEnv1: RadioButton get() = find(R.id.btnEnv1)
val Activity.btnEnv2: RadioButton get() = find(R.id.btnEnv2)
val Fragment.btnEnv2: RadioButton get() = find(R.id.btnEnv2)
val Dialog.btnEnv2: RadioButton get() = find(R.id.btnEnv2)
val Activity.btnEnv3: RadioButton get() = find(R.id.btnEnv3)
val Fragment.btnEnv3: RadioButton get() = find(R.id.btnEnv3)
val Dialog.btnEnv3: RadioButton get() = find(R.id.btnEnv3)
/**
 * A CheckBox rather than a RadioButton, so its checked state is not managed by the environment
 * group.
 */
val Activity.btnProxy: CheckBox get() = find(R.id.btnProxy)
val Fragment.btnProxy: CheckBox get() = find(R.id.btnProxy)
val Dialog.btnProxy: CheckBox get() = find(R.id.btnProxy)
/**
 * getCheckedRadioButtonId on this group returns the id of the checked child, or -1 when none is
 * checked. Callers can compare that value with R.id.btnEnv1 through R.id.btnEnv3.
 */
val Activity.radioEnv: RadioGroup get() = find(R.id.radioEnv)
val Fragment.radioEnv: RadioGroup get() = find(R.id.radioEnv)
val Dialog.radioEnv: RadioGroup get() = find(R.id.radioEnv)

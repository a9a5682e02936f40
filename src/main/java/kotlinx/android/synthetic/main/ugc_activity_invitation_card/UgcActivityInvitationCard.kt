// Kotlin synthetic views of layout ugc_activity_invitation_card, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_invitation_card

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Resolves an id against the activity's current content. When no view has that id, null goes
 * through the unchecked cast to T.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * A Guideline is a ConstraintLayout helper view, so it is found and cast like any other view.
 */
val Activity.guideLine: Guideline get() = find(R.id.guideLine)
val Fragment.guideLine: Guideline get() = find(R.id.guideLine)
val Dialog.guideLine: Guideline get() = find(R.id.guideLine)
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
val Activity.ivQrCode: ImageView get() = find(R.id.ivQrCode)
val Fragment.ivQrCode: ImageView get() = find(R.id.ivQrCode)
val Dialog.ivQrCode: ImageView get() = find(R.id.ivQrCode)
val Activity.lecturersAvatar: ImageView get() = find(R.id.lecturersAvatar)
val Fragment.lecturersAvatar: ImageView get() = find(R.id.lecturersAvatar)
val Dialog.lecturersAvatar: ImageView get() = find(R.id.lecturersAvatar)
val Activity.lecturersName: TextView get() = find(R.id.lecturersName)
val Fragment.lecturersName: TextView get() = find(R.id.lecturersName)
val Dialog.lecturersName: TextView get() = find(R.id.lecturersName)
val Activity.lecturersRank: TextView get() = find(R.id.lecturersRank)
val Fragment.lecturersRank: TextView get() = find(R.id.lecturersRank)
val Dialog.lecturersRank: TextView get() = find(R.id.lecturersRank)
val Activity.liveTime: TextView get() = find(R.id.liveTime)
val Fragment.liveTime: TextView get() = find(R.id.liveTime)
val Dialog.liveTime: TextView get() = find(R.id.liveTime)
/**
 * save is declared only as View, so any view class under this id passes the cast.
 */
val Activity.save: View get() = find(R.id.save)
val Fragment.save: View get() = find(R.id.save)
val Dialog.save: View get() = find(R.id.save)
val Activity.separator: View get() = find(R.id.separator)
val Fragment.separator: View get() = find(R.id.separator)
val Dialog.separator: View get() = find(R.id.separator)
val Activity.tvName: TextView get() = find(R.id.tvName)
val Fragment.tvName: TextView get() = find(R.id.tvName)
val Dialog.tvName: TextView get() = find(R.id.tvName)
/**
 * A property named tvTitle is also declared in the ugc_activity_live_room package. A file that
 * imports both packages by wildcard gets an ambiguous name.
 */
val Activity.tvTitle: TextView get() = find(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = find(R.id.tvTitle)
val Dialog.tvTitle: TextView get() = find(R.id.tvTitle)
/**
 * root is a LinearLayout here. The receiver of the call decides which hierarchy is searched: the
 * activity's window, the fragment's view or the dialog's window.
 */
val Activity.root: LinearLayout get() = find(R.id.root)
val Fragment.root: LinearLayout get() = find(R.id.root)
val Dialog.root: LinearLayout get() = find(R.id.root)
/**
 * gl and guideLine are two different ids with the same Guideline type, and each property reads
 * only its own id.
 */
val Activity.gl: Guideline get() = find(R.id.gl)
val Fragment.gl: Guideline get() = find(R.id.gl)
val Dialog.gl: Guideline get() = find(R.id.gl)

// Kotlin synthetic views of layout ugc_activity_live_room, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_live_room

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R

/**
 * Each Activity property below calls this with a fixed R.id. The result is whatever view currently
 * holds that id in the activity's window, cast to the property's type.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * When the fragment's view is absent, the cast is applied to null. Reads of these properties from
 * a fragment therefore belong between view creation and view destruction.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Dialog lookups search the dialog's own window, not the activity behind it.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Each name here comes with three receivers that share one id. The Activity, Fragment and Dialog
 * versions resolve the same id value and differ only in which hierarchy they search.
 */
val Activity.bottomContainer: LinearLayout get() = find(R.id.bottomContainer)
val Fragment.bottomContainer: LinearLayout get() = find(R.id.bottomContainer)
val Dialog.bottomContainer: LinearLayout get() = find(R.id.bottomContainer)
/**
 * clBottom is also declared, with the same ConstraintLayout type, in the ugc_activity_preview
 * package. Both compile to lookups of the same R.id.clBottom value, so either works on a screen
 * that holds that id.
 */
val Activity.clBottom: ConstraintLayout get() = find(R.id.clBottom)
val Fragment.clBottom: ConstraintLayout get() = find(R.id.clBottom)
val Dialog.clBottom: ConstraintLayout get() = find(R.id.clBottom)
val Activity.clEmpty: ConstraintLayout get() = find(R.id.clEmpty)
val Fragment.clEmpty: ConstraintLayout get() = find(R.id.clEmpty)
val Dialog.clEmpty: ConstraintLayout get() = find(R.id.clEmpty)
val Activity.clTop: ConstraintLayout get() = find(R.id.clTop)
val Fragment.clTop: ConstraintLayout get() = find(R.id.clTop)
val Dialog.clTop: ConstraintLayout get() = find(R.id.clTop)
/**
 * etInteraction returns the EditText that is live in the hierarchy, not a copy. Text or listeners
 * set through it act on the view that is on screen.
 */
val Activity.etInteraction: EditText get() = find(R.id.etInteraction)
val Fragment.etInteraction: EditText get() = find(R.id.etInteraction)
val Dialog.etInteraction: EditText get() = find(R.id.etInteraction)
val Activity.flDisable: FrameLayout get() = find(R.id.flDisable)
val Fragment.flDisable: FrameLayout get() = find(R.id.flDisable)
val Dialog.flDisable: FrameLayout get() = find(R.id.flDisable)
val Activity.flPraise: FrameLayout get() = find(R.id.flPraise)
val Fragment.flPraise: FrameLayout get() = find(R.id.flPraise)
val Dialog.flPraise: FrameLayout get() = find(R.id.flPraise)
/**
 * A wrong id name still compiles as long as it exists in R. Only the runtime cast checks that the
 * view found is a FrameLayout.
 */
val Activity.flVideoContainer: FrameLayout get() = find(R.id.flVideoContainer)
val Fragment.flVideoContainer: FrameLayout get() = find(R.id.flVideoContainer)
val Dialog.flVideoContainer: FrameLayout get() = find(R.id.flVideoContainer)
val Activity.ivBackDisable: ImageView get() = find(R.id.ivBackDisable)
val Fragment.ivBackDisable: ImageView get() = find(R.id.ivBackDisable)
val Dialog.ivBackDisable: ImageView get() = find(R.id.ivBackDisable)
val Activity.ivBackEmpty: ImageView get() = find(R.id.ivBackEmpty)
val Fragment.ivBackEmpty: ImageView get() = find(R.id.ivBackEmpty)
val Dialog.ivBackEmpty: ImageView get() = find(R.id.ivBackEmpty)
val Activity.ivCover: ImageView get() = find(R.id.ivCover)
val Fragment.ivCover: ImageView get() = find(R.id.ivCover)
val Dialog.ivCover: ImageView get() = find(R.id.ivCover)
val Activity.ivOfficialTag: ImageView get() = find(R.id.ivOfficialTag)
val Fragment.ivOfficialTag: ImageView get() = find(R.id.ivOfficialTag)
val Dialog.ivOfficialTag: ImageView get() = find(R.id.ivOfficialTag)
val Activity.liveUserAvatar: ImageView get() = find(R.id.liveUserAvatar)
val Fragment.liveUserAvatar: ImageView get() = find(R.id.liveUserAvatar)
val Dialog.liveUserAvatar: ImageView get() = find(R.id.liveUserAvatar)
val Activity.liveUserFans: TextView get() = find(R.id.liveUserFans)
val Fragment.liveUserFans: TextView get() = find(R.id.liveUserFans)
val Dialog.liveUserFans: TextView get() = find(R.id.liveUserFans)
val Activity.liveUserNick: TextView get() = find(R.id.liveUserNick)
val Fragment.liveUserNick: TextView get() = find(R.id.liveUserNick)
val Dialog.liveUserNick: TextView get() = find(R.id.liveUserNick)
val Activity.liveUserRank: TextView get() = find(R.id.liveUserRank)
val Fragment.liveUserRank: TextView get() = find(R.id.liveUserRank)
val Dialog.liveUserRank: TextView get() = find(R.id.liveUserRank)
val Activity.llShineView: LinearLayout get() = find(R.id.llShineView)
val Fragment.llShineView: LinearLayout get() = find(R.id.llShineView)
val Dialog.llShineView: LinearLayout get() = find(R.id.llShineView)
/**
 * shareButton is typed as Button, so a view of another class under this id makes the read throw
 * ClassCastException.
 */
val Activity.shareButton: Button get() = find(R.id.shareButton)
val Fragment.shareButton: Button get() = find(R.id.shareButton)
val Dialog.shareButton: Button get() = find(R.id.shareButton)
val Activity.tvDisableMessage: TextView get() = find(R.id.tvDisableMessage)
val Fragment.tvDisableMessage: TextView get() = find(R.id.tvDisableMessage)
val Dialog.tvDisableMessage: TextView get() = find(R.id.tvDisableMessage)
val Activity.tvSend: TextView get() = find(R.id.tvSend)
val Fragment.tvSend: TextView get() = find(R.id.tvSend)
val Dialog.tvSend: TextView get() = find(R.id.tvSend)
val Activity.tvThumbCount: TextView get() = find(R.id.tvThumbCount)
val Fragment.tvThumbCount: TextView get() = find(R.id.tvThumbCount)
val Dialog.tvThumbCount: TextView get() = find(R.id.tvThumbCount)
/**
 * tvTitle also exists in the ugc_activity_invitation_card package. Importing both packages'
 * members by wildcard makes this name ambiguous.
 */
val Activity.tvTitle: TextView get() = find(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = find(R.id.tvTitle)
val Dialog.tvTitle: TextView get() = find(R.id.tvTitle)
/**
 * vStatusBar is a plain View, so no particular subclass is needed for the cast to succeed.
 */
val Activity.vStatusBar: View get() = find(R.id.vStatusBar)
val Fragment.vStatusBar: View get() = find(R.id.vStatusBar)
val Dialog.vStatusBar: View get() = find(R.id.vStatusBar)
/**
 * viewPager is the androidx ViewPager. The ugc_activity_preview package declares a property with
 * the same name and type in its own scope.
 */
val Activity.viewPager: ViewPager get() = find(R.id.viewPager)
val Fragment.viewPager: ViewPager get() = find(R.id.viewPager)
val Dialog.viewPager: ViewPager get() = find(R.id.viewPager)

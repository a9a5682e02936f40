// Kotlin synthetic views of layout activity_consult_article_details, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_consult_article_details

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewStub
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Looks up the id in the activity's window and casts the result to the type the calling property
 * declares. The cast is unchecked under erasure, so the view's class is not checked inside this
 * function. If a view of another class sits under that id, a ClassCastException is raised where
 * the property's value is used.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Searches the fragment's root view instead. Before onCreateView returns or after onDestroyView,
 * the fragment has no view. In that case the safe call yields null, and the unchecked cast passes
 * that null on to the caller.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Searches the dialog's window, so a view that lives only in the hosting activity's layout is not
 * reached through a Dialog receiver.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Every getter in this file calls find on each read, with no caching, so each access walks the
 * view tree again. Here R.id.empty is typed as plain View, whereas the deposit-detail package maps
 * the same id to EmptyStatusView.
 */
val Activity.empty: View get() = find(R.id.empty)
val Fragment.empty: View get() = find(R.id.empty)
val Dialog.empty: View get() = find(R.id.empty)
/**
 * Returns the ViewStub itself. Once inflate has run, the stub is removed from the hierarchy, so
 * later reads no longer return it.
 */
val Activity.emptyNetErrorView: ViewStub get() = find(R.id.emptyNetErrorView)
val Fragment.emptyNetErrorView: ViewStub get() = find(R.id.emptyNetErrorView)
val Dialog.emptyNetErrorView: ViewStub get() = find(R.id.emptyNetErrorView)
val Activity.img_circle_of_friends: ImageView get() = find(R.id.img_circle_of_friends)
val Fragment.img_circle_of_friends: ImageView get() = find(R.id.img_circle_of_friends)
val Dialog.img_circle_of_friends: ImageView get() = find(R.id.img_circle_of_friends)
val Activity.img_qq: ImageView get() = find(R.id.img_qq)
val Fragment.img_qq: ImageView get() = find(R.id.img_qq)
val Dialog.img_qq: ImageView get() = find(R.id.img_qq)
val Activity.img_qq_zone: ImageView get() = find(R.id.img_qq_zone)
val Fragment.img_qq_zone: ImageView get() = find(R.id.img_qq_zone)
val Dialog.img_qq_zone: ImageView get() = find(R.id.img_qq_zone)
val Activity.img_weChat: ImageView get() = find(R.id.img_weChat)
val Fragment.img_weChat: ImageView get() = find(R.id.img_weChat)
val Dialog.img_weChat: ImageView get() = find(R.id.img_weChat)
/**
 * R.id.ivBack is also exposed by the activity_crop package. Either property returns whichever view
 * carries that id in the live hierarchy.
 */
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
val Activity.ivCollect: ImageView get() = find(R.id.ivCollect)
val Fragment.ivCollect: ImageView get() = find(R.id.ivCollect)
val Dialog.ivCollect: ImageView get() = find(R.id.ivCollect)
val Activity.ivShare: ImageView get() = find(R.id.ivShare)
val Fragment.ivShare: ImageView get() = find(R.id.ivShare)
val Dialog.ivShare: ImageView get() = find(R.id.ivShare)
val Activity.iv_comments: ImageView get() = find(R.id.iv_comments)
val Fragment.iv_comments: ImageView get() = find(R.id.iv_comments)
val Dialog.iv_comments: ImageView get() = find(R.id.iv_comments)
val Activity.rv_comments: RecyclerView get() = find(R.id.rv_comments)
val Fragment.rv_comments: RecyclerView get() = find(R.id.rv_comments)
val Dialog.rv_comments: RecyclerView get() = find(R.id.rv_comments)
val Activity.rv_recommend_consult: RecyclerView get() = find(R.id.rv_recommend_consult)
val Fragment.rv_recommend_consult: RecyclerView get() = find(R.id.rv_recommend_consult)
val Dialog.rv_recommend_consult: RecyclerView get() = find(R.id.rv_recommend_consult)
/**
 * Typed CheckBox, so checked state is read and set through the CompoundButton API. A widget under
 * this id that is not a CheckBox fails at the access.
 */
val Activity.shine_button: CheckBox get() = find(R.id.shine_button)
val Fragment.shine_button: CheckBox get() = find(R.id.shine_button)
val Dialog.shine_button: CheckBox get() = find(R.id.shine_button)
val Activity.tvTitle: TextView get() = find(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = find(R.id.tvTitle)
val Dialog.tvTitle: TextView get() = find(R.id.tvTitle)
/**
 * The activity_consult_comments package declares a property with the same name and id.
 * Star-importing both packages into one file makes the name ambiguous.
 */
val Activity.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Fragment.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Dialog.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Activity.tv_all_comments: TextView get() = find(R.id.tv_all_comments)
val Fragment.tv_all_comments: TextView get() = find(R.id.tv_all_comments)
val Dialog.tv_all_comments: TextView get() = find(R.id.tv_all_comments)
val Activity.tv_collection: TextView get() = find(R.id.tv_collection)
val Fragment.tv_collection: TextView get() = find(R.id.tv_collection)
val Dialog.tv_collection: TextView get() = find(R.id.tv_collection)
val Activity.tv_comments: TextView get() = find(R.id.tv_comments)
val Fragment.tv_comments: TextView get() = find(R.id.tv_comments)
val Dialog.tv_comments: TextView get() = find(R.id.tv_comments)
val Activity.tv_date: TextView get() = find(R.id.tv_date)
val Fragment.tv_date: TextView get() = find(R.id.tv_date)
val Dialog.tv_date: TextView get() = find(R.id.tv_date)
val Activity.tv_recommend_consult: TextView get() = find(R.id.tv_recommend_consult)
val Fragment.tv_recommend_consult: TextView get() = find(R.id.tv_recommend_consult)
val Dialog.tv_recommend_consult: TextView get() = find(R.id.tv_recommend_consult)
val Activity.tv_recommend_line: TextView get() = find(R.id.tv_recommend_line)
val Fragment.tv_recommend_line: TextView get() = find(R.id.tv_recommend_line)
val Dialog.tv_recommend_line: TextView get() = find(R.id.tv_recommend_line)
val Activity.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)
val Fragment.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)
val Dialog.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)
val Activity.webView: WebView get() = find(R.id.webView)
val Fragment.webView: WebView get() = find(R.id.webView)
val Dialog.webView: WebView get() = find(R.id.webView)

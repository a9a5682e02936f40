/*
 * Shows five order-status icons, each inside a FrameLayout that serves as its tap target, and lets
 * the caller put a count badge on each one. Every constructor inflates the same layout into this
 * LinearLayout and registers the widget as click listener for all five frames. No badge exists
 * until updateBadges is first called; that call builds the badges once, and every call then sets
 * their numbers. A tap on any frame opens the order list route when the user is logged in, and the
 * SMS login otherwise.
 */
package com.hikvision.home.mine.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.auth.LoginRouter
import app.router.navigateWithJob
import app.home.switcher.OrderTabTitleAction
import app.account.AccountManager
import com.hikvision.home.R
import q.rorbin.badgeview.QBadgeView
import q.rorbin.badgeview.Badge

class OrderEntryWidget : LinearLayout, View.OnClickListener {

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this widget. The
     * layout must hold each of the five ImageViews directly inside a FrameLayout; if one is
     * missing or has another parent, the non-null cast throws during construction.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_order_entry_widget, this, true)

        (findViewById<ImageView>(R.id.ivToPaid)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivToShip)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivToDelivery)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivToEvaluate)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivRefunding)?.parent as FrameLayout).setOnClickListener(this)
    }

    /**
     * Used when inflating from XML; does the same inflation and listener setup as the one-argument
     * constructor, so a change to one must be copied to all three.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_order_entry_widget, this, true)

        (findViewById<ImageView>(R.id.ivToPaid)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivToShip)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivToDelivery)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivToEvaluate)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivRefunding)?.parent as FrameLayout).setOnClickListener(this)
    }

    /**
     * Same setup again, with a default style attribute passed on to LinearLayout.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_order_entry_widget, this, true)

        (findViewById<ImageView>(R.id.ivToPaid)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivToShip)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivToDelivery)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivToEvaluate)?.parent as FrameLayout).setOnClickListener(this)
        (findViewById<ImageView>(R.id.ivRefunding)?.parent as FrameLayout).setOnClickListener(this)
    }

    /**
     * Each badge field stays null until the first updateBadges call, and is then kept, bound to
     * its icon, for the life of the widget.
     */
    private var paidBadge: Badge?=null
    private var shipBadge: Badge?=null
    private var deliveryBadge: Badge?=null
    private var evaluateBadge: Badge?=null
    private var refundingBadge: Badge?=null

    /**
     * Builds any missing badge with one shared style and binds it to its icon, then writes all
     * five counts; the arguments map in order to the paid, ship, delivery, evaluate and refunding
     * icons.
     */
    fun updateBadges(paidCount: Int, shipCount: Int, deliveryCount: Int, evaluateCount: Int, refundingCount: Int) {
        // The null check makes creation happen once, so repeated calls only change numbers instead
        // of binding new badges to the same icon.
        if (paidBadge == null) {
            paidBadge = QBadgeView(context)
                .setBadgeBackgroundColor(0xfff02c38.toInt())
                .setBadgeTextSize(9F, true)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setGravityOffset(4F, true)
                .stroke(Color.WHITE, 1F, true)
                .setShowShadow(false)
                .bindTarget(findViewById<ImageView>(R.id.ivToPaid))
        }
        if (shipBadge == null) {
            shipBadge = QBadgeView(context)
                .setBadgeBackgroundColor(0xfff02c38.toInt())
                .setBadgeTextSize(9F, true)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setGravityOffset(4F, true)
                .stroke(Color.WHITE, 1F, true)
                .setShowShadow(false)
                .bindTarget(findViewById<ImageView>(R.id.ivToShip))
        }
        if (deliveryBadge == null) {
            deliveryBadge = QBadgeView(context)
                .setBadgeBackgroundColor(0xfff02c38.toInt())
                .setBadgeTextSize(9F, true)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setGravityOffset(4F, true)
                .stroke(Color.WHITE, 1F, true)
                .setShowShadow(false)
                .bindTarget(findViewById<ImageView>(R.id.ivToDelivery))
        }
        if (evaluateBadge == null) {
            evaluateBadge = QBadgeView(context)
                .setBadgeBackgroundColor(0xfff02c38.toInt())
                .setBadgeTextSize(9F, true)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setGravityOffset(4F, true)
                .stroke(Color.WHITE, 1F, true)
                .setShowShadow(false)
                .bindTarget(findViewById<ImageView>(R.id.ivToEvaluate))
        }
        if (refundingBadge == null) {
            refundingBadge = QBadgeView(context)
                .setBadgeBackgroundColor(0xfff02c38.toInt())
                .setBadgeTextSize(9F, true)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setGravityOffset(4F, true)
                .stroke(Color.WHITE, 1F, true)
                .setShowShadow(false)
                .bindTarget(findViewById<ImageView>(R.id.ivRefunding))
        }

        // The ?. operator is still needed because Kotlin cannot smart-cast mutable properties,
        // even though every field is set by this point.
        paidBadge?.setBadgeNumber(paidCount)
        shipBadge?.setBadgeNumber(shipCount)
        deliveryBadge?.setBadgeNumber(deliveryCount)
        evaluateBadge?.setBadgeNumber(evaluateCount)
        refundingBadge?.setBadgeNumber(refundingCount)
    }

    /**
     * All five frames lead to the same route; the tapped frame itself is handed to
     * OrderTabTitleAction and is the only per-frame input to the navigation.
     */
    override fun onClick(v: View?) {
        // Only FrameLayout senders act, which covers the five registered frames; any other view is
        // ignored.
        if (v is FrameLayout) {
            if (AccountManager.isLoggedIn()) {
                navigateWithJob("/home/OrderListActivity", OrderTabTitleAction(v))
            } else {
                LoginRouter.openSmsLogin()
            }
        }
    }
}

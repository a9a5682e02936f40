/*
 * Lets the user search banks by name and pick one for a refund, returning the chosen DepositBank
 * to the caller as the "data" extra with RESULT_OK. search sends the trimmed query to the
 * presenter, and showBanks is the view callback that filters and shows the results. A search
 * history is kept as a JSON list in PrefsHelper under one key. getHistory reads it, addToHistory
 * moves a picked bank to the front, onOverflow cuts it to what the tag layout holds, and
 * clearHistory drops it. Every change reads the stored list, edits that copy and writes it back.
 */
package com.hikvision.security.support.deposit.refundbank

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.PrefsHelper
import app.util.GsonUtil
import deposit.refund.bank.ui.BankListView
import deposit.refund.bank.ui.BankPresenter
import deposit.refund.bank.ui.BankSearchAdapter
import deposit.refund.bank.ui.BankSearchTextWatcher
import deposit.refund.bank.ui.RefundBankClickListener
import deposit.refund.bank.ui.RefundBankCloseListener
import app.support.nav.task.DisplayUtils
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.TagFlowLayout
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.DepositBank

class RefundBankActivity : BaseActivity<BankListView, BankPresenter>(), BankListView, View.OnClickListener,
    BankSearchAdapter.OnBankSelectedListener, TagFlowLayout.OverflowListener {

    /**
     * Set in initView and null before that, so callers reach it with safe calls.
     */
    var bankAdapter: BankSearchAdapter? = null
        private set

    override fun initView() {
        findViewById<AppHeaderBar>(R.id.header).setTitle("退款银行选择")
        findViewById<AppHeaderBar>(R.id.header).setBackListener(RefundBankCloseListener(this))
        bankAdapter = BankSearchAdapter(this, this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration())
        findViewById<RecyclerView>(R.id.recyclerView).adapter = bankAdapter
        // listen events
        findViewById<ImageView>(R.id.ivClear).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lyCallPhone).setOnClickListener(this)
        findViewById<EditText>(R.id.etBank).addTextChangedListener(BankSearchTextWatcher(this))
        // When the tag layout reports overflow, onOverflow trims the stored history to the count
        // it gives.
        findViewById<TagFlowLayout>(R.id.tagFlowLayout)?.let {
            it.setListener(this)
        }
        // show search history
        showHistory()
    }

    /**
     * The query is trimmed, so "  ICBC " is sent as "ICBC". If there is no presenter, the safe
     * call sends nothing.
     */
    fun search() {
        // fetch bank list
        presenter?.loadBanks(findViewById<EditText>(R.id.etBank).text.trim().toString())
    }

    /**
     * The bank is kept as the view's tag, and clicks go to a RefundBankClickListener built on this
     * activity.
     */
    fun createBankTag(bank: DepositBank): View {
        val tv = TextView(this)
        tv.setBackgroundResource(R.drawable.refund_bank_tag_background)
        tv.gravity = Gravity.CENTER
        tv.text = bank.bankName
        tv.textSize = 13f
        tv.tag = bank
        tv.setOnClickListener(RefundBankClickListener(this))
        return tv
    }

    /**
     * Adds one tag per stored entry in stored order without clearing the layout first, so calling
     * it twice would duplicate the tags.
     */
    fun showHistory() {
        val histories = getHistory()
        if (histories.size == 0) {
            findViewById<ConstraintLayout>(R.id.clSearchHistory)?.let {
                it.visibility = View.GONE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.clSearchHistory)?.let {
                it.visibility = View.VISIBLE
            }
            histories.forEach {
                findViewById<TagFlowLayout>(R.id.tagFlowLayout)?.let { ts ->
                    ts.addView(createBankTag(it))
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Each branch compares v with the view found by id; View equality is identity, and any
        // other view does nothing.
        when (v) {
            // clear search
            findViewById<ImageView>(R.id.ivClear) -> {
                findViewById<EditText>(R.id.etBank).setText("")
                // trigger search
                search()
            }
            // clear history
            findViewById<ImageView>(R.id.ivDelete) -> clearHistory()
            // call phone
            findViewById<LinearLayout>(R.id.lyCallPhone) -> dialPhone("10000000000")
        }

    }

    fun clearHistory() {
        findViewById<TagFlowLayout>(R.id.tagFlowLayout)?.removeAllViews()
        // The tags and the section are cleared together with the stored value, so the screen
        // matches the emptied history.
        PrefsHelper.putString("SHARE_PRE_REFUND_BANK_HISTORY", null)
        findViewById<ConstraintLayout>(R.id.clSearchHistory)?.visibility = View.GONE
    }

    /**
     * Puts the picked bank first and removes later equal entries, using DepositBank.equals. The
     * loop runs backward and stops at index 1, so removals never shift unvisited indices and the
     * new head is kept. For example, stored [B, A, C] plus A gives [A, B, A, C], and index 2 is
     * removed to leave [A, B, C].
     */
    fun addToHistory(bank: DepositBank) {
        val histories = getHistory()
        histories.add(0, bank)
        // filter the same item
        for (i in histories.size - 1 downTo 1) {
            if (histories[i] == bank) {
                histories.removeAt(i)
            }
        }
        // refresh history tags
        findViewById<TagFlowLayout>(R.id.tagFlowLayout)?.removeAllViews()
        histories.forEach {
            findViewById<TagFlowLayout>(R.id.tagFlowLayout)?.let { ls ->
                ls.addView(createBankTag(it))
            }
        }
        // store to cache
        PrefsHelper.putString("SHARE_PRE_REFUND_BANK_HISTORY", GsonUtil.toJson(histories))
    }

    /**
     * Keeps only indices below i. With 5 entries and i = 3, indices 4 and 3 go and 0 to 2 stay; i
     * ≤ 0 empties the list. Only the stored list changes; tag views are left as they are.
     */
    override fun onOverflow(i: Int) {
        val histories = getHistory()
        // drop every entry from index i on
        for (j in histories.size - 1 downTo 0) {
            if (j >= i) {
                histories.removeAt(j)
            }
        }
        // store to cache
        PrefsHelper.putString("SHARE_PRE_REFUND_BANK_HISTORY", GsonUtil.toJson(histories))
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call by itself.
     */
    fun dialPhone(phone: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$phone")
        startActivity(callIntent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_refund_bank
    }

    override fun createPresenter(): BankPresenter {
        return BankPresenter()
    }

    /**
     * A null bank is ignored. History is saved before finish so the next visit shows this pick
     * first.
     */
    override fun onBankSelected(bank: DepositBank?) {
        bank?.let {
            // add to history
            addToHistory(it)
            // finish
            val intent = Intent()
            intent.putExtra("data", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * A blank query hides the list whatever data arrives, so results that come in after the field
     * is cleared stay hidden.
     */
    override fun showBanks(datas: List<DepositBank>?) {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etBank).text.trim())) {
            findViewById<RecyclerView>(R.id.recyclerView)?.let {
                it.visibility = View.GONE
            }
        } else {
            // refresh recyclerView
            bankAdapter?.filterList(datas?.toMutableList(), findViewById<EditText>(R.id.etBank).text.trim().toString())
            findViewById<RecyclerView>(R.id.recyclerView)?.let {
                // bankAdapter is forced with !!, so this needs initView to have run first.
                it.visibility = if (bankAdapter?.getDataCount()!! > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Returns a new mutable list on each call, which callers edit and write back. If no string is
     * stored, an empty ArrayList is returned.
     */
    fun getHistory(): MutableList<DepositBank> {
        return PrefsHelper.getString("SHARE_PRE_REFUND_BANK_HISTORY")?.let {
            GsonUtil.jsonToList(it, Array<DepositBank>::class.java)
        } ?: ArrayList()
    }

    /**
     * Draws a thin line below each item except the last, in the space that getItemOffsets
     * reserves.
     */
    inner class DividerItemDecoration : RecyclerView.ItemDecoration() {
        private val dividerPaint: Paint = Paint().apply {
            color = ContextCompat.getColor(this@RefundBankActivity, com.hikvision.aop.R.color.color_eaeaea)
        }

        /**
         * 0.5 dp in pixels; at density 3.0 this is 1.5 px, reserved as 1 px by toInt but drawn 1.5
         * px tall.
         */
        private val dividerHeight: Float =
            DisplayUtils.resourceDpToPx(this@RefundBankActivity.resources, 0.5f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // A view with no adapter position does not equal the last index while items exist, so
            // it also gets the bottom offset.
            val position = parent.getChildAdapterPosition(view)
            // Gets a bottom gap for every position except the last one; with
            // no adapter the fallback -1 matches no position, so every item is spaced.
            if (position != ((parent.adapter?.getItemCount() ?: 0) - 1)) {
                outRect.bottom = dividerHeight.toInt()
            }
        }

        /**
         * Runs before the children are drawn and visits only the attached children. Each line
         * starts at the child's bottom edge and spans the child's width.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            val childCount = parent.childCount
            for (index in 0 until childCount) {
                val childView = parent.getChildAt(index)
                val currentPosition = parent.getChildAdapterPosition(childView)
                val isNotLastOne = currentPosition != ((parent.adapter?.getItemCount() ?: 0) - 1)
                if (isNotLastOne) {
                    if (canvas != null) {
                        canvas.drawRect(
                            childView.left.toFloat(),
                            childView.bottom.toFloat(),
                            childView.right.toFloat(),
                            childView.bottom + dividerHeight,
                            dividerPaint
                        )
                    }
                }
            }

        }
    }
}

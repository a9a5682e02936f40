/*
 * Runs a keyword entry screen that keeps a search history as a JSON list of strings, stored
 * through PrefsHelper under the key passed as sp_search. The history is shown as tappable tags in
 * a TagFlowLayout. Each non-empty search moves its keyword to the front, drops older copies,
 * redraws the tags and writes the list back. The key also picks the target: the project library
 * key opens the search index screen, the consult key opens ConsultSearchResultActivity, and any
 * other key only closes this screen. initView must run first, since spKey is lateinit and every
 * history method reads it.
 */
package com.hikvision.security.support.velvavo.searchinput

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.TagFlowLayout
import com.hikvision.security.support.R
import com.hikvision.security.support.consult.home.ConsultSearchResultActivity
import app.cache.PrefsHelper
import app.util.GsonUtil
import app.velvavo.searchinput.SearchEditorActionListener
import app.velvavo.searchinput.SearchPresenterImpl
import app.velvavo.searchinput.SearchTagClickListener
import app.velvavo.searchinput.SearchView2
import velvavo.nav.VelvaVoNavigator

class VelvaVoSearchActivity : BaseActivity<SearchView2, SearchPresenterImpl>(),
    SearchView2, TagFlowLayout.OverflowListener, View.OnClickListener {
    /**
     * Serves both as the preference key for the history and as the switch that picks the search
     * target.
     */
    lateinit var spKey: String
    /**
     * Passed through unchanged to the consult result screen; 0 when the extra is absent.
     */
    var articlePosition = 0

    /**
     * The title tip acts as the search button here. Its text is trimmed first, so input of only
     * spaces counts as empty and is not saved.
     */
    override fun onClick(v: View?) {
        if (v === findViewById<View>(R.id.ivFinish)) {
            finish()
        } else if (v === findViewById<View>(R.id.ivClear)) {
            findViewById<EditText>(R.id.etSearch).setText("")
        } else if (v === findViewById<View>(R.id.tvTitleTip)) {
            val keyword = findViewById<EditText>(R.id.etSearch).text.trim().toString()
            performSearch(keyword)
        } else if (v === findViewById<View>(R.id.ivDelete)) {
            clearHistory()
        }
    }

    // Keeps only the history entries that still fit in the tag layout.
    override fun onOverflow(maxCount: Int) {
        // Walking from the end keeps removeAt from shifting indexes not yet visited: with 5
        // entries and maxCount 3, indexes 4 and 3 are removed, leaving the first 3. Only the
        // stored list is rewritten here.
        val history = loadHistory()
        for (i in history.size - 1 downTo 0) {
            if (i < maxCount) {
                continue
            }
            history.removeAt(i)
        }
        PrefsHelper.putString(spKey, GsonUtil.toJson(history))
    }

    override fun initView() {
        findViewById<ImageView>(R.id.ivFinish).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitleTip).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClear).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener(this)
        val tagFlowLayout = findViewById<TagFlowLayout>(R.id.tagFlowLayout)
        tagFlowLayout?.setListener(this)
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(
            SearchEditorActionListener(
                this
            )
        )

        // orEmpty turns a missing extra into an empty string, so the single isEmpty check covers
        // both cases.
        spKey = intent.getStringExtra("sp_search").orEmpty()
        articlePosition = intent.getIntExtra("article_position", 0)
        if (TextUtils.isEmpty(spKey)) {
            spKey = "SHARE_PRE_PROJECT_LIBRARY_HISTORY"
        }

        // The project library search shows no hint, the consult search shows the suggestion
        // string, and any other key keeps the layout's hint.
        if (spKey == "SHARE_PRE_PROJECT_LIBRARY_HISTORY") {
            findViewById<EditText>(R.id.etSearch).hint = ""
        } else {
            if (spKey == "SHARE_PRE_CONSULT_HISTORY") {
                findViewById<EditText>(R.id.etSearch).hint = getString(R.string.em_search_suggest)
            }
        }

        // A passed keyword fills the box and takes focus; without one the box starts as the layout
        // defines it.
        val keyword = intent.getStringExtra("keyword")
        if (keyword != null) {
            findViewById<EditText>(R.id.etSearch).setText(keyword)
            findViewById<EditText>(R.id.etSearch).requestFocus()
        }

        refreshHistoryTags()
    }

    override fun createPresenter(): SearchPresenterImpl {
        return SearchPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_solution_search
    }

    fun clearHistory() {
        val tagFlowLayout = findViewById<TagFlowLayout>(R.id.tagFlowLayout)
        tagFlowLayout?.removeAllViews()
        // Removes the tags on screen and overwrites the stored value with null.
        PrefsHelper.putString(spKey, null)
    }

    /**
     * Builds a new mutable list on each call, so callers can add or remove entries before saving.
     * A missing value or a null parse result gives an empty list.
     */
    fun loadHistory(): MutableList<String> {
        var history: MutableList<String>? = null
        val json = PrefsHelper.getString(spKey)
        if (json != null) {
            history = GsonUtil.jsonToList(json, Array<String>::class.java)
        }
        return if (history == null) ArrayList() else history
    }

    fun refreshHistoryTags() {
        val tagFlowLayout = findViewById<TagFlowLayout>(R.id.tagFlowLayout)
        tagFlowLayout?.removeAllViews()
        val history = loadHistory()
        if (history.size != 0) {
            history.forEach {
                findViewById<TagFlowLayout>(R.id.tagFlowLayout)?.addView(createHistoryTag(it))
            }
        }
    }

    /**
     * The keyword is kept as the view's tag as well as its text. A single line with an end
     * ellipsis cuts long keywords.
     */
    fun createHistoryTag(name: String): View {
        val tagView = TextView(this)
        tagView.setBackgroundResource(R.drawable.circle_tag_bg)
        tagView.gravity = Gravity.CENTER
        tagView.text = name
        tagView.textSize = 13F
        tagView.tag = name
        tagView.maxLines = 1
        tagView.ellipsize = TextUtils.TruncateAt.END
        tagView.setOnClickListener(SearchTagClickListener(this))
        return tagView
    }

    fun performSearch(keyword: String?) {
        // A null or empty keyword is still passed to the target screen but is not saved.
        if (!TextUtils.isEmpty(keyword)) {
            saveHistory(keyword!!)
        }
        if (spKey == "SHARE_PRE_PROJECT_LIBRARY_HISTORY") {
            VelvaVoNavigator.openSceneSearchIndex(this, keyword, true)
        } else {
            if (spKey == "SHARE_PRE_CONSULT_HISTORY") {
                val intent = Intent(this, ConsultSearchResultActivity::class.java)
                intent.putExtra("keyword", keyword)
                intent.putExtra("article_position", articlePosition)
                startActivity(intent)
                // Zero for both animations switches to the result screen with no transition.
                overridePendingTransition(0, 0)
            }
        }
        // Reached for every key, even one with no target, so this screen closes after each search.
        finish()
    }

    fun saveHistory(keyword: String) {
        val history = loadHistory()
        // Example: history [b, a] and keyword a gives [a, b, a]; the loop from the end down to
        // index 1 removes the old a, leaving [a, b]. Index 0 is skipped, so the new entry stays.
        history.add(0, keyword)
        for (i in history.size - 1 downTo 1) {
            if (history[i] == keyword) {
                history.removeAt(i)
            }
        }

        // The tags are rebuilt from the new list before it is stored, so the screen shows the
        // order that gets saved.
        findViewById<TagFlowLayout>(R.id.tagFlowLayout)?.removeAllViews()
        history.forEach {
            findViewById<TagFlowLayout>(R.id.tagFlowLayout)?.addView(createHistoryTag(it))
        }
        PrefsHelper.putString(spKey, GsonUtil.toJson(history))
    }
}

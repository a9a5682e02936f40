/*
 * Takes a search keyword, saves it in a newest-first history of up to ten entries in
 * SharedPreferences, and opens the search result route with it. When the intent asks for an
 * immediate search, the activity searches and finishes before building any UI. Otherwise it sets
 * up click handlers, the view model and its observers, and the editor listeners. It then builds
 * the hot-search list and the history tags. Every search path goes through doSearch, which drops
 * empty keywords, and then through searchKeyword, which rewrites the history before navigating.
 */
package com.hikvision.security.support.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.search.input.AssociateResultObserver
import app.search.input.HotSearchAdapter
import app.search.input.HotSearchObserver
import app.search.input.SearchAssociateAdapterFactory
import app.search.input.SearchEditorActionListener
import app.search.input.SearchTextWatcher
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.dalsabex.base.ui.widget.TagFlowLayout
import com.hikvision.security.support.R
import kotlinx.android.synthetic.main.activity_search_input.*
import kotlin.jvm.JvmField

@Route(path = "/search/search_input_activity")
class SearchInputActivity : BaseSupportActivity(), View.OnClickListener, TagFlowLayout.OverflowListener {

    /**
     * Set only in initViewModel, so getSearchViewModel throws UninitializedPropertyAccessException
     * if called on the immediate-search path.
     */
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var hotSearchAdapter: HotSearchAdapter
    private val searchAssociateAdapter by lazy { SearchAssociateAdapterFactory(this).invoke() }
    @JvmField
    @Autowired(name = "keyword")
    var keyword: String? = null
    @JvmField
    @Autowired(name = "childPosition")
    var childPosition: Int = 0
    @JvmField
    @Autowired(name = "immediately")
    var immediately: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_input)
        // Injection must come before the immediately check; until it runs, the fields hold their
        // defaults.
        ARouter.getInstance().inject(this)
        // A null keyword becomes "", which doSearch ignores, so the activity just closes without
        // navigating.
        if (immediately == 1) {
            doSearch(keyword ?: "")
            finish()
            return
        }
        ivFinish.setOnClickListener(this)
        tvTitleTip.setOnClickListener(this)
        ivClear.setOnClickListener(this)
        ivDelete.setOnClickListener(this)
        tagFlowLayout?.setListener(this)
        initViewModel()
        etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        etSearch.addTextChangedListener(SearchTextWatcher(this))
        // The text watcher was added first, so it also sees this prefilled text.
        if (keyword != null) {
            etSearch.setText(keyword)
            etSearch.requestFocus()
        }
        // LiveData waits until the activity is started before delivering to the observers
        // registered above, so hotSearchAdapter is already assigned by then.
        initAdapters()

    }

    fun initViewModel() {
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        searchViewModel.apply {
            loadData()
            getHotSearchData().observe(this@SearchInputActivity, HotSearchObserver<Any>(this@SearchInputActivity))
            getAssociateData().observe(this@SearchInputActivity, AssociateResultObserver<Any>(this@SearchInputActivity))
        }
    }

    fun initAdapters() {
        hotSearchAdapter = HotSearchAdapter()
        hotSearchAdapter.context = this
        hotSearchAdapter.layoutResId = R.layout.item_hot_search
        hotSearchAdapter.onItemClickListener = { doSearch(it) }
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvHotSearch).adapter = hotSearchAdapter
        showHistory()
    }

    // Back from the results, the history shows the keyword just searched.
    override fun onRestart() {
        super.onRestart()
        showHistory()
    }

    /**
     * Clears the tags before rebuilding them, so repeated calls from onRestart do not stack
     * duplicates; the container is hidden when the history is empty.
     */
    fun showHistory() {
        tagFlowLayout?.removeAllViews()
        val history = getSearchHistory()
        for (word in history) {
            val tag = TextView(this)
            tag.text = word
            // Clicking a tag searches its word again, which moves it to the front of the history.
            tag.setOnClickListener { doSearch(word) }
            tagFlowLayout?.addView(tag)
        }
        flRecentlySearch?.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
    }

    fun getSearchViewModel() = searchViewModel

    fun getHotSearchAdapter() = hotSearchAdapter

    fun getAssociateAdapter() = searchAssociateAdapter

    override fun onClick(v: View?) {
        if (v == ivFinish) {
            finish()
        } else if (v == ivClear) {
            etSearch.setText("")
        } else if (v == tvTitleTip) {
            // Trimming makes whitespace-only input empty, so doSearch ignores it.
            doSearch(etSearch.text.trim().toString())
        } else if (v == ivDelete) {
            hideRecentlySearch()
        }
    }

    fun hideRecentlySearch() {
       // Removing the key makes getSearchHistory fall back to "", which yields an empty list.
       getSharedPreferences(HISTORY_FILE, Context.MODE_PRIVATE).edit().remove(HISTORY_KEY).apply()
       tagFlowLayout?.removeAllViews()
       flRecentlySearch?.visibility = View.GONE
    }

    // Newest first, one keyword a line.
    fun getSearchHistory(): List<String> =
        getSharedPreferences(HISTORY_FILE, Context.MODE_PRIVATE).getString(HISTORY_KEY, "")!!
            .split("\n").filter { it.isNotEmpty() }

    override fun onOverflow(visibleCount: Int) {
        getSearchHistory()
    }

    fun doSearch(keyword: String) {
        // Only empty input is rejected here; whitespace-only keywords from other callers still
        // pass.
        if (!TextUtils.isEmpty(keyword)) {
            searchKeyword(keyword)
        }
    }

    fun searchKeyword(keyword: String) {
        // The keyword moves to the front without duplicates: [a, b, c] searched with "b" becomes
        // [b, a, c], and an 11th entry would be dropped from the end.
        val history = (listOf(keyword) + getSearchHistory().filter { it != keyword }).take(MAX_HISTORY)
        // apply updates the in-memory preferences at once, so showHistory in onRestart sees the
        // new order even before the disk write ends.
        getSharedPreferences(HISTORY_FILE, Context.MODE_PRIVATE).edit()
            .putString(HISTORY_KEY, history.joinToString("\n")).apply()
        // childPosition is forwarded exactly as it arrived in this activity's intent.
        ARouter.getInstance().build("/yun/search_result_activity")
            .withString("keyword", keyword)
            .withInt("childPosition", childPosition)
            .navigation(this)
    }

    companion object {
        private const val HISTORY_FILE = "search_history"
        private const val HISTORY_KEY = "keywords"
        private const val MAX_HISTORY = 10

        fun performSearch(activity: SearchInputActivity, keyword: String) {
            activity.doSearch(keyword)
        }
    }
}

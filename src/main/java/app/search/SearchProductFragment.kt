/*
 * Hosts a pager of product search result fragments with two tabs, dropping the second tab when
 * relationPost is set. initView reads the launch arguments, builds the child list, and passes the
 * search parameters only to the tab that opens first. It then wires up the pager, the tab labels
 * and the indicator. Keyword refreshes are forwarded to each child that accepts them.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import com.hikvision.b2b.R
import kotlinx.android.synthetic.main.b2b_fragment_search_product.*
import app.productsearch.SearchProductFragment as SearchBrandProductFragment
import product.searchother.SearchOtherProductFragment
import java.util.ArrayList

class SearchProductFragment : BaseFragment(), View.OnClickListener, KeywordRefreshable {
    private val fragments = ArrayList<Fragment>()
    private var childPosition = 0
    private var param: String? = null
    private var relationPost = false

    override fun initView() {
        arguments?.run {
            childPosition = getInt("childPosition", 0)
            param = getString("param")
            relationPost = getBoolean("relationPost")
        }
        // Clearing the list first keeps a repeated initView from appending a second set of tabs.
        fragments.clear()
        fragments.add(SearchBrandProductFragment())
        if (!relationPost) {
            fragments.add(SearchOtherProductFragment())
        }
        // Only the child at childPosition gets param and relationPost; every other child gets an
        // empty Bundle and starts without them.
        for (i in fragments.indices) {
            Bundle().apply {
                if (i == childPosition) {
                    putString("param", param)
                    putBoolean("relationPost", relationPost)
                }
                fragments[i].arguments = this
            }
        }

        viewPager.adapter = FragmentListPagerAdapter(childFragmentManager, fragments)
        viewPager.addOnPageChangeListener(ResultPageChangeListener(this))
        tvHikProduct.setOnClickListener(this)
        tvOtherProduct.setOnClickListener(this)
        viewPager.currentItem = childPosition
        // The indicator child at the same index is marked selected, so the indicator matches the
        // page that opens first.
        lyIndicator.getChildAt(childPosition).isSelected = true

        if (relationPost) {
            lyIndicator.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when {
            v == tvHikProduct -> viewPager.currentItem = 0
            v == tvOtherProduct -> viewPager.currentItem = 1
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.b2b_fragment_search_product, container, false)
    }

    /**
     * Passes the keyword to each child that implements KeywordRefreshable and skips the rest.
     */
    override fun refreshKeyword(keyword: String?) {
        for (i in fragments.indices) {
            val fragment = fragments[i]
            if (fragment is KeywordRefreshable) {
                fragment.refreshKeyword(keyword)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

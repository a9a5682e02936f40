/*
 * Hosts two news pages in a ViewPager with clickable tab titles and an indicator row, and passes
 * search keywords on to those pages. setupViewPager builds the pages and wires the pager, tabs and
 * indicator. It uses requireView, so the view inflated in onCreateView must already exist. Tab
 * clicks and swipes both move the pager, and NewsPageChangeListener keeps the indicator matching
 * it.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.fragment.BaseFragment
import com.hikvision.b2b.R

class SearchNewsFragment : BaseFragment(), View.OnClickListener,
    KeywordRefreshable {

    /**
     * The starting page comes from the childPosition argument and defaults to 0 when there are no
     * arguments.
     */
    private val tabPosition by lazy { arguments?.getInt("childPosition", 0) ?: 0 }

    private val fragments: MutableList<Fragment> = ArrayList()

    override fun setupViewPager() {
        // The list is cleared first so that running setup again does not stack extra pages.
        fragments.clear()
        repeat(2) {
            // Each page is an InformationFragment created by class name, with type 0 for the first
            // page and 1 for the second.
            val fragment = Class.forName("app.consult.information.InformationFragment").newInstance() as Fragment
            val bundle = Bundle()
            bundle.putInt("type", it)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val adapter = FragmentListPagerAdapter(childFragmentManager, fragments as ArrayList<Fragment>)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(
            NewsPageChangeListener(this)
        )
        requireView().findViewById<TextView>(R.id.tvArticle).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSceneVideo).setOnClickListener(this)
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem =
            tabPosition
        // The starting indicator is marked directly, so it shows even when setting currentItem
        // dispatches no page change, as with the default page 0.
        requireView().findViewById<LinearLayout>(R.id.lyIndicator).getChildAt(tabPosition).isSelected =
            true
    }

    override fun onClick(view: View?) {
        // tvArticle opens page 0 and tvSceneVideo opens page 1. Any other view is ignored.
        when (view) {
            requireView().findViewById<TextView>(R.id.tvArticle) -> {
                requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 0
            }
            requireView().findViewById<TextView>(R.id.tvSceneVideo) -> {
                requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.b2b_fragment_search_news, container, false)
    }

    override fun refreshKeyword(keyword: String?) {
        // Only pages that implement KeywordRefreshable receive the keyword, and the rest are
        // skipped.
        for (i in fragments.indices) {
            if (fragments[i] is KeywordRefreshable) {
                (fragments[i] as KeywordRefreshable).refreshKeyword(keyword)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

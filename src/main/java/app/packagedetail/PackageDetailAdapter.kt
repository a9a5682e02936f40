/*
 * Builds the package detail page as one list of up to five sections: header, description, files,
 * comments and related packages. bindPackageInfo stores the package and picks the sections,
 * dropping files and related packages when their lists are null or empty; bindItem then fills each
 * section from that stored package, so each section reads state set there. Nested file, comment
 * and related lists get adapters on a holder's first bind and are only refilled afterwards.
 */
package app.packagedetail

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.recommend.DividerItemDecoration
import app.product.recommend.RecommendPackageAdapter
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseMultiTypeAdapter
import app.richtext.StringUtils
import app.screen.DensityUtils
import app.tools.CommentCountFormatter
import app.ui.ScreenUtils2
import app.util3.MoneyFormatter
import base.date.DateUtils
import com.hikvision.aop.R
import com.hikvision.security.support.bean.PackageInfoBean
import com.hikvision.security.support.bean.ProjectDetailModel
import com.hikvision.security.support.bean.RecommendPackageBean
import com.hikvision.security.support.widget.FixTabIndicator
import quavinix.detail.adapter.CommentAdapter

/**
 * Adapter for package detail page
 */
class PackageDetailAdapter(
    context: Context,
    val sceneId: Int?,
    val tabListener: FixTabIndicator.TabClickListener,
    val itemListener: CommentAdapter.CommentActionListener?
) : BaseMultiTypeAdapter<ProjectDetailModel>(0, context) {

    /**
     * Pixel width the title may take on its first line: screen width less 86dp. A wider title is
     * split between tvName and tvNameMore.
     */
    private val titleWidth: Int

    private var packageInfo: PackageInfoBean? = null
    /**
     * Replaced only when the new package has related packages; otherwise it keeps its old value,
     * which no row then shows.
     */
    private var relationPackages: List<RecommendPackageBean> = arrayListOf()

    init {
        titleWidth = ScreenUtils2.getScreenWidth() - DensityUtils.dpToPx(86)

        // View type numbers 0 to 4 must match those given to ProjectDetailModel in bindPackageInfo
        // and the cases in bindItem.
        addItemType(0, R.layout.item_package_detail_head)
        addItemType(1, R.layout.fragment_package_desc_native)
        addItemType(2, R.layout.item_package_detail_file)
        addItemType(3, R.layout.fragment_package_detail_comments)
        addItemType(4, R.layout.item_package_detail_relation_package)
    }

    fun bindPackageInfo(info: PackageInfoBean) {
        packageInfo = info

        // List order fixes row positions, which the tab code relies on: with files, row 2 is files
        // and row 3 comments; without files, comments are row 2.
        val list = mutableListOf<ProjectDetailModel>()
        list.add(ProjectDetailModel(0))
        list.add(ProjectDetailModel(1))
        if (!info.files.isNullOrEmpty()) {
            list.add(ProjectDetailModel(2))
        }
        list.add(ProjectDetailModel(3))
        if (!info.relationPackage.isNullOrEmpty()) {
            relationPackages = info.relationPackage
            list.add(ProjectDetailModel(4))
        }

        setItems(list)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: ViewHolder?, item: ProjectDetailModel?) {
        when (item?.itemType) {
            0 -> {
                // Tab indicator
                val tabIndicator = holder!!.getView<FixTabIndicator>(R.id.tabIndicator)
                tabIndicator?.setTabClickListener(TabClickHandler(this, tabIndicator))
                // Tab 1 is disabled when the package's files list is null or empty.
                if (packageInfo?.files.isNullOrEmpty()) {
                    tabIndicator.setTabDisable(1)
                }

                val pkgFlag = holder.getView<TextView>(R.id.tv_pkg_flag)
                // Version 1 and 2 each pick a flag label; any other value, including null, hides
                // the flag.
                val flagString = when (packageInfo?.version) {
                    1 -> "热门"
                    2 -> "精品"
                    else -> null
                }

                if (flagString != null) {
                    pkgFlag.text = flagString
                    pkgFlag.visibility = View.VISIBLE
                } else {
                    pkgFlag.visibility = View.GONE
                }

                // Price
                val price = packageInfo?.price?.toDouble()
                // A price of exactly zero shows a placeholder text instead of an amount; other
                // prices are prefixed with ¥ and formatted to two decimals.
                if (price == 0.0) {
                    holder.setText(R.id.tv_price, "暂无价格")
                } else {
                    holder.setText(R.id.tv_price, "¥" + MoneyFormatter.formatTwoDecimals(price!!))
                }

                val titleView = holder.getView<TextView>(R.id.tvName)
                val title = packageInfo?.title?.trim()

                if (title != null && StringUtils.hasText(title)) {
                    val w = titleView.paint.measureText(title)
                    if (w > titleWidth) {
                        // First guess assumes even character widths: titleWidth 600 and measured
                        // width 900 give size 0.667, so a 30-character title starts at sz 20.
                        val size = titleWidth / w
                        var sz = (size * title.length).toInt()
                        var text = title.substring(0, sz)
                        // Wider early characters can still overflow the guess, so one character is
                        // dropped at a time until the prefix fits or one remains.
                        while (sz > 1 && titleView.paint.measureText(text) > titleWidth) {
                            sz -= 1
                            text = title.substring(0, sz)
                        }
                        titleView.text = text

                        val titleMore = holder.getView<TextView>(R.id.tvNameMore)
                        titleMore.visibility = View.VISIBLE
                        // The rest of the title, from index sz, goes to the second line without
                        // being measured.
                        val more = title.substring(sz)
                        titleMore.text = more
                    } else {
                        titleView.text = title
                    }
                }

                holder.setText(R.id.tvDesc, packageInfo?.content)

                val comments = CommentCountFormatter.format(packageInfo?.comments!!)
                holder.setText(R.id.tvComment, "${comments}评论")

                val views = CommentCountFormatter.format(packageInfo?.browseNumber!!)
                holder.setText(R.id.tvViews, "${views}浏览")

                // gmtModified is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as
                // yyyy/MM/dd followed by a suffix.
                val date = DateUtils.formatDateSafe(DateUtils.parseDate(packageInfo?.gmtModified, "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd")
                holder.setText(R.id.tvDate, "${date}更新")
            }
            1 -> {
                //介绍
                val descWebView = holder?.getView<WebView>(R.id.descWebView)
                descWebView?.settings?.defaultTextEncodingName = "UTF-8"
                // Blank text is replaced by an empty string, so a package without a description
                // loads only the style block.
                val des: String? =
                    if (StringUtils.isBlank(packageInfo?.text)) "" else packageInfo?.text
                // 图片宽度限制为100%，高度自适应
                val style = "<style>img{width:100%!important;height:auto!important}</style>"
                // UTF-8 is given both in the MIME type and as the default encoding set above.
                descWebView?.loadData(style + des, "text/html; charset=UTF-8", null)
            }
            2 -> {
                //文件
                val recyclerView = holder?.getView<RecyclerView>(R.id.rlvImgFiles)
                // Adapter and divider are added only on a holder's first bind, so rebinds never
                // stack a second decoration.
                if (recyclerView?.adapter == null) {
                    recyclerView?.adapter = FilesAdapter(mContext)
                    recyclerView?.addItemDecoration(DividerItemDecoration(mContext))
                }
                val adapter = recyclerView?.adapter as FilesAdapter
                adapter.setItems(packageInfo?.files)
            }
            3 -> {
                //评论
                val recyclerView = holder?.getView<RecyclerView>(R.id.rvComments)
                if (recyclerView?.adapter == null && recyclerView != null) {
                    // Created once per holder with a max count of 3; itemListener receives the
                    // like and unlike actions.
                    val itemAdapter = CommentAdapter(mContext, itemListener)
                    itemAdapter.setMaxCount(3)
                    recyclerView.adapter = itemAdapter
                }
                val adapter = recyclerView?.adapter as CommentAdapter
                adapter.setItems(packageInfo?.commentList?.map { it.toProjectDetailComment() })

                val llyNoComment = holder!!.getView<LinearLayout>(R.id.llyNoComment)
                // A null or empty comment list shows the no-comment layout and hides the list; a
                // non-empty one does the reverse.
                if (packageInfo?.commentList == null) {
                    llyNoComment.visibility = View.VISIBLE
                    recyclerView!!.visibility = View.GONE
                } else {
                    if (packageInfo?.commentList!!.isEmpty()) {
                        llyNoComment.visibility = View.VISIBLE
                        recyclerView!!.visibility = View.GONE
                    } else {
                        llyNoComment.visibility = View.GONE
                        recyclerView!!.visibility = View.VISIBLE
                    }
                }
                val divider = holder.getView<View>(R.id.dividerComment)
                divider.visibility = if (adapter.getDataCount() == 0) View.VISIBLE else View.GONE

                val layoutComments = holder.getView<ConstraintLayout>(R.id.ll_comments)
                layoutComments?.setOnClickListener(CommentsClickListener(this))

            }
            4 -> {
                val recyclerView = holder?.getView<RecyclerView>(R.id.recommendRecyclerView)
                // First bind sets a horizontal layout manager and a RecommendPackageAdapter; later
                // binds only replace its items with relationPackages.
                if (recyclerView?.adapter == null) {
                    val layoutManager = LinearLayoutManager(mContext)
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL)
                    recyclerView?.layoutManager = layoutManager
                    recyclerView?.adapter = RecommendPackageAdapter(mContext)
                }
                (recyclerView?.adapter as RecommendPackageAdapter).setItems(relationPackages)
            }
        }
    }
}

/*
 * Fetches the industry tree, the sort options and paged solution lists for the view, turning
 * server beans into OptionNode trees. pageIndex is shared state: reloadFirstPage resets it to 1
 * and loadNextPage raises it, and requestSolutions sends it along with pageSize. Each subscription
 * is tied to the presenter's disposable, and results reach the view through the callback classes.
 */
package app.velvavo.solution

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import velvavo.nav.VelvaVoApi
import com.hikvision.security.support.bean.OptionNode
import com.hikvision.security.support.velvavo.bean.SeachNodeBean
import com.hikvision.security.support.velvavo.bean.SeachSortBean

class SolutionListPresenter2 : BasePresenter<SolutionListView>(), SolutionListPresenter {
    companion object{
        /**
         * Lives on the companion, so every presenter and the fragment's last-page check see the
         * same value.
         */
        var pageSize = 20
    }
    var pageIndex = 1

    override fun loadMenus() {
        val disposable =
            VelvaVoApi.getService().fetchIndustryTree()
        disposable.compose(RxSchedulers.applySchedulers())
            .subscribe(LoadSolutionsCallback(this, this.disposable))
    }

    override fun loadSorts() {
        VelvaVoApi.getService().fetchSolutionSortList()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(SortOptionsCallback(this, disposable))
    }

    fun requestSolutions(keyword: String?, categoryId: Int?, subCategoryId: Int?, order: String?) {
        val disposable =
            VelvaVoApi.getService().searchSolutions(pageIndex, pageSize, keyword, categoryId, subCategoryId, order)
        disposable.compose(RxSchedulers.applySchedulers())
            .subscribe(PageResultCallback(this, this.disposable))
    }

    override fun reloadFirstPage(keyword: String?, categoryId: Int?, subCategoryId: Int?, order: String?) {
        pageIndex = 1
        requestSolutions(keyword, categoryId, subCategoryId, order)
    }

    override fun loadNextPage(keyword: String?, categoryId: Int?, subCategoryId: Int?, order: String?) {
        // Raised before the request, so the first next-page call after a reload asks for page 2.
        pageIndex++
        requestSolutions(keyword, categoryId, subCategoryId, order)
    }


    /**
     * The key becomes orderText, which getSortOrder later sends as the order.
     */
    fun sortToOption(sort: SeachSortBean): OptionNode {
        val option = OptionNode()
        option.text = sort.desc
        option.orderText = sort.key
        return option
    }

    /**
     * Converts depth-first; a bean with null or empty children leaves node.children as OptionNode
     * sets it by default.
     */
    fun nodeToOption(parent: SeachNodeBean): OptionNode {
        val node = OptionNode()
        node.id = parent.id
        node.text = parent.industryName
        if (!parent.children.isNullOrEmpty()) {
            val children: MutableList<OptionNode> = ArrayList()
            for (i in parent.children!!.indices) {
                children.add(nodeToOption(parent.children!![i]))
            }
            node.children = children
        }
        return node
    }
}

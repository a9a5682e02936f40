/*
 * Opens the product search screen for a tapped second-level category. It passes a JSON string
 * holding the child's name as title, the selected parent's id as cpid, and the child's id as cid.
 */
package app.product.category

import android.view.View
import app.recycler.listener.OnItemClickListener
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject

/**
 * 产品二级分类子项目点击
 */
class ProductChildClickListener constructor(val ownerFragment:ProductCategoryFragment)
    : OnItemClickListener {

    override fun onItemClick(view: View, i: Int) {
        var categoryJson = JSONObject()
        val mCategories = ownerFragment.productCategories
        val categoryIndex = ownerFragment.selectedIndex
        // i indexes the children of the parent at selectedIndex. An out-of-range i throws.
        val categoryName = mCategories?.get(categoryIndex)?.children?.get(i)?.name

        // putOpt skips null values, so if the list or child is missing, that key is left out of
        // the JSON.
        categoryJson.putOpt("title", categoryName)
        categoryJson.putOpt("cpid", mCategories?.get(categoryIndex)?.id)
        categoryJson.putOpt("cid", mCategories?.get(categoryIndex)?.children?.get(i)?.id)

        ARouter.getInstance().build("/support/SearchYunProductActivity").withString("param", categoryJson.toString()).navigation()
    }
}

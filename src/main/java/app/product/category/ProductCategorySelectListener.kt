/*
 * Switches the selected top-level category when a different row is tapped. It moves the select
 * flag within the fragment's list, redraws the old and new rows, and fills the second-level
 * adapter with the new children. It also updates the title text and the banner image.
 */
package app.product.category

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoaderManager
import app.recycler.listener.OnItemClickListener
import com.hikvision.security.support.R

/**
 * 产品一级分类选择监听
 */
class ProductCategorySelectListener constructor(val ownerFragment: ProductCategoryFragment)
    : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        // Tapping the row that is already selected does nothing.
        if(ownerFragment.selectedIndex != position) {
            // The category list must already be loaded. Otherwise the !! throws.
            val categoryList = ownerFragment.productCategories!!

            //切换前变非焦点，当前为焦点
            categoryList[ownerFragment.selectedIndex].select = false
            categoryList[position].select = true

            // selectedIndex still holds the old row here. It is updated last, so that both the old
            // flag and the old row can be cleared first.
            ownerFragment.mOneLevelCategoryAdapter.refreshItem(ownerFragment.selectedIndex)
            ownerFragment.mOneLevelCategoryAdapter.refreshItem(position)

            //二级分类
            ownerFragment.mTwoLevelCategoryAdapter.run {
                refreshAll()
                setData(categoryList[position].children)
            }

            // The title is the category name plus the literal suffix. For example, "Camera"
            // becomes "Camera分类".
            ownerFragment.requireView().findViewById<TextView>(R.id.tvProductName).text = "${categoryList[position].name}分类"
            val imageRequest = ImageLoaderManager.getInstance().loadUrl(categoryList[position].tabPicUrl)
            // The placeholder is shown while tabPicUrl loads.
            imageRequest.setPlaceholderResId(R.drawable.iotcloud_get_device_failed_bg)
            imageRequest.into(ownerFragment.requireView().findViewById<ImageView>(R.id.imageView))

            //目前选中的
            ownerFragment.selectedIndex = position
        }
    }
}

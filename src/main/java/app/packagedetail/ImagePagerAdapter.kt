/*
 * Pages through package images, creating one ImageView per page that loads the remote URL with a
 * default placeholder and center-crops it; setItems swaps the list and refreshes the pager.
 */
package app.packagedetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.activity.ActivityStack
import app.ui.util.loadRemoteImage
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.PackageImagesItemBean

/**
 * The default context is the top activity at the moment the adapter is constructed.
 */
class ImagePagerAdapter(val context: Context = ActivityStack.getInstance().getTopActivity()) : PagerAdapter() {

  private var items: List<PackageImagesItemBean> = listOf()

  fun setItems(images: List<PackageImagesItemBean>?) {
    // Null or empty input becomes an empty list, so getCount returns 0 instead of failing.
    if (images != null && images.isNotEmpty()) {
      this.items = images
    } else {
      this.items = listOf()
    }
    notifyDataSetChanged()
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val view = ImageView(context)
    view.loadRemoteImage(getItem(position).imgUrl, R.drawable.ic_default_image)
    view.layoutParams = ViewPager.LayoutParams()
    view.scaleType = ImageView.ScaleType.CENTER_CROP
    // The view is both added to the container and returned as the page key, which isViewFromObject
    // matches by identity.
    container.addView(view)
    return view
  }

  fun getItem(position: Int): PackageImagesItemBean {
    // Positions outside the list throw, so callers must stay below getCount.
    return items[position]
  }

  override fun getCount(): Int {
    return items.size
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    // Only View keys are removed, matching what instantiateItem returns.
    if(obj is View){
      container.removeView(obj)
    }
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean {
    return view === obj
  }

}

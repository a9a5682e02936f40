/*
 * Switches the Yun product page's top bar between two looks. With snap true it shows the tab
 * strip, sets the icon padding to 14dp, uses the dark back, cart and more icons, and hides the
 * list and comparison entries with their badges. With snap false it reverses each step and also
 * resumes the gallery media. The flag is saved on the activity before any view changes.
 */
package app.product.detail.wiring

import android.view.View
import android.widget.ImageView
import app.ui.view.updateVisibility
import app.screen.DensityUtils
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailYunActivity
import com.hikvision.product.widget.productGallery.ProductGalleryWidget

// 顶部栏显示模式切换：snap 为 true 时显示标签栏、隐藏列表与对比入口
class YunToolbarModeHandler(
    val activity: ProductDetailYunActivity
) : (Boolean) -> Unit {

    /**
     * invoke forwards to applyDisplayMode, so the handler can be passed as a (Boolean) -> Unit
     * callback.
     */
    override fun invoke(snap: Boolean) {
        applyDisplayMode(snap)
    }

    fun applyDisplayMode(snap: Boolean) {
        // The mode is saved in joinPkState first, whichever branch then runs.
        activity.joinPkState = snap
        // The tab strip, the list and PK icons and the badge fields use safe calls and tolerate
        // being absent. Back, cart and share are cast non-null and throw if they are missing from
        // the layout.
        if (snap) {
            (activity.findViewById<android.view.View>(R.id.tabLayout) as SlidingTabLayout?)?.updateVisibility(View.VISIBLE)
            (activity.findViewById<android.view.View>(R.id.ivBack) as ImageView).let { view ->
                val padding = DensityUtils.dpToPxRounded(14f)
                // The same padding goes on all four sides; 14dp is 42 px on a density-3 screen.
                view.setPadding(padding, padding, padding, padding)
            }
            (activity.findViewById<android.view.View>(R.id.ivCar) as ImageView).let { view ->
                val padding = DensityUtils.dpToPxRounded(14f)
                view.setPadding(padding, padding, padding, padding)
            }
            (activity.findViewById<android.view.View>(R.id.ivShare) as ImageView).let { view ->
                val padding = DensityUtils.dpToPxRounded(14f)
                view.setPadding(padding, padding, padding, padding)
            }
            (activity.findViewById<android.view.View>(R.id.ivBack) as ImageView).setImageResource(R.drawable.center_back_black)
            (activity.findViewById<android.view.View>(R.id.ivCar) as ImageView).setImageResource(R.drawable.product_detail_car_close)
            (activity.findViewById<android.view.View>(R.id.ivShare) as ImageView).setImageResource(R.drawable.product_detail_point)
            (activity.findViewById<android.view.View>(R.id.ivList) as ImageView?)?.updateVisibility(View.GONE)
            (activity.findViewById<android.view.View>(R.id.ivPK) as ImageView?)?.updateVisibility(View.GONE)
            // The badge views are nullable activity fields and are hidden separately from their
            // icons; if they have not been created yet, these calls do nothing.
            activity.mQBadgeViewMatch?.updateVisibility(View.GONE)
            activity.mQBadgeViewPK?.updateVisibility(View.GONE)
        } else {
            (activity.findViewById<android.view.View>(R.id.tabLayout) as SlidingTabLayout?)?.updateVisibility(View.GONE)
            (activity.findViewById<android.view.View>(R.id.ivList) as ImageView?)?.updateVisibility(View.VISIBLE)
            (activity.findViewById<android.view.View>(R.id.ivPK) as ImageView?)?.updateVisibility(View.VISIBLE)
            // The badges become visible again only if the activity has already created them.
            activity.mQBadgeViewMatch?.updateVisibility(View.VISIBLE)
            activity.mQBadgeViewPK?.updateVisibility(View.VISIBLE)

            (activity.findViewById<android.view.View>(R.id.ivBack) as ImageView).let { view ->
                val padding = DensityUtils.dpToPxRounded(8f)
                // The normal look uses 8dp padding, 24 px at density 3, on the back, cart and
                // share icons.
                view.setPadding(padding, padding, padding, padding)
            }
            (activity.findViewById<android.view.View>(R.id.ivCar) as ImageView).let { view ->
                val padding = DensityUtils.dpToPxRounded(8f)
                view.setPadding(padding, padding, padding, padding)
            }
            (activity.findViewById<android.view.View>(R.id.ivShare) as ImageView).let { view ->
                val padding = DensityUtils.dpToPxRounded(8f)
                // After the icons change back, only this branch resumes the gallery media; the
                // snap branch does not pause it here.
                view.setPadding(padding, padding, padding, padding)
            }
            (activity.findViewById<android.view.View>(R.id.ivBack) as ImageView).setImageResource(R.drawable.product_detail_back)
            (activity.findViewById<android.view.View>(R.id.ivCar) as ImageView).setImageResource(R.drawable.product_detail_car)
            (activity.findViewById<android.view.View>(R.id.ivShare) as ImageView).setImageResource(R.drawable.product_detail_share)
            (activity.findViewById<android.view.View>(R.id.productGallery) as ProductGalleryWidget).resumeMedia()
        }
    }
}

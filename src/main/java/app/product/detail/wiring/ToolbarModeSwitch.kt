/*
 * Switches the top bar between a light style and a cover style, chosen by the Boolean it is
 * invoked with. It first passes the mode to the activity. In light mode it then shows the tabs and
 * gives the back, cart and share icons 14 dp padding and dark icons. In cover mode it hides the
 * tabs, sets 8 dp padding and the cover icons, and resumes gallery media. The cart and buy badges
 * are hidden in every case except cover mode with PK on, where they are shown along with the list
 * and PK icons.
 */
package app.product.detail.wiring

import android.view.View
import android.widget.ImageView
import app.screen.DensityUtils
import app.ui.view.updateVisibility
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.hikvision.product.R
import com.hikvision.product.detail.ProductDetailB2BActivity
import com.hikvision.product.widget.productGallery.ProductGalleryWidget

/**
 * Toolbar 模式切换监听器
 * 透明 Toolbar 模式切换回调
 *
 * 黑白头部模式之间切换。
 */
class ToolbarModeSwitch(private val activity: ProductDetailB2BActivity) : (Boolean) -> Unit {
    override fun invoke(lightMode: Boolean) {
        applyStyle(lightMode)
    }

    private fun applyStyle(lightMode: Boolean) {
        // The activity gets the mode before any view is touched. The rest of this method only
        // adjusts views.
        activity.setLightMode(lightMode)
        if (lightMode) {
            // The lookup is nullable and uses a safe call, so a layout without tabLayout skips
            // this step instead of failing.
            activity.findViewById<SlidingTabLayout?>(R.id.tabLayout)?.updateVisibility(View.VISIBLE)

            // All three icons get the same 14 dp value on all four sides.
            activity.findViewById<ImageView>(R.id.ivBack).setPadding(
                DensityUtils.dpToPxRounded(14f), DensityUtils.dpToPxRounded(14f),
                DensityUtils.dpToPxRounded(14f), DensityUtils.dpToPxRounded(14f)
            )
            activity.findViewById<ImageView>(R.id.ivCar).setPadding(
                DensityUtils.dpToPxRounded(14f), DensityUtils.dpToPxRounded(14f),
                DensityUtils.dpToPxRounded(14f), DensityUtils.dpToPxRounded(14f)
            )
            activity.findViewById<ImageView>(R.id.ivShare).setPadding(
                DensityUtils.dpToPxRounded(14f), DensityUtils.dpToPxRounded(14f),
                DensityUtils.dpToPxRounded(14f), DensityUtils.dpToPxRounded(14f)
            )

            // Light mode switches to the black back icon, the closed-car icon and the point icon.
            activity.findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.center_back_black)
            activity.findViewById<ImageView>(R.id.ivCar).setImageResource(R.drawable.product_detail_car_close)
            activity.findViewById<ImageView>(R.id.ivShare).setImageResource(R.drawable.product_detail_point)

            // In PK mode the list and PK icons are hidden along with both badges. filterNotNull
            // drops any view that comes back as null.
            if (activity.isPkMode()) {
                // pk 模式不显示
                listOf<View?>(
                    activity.findViewById<ImageView?>(R.id.ivList),
                    activity.findViewById<ImageView?>(R.id.ivPK),
                    ProductDetailB2BActivity.cartBadge(activity),
                    ProductDetailB2BActivity.buyBadge(activity)
                ).filterNotNull().forEach { it.updateVisibility(View.GONE) }
            } else {
                // Outside PK mode only the two badges are hidden. The list and PK icons keep their
                // current visibility.
                listOf<View?>(
                    ProductDetailB2BActivity.cartBadge(activity),
                    ProductDetailB2BActivity.buyBadge(activity)
                ).filterNotNull().forEach { it.updateVisibility(View.GONE) }
            }
        } else {
            // 封面模式
            activity.findViewById<SlidingTabLayout?>(R.id.tabLayout)?.updateVisibility(View.GONE)

            // This is the only branch that makes the list icon, the PK icon and both badges
            // visible.
            if (activity.isPkMode()) {
                listOf<View?>(
                    activity.findViewById<ImageView?>(R.id.ivList),
                    activity.findViewById<ImageView?>(R.id.ivPK),
                    ProductDetailB2BActivity.cartBadge(activity),
                    ProductDetailB2BActivity.buyBadge(activity)
                ).filterNotNull().forEach { it.updateVisibility(View.VISIBLE) }
            } else {
                // Cover mode without PK still hides both badges.
                listOf<View?>(
                    ProductDetailB2BActivity.cartBadge(activity),
                    ProductDetailB2BActivity.buyBadge(activity)
                ).filterNotNull().forEach { it.updateVisibility(View.GONE) }
            }

            // Cover mode shrinks the padding of the three icons to 8 dp on every side.
            activity.findViewById<ImageView>(R.id.ivBack).setPadding(
                DensityUtils.dpToPxRounded(8f), DensityUtils.dpToPxRounded(8f),
                DensityUtils.dpToPxRounded(8f), DensityUtils.dpToPxRounded(8f)
            )
            activity.findViewById<ImageView>(R.id.ivCar).setPadding(
                DensityUtils.dpToPxRounded(8f), DensityUtils.dpToPxRounded(8f),
                DensityUtils.dpToPxRounded(8f), DensityUtils.dpToPxRounded(8f)
            )
            activity.findViewById<ImageView>(R.id.ivShare).setPadding(
                DensityUtils.dpToPxRounded(8f), DensityUtils.dpToPxRounded(8f),
                DensityUtils.dpToPxRounded(8f), DensityUtils.dpToPxRounded(8f)
            )

            activity.findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.product_detail_back)
            activity.findViewById<ImageView>(R.id.ivCar).setImageResource(R.drawable.product_detail_car)
            activity.findViewById<ImageView>(R.id.ivShare).setImageResource(R.drawable.product_detail_share)

            // Gallery media is resumed only when returning to cover mode. Light mode leaves the
            // gallery alone.
            activity.findViewById<ProductGalleryWidget>(R.id.productGallery).resumeMedia()
        }
    }
}

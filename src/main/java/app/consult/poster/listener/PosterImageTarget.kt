/*
 * Glide target that receives the downloaded poster file and shows it in ivPoster at a scale that
 * fits the screen width. It then animates the view's height from its current value to the scaled
 * image height. Each animation frame goes through PosterHeightAnimatorListener, which reaches the
 * view through this target's activity.
 */
package app.consult.poster.listener

import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import app.ui.ScreenUtils2
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.hikvision.security.support.R
import com.hikvision.security.support.consult.posterdetail.ConsultPosterDetailActivity
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * 展示海报
 */

class PosterImageTarget(val activity: ConsultPosterDetailActivity) : SimpleTarget<File>() {

    // 展示图像
    override fun onResourceReady(imageFile: File, transition: Transition<in File>?) {

        // A missing file is ignored: no image is set and the height stays as it is.
        if (imageFile.exists()) {

            // 获取原始图片的大小
            val options = BitmapFactory.Options().apply {

                // Only the dimensions are decoded, so no bitmap is allocated; outWidth and
                // outHeight are filled in.
                inJustDecodeBounds = true
            }

            BitmapFactory.decodeFile(imageFile.path, options)

            // 控制ImageView的高度
            val layoutParams = activity.findViewById<SubsamplingScaleImageView>(
                R.id.ivPoster).layoutParams
            // 计算期望的高度
            val scale = 1.0f * ScreenUtils2.getScreenWidth() / options.outWidth
            // Example: a screen width of 1080 and a 720×3000 image give a scale of 1.5 and an
            // expectHeight of 4500.
            val expectHeight = options.outHeight * scale
            // 显示图片
            activity.findViewById<SubsamplingScaleImageView>(
                R.id.ivPoster
            ).setImage(ImageSource.uri(imageFile.path), ImageViewState(scale, PointF(0f, 0f), 0))
            // 开启动画
            val ani = ValueAnimator.ofInt(layoutParams.height, expectHeight.toInt())

            ani.duration = 600

            ani.interpolator = DecelerateInterpolator()

            // 监听事件
            ani.addUpdateListener(PosterHeightAnimatorListener(this))

            // 开始动画
            ani.start()
        }
    }
}

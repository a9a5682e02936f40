/*
 * Shows a product's video and images in a paged view, with video and image flag tabs and a numeric
 * page counter. setMedia fills the adapter and sets the starting visibility of the tabs and
 * counter. PageChangeListener then restyles the tabs and updates the counter on each page change,
 * and stops the video when another page is selected. Tab clicks jump to the video page or the
 * first image. Pause and resume go straight to the adapter.
 */
package com.hikvision.product.widget.productGallery

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.hikvision.product.R
import com.hikvision.product.widget.productGallery.json.GalleryImageBean
import com.hikvision.product.widget.productGallery.json.GalleryVideoBean

import kotlinx.android.synthetic.main.product_gallery_container.view.*

import app.ui.ScreenUtils2
import app.ui.animation.scaleAlphaGone
import app.ui.animation.scaleAlphaVisible

import lib.product.widget.gallery.adapter.GalleryPagerAdapter
import lib.product.widget.gallery.adapter.GalleryPlaybackControl
import lib.product.widget.gallery.adapter.IndicatorVisibility

/**
 * Description 商品图库控件
 */
class ProductGalleryWidget(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int,
  val adapter: GalleryPagerAdapter = GalleryPagerAdapter(context)
) : FrameLayout(context, attrs, defStyleAttr),
    IndicatorVisibility,
    View.OnClickListener,
    GalleryPlaybackControl {

  constructor(context: Context) : this(context, null, 0)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  /**
   * Allows the indicator bar only when the adapter reports media and more than one item;
   * showIndicator checks this, hideIndicator does not.
   */
  fun canShowIndicator(): Boolean {
    return adapter.hasMedia() && adapter.hasMultipleMedia() //媒体总量不为0且不为1
  }

  /**
   * The setter sizes this widget's own height to the ratio times the screen width, so 0.75 on a
   * 1080 px screen gives 810 px.
   */
  var hwRatio: Float = 1f //高宽比
    set(value) {
      field = value
      layoutParams.height = (field * ScreenUtils2.getScreenWidth()).toInt()
    }

  init {
    LayoutInflater.from(context)
        .inflate(R.layout.product_gallery_container, this)
    // hwRatio still holds its default 1f here, so the pager starts as tall as the screen is wide.
    viewPager.layoutParams.height = (hwRatio * ScreenUtils2.getScreenWidth()).toInt()
    viewPager.adapter = adapter
    viewPager.addOnPageChangeListener(PageChangeListener())

    tvImageFlag.setOnClickListener(this)
    tvVideoFlag.setOnClickListener(this)
  }

  @SuppressLint("SetTextI18n")
  override fun setMedia(video: GalleryVideoBean?, imageList: List<GalleryImageBean>?) {
    adapter.setData(video, imageList)
    val needIndicator = imageList?.isNotEmpty() ?: false
    // With a valid video, the tabs stay visible only when there are images as well, and the
    // counter starts hidden because page 0 is the video.
    if (video != null && video.isValid()) {
      if (!needIndicator) {
        tvVideoFlag.visibility = View.GONE
        tvImageFlag.visibility = View.GONE
      }
      galleryNumberIndicator.visibility = View.GONE
    } else {
      // With no playable video the tabs are hidden, and the counter starts at 1 of count, so 3
      // images show 1/3.
      tvVideoFlag.visibility = View.GONE
      tvImageFlag.visibility = View.GONE
      if (needIndicator) {
        galleryNumberIndicator.text = "1/${adapter.count}"
        galleryNumberIndicator.visibility = View.VISIBLE
      }
    }
  }

  override fun hideIndicator() {
    indcatorBar.visibility = View.GONE
  }

  override fun showIndicator() {
    if (canShowIndicator()) {
      indcatorBar.visibility = View.VISIBLE
    }
  }

  override fun pauseMedia() {
    adapter.pauseVideo()
  }

  override fun resumeMedia() {
    adapter.resumeVideo()
  }

  override fun onClick(v: View?) {
    // Tabs move pages only when the adapter has a video: page 1 is the first image after the video
    // page.
    when (v?.id) {
      R.id.tvImageFlag -> {
        if (adapter.hasVideo()) { //有视频时才切换页面
          viewPager.currentItem = 1
        }
      }
      R.id.tvVideoFlag -> {
        if (adapter.hasVideo()) {
          viewPager.currentItem = 0
        }
      }
    }
  }

  inner class PageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
    ) {
    }

    @SuppressLint("SetTextI18n")
    override fun onPageSelected(position: Int) {
      // With a video, page 0 is the video and the counter leaves it out, so count 4 at position 2
      // shows 2/3.
      if (adapter.hasVideo()) { //判断有视频,数字指示器根据不同的页面显示不同的样式
        if (position == 0) { //显示视频指示器
          tvVideoFlag.setBackgroundResource(R.drawable.shape_rect_gradient_red_radius_10)
          tvImageFlag.setBackgroundResource(R.drawable.shape_rect_gray_radius_10)
          galleryNumberIndicator.scaleAlphaGone()
        } else { //显示数字指示器
          tvVideoFlag.setBackgroundResource(R.drawable.shape_rect_gray_radius_10)
          tvImageFlag.setBackgroundResource(R.drawable.shape_rect_gradient_red_radius_10)
          galleryNumberIndicator.text = "${position}/${adapter.count - 1}"
          if (galleryNumberIndicator.visibility == View.GONE) {
            galleryNumberIndicator.scaleAlphaVisible()
          }
          adapter.stopVideo()
        }
      } else { //纯图
        // Images only: positions start at zero, so position 1 of 3 shows 2/3.
        galleryNumberIndicator.text = "${position + 1}/${adapter.count}"
      }
    }
  }
}

/*
 * Displays a full-screen pager of images or web pages listed in the launching intent, closes on a
 * tap and offers a bottom save dialog on a long press. PhotoPagerAdapter builds one view per path
 * up front, according to the source mode, and loads each page when the pager instantiates it. In
 * web mode, PictureViewClient injects a script after each load that routes image clicks to
 * ImageJsInterface, which finishes the activity. onDestroy releases the adapter's views.
 */
package com.hikvision.product.detail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.dalsabex.base.mvbase.BaseSupportActivity
import app.image.GlideHelper
import app.product.detail.wiring.PreviewCloseListener
import app.product.detail.wiring.PreviewDismissListener
import app.product.detail.wiring.SaveDialogProvider
import app.product.detail.wiring.PreviewPageListener
import app.product.detail.wiring.PreviewSaveListener
import com.hikvision.product.R
import kotlinx.android.synthetic.main.product_activity_preview_pic.*
import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener as PhotoTapListener
import uk.co.senab.photoview.PhotoView

class PreviewPicActivity : BaseSupportActivity(), PhotoTapListener,
    View.OnLongClickListener {
    lateinit var paths: ArrayList<String>
    /**
     * 0-based index of the page to show first, read from the intent.
     */
    var position: Int = 0
    private lateinit var adapter: PhotoPagerAdapter

    private val saveDialog by lazy(SaveDialogProvider(this))

    override fun applyWindowStyle() {}

    /**
     * A tap on a photo closes the preview.
     */
    override fun onPhotoTap(view: View?, x: Float, y: Float) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.product_activity_preview_pic)
        // Hides the status and navigation bars and keeps the layout stable, in addition to the
        // fullscreen window flag.
        root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE
        // Each path becomes one page, so the size of this list is the page count in both modes.
        paths = intent.getStringArrayListExtra("paths")
        position = intent.getIntExtra("position", 0)
        // 1: images shown in photo views
        // 2: pages shown in web views
        val source = intent.getIntExtra("source", 0)
        // A source value other than 1 or 2 builds no views, and the pager then shows no pages.
        adapter = PhotoPagerAdapter(
            paths,
            this@PreviewPicActivity,
            source,
            this@PreviewPicActivity,
            this@PreviewPicActivity
        )
        viewPager.adapter = adapter
        viewPager.currentItem = position
        viewPager.setOnClickListener(PreviewCloseListener(this@PreviewPicActivity))
        // The counter is 1-based: position 0 of four paths reads "1/4".
        tvSlideNum.text = "${position + 1}/${paths.size}"
        viewPager.addOnPageChangeListener(PreviewPageListener(this@PreviewPicActivity))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the web views and drops all page views once the activity is gone.
        adapter.clearViews()
    }

    override fun onLongClick(v: View): Boolean {
        saveDialog.show()
        // Returning true consumes the long press, so no other handling runs for it.
        return true
    }

    /**
     * Registered under the name imageListener in web mode; the context must be a
     * PreviewPicActivity or the cast throws.
     */
    class ImageJsInterface(private val context: Context) {
        @JavascriptInterface()
        fun openImage() {
            (context as PreviewPicActivity).finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    class PictureViewClient : WebViewClient() {
        fun addImageClickListener(view: WebView) {
            // Sets an onclick on every img element in the loaded page; each one calls
            // window.imageListener.openImage, which reaches ImageJsInterface.
            view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {           window.imageListener.openImage();      }  }})()")
        }

        override fun onPageFinished(view: WebView, url: String) {
            // JavaScript is enabled both when the page starts and when it finishes, before the
            // script is injected.
            view.settings.javaScriptEnabled = true
            super.onPageFinished(view, url)
            addImageClickListener(view)
        }


        override fun onPageStarted(view: WebView, url: String, facIcon: Bitmap?) {
            view.settings.javaScriptEnabled = true
            super.onPageStarted(view, url, facIcon)
        }
    }

    companion object


    /**
     * Pages are pre-built views: index i of views matches index i of paths, and the view itself
     * serves as the page key.
     */
    class PhotoPagerAdapter(
        private val paths: List<String>,
        private val context: Context,
        private val mode: Int, photoTapListener: PhotoTapListener,
        clickListener: View.OnLongClickListener
    ) :
        PagerAdapter() {
        private val views = ArrayList<View>()

        /**
         * Mode 1 makes one PhotoView per path with the tap and long-press listeners. Mode 2 makes
         * one WebView per path with the script bridge, zoom without on-screen controls and a wide
         * viewport.
         */
        init {
            when (1 == mode) {
                true -> {
                    for (path in paths) {
                        val photoView = PhotoView(context)
                        photoView.setOnPhotoTapListener(photoTapListener)
                        photoView.setOnLongClickListener(clickListener)
                        this.views.add(photoView)
                    }
                }
                else -> {
                    when (2 == mode) {
                        true -> {
                            for (path in paths) {
                                val webView = WebView(context)
                                webView.webViewClient = PictureViewClient()
                                webView.addJavascriptInterface(
                                    ImageJsInterface(context),
                                    "imageListener"
                                )
                                webView.setOnLongClickListener(clickListener)
                                webView.isHorizontalScrollBarEnabled = false
                                webView.isVerticalScrollBarEnabled = false
                                val webSettings = webView.settings
                                webSettings.setSupportZoom(true)
                                webSettings.builtInZoomControls = true
                                webSettings.displayZoomControls = false
                                webSettings.loadWithOverviewMode = true
                                webSettings.useWideViewPort = true
                                this.views.add(webView)
                            }
                        }
                        false -> {}
                    }
                }
            }
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The pre-built view returned by instantiateItem is the key, so an equality check is
            // enough.
            return view == `object`
        }

        override fun getCount(): Int {
            // Matches init: a mode that built no views reports no pages, so instantiateItem is
            // never called for it.
            return if (1 == mode || 2 == mode) paths.size else 0
        }

        /**
         * WebViews are destroyed to free their resources; afterwards the list is empty.
         */
        fun clearViews() {
            for (view in this.views) {
                if (view is WebView) {
                    view.destroy()
                }
            }
            this.views.clear()
        }


        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            when (1 == mode) {
                true -> {
                    val view = views[position] as PhotoView
                    val url = paths[position]
                    // The image is requested each time the page is instantiated, and a failed load
                    // shows the product_seat drawable.
                    GlideHelper.with(context)
                        .load(url)
                        .error(R.drawable.product_seat)
                        .into(view)
                    container.addView(views[position])

                }
                else -> {
                    when (2 == mode) {
                        true -> {
                            val webView = views[position] as WebView
                            // The URL is loaded again each time the page is instantiated.
                            webView.loadUrl(paths[position])
                            container.addView(views[position])
                        }
                        false -> {}
                    }
                }
            }
            // Returning the same view that was added to the container lets isViewFromObject match
            // it.
            return views[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The view is only detached; it stays in views and is reused when the page is
            // instantiated again.
            container.removeView(views[position])
        }
    }

    /**
     * Bottom dialog with cancel and save actions, shown on a long press.
     */
    class SaveDialog(val hostContext: Context) : Dialog(hostContext, R.style.base_bottom_dialog_style) {
        private fun applyWindowLayout() {
            window?.let {
                it.decorView.setPadding(0, 0, 0, 0)
                // The edited attributes are assigned back to the window so the new width and
                // height take effect.
                it.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }.also { layoutParams ->
                    it.attributes = layoutParams
                }
                it.setGravity(Gravity.BOTTOM)
            }
        }

        override fun onCreate(bundle: Bundle?) {
            super.onCreate(bundle)
            setContentView(R.layout.product_save_pic_on_dialog)
            // Applied after setContentView, so the dialog spans the screen width at the bottom
            // with no decor padding.
            applyWindowLayout()
            findViewById<TextView>(R.id.tvCancel).setOnClickListener(PreviewDismissListener(this))
            findViewById<TextView>(R.id.tvSave).setOnClickListener(PreviewSaveListener(this))
        }
    }
}

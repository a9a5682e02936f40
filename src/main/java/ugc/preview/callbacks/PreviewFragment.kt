/*
 * Shows one post item on a preview page, either as a zoomable picture or as a video player with a
 * thumbnail, depending on the item's type. onViewCreated reads the arguments, attaches interaction
 * listeners only for items with a non-negative id, and then calls bindContent to fill the views.
 * Long-pressing the picture or the thumbnail opens a bottom dialog. Once storage permission is
 * granted, that dialog downloads the URL and shows progress in a loading dialog, with the
 * listener's UI work posted to the main thread.
 */
package ugc.preview.callbacks

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.download.FileDownloader
import app.net.rx.BaseObserver
import app.net.rx.RxSchedulers
import app.ui.callbacks.toast.ToastUtils
import app.dialog.LoadingDialog
import app.permission.PermissionMessages
import app.ui.view.updateVisibility
import app.image.ImageLoaderManager
import app.ugc.api.UgcApi
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.PostGraphicInfoBean
import com.hikvision.ugc.preview.PreviewActivity
import com.hikvision.ugc.preview.UgcJzvdStd
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher

class PreviewFragment: Fragment() {
    /**
     * Set from the "data" argument in onViewCreated; because it is lateinit, any read before that
     * throws.
     */
    private lateinit var graphicInfo: PostGraphicInfoBean
    /**
     * Post id sent with the view count; it falls back to 0 when the "id" argument is missing.
     */
    private var postId: Long = 0L

    /**
     * Handed to the view-count observers and disposed in onDestroy.
     */
    private val disposable by lazy {
        CompositeDisposable()
    }

    /**
     * Built on the first long-press, so requireContext() runs only once the fragment is attached
     * and showing.
     */
    private val saveDialog by lazy {
        SaveDialog(requireContext())
    }

    /**
     * Main-looper handler that moves download progress, success and error callbacks onto the UI
     * thread before they touch the loading dialog or show a toast.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    
    /**
     * Bottom sheet asking whether to save a URL; as an inner class it uses the fragment's
     * activity, handler and loading dialog.
     */
    inner class SaveDialog(private val context: Context): Dialog(context, R.style.base_bottom_dialog_style){
        private var path: String? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.ugc_save_pic_on_dialog)
            adjustWindow()

            findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                dismiss()
            }

            findViewById<TextView>(R.id.tvSave).setOnClickListener {
                dismiss()
                requestPermissionAndSave()
            }
        }

        /**
         * onCreate runs only on the first show, so later calls just swap the path and reopen the
         * same dialog.
         */
        fun showWithPath(path: String?){
            this.path = path
            show()
        }

        fun requestPermissionAndSave(){
            // Uses the fragment's activity, which throws if the fragment is detached; if any
            // permission is denied, the flow ends with no download and no message.
            PermissionMessages.getInstance().requestPermissions(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE){ allgranted, _ ->
                if (allgranted){
                    // Files go under lumacam/download and are named by the current millis plus the
                    // extension of the source URL's last path segment, so "a/b.jpg" saved at 1700
                    // becomes "1700.jpg"; with no dot there the name has no extension.
                    FileDownloader.getInstance().download(path,
                        Environment.getExternalStorageDirectory().absolutePath + File.separator + "lumacam/download",
                    "${System.currentTimeMillis()}${Uri.parse(path).lastPathSegment.orEmpty().let { if (it.contains('.')) it.substring(it.lastIndexOf('.')) else "" }}", object :
                            FileDownloader.DownloadListener {
                        override fun onProgress(progress: Int, totalSize: Long) {
                            handler.post {
                                loading.setMessage("正在下载${progress}%")
                            }
                        }

                        override fun onSuccess(filePath: String?) {
                            // Scanning the saved file registers it with the media store; this call
                            // stays on the callback's thread, and only the UI work is posted.
                            MediaScannerConnection.scanFile(getContext(), arrayOf(filePath), null, null)
                            handler.post {
                                loading.dismiss()
                                ToastUtils.showToast("保存成功")
                            }
                        }

                        override fun onStart() {
                            // Unlike the other callbacks, this one is not posted, so it updates
                            // the loading dialog on whatever thread the downloader calls onStart
                            // from.
                            loading.setMessage("开始下载")
                            loading.show()
                        }

                        override fun onError(error: String?) {
                            handler.post {
                                loading.dismiss()
                                ToastUtils.showToast("保存失败")
                            }
                        }
                    })
                }
            }
        }

        /**
         * 适配window
         */
        private fun adjustWindow() {
            val window = this.window
            if (window != null) {
                val layoutParams = window.attributes

                // Zero decor padding, full width, wrap-content height and bottom gravity together
                // make the dialog span the screen edge to edge along the bottom.
                window.decorView.setPadding(0, 0, 0, 0)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams

                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    /**
     * bindContent fills the page by type: type 1 loads source into the PhotoView, and type 2 plays
     * source in the player with imageUrl as its thumbnail. Any other type leaves both views
     * unbound. graphicInfo must already be set.
     */
    @SuppressLint("SetTextI18n")
    private fun bindContent(){
        // 1: picture, 2: video
        when(graphicInfo.type){
            1 -> {
                ImageLoaderManager.getInstance()
                    .loadUrl(graphicInfo.source)
                    .apply {
                        setPlaceholderResId(R.drawable.image_placeholder_279x210)
                        into(requireView().findViewById<PhotoView>(R.id.photoView))
                    }
            }
            2 -> {
                ImageLoaderManager.getInstance()
                    .loadUrl(graphicInfo.imageUrl)
                    .apply {
                        setPlaceholderResId(R.drawable.img_default_play_bg)
                        into(requireView().findViewById<UgcJzvdStd>(R.id.jzStd).thumbImageView)
                    }

                requireView().findViewById<UgcJzvdStd>(R.id.jzStd).setUp(graphicInfo.source, "", 0)
                // Passes 0, the value of View.VISIBLE; the player is made visible only on this
                // branch.
                requireView().findViewById<UgcJzvdStd>(R.id.jzStd).updateVisibility(0)

                if (graphicInfo.id >= 0L) {
                    requireView().findViewById<UgcJzvdStd>(R.id.jzStd).setPlayTimesCallback(object : UgcJzvdStd.PlayTimesCallback{
                        override fun onPlayStarted() {
                            // Counts each play start against postId, not graphicInfo.id, and sends
                            // the video URL; the results of both success and failure are ignored.
                            UgcApi.getService().countViewAmount(postId.toString(), videoUrl = graphicInfo.source)
                                .compose(RxSchedulers.ioToMain())
                                .subscribe(object : BaseObserver<Any>(disposable){
                                    override fun onSuccess(response: BaseResponse<Any>) {

                                    }

                                    override fun onFail(response: BaseResponse<Any>) {

                                    }
                                })
                        }
                    })
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ugc_fragment_preview, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments must be read before bindContent runs; a missing arguments bundle or
        // "data" parcelable throws here.
        graphicInfo = arguments!!.getParcelable("data")!!
        postId = arguments!!.getLong("id", 0L)
        // A negative id leaves taps, control toggles and long-presses unwired, so such items can
        // be viewed but not saved, and they do not toggle the bars.
        if (graphicInfo.id >= 0L) {
            // Calls toggleBars(false) on the host, which must be a PreviewActivity or the cast
            // throws.
            requireView().findViewById<PhotoView>(R.id.photoView).setOnPhotoTapListener(object : PhotoViewAttacher.OnPhotoTapListener {
                override fun onPhotoTap(view: View?, x: Float, y: Float) {
                    (activity as PreviewActivity).toggleBars(false)
                }
            })

            requireView().findViewById<UgcJzvdStd>(R.id.jzStd).setContentControlCallback(object : UgcJzvdStd.ContentControlCallback {
                override fun onControlsToggle(show: Boolean) {
                    (activity as PreviewActivity).toggleBars(false)
                }

                override fun onContentClick() {}
            })

            // Returning true consumes the long-press so no other click handling runs.
            requireView().findViewById<PhotoView>(R.id.photoView).setOnLongClickListener {
                saveDialog.showWithPath(graphicInfo.source)
                true
            }

            // On a video, the long-press saves imageUrl, the cover image, rather than the video
            // itself.
            requireView().findViewById<UgcJzvdStd>(R.id.jzStd).thumbImageView.setOnLongClickListener {
                saveDialog.showWithPath(graphicInfo.imageUrl)
                true
            }
        }
        bindContent()
    }

    /**
     * Created on the first download start, reading the context at that moment.
     */
    private val loading by lazy {
        LoadingDialog(context)
    }
}

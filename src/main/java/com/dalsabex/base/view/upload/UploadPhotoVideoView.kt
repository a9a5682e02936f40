/*
 * Shows picked photos and videos in a three-column RecyclerView grid and uploads them, with at
 * most three uploads running at once. Items with status 1 go through prepareUpload. Photos that
 * need compressing are handed to Luban with a CompressCallback, and every other item goes straight
 * to enqueue. enqueue adds the item to readyQueue. dispatch then moves items into runningQueue and
 * starts each through UploadManager, and releaseRunning frees a slot and dispatches again. A
 * countdown timer is started while either queue holds items and cancelled once both are empty.
 */
package com.dalsabex.base.view.upload

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.upload.UploadManager
import app.ui.callbacks.toast.ToastUtils
import app.common.base.widget.upload.CompressCallback
import app.common.base.widget.upload.DragCallback
import app.common.base.widget.upload.MediaFileInfo
import app.common.base.widget.upload.SpacingDecoration
import app.common.base.widget.upload.TimerFactory
import app.common.base.widget.upload.UploadAdapter
import app.common.base.widget.upload.UploadCallback
import app.screen.DensityUtils
import androidx.recyclerview.widget.ItemTouchHelper
import com.dalsabex.base.R
import com.dalsabex.base.bean.FileUploadEvent
import java.io.File
import java.util.ArrayDeque
import top.zibin.luban.Luban
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus

class UploadPhotoVideoView : RecyclerView, UploadAdapter.ItemActionListener, UploadAdapter.DragStartListener {

    // 图片/视频 等待队列
    private val readyQueue = ArrayDeque<MediaFileInfo>()

    // 图片/视频 上传队列
    private val runningQueue = ArrayDeque<MediaFileInfo>()

    // 任务池
    private val taskPool = io.reactivex.disposables.CompositeDisposable()

    // 最大视频数
    var maxVideoNum = 3

    // 是否支持视频
    var supportVideo = true

    // 最大图片大小(默认10M)
    var maxImageFileSize = 10 * 1024 * 1024

    // 最大视频大小(默认100M)
    var maxVideoFileSize = 100 * 1024 * 1024

    // 最大显示数量
    private var maxUploadNum = 9

    /**
     * Receives add clicks, preview requests and removals; while it is null these events are
     * dropped.
     */
    var listener: Listener? = null

    private val spanCount = 3

    /**
     * dispatch stops moving items into runningQueue once it holds this many, which caps parallel
     * uploads at three.
     */
    private val maxRunningCalls = 3

    /**
     * Set in applyAttributes, which every constructor reaches, so it exists before any add or
     * click method runs.
     */
    lateinit var adapter: UploadAdapter

    /**
     * Changed only by setDragEnabled, which attaches or detaches dragHelper to match.
     */
    private var dragEnabled: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every constructor chain ends here, so applyAttributes runs exactly once per view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    // 防止重复弹出超大视频提示，只提醒一次
    private var showOversizeTip = true

    /**
     * Built on first use by TimerFactory for this view; dispatch and cancelAll are the callers
     * that start or stop it.
     */
    private val timer: CountDownTimer by lazy(TimerFactory(this@UploadPhotoVideoView))

    private var uploading: Boolean = false

    private val dragHelper = ItemTouchHelper(DragCallback(this))

    /**
     * Size attributes are read in megabytes and multiplied by 1024*1024, so a value of 20 gives
     * 20971520 bytes; without attrs the field defaults stay. The adapter receives maxUploadNum and
     * supportVideo only once, here.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        if (null != attrs) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.UploadPhotoVideoView)
            maxUploadNum = ta.getInteger(R.styleable.UploadPhotoVideoView_max_upload_num, 9)
            maxVideoNum = ta.getInteger(R.styleable.UploadPhotoVideoView_max_upload_video_num, 3)
            supportVideo = ta.getBoolean(R.styleable.UploadPhotoVideoView_support_video, true)
            maxImageFileSize = ta.getInteger(R.styleable.UploadPhotoVideoView_max_image_file_size, 10) * 1024 * 1024
            maxVideoFileSize = ta.getInteger(R.styleable.UploadPhotoVideoView_max_video_file_size, 100) * 1024 * 1024
            ta.recycle()
        }
        layoutManager = GridLayoutManager(context, spanCount)
        // In the layout editor a fixed 12 is used in place of the converted 4dp.
        addItemDecoration(SpacingDecoration(this, if (isInEditMode) 12 else DensityUtils.dpToPx(4)))
        adapter = UploadAdapter(context, maxUploadNum, supportVideo, this, this)
        setAdapter(adapter)
        if (dragEnabled) {
            dragHelper.attachToRecyclerView(this)
        }
    }

    /**
     * Resets the oversize tip so each new addition can warn once; the whole list is redrawn before
     * the new item is queued.
     */
    fun addFile(iFile: MediaFileInfo) {
        showOversizeTip = true
        adapter.items.add(iFile)
        adapter.notifyDataSetChanged()
        // Only the new item goes through prepareUpload, so items already queued or running are
        // not queued a second time.
        if (iFile.fileStatus == 1) {
            prepareUpload(iFile)
        }
    }

    /**
     * Items keep their list order, and each one with status 1 is prepared in that order.
     */
    fun addFiles(mList: MutableList<MediaFileInfo>) {
        showOversizeTip = true
        mList.iterator()
        adapter.items.addAll(mList)
        adapter.notifyDataSetChanged()
        mList.forEach {
            if (it.fileStatus == 1) {
                prepareUpload(it)
            }
        }
    }

    /**
     * 获取视频时长 S
     */
    private fun parseVideoDuration(mVideoPath: String): Int {
        var duration = 0
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(mVideoPath)
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toInt() / 1000
        } catch (ex: Exception) {
            ex.printStackTrace()
            Logger.t("UploadPhotoVideoView").d(ex)
        }

        Logger.t("UploadPhotoVideoView").d("获取视频[$mVideoPath]时长: $duration", *emptyArray<Any>())
        return duration
    }

    /**
     * Clears the fail flag and sets status 1 first, so a failed item (status 4) restarts cleanly.
     * Type 1 photos that do not keep the original and have no optimized path go to Luban, which
     * skips files under 1024 KB. The compress callback, not this method, then decides when the
     * photo is queued.
     */
    private fun prepareUpload(call: MediaFileInfo) {
        call.fileFail = false
        call.fileStatus = 1
        if (call.fileType == 1
                && !call.keepPhotoOriginal()
                && TextUtils.isEmpty(call.photoOptimizedPath)) {
            Luban.with(context)
                    .load(call.filePath)
                    .ignoreBy(1024)
                    .setCompressListener(CompressCallback(this@UploadPhotoVideoView, call))
                    .launch()
        } else {
            enqueue(call)
        }
    }

    /**
     * The add is locked on the view; dispatch then starts the item at once if a slot is free.
     */
    internal fun enqueue(call: MediaFileInfo) {
        synchronized(this) {
            readyQueue.add(call)
        }
        dispatch()
    }

    /**
     * 带timer检测的 上传核心方法
     */
    private fun dispatch() {
        Logger.t("upload").d("等待${readyQueue.size};进行${runningQueue.size}")
        if (runningQueue.isEmpty() && readyQueue.isEmpty()) {
            timer.cancel()
        } else {
            timer.start()
        }
        synchronized(this) {
            while (readyQueue.isNotEmpty()) {
                if (runningQueue.size >= maxRunningCalls) break
                val call = readyQueue.poll()
                // The item is taken from the head of the deque, so a nested dispatch can change
                // the deque without a concurrent modification error.
                runningQueue.add(call)
                startUpload(call)
            }
        }
    }

    /**
     * Photos upload the optimized path when it is not blank, otherwise the original. Only videos
     * are checked against maxVideoFileSize here.
     */
    private fun startUpload(call: MediaFileInfo) {
        val path =
                if (call.fileType == 1 && call.photoOptimizedPath.isNotBlank()) {
                    call.photoOptimizedPath
                } else {
                    call.filePath
                }
        val callback = UploadCallback(this@UploadPhotoVideoView, call)
        if (call.fileType == 1) {
            UploadManager.getInstance().upload(path, callback, taskPool)
        } else {
            val file = File(path)
            if (file.length() > maxVideoFileSize) {
                // 超过最大视频大小，标记为上传失败
                call.fileFail = true
                // Status 4 is what onItemClick treats as failed and retries on tap.
                call.fileStatus = 4
                call.fileProgress = 0
                if (adapter.items.contains(call)) {
                    adapter.notifyDataSetChanged()
                }
                EventBus.getDefault().post(FileUploadEvent(false))
                // No upload callback will run for this item, so its slot is freed here, letting
                // the next waiting item start.
                releaseRunning(call)
                call.fileSize = file.length()
                if (showOversizeTip) {
                    showOversizeTip = false
                    ToastUtils.show("暂不支持超过100M的视频文件")
                }
            } else {
                UploadManager.getInstance().upload(path, callback, taskPool)
            }
        }
    }

    /**
     * Removing the item frees a slot, and the following dispatch fills it from readyQueue.
     */
    internal fun releaseRunning(call: MediaFileInfo) {
        runningQueue.remove(call)
        dispatch()
    }

    /**
     * Clearing the CompositeDisposable disposes every upload added to taskPool; readyQueue and
     * runningQueue are left as they are.
     */
    fun cancelAll() {
        timer.cancel()
        taskPool.clear()
    }

    /**
     * The item is removed from whichever queue holds it; if it was running, dispatch refills the
     * freed slot.
     */
    private fun cancelCall(call: MediaFileInfo) {
        runningQueue.remove(call)
        readyQueue.remove(call)
        dispatch()
    }

    /**
     * 设置是否支持拖动排序
     */
    fun setDragEnabled(dragEnabled: Boolean) {
        this.dragEnabled = dragEnabled
        // Passing null detaches the helper, so dragging stops.
        dragHelper.attachToRecyclerView(if (this.dragEnabled) this else null)
    }

    override fun onAddClick() {
        listener?.onAddClick()
    }

    /**
     * An index past the end is ignored. Tapping a failed item (status 4) retries it, while any
     * other tap asks the listener to preview the full list at that position.
     */
    override fun onItemClick(i: Int) {
        if (i >= adapter.items.size) {
            return
        }
        val call = adapter.items[i]
        if (call.fileStatus == 4) {
            prepareUpload(call)
        } else {
            listener?.onPreview(adapter.items, i)
        }
    }

    /**
     * The listener hears of the removal only when fileKey is not empty. The item is cancelled
     * before removeAt, while it is still reachable by index. notifyItemRangeChanged then refreshes
     * the positions of the items after it.
     */
    override fun removeItem(i: Int) {
        if (i >= adapter.items.size) {
            return
        }
        if (adapter.items[i].fileKey.isNotEmpty()) {
            listener?.onFileRemoved(adapter.items[i])
        }
        cancelCall(adapter.items[i])
        adapter.items.removeAt(i)
        adapter.notifyItemRemoved(i)
        adapter.notifyItemRangeChanged(i, adapter.itemCount)
    }

    override fun startDrag(holder: RecyclerView.ViewHolder) {
        // Called by the adapter; it has an effect only while dragHelper is attached.
        dragHelper.startDrag(holder)  //通知开始拖动
    }

    interface Listener {
        fun onPreview(urls: List<MediaFileInfo>, i: Int)

        fun onAddClick()

        fun onFileRemoved(file: MediaFileInfo)
    }
}

/*
 * Shows images in a grid through UploadImageAdapter and uploads each one, compressing it with
 * Luban first when it has no optimizedPath. The view is its adapter's UploadListener, so removals,
 * add taps and item taps come back here. setImages replaces the list and starts each pending
 * upload, and tapping a failed item retries it through prepareUpload. Every upload is added to one
 * CompositeDisposable, which is cleared on detach only when the hosting Activity is finishing.
 */
package com.hikvision.security.support.widget.upload

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.upload.UploadManager
import app.screen.DensityUtils
import upload.SimpleCallback
import upload.SpaceItemDecoration
import upload.UploadFileCallback
import upload.UploadImageAdapter
import upload.UploadListener
import upload.UploadProgressCallback
import com.hikvision.aop.R
import com.hikvision.security.support.R.styleable
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import top.zibin.luban.Luban

class MultiplyUploadImageView : LinearLayout, UploadListener {
    private var adapter: UploadImageAdapter? = null
    private var maxCount = 8
    private var columnCount = 5

    private val uploadDisposables = CompositeDisposable()
    var clickAddListener: SimpleCallback? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs)
    }

    constructor(context: Context?) : super(context)

    fun initAttributes(attrs: AttributeSet?) {
        // Indexes 0 and 1 of the styleable array are read as maxCount and columnCount, with
        // defaults of 8 and 5.
        val typedArray = context.obtainStyledAttributes(attrs, styleable.MultiplyUploadImageView)
        maxCount = typedArray.getInteger(0, 8)
        columnCount = typedArray.getInteger(1, 5)
        typedArray.recycle() // 一定要在使用完后回收资源

        LayoutInflater.from(context)
            .inflate(R.layout.layout_multiply_image_upload, this, true)
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false)
        // In the layout editor 12 is used as raw pixels and DensityUtils is never called; at
        // runtime the spacing is 6dp converted to pixels.
        var spacing = 12
        if (!isInEditMode) {
            spacing = DensityUtils.dpToPx(6)
        }
        // SpaceItemDecoration takes the spacing wrapped in a Kotlin Ref.IntRef rather than as a
        // plain Int.
        recyclerView.addItemDecoration(SpaceItemDecoration(Ref.IntRef().also { it.element = spacing }))
        adapter = UploadImageAdapter(context, this)
        adapter?.maxCount = maxCount
        recyclerView.adapter = adapter
    }

    override fun onRemove(position: Int) {
        adapter?.run {
            images.removeAt(position)
            notifyItemRemoved(position)
            // Rebinding from the removed position to the end refreshes items that moved up one
            // slot; removing index 2 rebinds index 2 onward, through getItemCount().
            notifyItemRangeChanged(position, getItemCount())
        }
    }

    private fun uploadImage(data: UploadImageEntity) {
        // Every upload shares one Disposable, uploadDisposables.
        UploadManager.getInstance().upload(data.optimizedPath, UploadProgressCallback(this, data), uploadDisposables)
    }

    override fun onAddClick() {
        clickAddListener?.onConfirm()
    }

    override fun onDetachedFromWindow() {
        // A row scrolled out of its list keeps uploading; only a closing screen drops the uploads.
        if ((context as? Activity)?.isFinishing == true) uploadDisposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onItemClick(uploadImageEntity: UploadImageEntity) {
        if (uploadImageEntity.uploadFailed) {
            prepareUpload(uploadImageEntity)
        }
    }

    fun prepareUpload(data: UploadImageEntity) {
        // Clearing the flag first means a retried item stops counting as failed while it is
        // compressed or sent.
        data.uploadFailed = false
        if (TextUtils.isEmpty(data.optimizedPath)) {
            Luban.with(context)
                .load(data.filePath)
                .ignoreBy(300)
                .setCompressListener(UploadFileCallback(this, data))
                .launch()
        } else {
            uploadImage(data)
        }
    }

    fun setImages(mList: MutableList<UploadImageEntity>) {
        adapter?.run {
            images = mList
            notifyDataSetChanged()
            for (entity in images) {
                // Only untouched entries start: an entry with a result key, a failure or an upload
                // in progress is left alone, so passing the same list again does not re-upload
                // finished images.
                if (entity.uploadResultKey == null && !entity.uploadFailed && !entity.uploading) {
                    prepareUpload(entity)
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun getAdapterOf(view: MultiplyUploadImageView): UploadImageAdapter? = view.adapter

        @JvmStatic
        fun uploadEntity(view: MultiplyUploadImageView, entity: UploadImageEntity) = view.uploadImage(entity)
    }
}

/*
 * Downloads an image from the URL passed in the extras to a fixed file name through the presenter.
 * The image is shown when the presenter reports a local path, and the file is deleted when the
 * activity is destroyed.
 */
package com.hikvision.security.support.consult.picture

import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.security.support.R

import app.consult.longpicture.LongPictureView
import app.consult.longpicture.LongPicturePresenter
import app.consult.longpicture.BackClickListener
import app.consult.longpicture.LoadImageRunnable

import app.file.FileUtils

import kotlinx.android.synthetic.main.activity_show_long_picture.*

class ShowLongPictureActivity : BaseActivity<LongPictureView, LongPicturePresenter>(),
    LongPictureView {

    fun getFileName(): String {
        return fileName
    }

    override fun getLayoutId(): Int = R.layout.activity_show_long_picture

    override fun createPresenter(): LongPicturePresenter = LongPicturePresenter()

    // The download and the delete in onDestroy both use this one name, and getFileName exposes it.
    private val fileName = "consult_detail.png"

    override fun initView() {
        showLoading()
        val intent = intent
        // Extras must be present, or the `!!` throws. A missing "image_url" passes null on to the
        // presenter.
        val imageUrl = intent.extras!!.getString("image_url")
        presenter?.downloadImage(imageUrl, fileName)
        appHeader.setTitle("图片详情")
        appHeader.setBackListener(BackClickListener(this))
    }

    override fun showImage(filePath: String?) {
        // A null path is ignored, so no image is loaded.
        filePath?.let {
            // Posting queues the load on the image view's message queue instead of running it
            // inside this call.
            imageView.post(LoadImageRunnable(this, it))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FileUtils.deletePath(fileName)
    }
}

/*
 * View contract that receives the path of the downloaded long image.
 */
package app.consult.longpicture

import app.mvp.BaseView

/**
 * 展示长图
 */

interface LongPictureView: BaseView {

    fun showImage(path: String?)
}

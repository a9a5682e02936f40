/*
 * Contract for showing and hiding a loading indicator; the default methods only alias the abstract
 * ones, such as hideLoading calling dismiss.
 */
package app.fragment.loading

import android.widget.ImageView
import androidx.annotation.DrawableRes

interface LoadingDialog {
    fun addImage(@DrawableRes drawableRes: Int): ImageView?
    fun removeImage()
    fun showWithText(text: String)
    fun dismiss()
    fun show()
    fun showLoading() = show()
    fun showLoading(text: String) = showWithText(text)
    fun hideLoading() = dismiss()
    fun dismissLoading() = dismiss()
}

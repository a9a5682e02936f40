package com.dalsabex.base.ui.loading

/**
 * A screen that can show a blocking loading dialog with a text.
 */
interface LoadingDialog {
    fun showLoading(text: String)
    fun dismissLoading()
}

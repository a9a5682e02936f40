/*
 * View contract adding an optional showContent, empty by default, to the loading methods.
 */
package app.mvp

import app.fragment.loading.LoadingDialog

interface BaseView : LoadingDialog {

    fun showContent() {}
}

/*
 * Callbacks the detail screen offers: package info, empty state, or an error.
 */
package app.packagedetail

import com.hikvision.security.support.bean.PackageInfoBean
import app.mvp.BaseView

interface PackageDetailView : BaseView {
  fun showPackageInfo(info: PackageInfoBean)
  fun showEmpty()
  fun showError(msg: String?)
}

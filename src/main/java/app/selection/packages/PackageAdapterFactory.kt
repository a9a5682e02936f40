/*
 * A function-typed factory that builds a fresh PackageItemAdapter for the given selection-package
 * activity on each invoke.
 */
package app.selection.packages

import com.hikvision.security.support.velvavo.selectionpackage.SelectionPackageActivity

class PackageAdapterFactory(private val activity: SelectionPackageActivity) : () -> PackageItemAdapter {
    override fun invoke(): PackageItemAdapter {
        return PackageItemAdapter(activity)
    }
}

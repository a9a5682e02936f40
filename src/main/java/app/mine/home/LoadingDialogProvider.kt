/*
 * Creates a CloudLoading dialog on the fragment's context, throwing if that context is null.
 */
package app.mine.home

import com.dalsabex.base.ui.dialog.CloudLoading

internal class LoadingDialogProvider(
    private val presenter: MineFragment,
) : () -> CloudLoading {
    override fun invoke(): CloudLoading = CloudLoading(presenter.context!!)
}

/*
 * Connects pull-to-refresh to the repository presenter. A pull is allowed only when
 * PtrDefaultHandler judges the content can be pulled down, and starting a refresh reloads the
 * activity's current tab type.
 */
package app.tab

import android.view.View
import com.hikvision.security.support.favorites.repository.RepositoryActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout

internal class RepositoryRefreshHandler(private val activity: RepositoryActivity) : PtrHandler {
    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        activity.presenter?.refreshVideos(activity.type)
    }

}

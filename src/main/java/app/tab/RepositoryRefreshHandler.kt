package app.tab

import android.view.View
import com.hikvision.security.support.favorites.repository.RepositoryActivity
import g.a.a.a.a.d_2
import g.a.a.a.a.f_2
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Pull-to-refresh handler for the repository list.
 */
internal class RepositoryRefreshHandler(private val activity: RepositoryActivity) : f_2 {
    override fun a(frame: PtrFrameLayout, content: View, header: View): Boolean {
        // Delegates the can-refresh check to the library's default content test.
        return d_2.b(frame, content, header)
    }

    override fun a(frame: PtrFrameLayout) {
        // Refresh reloads the list for the tab type currently shown; skipped if no presenter.
        activity.accessPresenter()?.refreshVideos(activity.accessType())
    }

}

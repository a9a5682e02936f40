/*
 * Starts the screens reached from the favorites module. Two methods launch an activity with one
 * intent extra, one opens a consult video detail through ConsultVideoLauncher, and one routes by
 * path string; none keeps state, so they can be called in any order.
 */
package app.favorites

import android.content.Context
import android.content.Intent
import d.n.t.a.consult.ConsultVideoLauncher
import app.router.navigate
import app.tab.TabType
import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import com.hikvision.security.support.favorites.repository.RepositoryActivity
import com.hikvision.security.support.favorites.video.VideoActivity
import favorites.video.view.VideoType

/**
 * 收藏模块的页面跳转
 */
object ActivityNavigator {
    fun openRepository(context: Context, mType: TabType) {
        val intent = Intent(context, RepositoryActivity::class.java)
        // The receiving activity reads the tab under the key "type", so TabType must be storable
        // as an intent extra.
        intent.putExtra("type", mType)
        context.startActivity(intent)
    }

    fun openVideo(context: Context, mType: VideoType) {
        val intent = Intent(context, VideoActivity::class.java)
        intent.putExtra("video_type", mType)
        context.startActivity(intent)
    }

    fun openConsultVideo(context: Context, mType: VideoType, id: Int) {
        // Only the id is set on the bean; the detail screen gets a one-item list and starts at
        // index 0.
        val bean = ConsultListItemBean()
        bean.id = id
        // SCENES picks the scene-video type, and every other VideoType falls through to the
        // learning-video type.
        if (mType == VideoType.SCENES) {
            ConsultVideoLauncher.startVideoDetail(context, ProjectConsultEnum.SCENE_VIDEO.type, arrayListOf<ConsultListItemBean>(bean), 0)
        } else {
            ConsultVideoLauncher.startVideoDetail(context, ProjectConsultEnum.LEARNING_VIDEO.type, arrayListOf<ConsultListItemBean>(bean), 0)
        }
    }

    fun openUgcCollection() {
        navigate("/ugc/UGCColletListActivity")
    }
}

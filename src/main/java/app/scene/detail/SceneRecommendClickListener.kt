/*
 * Opens the detail screen of the recommended scene captured at construction, using its id.
 */
package app.scene.detail

import android.view.View
import com.hikvision.security.support.bean.SceneDetailRecommendScene
import velvavo.nav.VelvaVoNavigator

class SceneRecommendClickListener(
    private val scene: SceneDetailRecommendScene
) : View.OnClickListener {
    override fun onClick(v: View?) {
        VelvaVoNavigator.openSceneDetail(sceneId = scene.id)
    }
}

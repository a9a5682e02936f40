/*
 * On click, opens the comments screen for the adapter's current detail; the `!!` throws if the
 * detail or its id is null.
 */
package app.scene.detail

import android.view.View
import velvavo.nav.VelvaVoNavigator

class OpenSceneCommentsClickListener(
        private val adapter: SceneDetailAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        VelvaVoNavigator.openSceneComments(sceneId = adapter.detail?.id!!)
    }

}

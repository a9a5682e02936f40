/*
 * Callback bound to one RecommendAppsWidget that calls its openSurvey when invoked.
 */
package app.mine

import com.hikvision.security.support.main.ui.mine.RecommendAppsWidget

class RecommendAppsFifthAction constructor(@JvmField val widget: RecommendAppsWidget) : () -> Unit {
    override fun invoke() {
        widget.openSurvey()
    }
}

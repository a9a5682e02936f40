package lib.module.ugc.question

import android.view.View
import app.flutter.Router

/**
 * The topic row of the question editor: the Flutter topic picker opens for request 6, whose
 * "_flutter_result_" (tagId, tagName) the editor reads.
 */
object LabelClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Router.openPage(v.context, "select_topic_page", null, 6)
    }
}

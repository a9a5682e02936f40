package com.app.home.floating

import app.router.navigateWithJob

/**
 * Taps on the float button of the Flutter home pages: state 0 opens a new post, state 1 a new
 * question, each with the page's label (a JSON string, read by the publish screens).
 */
object FloatButtonManager {
    fun onTap(floatButtonState: Int, labelInfo: String?) {
        when (floatButtonState) {
            0 -> navigateWithJob("/ugc/PostActivity") { withString("labelInfo", labelInfo) }
            1 -> navigateWithJob("/ugc/QuestionActivity") { withString("labelInfo", labelInfo) }
        }
    }
}

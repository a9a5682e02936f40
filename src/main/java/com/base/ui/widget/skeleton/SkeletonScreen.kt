package com.base.ui.widget.skeleton

/**
 * A placeholder shown over a view while its data loads.
 */
interface SkeletonScreen {
    fun show()
    fun hide()
}
